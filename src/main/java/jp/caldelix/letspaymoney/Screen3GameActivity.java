/*
 * Runs a timed change-making game: each round shows an amount drawn by RandomUtility, and the
 * player taps coins and bills from a purse row into a payment row until the payment matches.
 * onCreate prepares round one and shows a start dialog whose OK button reveals the rows for the
 * difficulty and starts LoopEngine, which redraws the elapsed time every 10 ms. Each tap goes
 * through onClick, which moves one unit, redraws that denomination and calls checkMoney. A match
 * starts the next round, or after the last one stops the timer and opens the result screen with
 * the clear time.
 */
package jp.caldelix.letspaymoney;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import jp.caldelix.letspaymoney.constraints.Constraints;
import jp.caldelix.letspaymoney.settings.Settings;
import jp.caldelix.letspaymoney.utils.RandomUtility;

/**
 * Implements View.OnClickListener so one onClick dispatches on view id across all eighteen
 * denomination buttons; the inner LoopEngine calls back into this instance's update() on every
 * tick.
 */
public class Screen3GameActivity extends BaseSound2Activity implements View.OnClickListener {

    // ゲームルーフ生成
    private LoopEngine loopEngine = new LoopEngine();

    /**
     * Difficulty taken from the launching intent, 0 when the extra is absent. Values 1 to 5 decide
     * the amount range in resetMoney, which denominations start with units, and which rows the
     * start dialog reveals.
     */
    private int difficulty = 0;
    /**
     * Current round, counted from 1; shown as gameNo / Constraints.MAX_GAME_NO and compared with
     * that maximum after each exact payment.
     */
    private int gameNo = 1;

    /**
     * All six rows are hidden in onCreate and shown by the start dialog according to difficulty;
     * layoutAd is hidden there on difficulty 5.
     */
    private LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, layoutAd;

    // 画面　所持金
    private ImageButton btnMy00001, btnMy00005, btnMy00010, btnMy00050, btnMy00100, btnMy00500, btnMy01000, btnMy05000, btnMy10000;
    // 画面　支払い
    private ImageButton btnShop00001, btnShop00005, btnShop00010, btnShop00050, btnShop00100, btnShop00500, btnShop01000, btnShop05000, btnShop10000;

    // 画面　ゲームNo
    private TextView txtGameNo;

    // 画面　支払う金
    private TextView txtQ;

    // 画面　タイマー
    private TextView txtTime;

    // バイブ
    private Vibrator vibrator;

    /**
     * Amount to pay this round, set by resetMoney and compared with the summed payment row in
     * checkMoney.
     */
    private int money = 0;

    // 所持金
    private int my00001 = 4;
    private int my00005 = 1;
    private int my00010 = 4;
    private int my00050 = 1;
    private int my00100 = 4;
    private int my00500 = 1;
    private int my01000 = 4;
    private int my05000 = 1;
    private int my10000 = 4;

    // 支払い
    private int shop00001 = 0;
    private int shop00005 = 0;
    private int shop00010 = 0;
    private int shop00050 = 0;
    private int shop00100 = 0;
    private int shop00500 = 0;
    private int shop01000 = 0;
    private int shop05000 = 0;
    private int shop10000 = 0;

    // スタート時間
    private long startDatetime;
    /**
     * Elapsed-time text rewritten by update on every tick, e.g. 01:23.45; its latest value is what
     * the result screen receives as clear_time.
     */
    private String timeString = "";

    // サウンド
    private SoundPool mSoundPool;
    /**
     * IDs returned by SoundPool.load for the OK, coin and bill effects; they only refer to the
     * pool built in the latest onResume.
     */
    private int mSoundIdOK;// OK
    private int mSoundIdCoin;
    private int mSoundIdBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen3_game);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        difficulty = intent.getIntExtra("difficulty", 0);

        layoutAd = (LinearLayout) findViewById(R.id.layoutAd);

        linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
        linearLayout2 = (LinearLayout) findViewById(R.id.linearLayout2);
        linearLayout3 = (LinearLayout) findViewById(R.id.linearLayout3);
        linearLayout4 = (LinearLayout) findViewById(R.id.linearLayout4);
        linearLayout5 = (LinearLayout) findViewById(R.id.linearLayout5);
        linearLayout6 = (LinearLayout) findViewById(R.id.linearLayout6);

        // 所持金
        btnMy00001 = findViewById(R.id.btnMy00001);
        btnMy00005 = findViewById(R.id.btnMy00005);
        btnMy00010 = findViewById(R.id.btnMy00010);
        btnMy00050 = findViewById(R.id.btnMy00050);
        btnMy00100 = findViewById(R.id.btnMy00100);
        btnMy00500 = findViewById(R.id.btnMy00500);
        btnMy01000 = findViewById(R.id.btnMy01000);
        btnMy05000 = findViewById(R.id.btnMy05000);
        btnMy10000 = findViewById(R.id.btnMy10000);
        // 支払い
        btnShop00001 = findViewById(R.id.btnShop00001);
        btnShop00005 = findViewById(R.id.btnShop00005);
        btnShop00010 = findViewById(R.id.btnShop00010);
        btnShop00050 = findViewById(R.id.btnShop00050);
        btnShop00100 = findViewById(R.id.btnShop00100);
        btnShop00500 = findViewById(R.id.btnShop00500);
        btnShop01000 = findViewById(R.id.btnShop01000);
        btnShop05000 = findViewById(R.id.btnShop05000);
        btnShop10000 = findViewById(R.id.btnShop10000);

        txtGameNo = findViewById(R.id.txtGameNo);
        txtQ = findViewById(R.id.txtQ);
        txtTime = findViewById(R.id.txtTime);

        // Placeholder shown until the first loop tick replaces it with the real elapsed time.
        txtTime.setText(getString(R.string.txt_text_time) + "00:00.00");

        // Round 1 is prepared before the dialog appears, so amount, counters and images are
        // already set when the timer starts.
        gameNo = 1;
        settingGame();

        // INVISIBLE rather than GONE keeps the rows' space in the layout while hiding them until
        // the start dialog is accepted.
        linearLayout1.setVisibility(View.INVISIBLE);
        linearLayout2.setVisibility(View.INVISIBLE);
        linearLayout3.setVisibility(View.INVISIBLE);
        linearLayout4.setVisibility(View.INVISIBLE);
        linearLayout5.setVisibility(View.INVISIBLE);
        linearLayout6.setVisibility(View.INVISIBLE);
        // btnMy00500 starts hidden and is only revealed for difficulty 2 and above, matching
        // resetMoney, which gives no 500 unit below difficulty 2.
        btnMy00500.setVisibility(View.INVISIBLE);

        // Passed to soundVibrate on every tap that moves a unit and on each correct answer.
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        // Create bundle (boiler plate)
        Bundle extras = new Bundle();
        // Network extras passed through AdMobAdapter cap banner content at the G rating.
        extras.putString( "max_ad_content_rating", "G" );
        // The SDK is initialised with the app id from resources before the banner view loads its
        // request.
        MobileAds.initialize(this,getString(R.string.banner_ad_app_id));

        // Add ads
        mAdView = findViewById(R.id.adView); // IDのAdViewの取得
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras) // REQUIRED BOILERPLATE
                .build();

        mAdView.loadAd(adRequest); // 広告ロード

        // The dialog is not cancelable, so the clock and loop can only start from its OK button.
        showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // サウンド
        mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        // The pool is rebuilt on every resume because onPause releases it, so all three samples
        // are loaded again into the new pool each time.
        mSoundIdOK = mSoundPool.load(getApplicationContext(), R.raw.ok, 0);
        mSoundIdCoin = mSoundPool.load(getApplicationContext(), R.raw.coin, 0);
        mSoundIdBill = mSoundPool.load(getApplicationContext(), R.raw.bill, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the sounds are freed here; the loop keeps ticking while the screen is paused.
        mSoundPool.release();
    }

    /**
     * Stopping the loop ends the chain of delayed messages, so no further tick calls update on
     * this screen's views after it is destroyed.
     */
    @Override
    public void onDestroy() {
        // 途中で画面を離れたらループを止める
        loopEngine.stop();
        super.onDestroy();
    }

    /**
     * ボタンクリックイベント
     */
    @Override
    public void onClick(View view) {
        // Each case moves one unit of a denomination between the purse (my) and payment (shop)
        // counters and redraws that pair. A move from an empty side is ignored, so for each
        // denomination my + shop always equals what resetMoney handed out (4, 1 or 0). Units up to
        // 500 play the coin effect (2), 1000 and above the bill effect (3).
        switch (view.getId()) {
            // 所持金用
            case R.id.btnMy00001 :
                // An empty purse slot gives no move and no sound, but checkMoney below still runs
                // for this tap.
                if (my00001 == 0) {
                }else {
                    my00001 -= 1;
                    shop00001 += 1;
                    soundVibrate(vibrator,2);
                    changeImage00001();
                }
                break;
            case R.id.btnMy00005 :
                if (my00005 == 0) {
                }else {
                    my00005 -= 1;
                    shop00005 += 1;
                    soundVibrate(vibrator,2);
                    changeImage00005();
                }
                break;
            case R.id.btnMy00010 :
                if (my00010 == 0) {
                }else {
                    my00010 -= 1;
                    shop00010 += 1;
                    soundVibrate(vibrator,2);
                    changeImage00010();
                }
                break;
            case R.id.btnMy00050 :
                if (my00050 == 0) {
                }else {
                    my00050 -= 1;
                    shop00050 += 1;
                    soundVibrate(vibrator,2);
                    changeImage00050();
                }
                break;
            case R.id.btnMy00100 :
                if (my00100 == 0) {
                }else {
                    my00100 -= 1;
                    shop00100 += 1;
                    soundVibrate(vibrator,2);
                    changeImage00100();
                }
                break;
            case R.id.btnMy00500 :
                if (my00500 == 0) {
                }else {
                    my00500 -= 1;
                    shop00500 += 1;
                    soundVibrate(vibrator,2);
                    changeImage00500();
                }
                break;
            case R.id.btnMy01000 :
                if (my01000 == 0) {
                }else {
                    my01000 -= 1;
                    shop01000 += 1;
                    soundVibrate(vibrator,3);
                    changeImage01000();
                }
                break;
            case R.id.btnMy05000 :
                if (my05000 == 0) {
                }else {
                    my05000 -= 1;
                    shop05000 += 1;
                    soundVibrate(vibrator,3);
                    changeImage05000();
                }
                break;
            case R.id.btnMy10000 :
                if (my10000 == 0) {
                }else {
                    my10000 -= 1;
                    shop10000 += 1;
                    soundVibrate(vibrator,3);
                    changeImage10000();
                }
                break;
            // 支払い用
            case R.id.btnShop00001 :
                // Tapping a paid unit returns it to the purse, the mirror image of the purse cases
                // above.
                if (shop00001 == 0) {
                }else {
                    shop00001 -= 1;
                    my00001 += 1;
                    soundVibrate(vibrator,2);
                    changeImage00001();
                }
                break;
            case R.id.btnShop00005 :
                if (shop00005 == 0) {
                }else {
                    shop00005 -= 1;
                    my00005 += 1;
                    soundVibrate(vibrator,2);
                    changeImage00005();
                }
                break;
            case R.id.btnShop00010 :
                if (shop00010 == 0) {
                }else {
                    shop00010 -= 1;
                    my00010 += 1;
                    soundVibrate(vibrator,2);
                    changeImage00010();
                }
                break;
            case R.id.btnShop00050 :
                if (shop00050 == 0) {
                }else {
                    shop00050 -= 1;
                    my00050 += 1;
                    soundVibrate(vibrator,2);
                    changeImage00050();
                }
                break;
            case R.id.btnShop00100 :
                if (shop00100 == 0) {
                }else {
                    shop00100 -= 1;
                    my00100 += 1;
                    soundVibrate(vibrator,2);
                    changeImage00100();
                }
                break;
            case R.id.btnShop00500 :
                if (shop00500 == 0) {
                }else {
                    shop00500 -= 1;
                    my00500 += 1;
                    soundVibrate(vibrator,2);
                    changeImage00500();
                }
                break;
            case R.id.btnShop01000 :
                if (shop01000 == 0) {
                }else {
                    shop01000 -= 1;
                    my01000 += 1;
                    soundVibrate(vibrator,3);
                    changeImage01000();
                }
                break;
            case R.id.btnShop05000 :
                if (shop05000 == 0) {
                }else {
                    shop05000 -= 1;
                    my05000 += 1;
                    soundVibrate(vibrator,3);
                    changeImage05000();
                }
                break;
            case R.id.btnShop10000 :
                if (shop10000 == 0) {
                }else {
                    shop10000 -= 1;
                    my10000 += 1;
                    soundVibrate(vibrator,3);
                    changeImage10000();
                }
                break;
        }
        // 金額は合っているか？
        if (checkMoney()) {
            // Checked after every tap, ignored ones included, so the round ends the moment the
            // payment total equals money; the OK effect plays before either ending the session or
            // advancing.
            soundVibrate(vibrator,1);
            // The session ends once gameNo reaches Constraints.MAX_GAME_NO; earlier rounds take
            // the else branch.
            if (gameNo >= Constraints.MAX_GAME_NO) {
                soundVibrate(vibrator,1);
                // 停止
                loopEngine.stop();
                //clear_timeは、是非取得すること。

                // 日時を保存
                Calendar calendar = Calendar.getInstance();
                // Finish time in the device's local zone with the pattern from resources, unlike
                // update, which formats elapsed time in UTC.
                SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.format_date_time));
                String date_time = sdf.format(calendar.getTime());

                // 集計画面
                Intent intent = new Intent(Screen3GameActivity.this, Screen4ResultActivity.class);
                // clear_time is timeString from the most recent tick, not from this tap; the loop
                // has just been stopped, so the value no longer changes.
                intent.putExtra("difficulty", difficulty);
                intent.putExtra("date_time", date_time);
                intent.putExtra("clear_time", timeString);
                // CLEAR_TOP together with finish() removes this screen, so leaving the results
                // cannot come back to this finished game.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }else {
                // 次のゲームへ
                gameNo += 1;
                // gameNo is raised before settingGame so the label shows the new round; resetMoney
                // then draws a fresh amount and refills the purse.
                settingGame();
            }
        }
    }

    /**
     * スタートからの時定計測
     */
    public void update() {
        // Elapsed milliseconds since OK was pressed in the start dialog.
        long time = System.currentTimeMillis() - startDatetime;
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss.SSS");
        // Formatting the elapsed count as a UTC time yields minutes, seconds and milliseconds with
        // no zone offset, e.g. 83456 ms gives 01:23.456.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC")); // 経過時間なので時差なし
        timeString = sdf.format(time);
        // Dropping the last digit shows hundredths: 01:23.456 becomes 01:23.45, truncated rather
        // than rounded.
        timeString = timeString.substring(0, timeString.length() - 1);
        // mm would wrap back to 00 after 59:59.999, so the display is capped at one hour: the
        // constant text replaces it and the loop stops, so no later tick overwrites it.
        if(time >= 60 * 60 * 1000) { // 1 時間で打ち止め
            timeString = Constraints.MAX_TIME_VALUE;
            loopEngine.stop();
        }
        txtTime.setText(getString(R.string.txt_text_time) + timeString);
    }

    /**
     * Prepares one round: refreshes the round label, then resets the amount and both coin rows.
     */
    private void settingGame() {
        // Shown as, for example, 3 / followed by the maximum round count.
        txtGameNo.setText(gameNo + " / " + Constraints.MAX_GAME_NO);

        resetMoney();
    }

    // 支払う金を決め、所持金・支払いとイメージを初期化
    private void resetMoney() {
        // Each difficulty passes the largest total its purse can form. Four 1-type and one 5-type
        // unit per decade give 9 per digit, so with 1 to 100 only (difficulty 1) the maximum is
        // 4+5+40+50+400 = 499; adding 500 gives 999, four 1000s 4999, 5000 9999, four 10000s
        // 49999. Any other difficulty leaves money unchanged.
        if (difficulty == 1) {
            money = RandomUtility.getRandomNumberFrom1(999 - 500);
        }else if(difficulty == 2) {
            money = RandomUtility.getRandomNumberFrom1(1000 - 1);
        }else if(difficulty == 3) {
            money = RandomUtility.getRandomNumberFrom1(5000 - 1);
        }else if(difficulty == 4) {
            money = RandomUtility.getRandomNumberFrom1(10000 - 1);
        }else if(difficulty == 5) {
            money = RandomUtility.getRandomNumberFrom1(50000 - 1);
        }
        // Amount text followed by the yen label from resources.
        txtQ.setText(String.valueOf(money) + " " + getString(R.string.txt_text_yen));

        // リセット初期化
        // 支払い
        shop00001 = 0;
        // Payment row emptied and purse refilled to 4 or 1 units per denomination, the same counts
        // as the field defaults.
        shop00005 = 0;
        shop00010 = 0;
        shop00050 = 0;
        shop00100 = 0;
        shop00500 = 0;
        shop01000 = 0;
        shop05000 = 0;
        shop10000 = 0;
        // 所持金
        my00001 = 4;
        my00005 = 1;
        my00010 = 4;
        my00050 = 1;
        my00100 = 4;
        my00500 = 1;
        my01000 = 4;
        my05000 = 1;
        my10000 = 4;

        // 難易度に応じて初期化
        if(difficulty < 2) {
            // Denominations above the difficulty are zeroed: difficulty 1 gets nothing from 500
            // up, 2 nothing from 1000 up, 3 nothing from 5000 up, 4 no 10000; only 5 keeps all
            // nine.
            my00500 = 0;
        }
        if(difficulty < 3) {
            my01000 = 0;
        }
        if(difficulty < 4) {
            my05000 = 0;
        }
        if(difficulty < 5) {
            my10000 = 0;
        }
        // All nine pairs are redrawn because every counter was just reset.
        changeImage00001();
        changeImage00005();
        changeImage00010();
        changeImage00050();
        changeImage00100();
        changeImage00500();
        changeImage01000();
        changeImage05000();
        changeImage10000();
    }

    /**
     * ゲーム中 → 1円所持金・支払い変更時GUI (Graphical User Interface)の変更
     */
    private void changeImage00001() {
        // Picks the image for the current count. By the my + shop rule in onClick, counts here
        // stay within 0 to 4, so every reachable value has a branch.
        if (my00001 == 0) {
            btnMy00001.setImageResource(R.mipmap.no_yen_1);
        }else if(my00001 == 1){
            btnMy00001.setImageResource(R.mipmap.my_00001yen_1);
        }else if(my00001 == 2){
            btnMy00001.setImageResource(R.mipmap.my_00001yen_2);
        }else if(my00001 == 3){
            btnMy00001.setImageResource(R.mipmap.my_00001yen_3);
        }else if(my00001 == 4){
            btnMy00001.setImageResource(R.mipmap.my_00001yen_4);
        }
        if (shop00001 == 0) {
            btnShop00001.setImageResource(R.mipmap.no_yen_1);
        }else if(shop00001 == 1){
            btnShop00001.setImageResource(R.mipmap.shop_00001yen_1);
        }else if(shop00001 == 2){
            btnShop00001.setImageResource(R.mipmap.shop_00001yen_2);
        }else if(shop00001 == 3){
            btnShop00001.setImageResource(R.mipmap.shop_00001yen_3);
        }else if(shop00001 == 4){
            btnShop00001.setImageResource(R.mipmap.shop_00001yen_4);
        }
    }

    /**
     * ゲーム中 → 5円所持金・支払い変更時GUI (Graphical User Interface)の変更
     */
    private void changeImage00005() {
        // The 5-type slots hold at most one unit, so only the empty and one-unit images are
        // needed.
        if (my00005 == 0) {
            btnMy00005.setImageResource(R.mipmap.no_yen_5);
        }else if(my00005 == 1){
            btnMy00005.setImageResource(R.mipmap.my_00005yen_1);
        }
        if (shop00005 == 0) {
            btnShop00005.setImageResource(R.mipmap.no_yen_5);
        }else if(shop00005 == 1){
            btnShop00005.setImageResource(R.mipmap.shop_00005yen_1);
        }
    }

    /**
     * ゲーム中 → 10円所持金・支払い変更時GUI (Graphical User Interface)の変更
     */
    private void changeImage00010() {
        if (my00010 == 0) {
            btnMy00010.setImageResource(R.mipmap.no_yen_1);
        }else if(my00010 == 1){
            btnMy00010.setImageResource(R.mipmap.my_00010yen_1);
        }else if(my00010 == 2){
            btnMy00010.setImageResource(R.mipmap.my_00010yen_2);
        }else if(my00010 == 3){
            btnMy00010.setImageResource(R.mipmap.my_00010yen_3);
        }else if(my00010 == 4){
            btnMy00010.setImageResource(R.mipmap.my_00010yen_4);
        }
        if (shop00010 == 0) {
            btnShop00010.setImageResource(R.mipmap.no_yen_1);
        }else if(shop00010 == 1){
            btnShop00010.setImageResource(R.mipmap.shop_00010yen_1);
        }else if(shop00010 == 2){
            btnShop00010.setImageResource(R.mipmap.shop_00010yen_2);
        }else if(shop00010 == 3){
            btnShop00010.setImageResource(R.mipmap.shop_00010yen_3);
        }else if(shop00010 == 4){
            btnShop00010.setImageResource(R.mipmap.shop_00010yen_4);
        }
    }

    /**
     * ゲーム中 → 50円所持金・支払い変更時GUI (Graphical User Interface)の変更
     */
    private void changeImage00050() {
        if (my00050 == 0) {
            btnMy00050.setImageResource(R.mipmap.no_yen_5);
        }else if(my00050 == 1){
            btnMy00050.setImageResource(R.mipmap.my_00050yen_1);
        }
        if (shop00050 == 0) {
            btnShop00050.setImageResource(R.mipmap.no_yen_5);
        }else if(shop00050 == 1){
            btnShop00050.setImageResource(R.mipmap.shop_00050yen_1);
        }
    }

    /**
     * ゲーム中 → 100円所持金・支払い変更時GUI (Graphical User Interface)の変更
     */
    private void changeImage00100() {
        if (my00100 == 0) {
            btnMy00100.setImageResource(R.mipmap.no_yen_1);
        }else if(my00100 == 1){
            btnMy00100.setImageResource(R.mipmap.my_00100yen_1);
        }else if(my00100 == 2){
            btnMy00100.setImageResource(R.mipmap.my_00100yen_2);
        }else if(my00100 == 3){
            btnMy00100.setImageResource(R.mipmap.my_00100yen_3);
        }else if(my00100 == 4){
            btnMy00100.setImageResource(R.mipmap.my_00100yen_4);
        }
        if (shop00100 == 0) {
            btnShop00100.setImageResource(R.mipmap.no_yen_1);
        }else if(shop00100 == 1){
            btnShop00100.setImageResource(R.mipmap.shop_00100yen_1);
        }else if(shop00100 == 2){
            btnShop00100.setImageResource(R.mipmap.shop_00100yen_2);
        }else if(shop00100 == 3){
            btnShop00100.setImageResource(R.mipmap.shop_00100yen_3);
        }else if(shop00100 == 4){
            btnShop00100.setImageResource(R.mipmap.shop_00100yen_4);
        }
    }

    /**
     * ゲーム中 → 500円所持金・支払い変更時GUI (Graphical User Interface)の変更
     */
    private void changeImage00500() {
        // Only reachable with a unit from difficulty 2 up; below that both sides stay at 0 and
        // show the empty image.
        if (my00500 == 0) {
            btnMy00500.setImageResource(R.mipmap.no_yen_5);
        }else if(my00500 == 1){
            btnMy00500.setImageResource(R.mipmap.my_00500yen_1);
        }
        if (shop00500 == 0) {
            btnShop00500.setImageResource(R.mipmap.no_yen_5);
        }else if(shop00500 == 1){
            btnShop00500.setImageResource(R.mipmap.shop_00500yen_1);
        }
    }

    /**
     * ゲーム中 → 1000円所持金・支払い変更時GUI (Graphical User Interface)の変更
     */
    private void changeImage01000() {
        if (my01000 == 0) {
            btnMy01000.setImageResource(R.mipmap.no_yen_1);
        }else if(my01000 == 1){
            btnMy01000.setImageResource(R.mipmap.my_01000yen_1);
        }else if(my01000 == 2){
            btnMy01000.setImageResource(R.mipmap.my_01000yen_2);
        }else if(my01000 == 3){
            btnMy01000.setImageResource(R.mipmap.my_01000yen_3);
        }else if(my01000 == 4){
            btnMy01000.setImageResource(R.mipmap.my_01000yen_4);
        }
        if (shop01000 == 0) {
            btnShop01000.setImageResource(R.mipmap.no_yen_1);
        }else if(shop01000 == 1){
            btnShop01000.setImageResource(R.mipmap.shop_01000yen_1);
        }else if(shop01000 == 2){
            btnShop01000.setImageResource(R.mipmap.shop_01000yen_2);
        }else if(shop01000 == 3){
            btnShop01000.setImageResource(R.mipmap.shop_01000yen_3);
        }else if(shop01000 == 4){
            btnShop01000.setImageResource(R.mipmap.shop_01000yen_4);
        }
    }

    /**
     * ゲーム中 → 5000円所持金・支払い変更時GUI (Graphical User Interface)の変更
     */
    private void changeImage05000() {
        if (my05000 == 0) {
            btnMy05000.setImageResource(R.mipmap.no_yen_1);
        }else if(my05000 == 1){
            btnMy05000.setImageResource(R.mipmap.my_05000yen_1);
        }
        if (shop05000 == 0) {
            btnShop05000.setImageResource(R.mipmap.no_yen_1);
        }else if(shop05000 == 1){
            btnShop05000.setImageResource(R.mipmap.shop_05000yen_1);
        }
    }

    /**
     * ゲーム中 → 10000円所持金・支払い変更時GUI (Graphical User Interface)の変更
     */
    private void changeImage10000() {
        // Four 10000 units are only handed out on difficulty 5; on other levels both sides stay
        // empty.
        if (my10000 == 0) {
            btnMy10000.setImageResource(R.mipmap.no_yen_1);
        }else if(my10000 == 1){
            btnMy10000.setImageResource(R.mipmap.my_10000yen_1);
        }else if(my10000 == 2){
            btnMy10000.setImageResource(R.mipmap.my_10000yen_2);
        }else if(my10000 == 3){
            btnMy10000.setImageResource(R.mipmap.my_10000yen_3);
        }else if(my10000 == 4){
            btnMy10000.setImageResource(R.mipmap.my_10000yen_4);
        }
        if (shop10000 == 0) {
            btnShop10000.setImageResource(R.mipmap.no_yen_1);
        }else if(shop10000 == 1){
            btnShop10000.setImageResource(R.mipmap.shop_10000yen_1);
        }else if(shop10000 == 2){
            btnShop10000.setImageResource(R.mipmap.shop_10000yen_2);
        }else if(shop10000 == 3){
            btnShop10000.setImageResource(R.mipmap.shop_10000yen_3);
        }else if(shop10000 == 4){
            btnShop10000.setImageResource(R.mipmap.shop_10000yen_4);
        }
    }

    /**
     * ゲーム中ボタンクリック毎に呼ばれ正答チェック
     */
    private boolean checkMoney() {
        // Sums the payment row by face value; with the full purse the total is at most 49999, so
        // int cannot overflow. E.g. 1 × 1000 + 2 × 100 + 3 × 10 + 4 × 1 = 1234.
        int check =  shop00001 * 1 + shop00005 * 5 + shop00010 * 10 + shop00050 * 50 +
                    shop00100 * 100 + shop00500 * 500 +
                    shop01000 * 1000 + shop05000 * 5000 + shop10000 * 10000;
        // Exact equality only; an overpayment never counts, so the player must take units back.
        return (money == check);
    }

    /**
     * ゲーム中支払い時に効果音を鳴らす
     * @param vibrator バイブレーション
     * @param action 鳴らすサウンドの指定
     */
    private void soundVibrate(Vibrator vibrator, int action) {
        // Sound and vibration are switched independently by the Settings flags.
        if(Settings.isEnableEffect) {
            // Action 1 is the correct-answer chime, 2 the coin sound for 1 to 500, and any other
            // value, 3 from onClick, plays the bill sound.
            if(action == 1) {
                // 正解
                mSoundPool.play(mSoundIdOK, 1.0F, 1.0F, 0, 0, 1.0F);
            }else if(action == 2) {
                // 1-500円
                mSoundPool.play(mSoundIdCoin, 1.0F, 1.0F, 0, 0, 1.0F);
            }else {
                // 1000-10000円
                mSoundPool.play(mSoundIdBill, 1.0F, 1.0F, 0, 0, 1.0F);
            }
        }
        if(Settings.isEnableVibrate) {
            vibrator.vibrate(50);
        }
    }

    /**
     * ゲームスタート確認ダイアログ
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(getString(R.string.msg_text_start_game));
        builder.setPositiveButton(getString(R.string.btn_text_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Rows 1 to 3 appear for any difficulty; higher levels add the 500 purse
                        // button and rows 4 to 6.
                        linearLayout1.setVisibility(View.VISIBLE);
                        linearLayout2.setVisibility(View.VISIBLE);
                        linearLayout3.setVisibility(View.VISIBLE);
                        if (difficulty == 1) {
                            // Top margins, in pixels, shrink as more rows are shown: 30 for
                            // difficulty 1, 25 for 2, 20 for 3; levels 4 and 5 keep the layout's
                            // own margins.
                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) linearLayout2.getLayoutParams();
                            lp.setMargins(lp.leftMargin, 30, lp.rightMargin, lp.bottomMargin);
                            linearLayout2.setLayoutParams(lp);
                            ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) linearLayout3.getLayoutParams();
                            lp2.setMargins(lp2.leftMargin, 30, lp2.rightMargin, lp2.bottomMargin);
                            linearLayout3.setLayoutParams(lp2);
                        } else if (difficulty == 2) {
                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) linearLayout2.getLayoutParams();
                            lp.setMargins(lp.leftMargin, 25, lp.rightMargin, lp.bottomMargin);
                            linearLayout2.setLayoutParams(lp);
                            ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) linearLayout3.getLayoutParams();
                            lp2.setMargins(lp2.leftMargin, 25, lp2.rightMargin, lp2.bottomMargin);
                            linearLayout3.setLayoutParams(lp2);
                            btnMy00500.setVisibility(View.VISIBLE);
                        } else if (difficulty == 3) {
                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) linearLayout2.getLayoutParams();
                            lp.setMargins(lp.leftMargin, 20, lp.rightMargin, lp.bottomMargin);
                            linearLayout2.setLayoutParams(lp);
                            ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) linearLayout3.getLayoutParams();
                            lp2.setMargins(lp2.leftMargin, 20, lp2.rightMargin, lp2.bottomMargin);
                            ViewGroup.MarginLayoutParams lp3 = (ViewGroup.MarginLayoutParams) linearLayout4.getLayoutParams();
                            lp3.setMargins(lp3.leftMargin, 20, lp3.rightMargin, lp3.bottomMargin);
                            linearLayout4.setLayoutParams(lp3);
                            linearLayout3.setLayoutParams(lp2);
                            btnMy00500.setVisibility(View.VISIBLE);
                            linearLayout4.setVisibility(View.VISIBLE);
                        } else if (difficulty == 4) {
                            btnMy00500.setVisibility(View.VISIBLE);
                            linearLayout4.setVisibility(View.VISIBLE);
                            linearLayout5.setVisibility(View.VISIBLE);
                        } else if (difficulty == 5) {
                            btnMy00500.setVisibility(View.VISIBLE);
                            linearLayout4.setVisibility(View.VISIBLE);
                            linearLayout5.setVisibility(View.VISIBLE);
                            // Difficulty 5 shows a sixth row and hides the ad area.
                            layoutAd.setVisibility(View.INVISIBLE);
                            linearLayout6.setVisibility(View.VISIBLE);
                            layoutAd.setVisibility(View.INVISIBLE);
                        }
                        // The clock starts only here, so time spent reading the dialog does not
                        // count.
                        startDatetime = System.currentTimeMillis();
                        // start runs the first tick at once and then keeps rescheduling itself
                        // every 10 ms.
                        loopEngine.start();
                    }
                });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // ========================
    // インナークラス
    // ========================
    // 　　ゲームルーフ
    // ========================
    class LoopEngine extends Handler {

        // Looperがループ中かのフラグ
        private boolean isUpdate ;

        // ゲーム開始時に呼び出す
        public void start() {
            // Sets the flag, then calls handleMessage directly, so the first update happens
            // synchronously inside the dialog's OK handler rather than after a delay.
            isUpdate = true ;
            this.handleMessage(new Message()) ;  // ループを開始するメッセージ
        }

        /**
         * Only clears the flag; a message already queued still arrives but finds the flag false
         * and schedules nothing more.
         */
        public void stop() {
            isUpdate = false ;
        }
        /**
         * Each pass first removes any queued message with what 0, so repeated start calls never
         * build parallel tick chains. The no-argument Handler is tied to the looper of the thread
         * that constructed the activity, so update runs there and can change views.
         */
        @Override
        public void handleMessage(Message msg) {

            // 直前のメッセージを削除
            removeMessages(0) ;

            // When stopped, nothing is rescheduled and the chain ends here; the 10 ms delay sets
            // how often txtTime is refreshed.
            if(isUpdate) {

                // やりたい処理
                update() ;

                // もう一度、このメソッドを読んでね、というメッセージを送信する
                sendMessageDelayed(obtainMessage(0), 10) ;
            }
        }
    }

}
