/*
 * Settings screen: it shows the current static Settings on three toggles and a name field, and
 * each toggle change updates Settings and the shared preferences file at once. The name is written
 * back when the screen pauses. Turning music on builds and starts a new looping player from idBgm,
 * and turning it off pauses the current one, so playback follows the toggle without leaving the
 * screen.
 */
package jp.caldelix.letspaymoney;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import jp.caldelix.letspaymoney.settings.Settings;

/**
 * 設定画面クラス
 */
public class Screen7SettingActivity extends BaseSound1Activity implements CompoundButton.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen7_setting);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // ツールバーにバックアイコンを設置するために必要な記述。
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        ToggleButton btnSound = (ToggleButton)findViewById(R.id.btnSound);
        ToggleButton btnEffect = (ToggleButton)findViewById(R.id.btnEffect);
        ToggleButton btnVibrate = (ToggleButton)findViewById(R.id.btnVibrate);
        EditText txtName = (EditText) findViewById(R.id.txtNameV);

        //設定を取得
        btnSound.setChecked(Settings.isEnableSound);
        btnEffect.setChecked(Settings.isEnableEffect);
        btnVibrate.setChecked(Settings.isEnableVibrate);
        txtName.setText(Settings.defaultName);

        // Listeners are attached only after the initial setChecked calls, so loading the current
        // values does not run onCheckedChanged or rewrite preferences.
        btnSound.setOnCheckedChangeListener(this);
        btnEffect.setOnCheckedChangeListener(this);
        btnVibrate.setOnCheckedChangeListener(this);

        //広告を設定
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        MobileAds.initialize(this, getString(R.string.banner_ad_app_id));
        this.mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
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

    @Override
    protected void onPause() {
        super.onPause();

        // Saving in onPause stores the name however the user leaves the screen; an empty field
        // stores an empty default.
        Settings.defaultName = ((EditText) findViewById(R.id.txtNameV)).getText().toString();
        SharedPreferences.Editor editor = getSharedPreferences("LetsPayMoneySettings", MODE_PRIVATE).edit();
        editor.putString("deuaulf_name", Settings.defaultName);
        editor.apply();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = getSharedPreferences("LetsPayMoneySettings", MODE_PRIVATE).edit();
        if (buttonView.getId() == R.id.btnSound){

            // Updating Settings first means BaseActivity's onPause and onStop see the new state
            // when deciding whether to pause or release the player.
            Settings.isEnableSound = isChecked;
            editor.putBoolean("music", isChecked);
            try{
                if (isChecked){
                    if (mMediaPlayer != null) {
                        // The previous player is released before a new one replaces it in the
                        // field.
                        mMediaPlayer.release(); // 一時停止中の前のプレーヤーを解放
                    }
                    mMediaPlayer = MediaPlayer.create(this, idBgm);
                    mMediaPlayer.setLooping(true);
                    mMediaPlayer.start();
                }else{
                    // Pausing keeps the player object, which the next switch-on releases before
                    // building a new one.
                    mMediaPlayer.pause();
                }
            }catch (Exception e) {}

        }else if (buttonView.getId() == R.id.btnEffect){

            Settings.isEnableEffect = isChecked;
            editor.putBoolean("effect", isChecked);

        }else if (buttonView.getId() == R.id.btnVibrate){

            Settings.isEnableVibrate = isChecked;
            editor.putBoolean("vibrate", isChecked);
        }
        // All three branches share this one apply call, so each toggle change is persisted
        // asynchronously on its own.
        editor.apply();
    }

}
