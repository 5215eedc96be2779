/*
 * These tests walk the tutorial, a fixed payment of 205 yen, through its chain of dialogs. Each OK
 * shows the next message, and some steps wait for one named button. One test follows the guided
 * path and checks every message. The other test taps every other button at each waiting step and
 * checks that no image and no dialog changes, so only the button asked for counts.
 */
package jp.caldelix.letspaymoney;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * チュートリアル: 205 円の支払いを案内どおりに進める
 */
@RunWith(RobolectricTestRunner.class)
public class Screen8TutorialActivityTest {

    /**
     * These are the wallet and tray buttons up to 500, the amounts used to pay 205.
     */
    private static final int[] BUTTONS = {R.id.btnMy00001, R.id.btnMy00005, R.id.btnMy00010, R.id.btnMy00050,
            R.id.btnMy00100, R.id.btnMy00500, R.id.btnShop00001, R.id.btnShop00005, R.id.btnShop00010,
            R.id.btnShop00050, R.id.btnShop00100, R.id.btnShop00500};

    private Screen8TutorialActivity activity;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        activity = Robolectric.buildActivity(Screen8TutorialActivity.class).setup().get();
    }

    private static void pressOk(int times) {
        for (int i = 0; i < times; i++) {
            TestViews.pressOk();
        }
    }

    /**
     * Images are read as resource IDs in BUTTONS order, so two snapshots can be compared as
     * arrays.
     */
    private int[] images() {
        int[] images = new int[BUTTONS.length];
        for (int i = 0; i < BUTTONS.length; i++) {
            images[i] = TestViews.image(activity, BUTTONS[i]);
        }
        return images;
    }

    /** 指定したボタン以外をすべてタップしても、絵もダイアログも変わらない */
    private void tapAllButAndSeeNothingChange(int answering) {
        int[] before = images();
        Object dialog = ShadowDialog.getLatestDialog();
        for (int id : BUTTONS) {
            if (id != answering) {
                activity.findViewById(id).performClick();
            }
        }
        assertArrayEquals(before, images());
        // The same dialog object as before means no new dialog was shown.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void guidedPaymentShowsEachDialogInTurn() {
        assertEquals(activity.getString(R.string.msg_text_tutorial_1), TestViews.dialogMessage());
        // The 500 wallet button stays hidden until the first OK.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnMy00500).getVisibility());
        assertEquals("205 円", TestViews.text(activity, R.id.txtQ));
        TestViews.pressOk();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnMy00500).getVisibility());
        for (int step : new int[] {R.string.msg_text_tutorial_2, R.string.msg_text_tutorial_3, R.string.msg_text_tutorial_4}) {
            assertEquals(activity.getString(step), TestViews.dialogMessage());
            TestViews.pressOk();
        }
        // After three more OKs, the tutorial waits for the 100-yen wallet tap and then shows two
        // messages. After that it waits for the 100-yen tray tap.
        activity.findViewById(R.id.btnMy00100).performClick();
        assertEquals(activity.getString(R.string.msg_text_tutorial_5), TestViews.dialogMessage());
        TestViews.pressOk();
        assertEquals(activity.getString(R.string.msg_text_tutorial_6), TestViews.dialogMessage());
        TestViews.pressOk();
        activity.findViewById(R.id.btnShop00100).performClick();
        assertEquals(activity.getString(R.string.msg_text_tutorial_7), TestViews.dialogMessage());
        TestViews.pressOk();
        // pay taps 100, 100 and 5 from the wallet, and the exact total brings up the final
        // message.
        TestViews.pay(activity, 205);
        assertEquals(activity.getString(R.string.msg_text_tutorial_8), TestViews.dialogMessage());
        TestViews.pressOk();
    }

    @Test
    public void onlyTheButtonEachStepAsksForAnswers() {
        // Before the first OK, no button responds. Four OKs then reach the step that waits for the
        // wallet 100.
        tapAllButAndSeeNothingChange(0);
        pressOk(4);
        tapAllButAndSeeNothingChange(R.id.btnMy00100);

        activity.findViewById(R.id.btnMy00100).performClick();
        // Two OKs after that tap reach the step that waits for the tray 100. After the final
        // payment and its OK, no button changes anything.
        pressOk(2);
        tapAllButAndSeeNothingChange(R.id.btnShop00100);

        activity.findViewById(R.id.btnShop00100).performClick();
        TestViews.pressOk();
        TestViews.pay(activity, 205);
        TestViews.pressOk();
        tapAllButAndSeeNothingChange(0);
    }
}
