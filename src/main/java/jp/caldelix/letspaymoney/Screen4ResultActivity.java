/*
 * Result screen after a finished game: it reads difficulty, date and clear time from the launching
 * intent, converts the time to an integer, and asks the RANKING table which place that time would
 * take. A place within MAX_RANKING shows a name field; leaving through either button then inserts
 * a row, but only when the name is not blank, and also stores the entered name as the default if
 * none exists yet. Both buttons close any screens above an existing instance of their target and
 * then finish this one.
 */
package jp.caldelix.letspaymoney;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import jp.caldelix.letspaymoney.constraints.Constraints;
import jp.caldelix.letspaymoney.settings.Settings;
import jp.caldelix.letspaymoney.utils.MySQLHelper;

/**
 * 結果画面クラス
 */
public class Screen4ResultActivity extends BaseSound1Activity {

    /**
     * Created in onCreate and used by both getRanking and registRanking.
     */
    private MySQLHelper mySql; //DBヘルパー
    private int difficulty = 0; //難易度
    private String dateTime = ""; //日付
    private String clearTime = ""; //クリアタイム
    private String timeString = "";
    private int timeint = 0;
    /**
     * Set only when getRanking returns a positive place; registRanking skips insertion otherwise.
     */
    private boolean isNewRecord = false; //新記録かどうか

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen4_result);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.txt_text_clear));
        setSupportActionBar(toolbar);

        //前画面から引き継ぎ
        Intent intent = this.getIntent();

        //変数を設定
        this.difficulty = intent.getIntExtra("difficulty",0);
        this.dateTime = intent.getStringExtra("date_time");
        this.clearTime = intent.getStringExtra("clear_time");
        if (clearTime == null || "".equals(clearTime)){
            // A missing or empty time falls back to the Constraints maximum so the parse below
            // still gets digits.
            clearTime = Constraints.MAX_TIME_VALUE;
        }
        this.timeString = clearTime;

        mySql = new MySQLHelper(this);
        // Strips colons and dots so times compare as integers, for example "1:23.45" becomes
        // 12345; the same value is stored as time_int.
        this.timeint = Integer.parseInt(timeString.replaceAll(":", "").replaceAll("\\.", ""));
        //ランキングデータを取得
        int ranking = getRanking(timeint);

        //コンポーネントからデータを取得
        TextView txtDifficulty = (TextView) findViewById(R.id.txtDifficultyV);
        TextView txtClearTime = (TextView) findViewById(R.id.txtClearTimeV);
        TextView txtRanking = (TextView) findViewById(R.id.txtRanking);
        TextView txtNameL = (TextView) findViewById(R.id.txtNameL);
        TextView txtName = (TextView) findViewById(R.id.txtNameV);

        //コンポーネントに設定
        txtDifficulty.setText(getDifficultyName(difficulty));
        txtClearTime.setText(clearTime);
        if (ranking > 0){
            this.isNewRecord = true;
            txtRanking.setText(getString(R.string.txt_text_ranking) + " " + String.valueOf(ranking)+ getString(R.string.txt_text_ranking_suffix));
            // Prefills the name with the saved default so the player need not type it again.
            txtName.setText(Settings.defaultName);
        }else{
            txtRanking.setVisibility(View.INVISIBLE);
            txtNameL.setVisibility(View.INVISIBLE);
            txtName.setVisibility(View.INVISIBLE);
        }

        // デフォルト値があったらキーボードは出さない
        if (Settings.defaultName != null && ! "".equals(Settings.defaultName)){
            // With a saved name already in the field, the keyboard is kept hidden.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    //トップへ戻るボタン
    public void executeGotoMain(View view) {
        // A false result means the name was blank and a message was shown, so the screen stays
        // open.
        if (!registRanking()) return;
        saveDefaultName();
        Intent intent = new Intent(this, Screen1MainActivity.class);
        // CLEAR_TOP removes screens stacked above an existing instance of the target in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //再び挑戦ボタン
    public void executeGotoAgain(View view) {
        if (!registRanking()) return;
        saveDefaultName();
        Intent intent = new Intent(this, Screen3GameActivity.class);
        intent.putExtra("difficulty", difficulty);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * ランキング登録
     * @return 成功したかどうか
     */
    private boolean registRanking() {
        // 新記録でなければ登録しない
        if (! this.isNewRecord){
           // Returning true lets navigation continue when there is nothing to record.
           return true;
        }
        // データ取得
        EditText txtName = (EditText) findViewById(R.id.txtNameV);
        if (txtName.getText().toString().trim().length() == 0) {
            Toast.makeText(this,getString(R.string.msg_input_your_name), Toast.LENGTH_SHORT).show();
            return false;
        }

        //更新
        SQLiteDatabase db = mySql.getReadableDatabase();
        // The insert runs inside a transaction that is marked successful and ended before the
        // database is closed.
        db.beginTransaction();
        ContentValues insertValues = new ContentValues();
        insertValues.put("difficulty", difficulty);
        insertValues.put("user_name", txtName.getText().toString().trim());
        insertValues.put("date_time", dateTime);
        insertValues.put("time_string", timeString);
        insertValues.put("time_int", this.timeint);
        db.insert("RANKING", null, insertValues);
        db.setTransactionSuccessful();
        db.endTransaction();
        //クローズ
        db.close();
        return true;
    }

    /**
     * ランキングを取得
     * @param timeint 時間
     * @return ランキング
     */
    private int getRanking(int timeint) {
        //難易度別ランキングを取得
        SQLiteDatabase dbRanking = mySql.getReadableDatabase();
        // Counts rows for this difficulty whose time is less than or equal to the new one, so a
        // tie places after existing entries.
        Cursor cursorRangking = dbRanking.rawQuery("SELECT user_name,date_time,time_string,time_int FROM RANKING WHERE difficulty = ? AND time_int <= ? ORDER BY id", new String[]{String.valueOf(this.difficulty), String.valueOf(timeint)});
        cursorRangking.moveToFirst();
        // Place is the count plus one: with three rows at or below the new time the loop leaves
        // rank at 4, and anything past MAX_RANKING becomes -1.
        int rank = 1;
        for (int i = 0; i < cursorRangking.getCount(); i++) {
            rank++;
            cursorRangking.moveToNext();
        }
        if (rank > Constraints.MAX_RANKING){
            // 20位より下はランク外
            rank = -1;
        }
        cursorRangking.close();
        return rank;
    }

    /**
     * 名前が空だったらSAVE
     */
    private void saveDefaultName() {
        // Only fills the default name when none exists, so an already saved name is not
        // overwritten here.
        if (Settings.defaultName == null || "".equals(Settings.defaultName)) {
            Settings.defaultName = ((EditText) findViewById(R.id.txtNameV)).getText().toString();
            SharedPreferences.Editor editor = getSharedPreferences("LetsPayMoneySettings", MODE_PRIVATE).edit();
            editor.putString("deuaulf_name", Settings.defaultName);
            editor.apply();
        }
    }
}
