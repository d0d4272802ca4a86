/*
 * Grid cell for single products, using the same layout and the same computed square size as the
 * brand circle grid. It shows the product's main image and product name, and passes the
 * shape_type_def drawable where the brand grid passes its mipmap icon.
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
import com.mivonia.lolita.mode.bean.AllTypeListBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;

import java.util.List;

/**
 * Recycle（fixWidth图+text）（每行3个）
 *
 */
public class SkirtTypeCornerCirAdapter extends BaseQuickAdapter<AllTypeListBean.AllTypeBean, BaseViewHolder> {
    /**
     * Uses the same formula as the circle grid and is fixed at construction. For example, a 1080
     * px screen at 3x density gives (1080 - 300 - 192) / 3 = 196 px per side.
     */
    private final int mIconWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100) - SizeUtils.dp2px(64)) / 3;

    public SkirtTypeCornerCirAdapter(@Nullable List<AllTypeListBean.AllTypeBean> data) {
        super(R.layout.adapter_skirt_type_circle_grid_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllTypeListBean.AllTypeBean item) {
        ImageView iv = helper.getView(R.id.iv_skirt);

        // Reuses the existing params object and overrides only width and height, so margins and
        // other attributes from the XML stay in place.
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = mIconWidth;
        layoutParams.height = mIconWidth;
        iv.setLayoutParams(layoutParams);
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext,item.getMain_img(),iv, R.drawable.shape_type_def, 15);
        helper.setText(R.id.tv_name, item.getProduct_name())
                .setText(R.id.tv_hot, "热度" + SystemUtil.hotTextRule(item.getHot_num()));
    }
}
