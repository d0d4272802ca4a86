/*
 * Single-column list of cards, each a rounded image with a caption. The card width comes from the
 * screen width once per adapter, and the height follows a fixed 251:90 width-to-height ratio.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.AllTypeListBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

/**
 * 圆角图+文字（每行1个），图片宽高比251:90
 *
 */
public class SkirtTypeLeve3Adapter extends BaseQuickAdapter<AllTypeListBean.AllTypeBean, BaseViewHolder> {
    /**
     * The screen width minus 100 dp and 40 dp. At 1080 px and 3x density this is 1080 - 300 - 120
     * = 660 px.
     */
    private final int mIconWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100) - SizeUtils.dp2px(40);

    public SkirtTypeLeve3Adapter(@Nullable List<AllTypeListBean.AllTypeBean> data) {
        super(R.layout.adapter_skirt_type_leve3_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllTypeListBean.AllTypeBean item) {
        ImageView ivSkirt = helper.getView(R.id.iv_skirt);

        CardView cardViewRoot = helper.getView(R.id.cardview_root);
        ViewGroup.LayoutParams layoutParams = cardViewRoot.getLayoutParams();
        layoutParams.width = mIconWidth;
        // Height keeps the 251:90 ratio, and the cast truncates, so 660 * 90 / 251 = 236.65
        // becomes 236 px.
        layoutParams.height = (int) (mIconWidth * 90.0 / 251.0);
        cardViewRoot.setLayoutParams(layoutParams);

        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext,item.getImage(),ivSkirt,0,5);
        helper.setText(R.id.tv_type, item.getValue());
    }
}
