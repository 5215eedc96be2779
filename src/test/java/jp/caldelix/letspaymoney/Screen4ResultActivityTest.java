/*
 * These tests cover the result screen's rank, its name entry, and storing the result in the
 * RANKING table. They also cover the ranking screen that reads the table back. Helpers insert rows
 * directly through MySQLHelper, count rows per difficulty, open the ranking screen at a spinner
 * position, and read RankingBean items from the list adapter. Each test relies on the table
 * starting empty, and the row counts assert that.
 */
package jp.caldelix.letspaymoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import jp.caldelix.letspaymoney.settings.RankingBean;
import jp.caldelix.letspaymoney.settings.Settings;
import jp.caldelix.letspaymoney.utils.MySQLHelper;

/**
 * 結果画面のランキング登録とランキング画面
 */
@RunWith(RobolectricTestRunner.class)
public class Screen4ResultActivityTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        // An empty default name leaves the name field blank, which the first test needs in order
        // to see the name prompt.
        Settings.defaultName = "";
    }

    private static Screen4ResultActivity result(int difficulty, String clearTime) {
        Intent intent = new Intent().putExtra("difficulty", difficulty)
                .putExtra("date_time", "2026/12/10 12:00").putExtra("clear_time", clearTime);
        return Robolectric.buildActivity(Screen4ResultActivity.class, intent).setup().get();
    }

    private static void store(int difficulty, int... times) {
        SQLiteDatabase db = new MySQLHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (int time : times) {
            ContentValues values = new ContentValues();
            values.put("difficulty", difficulty);
            values.put("user_name", "p" + time);
            // time_int is written as minutes, seconds and hundredths packed as mmsscc. For
            // example, 1234 becomes "00:12.34" and 5900 would be "00:59.00".
            values.put("time_string", String.format("%02d:%02d.%02d", time / 10000, time / 100 % 100, time % 100));
            values.put("time_int", time);
            db.insert("RANKING", null, values);
        }
        db.close();
    }

    private static int rows(int difficulty) {
        SQLiteDatabase db = new MySQLHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // This counts the rows for one difficulty. The int is joined into the where clause as
        // text.
        int count = (int) DatabaseUtils.queryNumEntries(db, "RANKING", "difficulty = " + difficulty);
        db.close();
        return count;
    }

    /** ランキング画面を開き、spinner で難易度を選ぶ */
    private static Screen5RankingActivity ranking(int position) {
        Screen5RankingActivity activity = Robolectric.buildActivity(Screen5RankingActivity.class).setup().get();
        select(activity, position);
        return activity;
    }

    private static void select(Activity ranking, int position) {
        ((Spinner) ranking.findViewById(R.id.spinnerDifficulty)).setSelection(position);
        // Idling the main looper after setSelection runs the work the selection queued, so the
        // list has been reloaded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListAdapter list(Activity ranking) {
        return ((ListView) ranking.findViewById(R.id.lstRanking)).getAdapter();
    }

    private static RankingBean row(Activity ranking, int position) {
        return (RankingBean) list(ranking).getItem(position);
    }

    @Test
    public void clearTimeIsRankedNamedStoredAndListed() {
        // Difficulty 2 must show the easy label. With an empty table, the time ranks 1st.
        Screen4ResultActivity activity = result(2, "00:12.34");
        assertEquals(activity.getString(R.string.btn_text_easy), TestViews.text(activity, R.id.txtDifficultyV));
        assertEquals("00:12.34", TestViews.text(activity, R.id.txtClearTimeV));
        assertEquals("ランキング 1位", TestViews.text(activity, R.id.txtRanking));

        // With an empty name, tapping the main button shows a toast asking for a name, stores
        // nothing and keeps the screen open.
        TestViews.tap(activity, activity.getString(R.string.btn_text_goto_main));
        assertEquals(activity.getString(R.string.msg_input_your_name), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(2));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.txtNameV)).setText("はなこ");
        TestViews.tap(activity, activity.getString(R.string.btn_text_goto_main));
        assertEquals(1, rows(2));
        assertEquals("はなこ", RuntimeEnvironment.getApplication()
                .getSharedPreferences("LetsPayMoneySettings", Context.MODE_PRIVATE).getString("deuaulf_name", ""));
        assertEquals(Screen1MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Spinner positions are difficulty − 1, so position 1 lists difficulty 2. The row carries
        // the typed name, the time text and the date_time extra.
        Screen5RankingActivity ranking = ranking(1);
        assertEquals(1, list(ranking).getCount());
        assertEquals("はなこ", row(ranking, 0).username);
        assertEquals("00:12.34", row(ranking, 0).timestring);
        assertEquals("2026/12/10 12:00", row(ranking, 0).datetime);

        // Difficulty 1 has no rows, so the adapter holds a single item whose username is the
        // no-data text.
        select(ranking, 0);
        assertEquals(1, list(ranking).getCount());
        assertEquals(ranking.getString(R.string.txt_list_no_data), row(ranking, 0).username);
    }

    @Test
    public void rankCountsEqualOrFasterTimesAndStopsAtTwenty() {
        // The rank is the number of stored times that are equal or faster, plus one. Here 1000 and
        // 1234 count and 2000 does not, giving 2 + 1 = 3rd.
        store(3, 1000, 1234, 2000);
        Screen4ResultActivity activity = result(3, "00:12.34");
        assertEquals("ランキング 3位", TestViews.text(activity, R.id.txtRanking));

        // These 17 rows bring difficulty 3 to 20 rows, all faster than 5900, so the time would be
        // 21st. The rank and the name field are hidden, nothing is stored, and the screen
        // finishes.
        store(3, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1100, 1200, 1300, 1400, 1500, 1600, 1700, 1800);
        activity = result(3, "00:59.00");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txtRanking).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txtNameV).getVisibility());
        TestViews.tap(activity, activity.getString(R.string.btn_text_goto_main));
        assertEquals(20, rows(3));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rankingListIsFastestFirstAndHoldsTwenty() {
        // These are 25 shuffled rows from 100 to 2500 in steps of 100. The list must hold only the
        // 20 fastest, numbered 1 to 20, with times 100 to 2000.
        store(4, 2500, 700, 1900, 100, 2300, 1500, 300, 2100, 1100, 500, 1700, 900, 2400, 1300, 200, 2200, 600, 1800, 400,
                1000, 2000, 800, 1600, 1200, 1400);
        Screen5RankingActivity ranking = ranking(3);
        assertEquals(20, list(ranking).getCount());
        for (int i = 0; i < 20; i++) {
            assertEquals(i + 1, row(ranking, i).no);
            assertEquals((i + 1) * 100, row(ranking, i).timesint);
        }
    }

    @Test
    public void againStoresTheRowAndRestartsTheSameDifficulty() {
        // The default name pre-fills the field, so tapping "again" stores the row without typing
        // and restarts the game with the same difficulty.
        Settings.defaultName = "じろう";
        Screen4ResultActivity activity = result(5, "01:02.03");
        assertEquals("じろう", TestViews.text(activity, R.id.txtNameV));
        TestViews.tap(activity, activity.getString(R.string.btn_text_again));
        assertEquals(1, rows(5));
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(Screen3GameActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(5, again.getIntExtra("difficulty", 0));
    }
}
