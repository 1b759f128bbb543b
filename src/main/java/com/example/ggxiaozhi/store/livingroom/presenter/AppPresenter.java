/*
 * Binds app entries to leanback cards that show an icon, name, rating, size and download count,
 * and marks the cards whose package is already installed. Each bind checks the entry's package
 * against the installed app list and records the result in the card's tag as "0" or "1". When
 * focus leaves, the focus listener reads that tag to restore the right background. The click
 * listener passes the tag to OnAppClickListener together with the entry. Items that are not
 * WebDhBean.WebDh are left unbound.
 */
package com.example.ggxiaozhi.store.livingroom.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.ggxiaozhi.store.livingroom.R;
import com.example.ggxiaozhi.store.livingroom.bean.AppInfo;
import com.example.ggxiaozhi.store.livingroom.bean.WebDhBean;
import com.example.ggxiaozhi.store.livingroom.utils.AppInfoUtils;

import java.util.List;

public class AppPresenter extends Presenter {

    /**
     * May be null; every callback checks it before use.
     */
    private OnAppClickListener mlistener;
    private Context mContext;

    public static class ViewHolder extends Presenter.ViewHolder {
        private ImageView manager_app_icon;
        private TextView manager_app_name;
        private RatingBar manager_app_score;
        private LinearLayout app_box;
        private ConstraintLayout manager_app_box;
        private TextView is_install;
        private TextView app_size;
        private TextView app_download_num;

        /**
         * Looks up all child views once per inflated card, so later binds do not search the layout
         * again.
         */
        ViewHolder(View view) {
            super(view);
            manager_app_box = view.findViewById(R.id.manager_app_box);
            is_install = view.findViewById(R.id.is_install);
            manager_app_icon = view.findViewById(R.id.manager_app_icon);
            manager_app_name = view.findViewById(R.id.manager_app_name);
            manager_app_score = view.findViewById(R.id.manager_app_score);
            app_box = view.findViewById(R.id.app_box);
            app_size = view.findViewById(R.id.app_size);
            app_download_num = view.findViewById(R.id.app_download_num);
        }
    }

    public AppPresenter(Context context, OnAppClickListener listener) {
        mContext = context;
        this.mlistener = listener;
    }


    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_manager_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Items of other types leave the holder exactly as it was.
        if (item instanceof WebDhBean.WebDh) {
            ViewHolder holder = (ViewHolder) viewHolder;
            WebDhBean.WebDh data = (WebDhBean.WebDh) item;
            List<AppInfo> appInfos = AppInfoUtils.getAppInfos(mContext);
            // The not-installed look comes first, so a view reused from an installed app is
            // cleared even when the list is null or empty; the loop stops at the first match.
            holder.manager_app_box.setBackgroundResource(R.mipmap.iconbg3);
            holder.is_install.setVisibility(View.GONE);
            //0 代表未安装
            holder.manager_app_box.setTag("0");
            if (appInfos != null && appInfos.size() > 0) {
                for (AppInfo info : appInfos) {
                    if (info.getPackageName().equals(data.getPackagename())) {
                        holder.manager_app_box.setBackgroundResource(R.mipmap.iconbg1);
                        holder.is_install.setVisibility(View.VISIBLE);
                        //1 代表安装了
                        holder.manager_app_box.setTag("1");
                        break;
                    }
                }
            }
            // 设置ICON
            Glide.with(mContext).load(data.getTup())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.manager_app_icon);
            // 设置名字
            holder.manager_app_name.setText(data.getName());
            // 设置分数
            holder.manager_app_score.setRating((float)(data.getScore()*1.0/20));
            holder.app_size.setText(data.getSize());
            String downloadNum ;
            // The comparison is strict, so exactly 10000 is shown as is, while larger counts are
            // divided by 10000 and shown with the 万+ suffix.
            if (data.getDownload_num()>10000){
                downloadNum = data.getDownload_num()/10000+"万+";
            }else {
                downloadNum = data.getDownload_num()+"";
            }
            holder.app_download_num.setText(downloadNum);
            //焦点
            holder.manager_app_box.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Each bind sets a new focus listener, replacing the one from any earlier bind of
                // this recycled card.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus shows the highlight background. Losing it falls back by tag:
                    // an installed card returns to iconbg1, and any other card, including one with
                    // no tag, returns to iconbg3.
                    if (hasFocus) {
                        v.setBackground(mContext.getResources().getDrawable(R.mipmap.app_focus));
                    } else {
                        if (v.getTag() != null && v.getTag().toString().equals("1")) {
                            v.setBackground(mContext.getResources().getDrawable(R.mipmap.iconbg1));
                        } else {
                            v.setBackground(mContext.getResources().getDrawable(R.mipmap.iconbg3));
                        }
                    }
                    // Reported on both gaining and losing focus, not only on gaining it.
                    if (mlistener != null) {
                        mlistener.OnAppFocus();
                    }
                }
            });
            //点击
            holder.manager_app_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is read when the click happens, so it reflects the latest bind of
                    // this card: "1" if installed, "0" otherwise.
                    if (mlistener != null) {
                        mlistener.OnAppClick(data,holder.manager_app_box.getTag());
                    }
                }
            });
        }
    }

    /**
     * Nothing is cleared on unbind; the listeners stay attached until the next bind replaces them.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }


    /**
     * Receives clicks with the entry and its install-marker tag, and receives focus changes in
     * either direction.
     */
    public interface OnAppClickListener {
        void OnAppClick(WebDhBean.WebDh webDh, Object tag);

        void OnAppFocus();
    }
}
