/*
 * Renders user activity rows from SkirtDetailUserBean. The avatar and nickname come from the
 * nested user, and the message and date come from the item. Nothing is set when the nested user is
 * missing.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDetailUserBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class SkirtDynamicAdapter extends BaseQuickAdapter<SkirtDetailUserBean, BaseViewHolder> {
    public SkirtDynamicAdapter(@Nullable List<SkirtDetailUserBean> data) {
        super(R.layout.adapter_skirt_dynamic, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SkirtDetailUserBean item) {
        RoundedImageView headView = holder.getView(R.id.riv_item_head);
        // The message and date are also set only inside this check, so an item with a null user
        // leaves every field of the row unchanged.
        if (item.getUser()!=null){
            GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, headView);
            holder.setText(R.id.tv_item_name, item.getUser().getMember_nickname())
                    .setText(R.id.tv_item_msg, item.getContent())
                    .setText(R.id.tv_item_time, item.getDate());
        }
    }
}
