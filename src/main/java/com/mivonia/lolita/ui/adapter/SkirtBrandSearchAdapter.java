/*
 * Binds brand search results, each with a logo that falls back to a default image, the brand name,
 * and a follow button. The button's label and selected state reflect the follow flag. Clicks on
 * the button are passed to the host as child clicks.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtBrandSearchBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class SkirtBrandSearchAdapter extends BaseQuickAdapter<SkirtBrandSearchBean.ListBean, BaseViewHolder> {

    public SkirtBrandSearchAdapter(@Nullable List<SkirtBrandSearchBean.ListBean> data) {
        super(R.layout.adapter_skirt_brand_search, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkirtBrandSearchBean.ListBean item) {
        ImageView ivItemImg = helper.getView(R.id.iv_item_img);
        // While the logo loads, and if it fails, mipmap default_img is shown in its place.
        GlideAppUtil.loadImage(mContext, item.getImg(), R.mipmap.default_img, ivItemImg);
        helper.setText(R.id.tv_item_info, item.getBrand_name());
        TextView tvGz = helper.getView(R.id.tv_item_gz);
        // A follow value of 0 means not followed; any other value counts as followed. setSelected
        // lets a state-list background style the two cases differently.
        if (item.getFollow() == 0) {
            tvGz.setText("关注");
            tvGz.setSelected(false);
        } else {
            tvGz.setText("已关注");
            tvGz.setSelected(true);
        }
        // Registering the button as a child click target sends taps to the host's
        // OnItemChildClickListener, which handles the actual follow toggle.
        helper.addOnClickListener(R.id.tv_item_gz);
    }
}
