/*
 * Binds activity rows with a user's avatar and nickname plus two text values taken from the bean.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.InteractiveBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class LibraryAllDynamicAdapter extends BaseQuickAdapter<InteractiveBean, BaseViewHolder> {


    public LibraryAllDynamicAdapter(@Nullable List<InteractiveBean> data) {
        super(R.layout.adapter_library_all_dynamic, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InteractiveBean item) {
        RoundedImageView headView = helper.getView(R.id.riv_item_head);
        GlideAppUtil.loadImage(mContext, item.getUser_avatar(), R.mipmap.default_head, headView);
        // tv_item_msg is filled from getTime and tv_item_time from getAdd_time; both are set as
        // text without formatting.
        helper.setText(R.id.tv_item_name, item.getUser_nickname())
            .setText(R.id.tv_item_msg,item.getTime())
                .setText(R.id.tv_item_time,item.getAdd_time());
    }
}
