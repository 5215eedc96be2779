/*
 * Selects bgm2 as the background track before BaseActivity's onResume starts playback.
 */
package jp.caldelix.letspaymoney;

import android.os.Bundle;

public class BaseSound2Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        idBgm = R.raw.bgm2;
    }
}
