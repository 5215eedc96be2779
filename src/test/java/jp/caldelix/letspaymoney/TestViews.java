/*
 * These are shared helpers that act on real views. They find a view by its visible text and click
 * it, and press OK on the latest alert dialog and then run queued main-looper work. They also read
 * texts, drawable resource IDs and the price, and turn a price into a list of wallet taps. MY and
 * YEN are parallel arrays ordered largest first. taps() walks them greedily, and pay() clicks
 * exactly the buttons it returns.
 */
package jp.caldelix.letspaymoney;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * テスト用: ボタンのタップ、ダイアログの OK、支払い
 */
final class TestViews {

    // 財布のボタンと金額 (大きい順)
    static final int[] MY = {R.id.btnMy10000, R.id.btnMy05000, R.id.btnMy01000, R.id.btnMy00500,
            R.id.btnMy00100, R.id.btnMy00050, R.id.btnMy00010, R.id.btnMy00005, R.id.btnMy00001};
    static final int[] YEN = {10000, 5000, 1000, 500, 100, 50, 10, 5, 1};

    /** price 円をぴったり払う財布ボタンのタップ順 (大きい順、5 の付く額は 1 枚、他は 4 枚まで) */
    static List<Integer> taps(int price) {
        List<Integer> taps = new ArrayList<>();
        for (int i = 0; i < YEN.length; i++) {
            // Amounts starting with 5 are tapped at most once and the others at most four times.
            // For example, 205 gives 100, 100, 5. 9999 gives 5000, 1000×4, 500, 100×4, 50, 10×4, 5
            // and 1×4.
            int count = Math.min(price / YEN[i], String.valueOf(YEN[i]).startsWith("5") ? 1 : 4);
            for (int n = 0; n < count; n++) {
                taps.add(MY[i]);
            }
            price -= count * YEN[i];
        }
        return taps;
    }

    static void pay(Activity activity, int price) {
        for (int id : taps(price)) {
            activity.findViewById(id).performClick();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** txtQ の「123 円」から金額を読む */
    static int price(Activity activity) {
        String text = text(activity, R.id.txtQ);
        // This takes the digits before the first space, so "205 円" gives 205. Text with no space
        // makes substring throw.
        return Integer.parseInt(text.substring(0, text.indexOf(' ')));
    }

    static int image(Activity activity, int id) {
        // Images are compared by the resource ID the drawable was created from, as recorded by
        // Robolectric's drawable shadow.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void pressOk() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // On failure this reports the missing text rather than failing with a null pointer.
        assertTrue("no view shows " + text, view != null);
        view.performClick();
    }

    private static View find(View view, String text) {
        // This is a depth-first search from the decor view. It returns the first TextView, buttons
        // included, whose text equals the given one exactly, so when two views share a text the
        // first in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
