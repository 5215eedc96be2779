/*
 * The test opens the info screen with the Intent that the main screen's info button starts. It
 * then checks the version text and that the history list holds the history strings in adapter
 * order. Finally it checks that the home menu item finishes the screen.
 */
package jp.caldelix.letspaymoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * 本アプリについて: バージョンと履歴
 */
@RunWith(RobolectricTestRunner.class)
public class Screen9InfoActivityTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void showsVersionAndHistoryAndHomeCloses() {
        Screen1MainActivity main = Robolectric.buildActivity(Screen1MainActivity.class).setup().get();
        TestViews.tap(main, main.getString(R.string.btn_text_info));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building the activity from the recorded Intent starts the screen exactly as the main
        // button does.
        Screen9InfoActivity activity = Robolectric.buildActivity(Screen9InfoActivity.class, intent).setup().get();

        assertEquals("1.5.2", TestViews.text(activity, R.id.txtInfoVersionV));
        ListAdapter history = ((ListView) activity.findViewById(R.id.listHistory)).getAdapter();
        int[] lines = {R.string.history_1_5_2, R.string.history_1_5_1, R.string.history_1_5_0, R.string.history_1_4_7,
                R.string.history_1_4_4, R.string.history_1_4_1, R.string.history_1_4_0, R.string.history_1_3_1,
                R.string.history_1_3_0, R.string.history_1_2_0, R.string.history_1_1_0, R.string.history_1_0_0};
        // The count is compared first, so an extra entry at the end also fails the test.
        assertEquals(lines.length, history.getCount());
        for (int i = 0; i < lines.length; i++) {
            assertEquals(activity.getString(lines[i]), history.getItem(i));
        }

        // The home item is the action bar's up button. Handling it must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
