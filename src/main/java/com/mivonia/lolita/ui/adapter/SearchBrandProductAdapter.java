/*
 * Binds search results in one of two display modes into a shared layout. The type passed to the
 * constructor picks which bean fields feed the image, the name views and the popularity line.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SearchBrandProductBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;

import java.util.List;

public class SearchBrandProductAdapter extends BaseQuickAdapter<SearchBrandProductBean, BaseViewHolder> {

    /**
     * Fixed at construction. Values other than 1 or 2 bind nothing, so the row's views keep what
     * the layout provides.
     */
    private int mType;

    public SearchBrandProductAdapter(@Nullable List<SearchBrandProductBean> data, int type) {
        super(R.layout.adapter_search_brand_product_layout, data);
        mType = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchBrandProductBean item) {
        ImageView iv_img = helper.getView(R.id.riv_item_img);
        if (mType == 1) {
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getImg(), iv_img, 0, 50);
        } else if (mType == 2) {
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getMain_img(), iv_img, 0, 15);
        }

        if (mType == 2) {
            helper.setText(R.id.tv_item_brand_name, item.getBrand_name());
            helper.setText(R.id.tv_item_product_name, item.getName());
            // The hot count passes through SystemUtil.hotTextRule before it is appended to the 热度
            // label.
            helper.setText(R.id.tv_item_pv, "热度"+ SystemUtil.hotTextRule(item.getHot_num()));

        }

        if (mType == 1) {
            helper.setText(R.id.tv_item_brand_name, item.getName());
            // Type 1 puts getName into the brand-name view and joins the item count and popularity
            // into one line. The product-name view is not set in this mode.
            helper.setText(R.id.tv_item_pv, item.getNum() + "件单品  " + "热度"+ SystemUtil.hotTextRule(item.getHot_num()));

        }


    }
}
