/*
 * Ranking screen: a spinner picks the difficulty, and getRankingData reloads the list for it from
 * the RANKING table, ordered by time, up to MAX_RANKING rows. Rows are held as RankingBean objects
 * in itemList, which ItemAdapter wraps, so clearing and refilling the list and then calling
 * notifyDataSetChanged redraws the ListView. When a difficulty has no rows, a single placeholder
 * row numbered 0 with the no-data text is shown instead.
 */
package jp.caldelix.letspaymoney;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import jp.caldelix.letspaymoney.constraints.Constraints;
import jp.caldelix.letspaymoney.settings.RankingBean;
import jp.caldelix.letspaymoney.utils.MySQLHelper;

/**
 * ランキング画面クラス
 */
public class Screen5RankingActivity extends BaseSound1Activity {

    private MySQLHelper mySql; //DBヘルパー
    private Spinner spinnerDifficulty; //難易度spinner
    private ItemAdapter adapter; //アダプター
    /**
     * Same list instance the adapter was built on; getRankingData changes it directly.
     */
    private List<RankingBean> itemList; //ランキングデータ

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen5_ranking);

         Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
         setSupportActionBar(toolbar);

         // ツールバーにバックアイコンを設置するために必要な記述。
         ActionBar actionBar = getSupportActionBar();
         actionBar.setDisplayHomeAsUpEnabled(true);
         actionBar.setHomeButtonEnabled(true);

        //spinner
        this.spinnerDifficulty = (Spinner) findViewById(R.id.spinnerDifficulty);
        this.spinnerDifficulty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //ランキング取得
                getRankingData(i + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //アダプター生成
        this.itemList = new ArrayList<>();
        // Resource id 0 is passed because getView inflates its own row layout.
        adapter = new ItemAdapter(getApplicationContext(), 0, itemList);

        // リストビューを取得
        ListView listView = (ListView) findViewById(R.id.lstRanking);
        // リストビューにアダプタをセット
        listView.setAdapter(adapter);

        //DBヘルパー
        mySql = new MySQLHelper(this);

       //ランキングデータを取得
       getRankingData(1);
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

    /**
     * ランキングを取得
     * @param difficulty 難易度
     */
    private void getRankingData(int difficulty) {
       //難易度別ランキングを取得
       SQLiteDatabase dbRanking = mySql.getReadableDatabase();

       //前回データからクリア
       this.itemList.clear();
       // The adapter wraps the same list, so this empties the rows already cleared above.
       this.adapter.clear();

       // Ordering by time_int then id breaks ties by insertion order, matching the rule the result
       // screen uses when predicting a place.
       Cursor cursorRangking = dbRanking.rawQuery("SELECT user_name,date_time,time_string,time_int FROM RANKING WHERE difficulty = ? ORDER BY time_int,id", new String[]{String.valueOf(difficulty)});
       cursorRangking.moveToFirst();
       int rank = 0;

       for (int i = 0; i < cursorRangking.getCount(); i++) {
           rank++;
           RankingBean item = new RankingBean();
           // Place numbers follow row order, so the fastest time gets 1.
           item.no = rank;
           item.username = cursorRangking.getString(0);
           item.datetime = cursorRangking.getString(1);
           item.timestring = cursorRangking.getString(2);
           item.timesint = cursorRangking.getInt(3);
           this.itemList.add(item);
           cursorRangking.moveToNext();

           // Stops once MAX_RANKING rows are read, even if the table holds more for this
           // difficulty.
           if (rank >= Constraints.MAX_RANKING) {
               break;
           }
       }
       cursorRangking.close();

       // rank is still 0 only when the cursor returned no rows.
       if (rank == 0){
           RankingBean item = new RankingBean();
           item.no = 0;
           item.username = getString(R.string.txt_list_no_data);
           item.datetime = "";
           item.timestring = "";
           item.timesint = 0;
           this.itemList.add(item);
       }
       //リストの変更を通知
       this.adapter.notifyDataSetChanged();
   }

    private class ItemAdapter extends ArrayAdapter<RankingBean> {

        private LayoutInflater inflater;

        public ItemAdapter(Context context, int resourceId, List<RankingBean> objects) {
            super(context, resourceId, objects);
            // コンテキストからインフレーターを取得
            this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertedView, ViewGroup parent) {
            // 1行分のレイアウトを生成
            View view = inflater.inflate(R.layout.ranking_data_row, null, false);

            //アイテムを取得
            RankingBean item = getItem(position);

            // のちほど使う各コンポーネントを取得
            TextView txtNo = (TextView) view.findViewById(R.id.txtNo);
            TextView txtDatetime = (TextView) view.findViewById(R.id.txtDatetime);
            TextView txtName = (TextView) view.findViewById(R.id.txtName);
            TextView txtTime = (TextView) view.findViewById(R.id.txtTime);

            //コンポーネントに設定
            txtNo.setText(String.valueOf(item.no));
            txtDatetime.setText(item.datetime);
            txtName.setText(item.username);
            txtTime.setText(item.timestring);

            //レイアウトを返す
            return view;
        }

    }
}
