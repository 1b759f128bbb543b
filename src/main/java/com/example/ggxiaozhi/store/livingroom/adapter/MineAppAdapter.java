/*
 * Binds a list of AppInfo to grid cells that show each app's icon and name, and reports focus and
 * clicks on a cell to an OnMineAppListener. The owner supplies the list in the constructor or
 * through setData. When a cell gains focus, its background changes and the listener learns which
 * app is selected, so the listener always holds the last focused app.
 */
package com.example.ggxiaozhi.store.livingroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.bean.AppInfo;

import java.util.List;

/**
 * The installed apps of the Mine page, icon and name each.
 */
public class MineAppAdapter extends RecyclerView.Adapter<MineAppAdapter.ViewHolder> {

    private List<AppInfo> mData;
    /**
     * Receives both callbacks and is called without a null check, so it must be non-null.
     */
    private OnMineAppListener mlistener;

    public MineAppAdapter(List<AppInfo> mData, OnMineAppListener mlistener) {
        this.mData = mData;
        this.mlistener = mlistener;
    }

    /**
     * Only swaps the list reference and does not notify RecyclerView. MineFragment calls
     * notifyDataSetChanged right after it.
     */
    public void setData(List<AppInfo> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppInfo app = mData.get(position);
        holder.mine_app_icon.setImageDrawable(app.getIcon());
        holder.mine_app_name.setText(app.getAppName());
        // Both listeners are set again on every bind, so a recycled holder reports the app now
        // bound to it, not the one it showed before.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            v.setBackgroundResource(hasFocus ? R.mipmap.app_focus : R.mipmap.iconbg);
            if (hasFocus) {
                mlistener.onAppSelected(app);
            }
        });
        holder.itemView.setOnClickListener(v -> mlistener.onAppClick(app));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the two child views once per inflated cell, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mine_app_icon;
        TextView mine_app_name;

        ViewHolder(View view) {
            super(view);
            mine_app_icon = view.findViewById(R.id.mine_app_icon);
            mine_app_name = view.findViewById(R.id.mine_app_name);
        }
    }

    public interface OnMineAppListener {
        void onAppSelected(AppInfo app);

        void onAppClick(AppInfo app);
    }
}
