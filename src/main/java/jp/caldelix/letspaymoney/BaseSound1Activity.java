/*
 * Selects bgm1 as the background track before BaseActivity's onResume starts playback.
 */
package jp.caldelix.letspaymoney;

import android.os.Bundle;

public class BaseSound1Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        idBgm = R.raw.bgm1;
    }
}
