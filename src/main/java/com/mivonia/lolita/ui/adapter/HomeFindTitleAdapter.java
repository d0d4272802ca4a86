/*
 * Renders the discovery tab titles. Each ListBean's name is shown and styled by its selected flag,
 * with an optional marker icon chosen from its marker value. Selection state lives in the beans,
 * so whatever code toggles isOpt must refresh the adapter for the styling to change.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HomeFindTitleBean;

import java.util.List;

//发现
public class HomeFindTitleAdapter extends BaseQuickAdapter<HomeFindTitleBean.ListBean, BaseViewHolder> {

    public HomeFindTitleAdapter(@Nullable List<HomeFindTitleBean.ListBean> data) {
        super(R.layout.adapter_home_find_title, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeFindTitleBean.ListBean item) {
        TextView tv = helper.getView(R.id.tv_item_title);
        tv.setText(item.getName());
        ImageView img = helper.getView(R.id.iv_item_icon);

        // Selected items get the main colour in bold. Unselected ones are reset to black_33 at
        // normal weight, which matters when a recycled holder was last bound to a selected item.
        if(item.isOpt()){
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_app_main));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.black_33));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // Markers 1, 2 and 3 each show their own icon. Any other value, including 0, hides the
        // icon view.
        if (item.getMarker() == 1){
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.f1_title_re));
        }else if (item.getMarker() == 2){
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.f1_title_jing));
        }else if (item.getMarker() == 3){
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.f1_title_hot));
        }else{
            img.setVisibility(View.GONE);
        }
    }
}
