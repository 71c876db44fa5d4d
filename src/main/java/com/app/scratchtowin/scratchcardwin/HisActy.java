/*
 * Lists every row of the tbl_spin table in a single-column RecyclerView and shows the current coin
 * balance. onCreate wires the views and then calls loadHistory, which copies the rows into
 * HistoryItem objects, closes the cursor and database, and attaches the adapter. Back goes through
 * the same ad logic as the other screens: reload the shared interstitial after a failed load,
 * otherwise try to show it.
 */
package com.app.scratchtowin.scratchcardwin;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.scratchtowin.common.CoinManager;
import com.app.scratchtowin.common.DbHelper;
import com.app.scratchtowin.common.HistoryAdapter;
import com.app.scratchtowin.common.HistoryItem;

import java.util.ArrayList;

public class HisActy extends AppCompatActivity {

    public RecyclerView listView;
    public HistoryAdapter adapter;
    public ArrayList<HistoryItem> history;
    public Cursor cursor;
    public GridLayoutManager layoutManager;
    public ImageView backButton;
    public DbHelper dbHelper;
    public CoinManager coinManager;
    public TextView totalCoinView;

    @Override
    public void onBackPressed() {

        BackPressHook.onBack();
        finish();
        if (ActyInterads.getInstance().adFailed) {
            ActyInterads.getInstance().loadAd();
        } else {
            ActyInterads.getInstance().showAd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hisacty);

        coinManager = new CoinManager(this);
        // A span count of 1 makes the grid behave as a plain vertical list.
        layoutManager = new GridLayoutManager(this, 1);
        history = new ArrayList<HistoryItem>();

        listView = findViewById(R.id.listViewGetNetworkUSer);

        totalCoinView = findViewById(R.id.txt_total_coin);


        backButton = findViewById(R.id.img_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();


            }
        });
        totalCoinView.setText(""+coinManager.getCoins());

        dbHelper = new DbHelper(this);
        loadHistory();

    }

    public void loadHistory() {

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        cursor = db.rawQuery("SELECT * FROM tbl_spin", null);
        // The loop is bounded by getCount, so an empty table gives zero iterations and never reads
        // from the cursor.
        cursor.moveToFirst();
        int size = cursor.getCount();

        for (int i = 0; i < size; i++) {

            HistoryItem historyItem = new HistoryItem();

            // Only columns 1 to 3 are kept, as title, amount and date.
            historyItem.title = cursor.getString(1);
            historyItem.amount = cursor.getString(2);
            historyItem.date = cursor.getString(3);


            history.add(historyItem);
            // Advancing after each read keeps row i paired with iteration i.
            cursor.moveToNext();
        }
        // The values were already copied into strings, so closing before the adapter is built is
        // fine.
        cursor.close();
        db.close();
        adapter = new HistoryAdapter(HisActy.this, history);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
    }
}
