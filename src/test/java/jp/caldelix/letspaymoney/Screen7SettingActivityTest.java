/*
 * These tests cover the settings screen and how its sound, effect and vibrate flags act on other
 * screens. Values toggled on the settings screen must be stored by the time it is destroyed. They
 * are then read back into the static Settings fields when the main screen starts. Music is checked
 * through an activity's mMediaPlayer field. Coin and bill sounds and vibration are checked through
 * the shadows of the game's SoundPool and the system Vibrator.
 */
package jp.caldelix.letspaymoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import jp.caldelix.letspaymoney.settings.Settings;

/**
 * 設定画面と、設定に従う音楽・効果音・バイブ
 */
@RunWith(RobolectricTestRunner.class)
public class Screen7SettingActivityTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        Settings.isEnableSound = true;
        Settings.isEnableEffect = true;
        Settings.isEnableVibrate = true;
        Settings.defaultName = "";
    }

    @Test
    public void settingsAreSavedAndReadBackAtTheNextStart() {
        ActivityController<Screen7SettingActivity> controller = Robolectric.buildActivity(Screen7SettingActivity.class).setup();
        Screen7SettingActivity activity = controller.get();
        // All three flags start on in setUp, so one click each turns them off.
        activity.findViewById(R.id.btnSound).performClick();
        activity.findViewById(R.id.btnEffect).performClick();
        activity.findViewById(R.id.btnVibrate).performClick();
        ((EditText) activity.findViewById(R.id.txtNameV)).setText("さぶろう");
        // The values are read back only after pause, stop and destroy, so whatever stores them
        // must have run by then.
        controller.pause().stop().destroy();

        // Resetting the statics first shows that the values come from storage that the main screen
        // reads, not from fields left over from the clicks.
        Settings.isEnableSound = true;
        Settings.isEnableEffect = true;
        Settings.isEnableVibrate = true;
        Settings.defaultName = "";
        Robolectric.buildActivity(Screen1MainActivity.class).setup();
        assertFalse(Settings.isEnableSound);
        assertFalse(Settings.isEnableEffect);
        assertFalse(Settings.isEnableVibrate);
        assertEquals("さぶろう", Settings.defaultName);
    }

    @Test
    public void musicPlaysOnlyWhenOnAndWhileTheScreenIsInFront() {
        // The main screen plays music while it is resumed and stops when it is paused.
        ActivityController<Screen1MainActivity> main = Robolectric.buildActivity(Screen1MainActivity.class).setup();
        assertTrue(main.get().mMediaPlayer.isPlaying());
        main.pause();
        assertFalse(main.get().mMediaPlayer.isPlaying());

        // With sound off, the settings screen creates no player. Turning sound on creates one and
        // plays it, and turning it off again stops it.
        Settings.isEnableSound = false;
        Screen7SettingActivity activity = Robolectric.buildActivity(Screen7SettingActivity.class).setup().get();
        assertNull(activity.mMediaPlayer);
        activity.findViewById(R.id.btnSound).performClick();
        assertTrue(Settings.isEnableSound);
        assertTrue(activity.mMediaPlayer.isPlaying());
        activity.findViewById(R.id.btnSound).performClick();
        assertFalse(activity.mMediaPlayer.isPlaying());
    }

    @Test
    public void payingPlaysSoundsAndVibratesOnlyWhenTheyAreOn() {
        // With effects and vibration off, tapping a coin and a bill plays neither sound and
        // records no vibration.
        Settings.isEnableEffect = false;
        Settings.isEnableVibrate = false;
        Screen3GameActivity game = Screen3GameActivityTest.startGame(5);
        // mSoundPool is a field of the game, so it is read by reflection to get its shadow.
        ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getField(game, "mSoundPool"));
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        game.findViewById(R.id.btnMy00001).performClick();
        game.findViewById(R.id.btnMy10000).performClick();
        assertFalse(sounds.wasResourcePlayed(R.raw.coin));
        assertFalse(sounds.wasResourcePlayed(R.raw.bill));
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        // Changing the static flags during a game affects the next taps, so the game checks them
        // on each tap. The shadow then reports 50 ms as the recorded vibration length.
        Settings.isEnableEffect = true;
        Settings.isEnableVibrate = true;
        game.findViewById(R.id.btnMy00005).performClick();
        game.findViewById(R.id.btnMy05000).performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.coin));
        assertTrue(sounds.wasResourcePlayed(R.raw.bill));
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
    }
}
