/*
 * Difficulty picker: five button handlers each pass their level, 1 through 5, as the "difficulty"
 * extra to the game screen, and the toolbar's back arrow closes this screen. Banner setup matches
 * the main screen, and the music comes from BaseSound1Activity.
 */
package jp.caldelix.letspaymoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * 難易度選択画面クラス
 */
public class Screen2SelectDifficultyActivity extends BaseSound1Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen2_select_difficulty);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // ツールバーにバックアイコンを設置するために必要な記述。
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow whose android.R.id.home click onOptionsItemSelected turns into
        // finish().
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        //広告を設定
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        // MobileAds is initialized before loadAd is called on the banner below.
        MobileAds.initialize(this, getString(R.string.banner_ad_app_id));
        this.mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // Returning true marks the click as handled; other items fall through to the default
            // handling.
            case android.R.id.home: // 戻るボタンが押された場合
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    // 難易度１
    public void executeSelectDifficulty1(View view) {
        executeGotoGame(1);
    }

    // 難易度２
    public void executeSelectDifficulty2(View view) {
        executeGotoGame(2);
    }

    // 難易度３
    public void executeSelectDifficulty3(View view) {
        executeGotoGame(3);
    }

    // 難易度４
    public void executeSelectDifficulty4(View view) {
        executeGotoGame(4);
    }

    // 難易度５
    public void executeSelectDifficulty5(View view) {
        executeGotoGame(5);
    }

    private void executeGotoGame(int diff) {
        Intent intent = new Intent(this, Screen3GameActivity.class);
        // The result screen reads this same key back, and getDifficultyName turns the number into
        // its label.
        intent.putExtra("difficulty", diff);
        startActivity(intent);
    }
}
