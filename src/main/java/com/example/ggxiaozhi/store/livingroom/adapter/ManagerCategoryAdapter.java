/*
 * Shows a list of category names as focusable tabs and reports which tab gains focus. Binding
 * paints the row at currentPosition in the selected colour and every other row in the default
 * colour. Each bound title is also kept in tabSet. When a title gains focus, all titles in tabSet
 * are reset to the default colour, then the focused one turns white on a highlight background and
 * its position goes to the listener. When a title loses focus, it keeps the selected colour on a
 * transparent background.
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
import com.example.ggxiaozhi.store.livingroom.bean.WebCategoryBean;

import java.util.HashSet;
import java.util.List;

public class ManagerCategoryAdapter extends RecyclerView.Adapter<ManagerCategoryAdapter.ViewHolder> {

    private Context mContext;
    private List<WebCategoryBean.WebDhCategory> mData;
    private OnCategoryListener mlistener;
    /**
     * Holds each TextView that has passed through onBindViewHolder; being a HashSet, a reused
     * holder's view is not added twice.
     */
    private HashSet<TextView> tabSet = new HashSet<>();

    /**
     * Starts at 0, so the first row is coloured as selected until setCurrentPosition changes it,
     * and a new value shows only on rows bound afterwards.
     */
    private int currentPosition = 0;

    public ManagerCategoryAdapter(Context mContext, List<WebCategoryBean.WebDhCategory> mData, OnCategoryListener mlistener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mlistener = mlistener;
    }

    /**
     * Swaps the list without notifying the RecyclerView, so the caller must trigger a refresh for
     * the rows to change.
     */
    public void setData(List<WebCategoryBean.WebDhCategory> mData){
        this.mData = mData;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_manager_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        tabSet.add(holder.category_title);

        holder.category_title.setText(mData.get(position).getName());

        if(position == currentPosition){
            holder.category_title.setTextColor(mContext.getResources().getColor(R.color.tab_text_selected_def));
        }else{
            holder.category_title.setTextColor(mContext.getResources().getColor(R.color.text_a7adb0));
        }

        holder.category_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    setAllTabTextColorDefault();

                    TextView itemTextView = ((TextView) v);
                    itemTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                    v.setBackground(mContext.getResources().getDrawable(R.mipmap.yycbtn));
                    // position is the value captured when the row was last bound, so the listener
                    // receives that index.
                    mlistener.onCategoryFocus(position);
                }else{
                    ((TextView) v).setTextColor(mContext.getResources().getColor(R.color.tab_text_selected_def));
                    v.setBackgroundColor(mContext.getResources().getColor(R.color.white_alpha_00));
                }
            }
        });
    }

    private void setAllTabTextColorDefault() {
        for (TextView tv : tabSet) {
            tv.setTextColor(mContext.getResources().getColor(R.color.text_a7adb0));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_title)
        TextView category_title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCategoryListener {
        void onCategoryFocus(int position);
    }
}
