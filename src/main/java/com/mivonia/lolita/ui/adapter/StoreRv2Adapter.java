/*
 * Binds article list entries to rows, showing each article's picture and title. The picture is
 * loaded through GlideAppUtil with R.mipmap.default_img passed alongside the URL.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreNativeBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class StoreRv2Adapter extends BaseQuickAdapter<StoreNativeBean.ArticleBean.ArticleListBean, BaseViewHolder> {

    public StoreRv2Adapter(@Nullable List<StoreNativeBean.ArticleBean.ArticleListBean> data) {
        super(R.layout.adapter_store_rv2, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreNativeBean.ArticleBean.ArticleListBean item) {
        // True only for the row at layout position 0, matching the other store adapters.
        SystemUtil.setFirstItemPadding(helper.itemView, helper.getLayoutPosition() == 0);
        RoundedImageView riv = (RoundedImageView) helper.getView(R.id.riv_item);
        GlideAppUtil.loadImage(mContext, item.getArticle_pic(), R.mipmap.default_img, riv);
        helper.setText(R.id.tv_item_title, item.getArticle_title());
    }
}
