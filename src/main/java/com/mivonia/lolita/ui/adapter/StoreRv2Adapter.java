package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreNativeBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

/**
 * Horizontal strip of article cards; the first card gets a wider leading inset, the same as the
 * brand strip.
 */
public class StoreRv2Adapter extends BaseQuickAdapter<StoreNativeBean.ArticleBean.ArticleListBean, BaseViewHolder> {

    public StoreRv2Adapter(@Nullable List<StoreNativeBean.ArticleBean.ArticleListBean> data) {
        super(R.layout.adapter_store_rv2, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreNativeBean.ArticleBean.ArticleListBean item) {
        int[] defPadding = (int[]) helper.itemView.getTag(R.id.riv_item);
        if (defPadding == null) {
            defPadding = new int[]{helper.itemView.getPaddingLeft(), helper.itemView.getPaddingTop(),
                    helper.itemView.getPaddingRight(), helper.itemView.getPaddingBottom()};
            helper.itemView.setTag(R.id.riv_item, defPadding);
        }
        if (helper.getLayoutPosition() == 0)
            helper.itemView.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(8), 0);
        else
            helper.itemView.setPadding(defPadding[0], defPadding[1], defPadding[2], defPadding[3]);
        RoundedImageView riv = (RoundedImageView) helper.getView(R.id.riv_item);
        // The default image from R.mipmap.default_img is passed along with the article picture for
        // the load.
        GlideAppUtil.loadImage(mContext, item.getArticle_pic(), R.mipmap.default_img, riv);
        helper.setText(R.id.tv_item_title, item.getArticle_title());
    }
}
