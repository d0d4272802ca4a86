/*
 * Binds one of five square images per row, with the size recomputed from the screen width on each
 * bind.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class StoreNativeGrid5BgAdapter extends BaseQuickAdapter<StoreNewBean.ListBean.ContentBean, BaseViewHolder> {

    public StoreNativeGrid5BgAdapter(@Nullable List<StoreNewBean.ListBean.ContentBean> data) {
        super(R.layout.adapter_store_item_grid5, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreNewBean.ListBean.ContentBean item) {
        ImageView ivItemImg = helper.getView(R.id.riv_item_img);
        ViewGroup.LayoutParams layoutParams1 = ivItemImg.getLayoutParams();
        // Screen width minus 110dp of spacing is split five ways: at 1080px and density 3, (1080 -
        // 330) / 5 = 150px. Height copies width for a square.
        layoutParams1.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(110)) / 5;
        layoutParams1.height = layoutParams1.width;
        ivItemImg.setLayoutParams(layoutParams1);
        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_img, ivItemImg);
    }
}
