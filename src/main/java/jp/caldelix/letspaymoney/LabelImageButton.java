/*
 * A button that draws its image and then paints its content description as text centred over it,
 * so a placeholder shape still shows which amount it stands for.
 */
package jp.caldelix.letspaymoney;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * 代用の絵のための ImageButton。お金の絵が無いので、代用の図形の上に
 * contentDescription の言葉 (「100円」など) を書き、何のボタンかを示す。
 */
public class LabelImageButton extends AppCompatImageButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // The 14 is multiplied by the font-scaled density, so the label grows with the user's text
        // size setting, as a 14sp size would.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The baseline is (height − ascent − descent) / 2, which puts the middle of the glyphs at
        // the middle of the view. For example, height 48, ascent −13 and descent 3 give 29.
        super.onDraw(canvas);
        // 図形の後に書くので、言葉は図形に隠れない
        canvas.drawText(getContentDescription().toString(), getWidth() / 2f,
                (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
