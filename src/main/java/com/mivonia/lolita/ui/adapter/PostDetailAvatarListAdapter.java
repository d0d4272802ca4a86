/*
 * Binds user avatars into square cells, sizing each cell to the width given through setWidthHeight
 * and loading the avatar with a default head image while it loads or when it is missing.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class PostDetailAvatarListAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    /**
     * This is 0 until setWidthHeight is called, so it must be set before cells are bound or they
     * get no size.
     */
    private int avatarWidth;

    public PostDetailAvatarListAdapter(@Nullable List<UserBean> data) {
        super(R.layout.adapter_post_avatar, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserBean item) {
        View itemView = helper.itemView;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // The same value is used for both sides, which keeps every cell square.
        params.width = avatarWidth;
        params.height = avatarWidth;
        itemView.setLayoutParams(params);

        ImageView imageView = helper.getView(R.id.iv);
        // 加载用户头像
        GlideAppUtil.loadImage(mContext, item.getMember_avatar(), R.mipmap.default_head, imageView);
    }

    public void setWidthHeight(int avatarWidth) {
        this.avatarWidth = avatarWidth;
    }

}
