/*
 * Binds app entries to discovery cards that show an icon, name, rating and feature description,
 * and marks entries whose package is already installed. The install check stores "0" or "1" in the
 * card's tag. When focus leaves, the focus listener reads that tag to pick the background. The
 * click listener passes the tag to OnDiscoverClickListener along with the entry. Unlike
 * AppPresenter, this class reports focus changes to no listener.
 */
package com.example.ggxiaozhi.store.livingroom.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class DiscoverPresenter extends Presenter {

    /**
     * Null is allowed; clicks are dropped when no listener is set.
     */
    private OnDiscoverClickListener mlistener;
    private Context mContext;

    public static class ViewHolder extends Presenter.ViewHolder {
        private ImageView discover_app_icon;
        private TextView discover_app_name;
        private RatingBar discover_app_score;
        private TextView discover_app_des;
        private ConstraintLayout discover_app_box;
        private TextView is_install;


        /**
         * Child views are found once per inflated card and reused across binds.
         */
        ViewHolder(View view) {
            super(view);
            discover_app_box = view.findViewById(R.id.discover_app_box);
            is_install = view.findViewById(R.id.is_install);
            discover_app_icon = view.findViewById(R.id.discover_app_icon);
            discover_app_name = view.findViewById(R.id.discover_app_name);
            discover_app_score = view.findViewById(R.id.discover_app_score);
            discover_app_des = view.findViewById(R.id.discover_app_des);
        }
    }

    public DiscoverPresenter(Context context, OnDiscoverClickListener listener) {
        mContext = context;
        this.mlistener = listener;
    }


    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_discover_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Items of other types leave the card untouched.
        if (item instanceof WebDhBean.WebDh) {
            ViewHolder holder = (ViewHolder) viewHolder;
            WebDhBean.WebDh data = (WebDhBean.WebDh) item;
            List<AppInfo> appInfos = AppInfoUtils.getAppInfos(mContext);
            // The not-installed look comes first, so a recycled view's previous values go even
            // when the list is null or empty; the loop stops at the first package match.
            holder.discover_app_box.setBackgroundResource(R.mipmap.iconbg);
            // "0" means not installed and "1" means installed; the focus and click handlers read
            // this tag later instead of repeating the package lookup.
            holder.discover_app_box.setTag("0");
            holder.is_install.setVisibility(View.GONE);
            if (appInfos != null && appInfos.size() > 0) {
                for (AppInfo info : appInfos) {
                    // Packages are matched by exact string equality with the entry's package name.
                    if (info.getPackageName().equals(data.getPackagename())) {
                        holder.discover_app_box.setBackgroundResource(R.mipmap.iconbg1);
                        holder.discover_app_box.setTag("1");
                        holder.is_install.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            // 设置ICON
            Glide.with(mContext).load(data.getTup())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.discover_app_icon);
            // 设置名字
            holder.discover_app_name.setText(data.getName());
            // 设置分数
            holder.discover_app_score.setRating((float) (data.getScore()*1.0/20));
            //功能描述
            holder.discover_app_des.setText(data.getGongneng());
            //焦点
            holder.discover_app_box.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Each bind sets a new listener in place of the one from the previous bind.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // When focus is lost and the tag is missing or anything other than "1", the
                    // card returns to iconbg, the same background the bind sets for apps that are
                    // not installed.
                    if (hasFocus) {
                        v.setBackground(mContext.getResources().getDrawable(R.mipmap.app_focus));
                    } else {
                        if (v.getTag() != null && v.getTag().toString().equals("1")) {
                            v.setBackground(mContext.getResources().getDrawable(R.mipmap.iconbg1));
                        } else {
                            v.setBackground(mContext.getResources().getDrawable(R.mipmap.iconbg));
                        }
                    }
                }
            });
            //点击
            holder.discover_app_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is read at click time, so it reflects the latest bind of this card.
                    if (mlistener != null) {
                        mlistener.onDiscoverClick(data,holder.discover_app_box.getTag());
                    }
                }
            });
        }
    }

    /**
     * Nothing is cleared here; the next bind overwrites the listeners and view contents.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    /**
     * The tag argument is the "0"/"1" install marker set during bind.
     */
    public interface OnDiscoverClickListener {
        void onDiscoverClick(WebDhBean.WebDh webDh, Object tag);
    }
}
