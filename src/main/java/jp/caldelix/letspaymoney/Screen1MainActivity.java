/*
 * Title screen: on creation it loads saved user preferences into the static Settings, then
 * requests a banner ad, and each button handler opens another screen. Settings must be filled here
 * in onCreate because BaseActivity's onResume reads Settings.isEnableSound right after to decide
 * whether to start the music.
 */
package jp.caldelix.letspaymoney;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import jp.caldelix.letspaymoney.settings.Settings;

/**
 * メイン画面クラス
 */
public class Screen1MainActivity extends BaseSound1Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen1_main);

        //設定を取得
        getSettings();

        //広告を設定
        Bundle extras = new Bundle();
        // Limits ads served to this banner to the G content rating.
        extras.putString("max_ad_content_rating", "G");
        MobileAds.initialize(this, getString(R.string.banner_ad_app_id));
        // Storing the banner in the inherited field lets BaseActivity pause, resume and destroy
        // it.
        this.mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mAdView.loadAd(adRequest);
    }

    // チュートリアル遷移ボタン
    public void executeGotoTutorial(View view) {
        Intent intent = new Intent(this, Screen8TutorialActivity.class);
        startActivity(intent);
    }

    // ゲーム遷移ボタン
    public void executeGotoGame(View view) {
        Intent intent = new Intent(this, Screen2SelectDifficultyActivity.class);
        startActivity(intent);
    }

    // ランキング遷移ボタン
    public void executeGotoRanking(View view) {
        Intent intent = new Intent(this, Screen5RankingActivity.class);
        startActivity(intent);
    }

    // 設定遷移ボタン
    public void executeGotoSettings(View view) {
        Intent intent = new Intent(this, Screen7SettingActivity.class);
        startActivity(intent);
    }

    // 本アプリについてボタン
    public void executeGotoInfo(View view) {
        Intent intent = new Intent(this, Screen9InfoActivity.class);
        startActivity(intent);
    }

    // ユーザー設定を取得
    private void getSettings() {
        // Every flag defaults to true and the name to empty when nothing has been saved yet; the
        // result and settings screens write back under the same file name and keys.
        SharedPreferences prefdata = getSharedPreferences("LetsPayMoneySettings", MODE_PRIVATE);
        Settings.isEnableSound = prefdata.getBoolean("music", true);
        Settings.isEnableEffect = prefdata.getBoolean("effect", true);
        Settings.isEnableVibrate = prefdata.getBoolean("vibrate", true);
        Settings.defaultName = prefdata.getString("deuaulf_name", "");
    }

}
