/*
 * Runs a scripted lesson in paying a price of 205 yen with coin buttons. A progress counter, prog,
 * is advanced by a chain of modal dialogs and by onClick. onCreate binds the views, loads the
 * starting coins through resetMoney, requests a banner ad and opens the first dialog. Each
 * dialog's OK handler raises prog and usually opens the next dialog, until prog 4 lets the buttons
 * respond. onClick moves one coin per tap between the player's pile (the my fields) and the shop's
 * pile (the shop fields), redraws that denomination, and shows the closing dialog once the shop
 * pile adds up to money. The SoundPool used for tap feedback exists only between onResume and
 * onPause.
 */
package jp.caldelix.letspaymoney;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import jp.caldelix.letspaymoney.settings.Settings;

public class Screen8TutorialActivity extends BaseSound1Activity {

    private LinearLayout linearLayout1;
    private LinearLayout linearLayout2;
    private LinearLayout linearLayout3;
    private ImageButton btnMy00001;
    private ImageButton btnMy00005;
    private ImageButton btnMy00010;
    private ImageButton btnMy00050;
    private ImageButton btnMy00100;
    private ImageButton btnMy00500;
    private ImageButton btnShop00001;
    private ImageButton btnShop00005;
    private ImageButton btnShop00010;
    private ImageButton btnShop00050;
    private ImageButton btnShop00100;
    private ImageButton btnShop00500;
    private TextView txtQ;

    /**
     * Tutorial step. The values set here are 0 to 3 while the opening dialogs run, 4 while waiting
     * for a 100-yen tap on the player's pile, 7 while waiting for a 100-yen tap back from the
     * shop's pile, 9 for free play and 11 when finished. The values 5, 6, 8 and 10 are set while a
     * dialog is on screen.
     */
    private int prog = 0;
    /**
     * Price to pay. resetMoney sets it to 205, and checkMoney compares the shop pile's total
     * against it.
     */
    private int money = 0;
    /**
     * Coins the player still holds, per denomination. onClick only ever moves one coin between a
     * my field and its shop field, so each pair's sum stays fixed: 1, 10 and 100 stay within 0..4,
     * and 5, 50 and 500 stay within 0..1, which are exactly the counts the changeImage methods
     * draw. The starting total is 4+5+40+50+400+500 = 999 yen.
     */
    private int my00001 = 4;
    private int my00005 = 1;
    private int my00010 = 4;
    private int my00050 = 1;
    private int my00100 = 4;
    private int my00500 = 1;
    /**
     * Coins already handed to the shop. These are all zero at the start, so the shop's total is 0.
     */
    private int shop00001 = 0;
    private int shop00005 = 0;
    private int shop00010 = 0;
    private int shop00050 = 0;
    private int shop00100 = 0;
    private int shop00500 = 0;
    private Vibrator vibrator;
    // サウンド
    private SoundPool mSoundPool;
    /**
     * Sound ids returned by load. They are valid only for the pool currently held in mSoundPool.
     */
    private int mSoundIdOK;
    private int mSoundIdCoin;
    private int mSoundIdBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen8_tutorial);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        prog = 0;
        linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
        linearLayout2 = (LinearLayout) findViewById(R.id.linearLayout2);
        linearLayout3 = (LinearLayout) findViewById(R.id.linearLayout3);
        btnMy00001 = (ImageButton) findViewById(R.id.btnMy00001);
        btnMy00005 = (ImageButton) findViewById(R.id.btnMy00005);
        btnMy00010 = (ImageButton) findViewById(R.id.btnMy00010);
        btnMy00050 = (ImageButton) findViewById(R.id.btnMy00050);
        btnMy00100 = (ImageButton) findViewById(R.id.btnMy00100);
        btnMy00500 = (ImageButton) findViewById(R.id.btnMy00500);
        btnShop00001 = (ImageButton) findViewById(R.id.btnShop00001);
        btnShop00005 = (ImageButton) findViewById(R.id.btnShop00005);
        btnShop00010 = (ImageButton) findViewById(R.id.btnShop00010);
        btnShop00050 = (ImageButton) findViewById(R.id.btnShop00050);
        btnShop00100 = (ImageButton) findViewById(R.id.btnShop00100);
        btnShop00500 = (ImageButton) findViewById(R.id.btnShop00500);
        txtQ = (TextView) findViewById(R.id.txtQ);

        // resetMoney writes to txtQ and to every coin button, so it must run after all the
        // findViewById lookups above.
        resetMoney();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Google Mobile Ads SDKの初期化
        Bundle extras = new Bundle();
        // This extras bundle asks for ads rated G only. It reaches the ad network by being
        // attached to the request for the AdMob adapter below.
        extras.putString("max_ad_content_rating", "G");
        // Initializes the ads SDK with the app id from resources before the banner's first load.
        MobileAds.initialize(this, getString(R.string.banner_ad_app_id));
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mAdView.loadAd(adRequest);

        // Starts the dialog chain. The coin buttons ignore taps until the fourth dialog's OK sets
        // prog to 4.
        showDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this activity rather than navigating to a parent
            // screen.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // SoundPool(同時接続数、ストリームタイプ、再生クオリティ)
        mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        // The ids are kept for soundVibrate. A new pool is built on every resume because onPause
        // releases the previous one.
        mSoundIdOK = mSoundPool.load(getApplicationContext(), R.raw.ok, 0);
        mSoundIdCoin = mSoundPool.load(getApplicationContext(), R.raw.coin, 0);
        mSoundIdBill = mSoundPool.load(getApplicationContext(), R.raw.bill, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the creation in onResume; the ids stored there belong to this released pool.
        mSoundPool.release();
    }

    /**
     * Handles a tap on any of the twelve coin buttons. The tap moves one coin of the tapped
     * denomination to the opposite pile, redraws that pair of buttons, then checks whether the
     * shop's total now equals the price.
     */
    public void onClick(View v) {
        // Below 4 the introduction dialogs are still running, and 11 means the lesson is over, so
        // taps are dropped in both cases.
        if (prog < 4 || prog == 11) {
            return;
        }

        // Step 4 accepts only the player's 100-yen button and step 7 only the shop's 100-yen
        // button, which forces the user to follow the script.
        if (prog == 4 && v.getId() != R.id.btnMy00100) {
            return;
        }

        if (prog == 7 && v.getId() != R.id.btnShop00100) {
            return;
        }

        switch (v.getId()) {
            case R.id.btnMy00001:
                // A tap on an empty pile does nothing, which keeps every count non-negative. The
                // checkMoney call after the switch still runs.
                if (my00001 == 0) {
                    break;
                }
                this.my00001--;
                this.shop00001++;
                soundVibrate(vibrator, 2);
                changeImage00001();
                break;
            case R.id.btnMy00005:
                if (my00005 == 0) {
                    break;
                }
                this.my00005--;
                this.shop00005++;
                soundVibrate(vibrator, 2);
                changeImage00005();
                break;
            case R.id.btnMy00010:
                if (my00010 == 0) {
                    break;
                }
                this.my00010--;
                this.shop00010++;
                soundVibrate(vibrator, 2);
                changeImage00010();
                break;
            case R.id.btnMy00050:
                if (my00050 == 0) {
                    break;
                }
                this.my00050--;
                this.shop00050++;
                soundVibrate(vibrator, 2);
                changeImage00050();
                break;
            case R.id.btnMy00100:
                if (my00100 == 0) {
                    break;
                }
                this.my00100--;
                this.shop00100++;
                soundVibrate(vibrator, 2);
                changeImage00100();
                // The first 100-yen payment at step 4 moves to 5 and opens the next dialog. Its OK
                // moves to 6, and the following dialog's OK moves to 7.
                if (prog == 4) {
                    prog = 5;
                    showDialog005();
                }
                break;
            case R.id.btnMy00500:
                if (my00500 == 0) {
                    break;
                }
                this.my00500--;
                this.shop00500++;
                soundVibrate(vibrator, 2);
                changeImage00500();
                break;
            case R.id.btnShop00001:
                if (shop00001 == 0) {
                    break;
                }
                this.shop00001--;
                this.my00001++;
                soundVibrate(vibrator, 2);
                changeImage00001();
                break;
            case R.id.btnShop00005:
                if (shop00005 == 0) {
                    break;
                }
                this.shop00005--;
                this.my00005++;
                soundVibrate(vibrator, 2);
                changeImage00005();
                break;
            case R.id.btnShop00010:
                if (shop00010 == 0) {
                    break;
                }
                this.shop00010--;
                this.my00010++;
                soundVibrate(vibrator, 2);
                changeImage00010();
                break;
            case R.id.btnShop00050:
                if (shop00050 == 0) {
                    break;
                }
                this.shop00050--;
                this.my00050++;
                soundVibrate(vibrator, 2);
                changeImage00050();
                break;
            case R.id.btnShop00100:
                if (shop00100 == 0) {
                    break;
                }
                this.shop00100--;
                this.my00100++;
                soundVibrate(vibrator, 2);
                changeImage00100();
                // Taking the 100-yen coin back at step 7 moves to 8. That dialog's OK sets 9,
                // which lifts the one-button gates above.
                if (prog == 7) {
                    prog = 8;
                    showDialog007();
                }
                break;
            case R.id.btnShop00500:
                if (shop00500 == 0) {
                    break;
                }
                this.shop00500--;
                this.my00500++;
                soundVibrate(vibrator, 2);
                changeImage00500();
                break;
        }

        // Runs after every tap that passes the gates. For example, a shop pile of two 100-yen
        // coins and one 5-yen coin totals 205, so the OK sound plays and prog becomes 10. At step
        // 4 the shop holds only 100, so the lesson cannot end early.
        if (checkMoney()) {
            soundVibrate(vibrator, 1);
            prog = 10;
            showDialog008();
        }
    }

    /**
     * 所持金と支払い額をリセットする
     */
    private void resetMoney() {
        // The price and both piles go back to their starting values. The shop total is then 0, so
        // checkMoney is false right after a reset.
        money = 205;
        shop00001 = 0;
        shop00005 = 0;
        shop00010 = 0;
        shop00050 = 0;
        shop00100 = 0;
        shop00500 = 0;
        my00001 = 4;
        my00005 = 1;
        my00010 = 4;
        my00050 = 1;
        my00100 = 4;
        my00500 = 1;

        // Shows the price as the number, a space, then the yen label string.
        txtQ.setText(String.valueOf(money) + " " + getString(R.string.txt_text_yen));
        // Redraws all six denominations so the buttons match the reset counts.
        changeImage00001();
        changeImage00005();
        changeImage00010();
        changeImage00050();
        changeImage00100();
        changeImage00500();
    }

    /**
     * 画像を変更する
     */
    private void changeImage00001() {
        // Chooses the image matching a count from 0 to 4. A count outside that range leaves the
        // current image in place. An empty pile uses no_yen_1, the same resource the 10-yen and
        // 100-yen piles use when empty.
        if (my00001 == 0) {
            btnMy00001.setImageResource(R.mipmap.no_yen_1);
        } else if (my00001 == 1) {
            btnMy00001.setImageResource(R.mipmap.my_00001yen_1);
        } else if (my00001 == 2) {
            btnMy00001.setImageResource(R.mipmap.my_00001yen_2);
        } else if (my00001 == 3) {
            btnMy00001.setImageResource(R.mipmap.my_00001yen_3);
        } else if (my00001 == 4) {
            btnMy00001.setImageResource(R.mipmap.my_00001yen_4);
        }
        if (shop00001 == 0) {
            btnShop00001.setImageResource(R.mipmap.no_yen_1);
        } else if (shop00001 == 1) {
            btnShop00001.setImageResource(R.mipmap.shop_00001yen_1);
        } else if (shop00001 == 2) {
            btnShop00001.setImageResource(R.mipmap.shop_00001yen_2);
        } else if (shop00001 == 3) {
            btnShop00001.setImageResource(R.mipmap.shop_00001yen_3);
        } else if (shop00001 == 4) {
            btnShop00001.setImageResource(R.mipmap.shop_00001yen_4);
        }
    }

    /**
     * 画像を変更する
     */
    private void changeImage00005() {
        // Only counts 0 and 1 have images here. An empty pile uses no_yen_5, the same resource the
        // 50-yen and 500-yen piles use.
        if (my00005 == 0) {
            btnMy00005.setImageResource(R.mipmap.no_yen_5);
        } else if (my00005 == 1) {
            btnMy00005.setImageResource(R.mipmap.my_00005yen_1);
        }
        if (shop00005 == 0) {
            btnShop00005.setImageResource(R.mipmap.no_yen_5);
        } else if (shop00005 == 1) {
            btnShop00005.setImageResource(R.mipmap.shop_00005yen_1);
        }
    }

    /**
     * 画像を変更する
     */
    private void changeImage00010() {
        // Same 0..4 mapping as the 1-yen pair, using the 10-yen images.
        if (my00010 == 0) {
            btnMy00010.setImageResource(R.mipmap.no_yen_1);
        } else if (my00010 == 1) {
            btnMy00010.setImageResource(R.mipmap.my_00010yen_1);
        } else if (my00010 == 2) {
            btnMy00010.setImageResource(R.mipmap.my_00010yen_2);
        } else if (my00010 == 3) {
            btnMy00010.setImageResource(R.mipmap.my_00010yen_3);
        } else if (my00010 == 4) {
            btnMy00010.setImageResource(R.mipmap.my_00010yen_4);
        }
        if (shop00010 == 0) {
            btnShop00010.setImageResource(R.mipmap.no_yen_1);
        } else if (shop00010 == 1) {
            btnShop00010.setImageResource(R.mipmap.shop_00010yen_1);
        } else if (shop00010 == 2) {
            btnShop00010.setImageResource(R.mipmap.shop_00010yen_2);
        } else if (shop00010 == 3) {
            btnShop00010.setImageResource(R.mipmap.shop_00010yen_3);
        } else if (shop00010 == 4) {
            btnShop00010.setImageResource(R.mipmap.shop_00010yen_4);
        }
    }

    /**
     * 画像を変更する
     */
    private void changeImage00050() {
        // Same 0..1 mapping as the 5-yen pair, using the 50-yen images.
        if (my00050 == 0) {
            btnMy00050.setImageResource(R.mipmap.no_yen_5);
        } else if (my00050 == 1) {
            btnMy00050.setImageResource(R.mipmap.my_00050yen_1);
        }
        if (shop00050 == 0) {
            btnShop00050.setImageResource(R.mipmap.no_yen_5);
        } else if (shop00050 == 1) {
            btnShop00050.setImageResource(R.mipmap.shop_00050yen_1);
        }
    }

    /**
     * 画像を変更する
     */
    private void changeImage00100() {
        // Same 0..4 mapping, using the 100-yen images. Steps 4 and 7 of the lesson revolve around
        // this pair.
        if (my00100 == 0) {
            btnMy00100.setImageResource(R.mipmap.no_yen_1);
        } else if (my00100 == 1) {
            btnMy00100.setImageResource(R.mipmap.my_00100yen_1);
        } else if (my00100 == 2) {
            btnMy00100.setImageResource(R.mipmap.my_00100yen_2);
        } else if (my00100 == 3) {
            btnMy00100.setImageResource(R.mipmap.my_00100yen_3);
        } else if (my00100 == 4) {
            btnMy00100.setImageResource(R.mipmap.my_00100yen_4);
        }
        if (shop00100 == 0) {
            btnShop00100.setImageResource(R.mipmap.no_yen_1);
        } else if (shop00100 == 1) {
            btnShop00100.setImageResource(R.mipmap.shop_00100yen_1);
        } else if (shop00100 == 2) {
            btnShop00100.setImageResource(R.mipmap.shop_00100yen_2);
        } else if (shop00100 == 3) {
            btnShop00100.setImageResource(R.mipmap.shop_00100yen_3);
        } else if (shop00100 == 4) {
            btnShop00100.setImageResource(R.mipmap.shop_00100yen_4);
        }
    }

    /**
     * 画像を変更する
     */
    private void changeImage00500() {
        // Same 0..1 mapping, using the 500-yen images.
        if (my00500 == 0) {
            btnMy00500.setImageResource(R.mipmap.no_yen_5);
        } else if (my00500 == 1) {
            btnMy00500.setImageResource(R.mipmap.my_00500yen_1);
        }
        if (shop00500 == 0) {
            btnShop00500.setImageResource(R.mipmap.no_yen_5);
        } else if (shop00500 == 1) {
            btnShop00500.setImageResource(R.mipmap.shop_00500yen_1);
        }
    }

    /**
     * 値段をチェックする
     * @return 支払い額が値段と一致すればtrue
     */
    private boolean checkMoney() {
        // Weighted sum of the shop pile. For example, shop00100 = 2 and shop00005 = 1 give 200 + 5
        // = 205.
        int checkMoney = shop00001 * 1 + shop00005 * 5 + shop00010 * 10 + shop00050 * 50;
        checkMoney += shop00100 * 100 + shop00500 * 500;

        // Only an exact match counts. Overpaying, for example with a single 500-yen coin, returns
        // false, and no change is worked out.
        return (money == checkMoney);
    }

    /**
     * 音と振動を実行する
     * @param type 1:OK音を再生、2:コイン音を再生、他:お札音を再生
     */
    private void soundVibrate(Vibrator vibrator, int type) {
        // Sound and vibration each depend on their own Settings flag, so either one can happen
        // without the other.
        if (Settings.isEnableEffect) {
            if (type == 1) {
                // OK:音声再生 (サウンドID, 左音量, 右音量, 優先度, ループ, 再生速度)
                mSoundPool.play(mSoundIdOK, 1.0f, 1.0f, 0, 0, 1.0f);
            } else if (type == 2) {
                // コイン:音声再生 (サウンドID, 左音量, 右音量, 優先度, ループ, 再生速度)
                mSoundPool.play(mSoundIdCoin, 1.0f, 1.0f, 0, 0, 1.0f);
            } else {
                // お札:音声再生 (サウンドID, 左音量, 右音量, 優先度, ループ, 再生速度)
                mSoundPool.play(mSoundIdBill, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
        if (Settings.isEnableVibrate) {
            // A single 50 ms buzz.
            vibrator.vibrate(50);
        }
    }

    private void showDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(getString(R.string.msg_text_tutorial_1));
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_text_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Sets the top margin of the second and third rows to 25 pixels, since
                        // setMargins takes pixels, while keeping their other margins. Setting the
                        // params back makes the layout apply the change.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)linearLayout2.getLayoutParams();
                        params.setMargins(params.leftMargin, 25, params.rightMargin, params.bottomMargin);
                        linearLayout2.setLayoutParams(params);

                        params = (ViewGroup.MarginLayoutParams)linearLayout3.getLayoutParams();
                        params.setMargins(params.leftMargin, 25, params.rightMargin, params.bottomMargin);
                        linearLayout3.setLayoutParams(params);

                        // Shows the player's 500-yen button once the first dialog is confirmed.
                        btnMy00500.setVisibility(View.VISIBLE);

                        prog = 1;
                        showDialog002();
                    }
                });
        // The dialog cannot be cancelled, so OK is the only way forward. This keeps prog advancing
        // one step at a time in order.
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void showDialog002() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(getString(R.string.msg_text_tutorial_2));
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_text_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        prog = 2;
                        showDialog003();
                    }
                });
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void showDialog003() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(getString(R.string.msg_text_tutorial_3));
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_text_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        prog = 3;
                        showDialog004();
                    }
                });
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void showDialog004() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(getString(R.string.msg_text_tutorial_4));
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_text_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends this part of the chain without opening another dialog. The next
                        // dialog comes from onClick after the required 100-yen tap.
                        prog = 4;
                    }
                });
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void showDialog005() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(getString(R.string.msg_text_tutorial_5));
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_text_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The value 6 is set only while the next dialog is on screen; that
                        // dialog's OK moves on to 7.
                        prog = 6;
                        showDialog006();
                    }
                });
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void showDialog006() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(getString(R.string.msg_text_tutorial_6));
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_text_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens step 7. The next dialog comes from onClick when the shop's 100-yen
                        // button is tapped.
                        prog = 7;
                    }
                });
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void showDialog007() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(getString(R.string.msg_text_tutorial_7));
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_text_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Free play begins. Any button works, and the lesson continues until
                        // checkMoney matches the price.
                        prog = 9;
                    }
                });
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void showDialog008() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(getString(R.string.msg_text_tutorial_8));
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_text_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Step 11 makes onClick ignore every further tap.
                        prog = 11;
                    }
                });
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
