/*
 * Binds recommended category tiles, each an image plus a name. The last position instead shows a
 * fixed "more" icon and the label "全部" in place of its item's data.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreNativeBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class StoreRecAdapter extends BaseQuickAdapter<StoreNativeBean.ClassBean, BaseViewHolder> {

    public StoreRecAdapter(@Nullable List<StoreNativeBean.ClassBean> data) {
        super(R.layout.adapter_store_rec, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreNativeBean.ClassBean item) {

        // The last data position is drawn as the fixed tile and its bean is not read: with 8
        // items, position 7 gets store_rec_more. getAdapterPosition counts header views, so adding
        // a header would shift which row matches.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setImageResource(R.id.iv_rec_img, R.mipmap.store_rec_more)
                    .setText(R.id.tv_rec_name, "全部");
        } else {
            ImageView ivRecImg = helper.getView(R.id.iv_rec_img);
            GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_img, ivRecImg);
            helper.setText(R.id.tv_rec_name, item.getValue());
        }


    }
}
