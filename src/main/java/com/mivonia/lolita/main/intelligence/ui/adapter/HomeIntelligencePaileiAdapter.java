/*
 * Binds list rows showing an optional image, a title, a content text, and a line naming the source
 * and the user joined by a space.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.MainHomeIntelligenceItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class HomeIntelligencePaileiAdapter extends BaseQuickAdapter<MainHomeIntelligenceItemBean.IntelligenceHomeContentBean, BaseViewHolder> {

    public HomeIntelligencePaileiAdapter(@Nullable List<MainHomeIntelligenceItemBean.IntelligenceHomeContentBean> data) {
        super(R.layout.adapter_home_pailei, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MainHomeIntelligenceItemBean.IntelligenceHomeContentBean item) {
        RoundedImageView imgPai = (RoundedImageView) holder.getView(R.id.riv_img_pailei);
        String img = item.getImage();
        // Rows without an image collapse the image view. Visibility is set in both branches
        // because holders are reused and may carry the previous row's state.
        if (TextUtils.isEmpty(img)) {
            imgPai.setVisibility(View.GONE);
        } else {
            imgPai.setVisibility(View.VISIBLE);
            // The default image serves as the placeholder while the remote image loads.
            GlideAppUtil.loadImage(mContext, img, R.mipmap.default_img, imgPai);
        }
        // The bottom line is the source, a space, then the user; for example, source "A" with user
        // "B" gives "A B".
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_desc, item.getContent())
                .setText(R.id.tv_name, item.getUser_from() + " " + item.getUser());
    }
}
