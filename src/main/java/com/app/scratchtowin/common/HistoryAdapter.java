/*
 * Binds a list of history items to recycled rows: each holder looks up the row's three text views
 * once, and each bind refills them from the item at the bound position.
 */
package com.app.scratchtowin.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.scratchtowin.scratchcardwin.R;

import java.util.ArrayList;

/**
 * One hisrow per history item: its title, amount and date.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

    public Context context;
    public ArrayList<HistoryItem> items;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
        this.context = context;
        // The list is kept by reference, so later changes the caller makes to it show up after the
        // adapter is notified.
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the inflated row detached, because RecyclerView attaches it itself
        // while still using the parent's layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.hisrow, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HistoryItem item = items.get(position);
        holder.title.setText(item.title);
        holder.amount.setText(item.amount);
        holder.date.setText(item.date);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView title, amount, date;

        public Holder(View row) {
            super(row);
            title = row.findViewById(R.id.txt_title);
            amount = row.findViewById(R.id.txt_amount);
            date = row.findViewById(R.id.txt_date);
        }
    }
}
