/*
 * Shows a fixed array of title strings as focusable tabs. Each bound title is recorded in tabSet.
 * When one gains focus, all recorded titles are reset to the default colour, then the focused one
 * turns white on a highlight background and its position is sent to the listener. When a title
 * loses focus, it keeps the selected colour on a transparent background. Unlike the category list,
 * no position is preselected at bind time, so colours change only through focus.
 */
package com.example.ggxiaozhi.store.livingroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ggxiaozhi.store.livingroom.R;

import java.util.HashSet;

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.ViewHolder> {

    private Context mContext;
    private String[] mData;
    private OnTitleListener mlistener;
    /**
     * Collects each title view bound so far, so that one focus change can recolour every recorded
     * tab at once.
     */
    private HashSet<TextView> tabSet = new HashSet<>();
    public TitleAdapter(Context mContext, String[] mData,OnTitleListener mlistener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mlistener = mlistener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_top_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        tabSet.add(holder.main_top_title);
        holder.main_top_title.setText(mData[position]);
        holder.main_top_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // The reset must run before the focused tab is painted, because the set
                    // includes the focused view and would otherwise overwrite its white text with
                    // the default colour.
                    setAllTabTextColorDefault();

                    TextView itemTextView = ((TextView) v);
                    itemTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                    v.setBackground(mContext.getResources().getDrawable(R.mipmap.yybtn));
                    mlistener.onTitleFocus(position);
                }else{
                    ((TextView) v).setTextColor(mContext.getResources().getColor(R.color.tab_text_selected_def));
                    v.setBackgroundColor(mContext.getResources().getColor(R.color.white_alpha_00));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array yields zero rows instead of a crash.
        return mData == null ? 0 : mData.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_top_title)
        TextView main_top_title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnTitleListener{
        void onTitleFocus(int position);
    }

    private void setAllTabTextColorDefault() {
        for (TextView tv : tabSet) {
            tv.setTextColor(mContext.getResources().getColor(R.color.text_a7adb0));
        }
    }
}
