/*
 * Shared base for the app's screens: keeps the banner ad in step with the activity lifecycle and
 * plays a looping background track while Settings.isEnableSound is set. Subclasses assign idBgm in
 * onCreate, which runs before onResume builds the player from it, and may assign mAdView so the
 * pause, resume and destroy calls reach the banner. With sound enabled, a player is created on
 * each resume, paused on pause if playing, and stopped and released on stop.
 */
package jp.caldelix.letspaymoney;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import jp.caldelix.letspaymoney.settings.Settings;

public class BaseActivity extends AppCompatActivity {

    protected AdView mAdView; //広告バナー
    protected MediaPlayer mMediaPlayer; //BGM再生用
    /**
     * Raw resource id of the track that onResume loads; subclasses set it before the first resume.
     */
    protected int idBgm;

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }

        if (Settings.isEnableSound) {
            if (mMediaPlayer != null) {
                mMediaPlayer.release(); // 一時停止中の前のプレーヤーを解放
            }
            // A fresh player is built on every resume while sound is on, so the track restarts
            // from the beginning rather than continuing from where onPause left it.
            mMediaPlayer = MediaPlayer.create(this, idBgm);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {

        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        // BGMを停める。
        if (Settings.isEnableSound && isSoundPlaying()) {
            try {
                mMediaPlayer.pause();
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // BGMを停める。
        if (Settings.isEnableSound) {
            if (isSoundPlaying()) {
                try {
                    mMediaPlayer.stop();
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
            try {
                // Release follows stop so the player is freed while the screen is hidden; the next
                // onResume builds a new one.
                mMediaPlayer.release();
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Maps difficulty levels 1 to 5 to their button labels; any other value, such as the 0
     * default, yields an empty string.
     */
    protected String getDifficultyName(int diff) {
        switch (diff) {
            case 1:
                return getString(R.string.btn_text_very_easy);
            case 2:
                return getString(R.string.btn_text_easy);
            case 3:
                return getString(R.string.btn_text_normal);
            case 4:
                return getString(R.string.btn_text_hard);
            case 5:
                return getString(R.string.btn_text_very_hard);
            default:
                return "";
        }
    }

    private boolean isSoundPlaying() {
        boolean res = false;
        try {
            // Any exception from isPlaying is caught and reported as not playing, so callers skip
            // pause or stop.
            res = mMediaPlayer.isPlaying();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return res;
    }
}
