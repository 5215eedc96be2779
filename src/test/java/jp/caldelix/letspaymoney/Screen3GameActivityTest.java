/*
 * These tests drive the game screen. Each one builds the activity with a "difficulty" extra,
 * presses OK on the start dialog, reads the price from the question text, and taps wallet buttons
 * through TestViews. They cover the ten-round flow into the result screen and the timer stopping
 * after the screen is left. They also cover which wallet rows and images each difficulty shows,
 * moving a coin to the tray and back, and a round advancing only on exact payment. The Settings
 * flags are static, so setUp turns all of them on to give every test the same start.
 */
package jp.caldelix.letspaymoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.caldelix.letspaymoney.settings.Settings;
import jp.caldelix.letspaymoney.utils.RandomUtility;

/**
 * 難易度選択からゲーム 10 問、結果画面まで
 */
@RunWith(RobolectricTestRunner.class)
public class Screen3GameActivityTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        Settings.isEnableSound = true;
        Settings.isEnableEffect = true;
        Settings.isEnableVibrate = true;
    }

    /**
     * This is package-visible so the settings test can start a game the same way.
     */
    static Screen3GameActivity startGame(int difficulty) {
        return startGame(new Intent().putExtra("difficulty", difficulty));
    }

    /** ゲームを始め、スタートのダイアログで OK を押す */
    private static Screen3GameActivity startGame(Intent intent) {
        // setup() resumes the activity, so the start dialog is already showing when pressOk looks
        // for the latest dialog.
        Screen3GameActivity game = Robolectric.buildActivity(Screen3GameActivity.class, intent).setup().get();
        TestViews.pressOk();
        return game;
    }

    @Test
    public void chosenDifficultyIsPlayedForTenRoundsThenTheResultIsShown() {
        // The normal button must send difficulty 3. That same Intent then starts the game, so the
        // test also checks that the game accepts what the select screen sends.
        Screen2SelectDifficultyActivity select = Robolectric.buildActivity(Screen2SelectDifficultyActivity.class).setup().get();
        TestViews.tap(select, select.getString(R.string.btn_text_normal));
        Intent started = shadowOf(select).getNextStartedActivity();
        assertEquals(Screen3GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("difficulty", 0));

        Screen3GameActivity game = startGame(started);
        // In each round the test checks the counter, then lets 150 ms of main-looper time pass and
        // expects the time text to change. It then pays the exact price. The tenth payment ends
        // the game.
        for (int round = 1; round <= 10; round++) {
            assertEquals(round + " / 10", TestViews.text(game, R.id.txtGameNo));
            String time = TestViews.text(game, R.id.txtTime);
            ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
            assertNotEquals(time, TestViews.text(game, R.id.txtTime));
            TestViews.pay(game, TestViews.price(game));
        }

        // After round ten, the game must start the result screen with the same difficulty, a
        // non-empty date text and a clear time shaped like 00:12.34. It must also be finishing
        // itself.
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Screen4ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra("difficulty", 0));
        assertTrue(result.getStringExtra("date_time").length() > 0);
        // The clear time is passed as the assertion message, so a failure shows the actual text.
        assertTrue(result.getStringExtra("clear_time"), result.getStringExtra("clear_time").matches("\\d\\d:\\d\\d\\.\\d\\d"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void leavingMidGameStopsTheTimer() {
        // Difficulty 1 is used here. Back is pressed and the activity is torn down after the timer
        // has run once.
        ActivityController<Screen3GameActivity> controller =
                Robolectric.buildActivity(Screen3GameActivity.class, new Intent().putExtra("difficulty", 1)).setup();
        TestViews.pressOk();
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Another 150 ms of looper time must leave the time text as it was. So nothing may still
        // be updating the timer after destroy.
        String time = TestViews.text(controller.get(), R.id.txtTime);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals(time, TestViews.text(controller.get(), R.id.txtTime));
    }

    @Test
    public void walletGrowsWithDifficultyAndThePriceFitsIt() {
        // These are the largest allowed prices for difficulties 1 to 5, indexed by difficulty − 1.
        // For example, difficulty 3 allows up to 4999.
        int[] wallet = {499, 999, 4999, 9999, 49999};
        for (int difficulty = 1; difficulty <= 5; difficulty++) {
            Screen3GameActivity game = startGame(difficulty);
            // The 500 button appears from difficulty 2, and rows 4, 5 and 6 appear from
            // difficulties 3, 4 and 5. Slots that are absent show the empty images asserted below.
            assertEquals(difficulty >= 2 ? View.VISIBLE : View.INVISIBLE, game.findViewById(R.id.btnMy00500).getVisibility());
            assertEquals(difficulty >= 3 ? View.VISIBLE : View.INVISIBLE, game.findViewById(R.id.linearLayout4).getVisibility());
            assertEquals(difficulty >= 4 ? View.VISIBLE : View.INVISIBLE, game.findViewById(R.id.linearLayout5).getVisibility());
            assertEquals(difficulty >= 5 ? View.VISIBLE : View.INVISIBLE, game.findViewById(R.id.linearLayout6).getVisibility());
            assertEquals(difficulty >= 2 ? R.mipmap.my_00500yen_1 : R.mipmap.no_yen_5, TestViews.image(game, R.id.btnMy00500));
            assertEquals(difficulty >= 3 ? R.mipmap.my_01000yen_4 : R.mipmap.no_yen_1, TestViews.image(game, R.id.btnMy01000));
            assertEquals(difficulty >= 4 ? R.mipmap.my_05000yen_1 : R.mipmap.no_yen_1, TestViews.image(game, R.id.btnMy05000));
            assertEquals(difficulty >= 5 ? R.mipmap.my_10000yen_4 : R.mipmap.no_yen_1, TestViews.image(game, R.id.btnMy10000));
            int price = TestViews.price(game);
            assertTrue(price + " at " + difficulty, price >= 1 && price <= wallet[difficulty - 1]);
        }
        // 価格の乱数は 1 から n まで、両端を含む
        boolean[] seen = new boolean[4];
        // Each of 1000 draws with max 3 must land in 1..3. Index 0 must never be hit, and each of
        // 1, 2 and 3 must appear. The chance of missing one value is (2/3)^1000.
        for (int i = 0; i < 1000; i++) {
            seen[RandomUtility.getRandomNumberFrom1(3)] = true;
        }
        assertTrue(!seen[0] && seen[1] && seen[2] && seen[3]);
    }

    @Test
    public void trayCoinGoesBackAndAnEmptyWalletSlotChangesNothing() {
        Screen3GameActivity game = startGame(1);
        int price = TestViews.price(game);
        // At difficulty 1 the price is 1 to 499. A price of exactly 100 would be paid in full by
        // one 100-yen tap and move on to round 2, so a 10-yen coin is moved instead.
        int my = price == 100 ? R.id.btnMy00010 : R.id.btnMy00100;
        int shop = price == 100 ? R.id.btnShop00010 : R.id.btnShop00100;
        int myBefore = TestViews.image(game, my);
        int shopBefore = TestViews.image(game, shop);

        // A wallet tap moves the coin to the tray, so both images change. Tapping the tray coin
        // moves it back, and both images must be restored exactly.
        game.findViewById(my).performClick();
        assertNotEquals(myBefore, TestViews.image(game, my));
        assertNotEquals(shopBefore, TestViews.image(game, shop));
        game.findViewById(shop).performClick();
        assertEquals(myBefore, TestViews.image(game, my));
        assertEquals(shopBefore, TestViews.image(game, shop));

        // 難易度 1 の財布に 500 円はない
        game.findViewById(R.id.btnMy00500).performClick();
        // Tapping the empty 500 slot must leave both 500 images empty and keep the game in round
        // 1.
        assertEquals(R.mipmap.no_yen_5, TestViews.image(game, R.id.btnMy00500));
        assertEquals(R.mipmap.no_yen_5, TestViews.image(game, R.id.btnShop00500));
        assertEquals("1 / 10", TestViews.text(game, R.id.txtGameNo));
    }

    @Test
    public void roundAdvancesOnlyWhenPaidExactly() {
        // Difficulty 5 shows every denomination. Every tap except the last leaves the tray short
        // of the price, so the round and question must not change. The last tap makes the total
        // exact and moves the game to round 2. A one-tap price such as 1 makes the first loop
        // empty.
        Screen3GameActivity game = startGame(5);
        String question = TestViews.text(game, R.id.txtQ);
        List<Integer> taps = TestViews.taps(TestViews.price(game));
        for (int id : taps.subList(0, taps.size() - 1)) {
            game.findViewById(id).performClick();
        }
        assertEquals("1 / 10", TestViews.text(game, R.id.txtGameNo));
        assertEquals(question, TestViews.text(game, R.id.txtQ));

        game.findViewById(taps.get(taps.size() - 1)).performClick();
        assertEquals("2 / 10", TestViews.text(game, R.id.txtGameNo));
    }
}
