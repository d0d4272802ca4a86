/*
 * Shows brand entries in a grid cell as a square image above the brand name and a formatted hot
 * count. Every cell uses one icon size, worked out from the screen width when the adapter is
 * created.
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
 * 圆形Image+Text，根据屏幕宽度计算出每个图片的宽度然后设置
 *
 */
public class SkirtTypeCircleAdapter extends BaseQuickAdapter<AllTypeListBean.AllTypeBean, BaseViewHolder> {
    /**
     * The screen width less 100 dp and 64 dp, split into 3 columns and computed once per adapter.
     * At 1080 px and 3x density this is (1080 - 300 - 192) / 3 = 196 px, and integer division
     * drops any remainder.
     */
    private final int mIconWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100) - SizeUtils.dp2px(64)) / 3;

    public SkirtTypeCircleAdapter(@Nullable List<AllTypeListBean.AllTypeBean> data) {
        super(R.layout.adapter_skirt_type_circle_grid_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllTypeListBean.AllTypeBean item) {
        ImageView iv = helper.getView(R.id.iv_skirt);
        // Width and height both take the shared size, so every cell is square whatever the layout
        // XML gives.
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = mIconWidth;
        layoutParams.height = mIconWidth;
        iv.setLayoutParams(layoutParams);
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext,item.getImg(),iv, R.mipmap.ic_type_def, 50);
        // The raw hot count passes through SystemUtil.hotTextRule before the label prefix is
        // added.
        helper.setText(R.id.tv_name, item.getBrand_name())
                .setText(R.id.tv_hot, "热度" + SystemUtil.hotTextRule(item.getHot_num()));
    }
}
