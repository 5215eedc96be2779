/*
 * Shows an information screen with a toolbar up arrow, a fixed version label and a list of history
 * text entries read from string resources. setHistoryData fills a one-line-per-item ArrayAdapter
 * and binds it to the ListView.
 */
package jp.caldelix.letspaymoney;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class Screen9InfoActivity extends BaseSound1Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen9_info);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        setHistoryData();
        TextView txtInfoVersionV = (TextView) findViewById(R.id.txtInfoVersionV);
        // The version label is a literal in code, not read from the package, so it changes only
        // when this line is edited.
        txtInfoVersionV.setText("1.5.2");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow closes this screen rather than navigating to a parent.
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

    /**
     * 履歴の情報を表示する
     */
    private void setHistoryData() {
        // Items appear in the order they are added, so a new entry must be added at the position
        // where it should show in the list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        adapter.add(getString(R.string.history_1_5_2));
        adapter.add(getString(R.string.history_1_5_1));
        adapter.add(getString(R.string.history_1_5_0));
        adapter.add(getString(R.string.history_1_4_7));
        adapter.add(getString(R.string.history_1_4_4));
        adapter.add(getString(R.string.history_1_4_1));
        adapter.add(getString(R.string.history_1_4_0));
        adapter.add(getString(R.string.history_1_3_1));
        adapter.add(getString(R.string.history_1_3_0));
        adapter.add(getString(R.string.history_1_2_0));
        adapter.add(getString(R.string.history_1_1_0));
        adapter.add(getString(R.string.history_1_0_0));

        ListView listHistory = (ListView) findViewById(R.id.listHistory);
        listHistory.setAdapter(adapter);
    }
}
