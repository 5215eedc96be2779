/*
 * These are Robolectric tests of the main screen. The test writes preference values, starts the
 * activity, and checks that the values were copied into the static Settings fields. It then taps
 * each of the five labelled buttons by their visible text and checks which activity class each
 * started Intent names.
 */
package jp.caldelix.letspaymoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import jp.caldelix.letspaymoney.settings.Settings;

/**
 * メイン画面: 保存された設定を読み、五つのボタンがそれぞれの画面を開く
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1MainActivityTest {

    @Before
    public void setUp() {
        // Gives every data source an empty media info, so that ShadowMediaPlayer can prepare the
        // screen's music instead of rejecting an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void startReadsSavedSettingsAndEachButtonStartsItsScreen() {
        // commit() writes synchronously, so the values are stored before the activity reads them
        // on setup. The keys, including "deuaulf_name", must be the ones the activity reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("LetsPayMoneySettings", Context.MODE_PRIVATE).edit()
                .putBoolean("music", true).putBoolean("effect", false).putBoolean("vibrate", false)
                .putString("deuaulf_name", "たろう").commit();

        // setup() runs create, start and resume, so the settings have already been loaded when the
        // asserts below run.
        Screen1MainActivity activity = Robolectric.buildActivity(Screen1MainActivity.class).setup().get();

        assertTrue(Settings.isEnableSound);
        assertFalse(Settings.isEnableEffect);
        assertFalse(Settings.isEnableVibrate);
        assertEquals("たろう", Settings.defaultName);

        assertStarts(activity, R.string.btn_text_tutorial, Screen8TutorialActivity.class);
        assertStarts(activity, R.string.btn_text_game, Screen2SelectDifficultyActivity.class);
        assertStarts(activity, R.string.btn_text_ranking, Screen5RankingActivity.class);
        assertStarts(activity, R.string.btn_text_settings, Screen7SettingActivity.class);
        assertStarts(activity, R.string.btn_text_info, Screen9InfoActivity.class);
    }

    /**
     * getNextStartedActivity removes the Intent it returns from the shadow's queue. Each tap is
     * therefore checked against the Intent that tap started, and the five calls must run one tap
     * at a time.
     */
    private static void assertStarts(Activity activity, int textId, Class<?> screen) {
        TestViews.tap(activity, activity.getString(textId));
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
