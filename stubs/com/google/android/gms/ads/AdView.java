/*
 * スタンドイン: Google Mobile Ads の AdView の代わり (広告サービスは再現しない)。
 * レイアウトから作れる空の View で、アプリが呼ぶメソッドだけを持つ。
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
