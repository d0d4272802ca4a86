package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HomeCircleBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

/**
 * 新鲜出炉
 */
public class HomeCircleTitleAdapter  extends BaseQuickAdapter<HomeCircleBean.ListBean.DataBean, BaseViewHolder> {

    public HomeCircleTitleAdapter(@Nullable List<HomeCircleBean.ListBean.DataBean> data) {
        super(R.layout.adapter_home_circle_title, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCircleBean.ListBean.DataBean item) {
        // Only the first item gets the wider 15dp left padding, giving the row its leading margin.
        int[] defPadding = (int[]) helper.itemView.getTag(R.id.riv_item_img);
        if (defPadding == null) {
            defPadding = new int[]{helper.itemView.getPaddingLeft(), helper.itemView.getPaddingTop(),
                    helper.itemView.getPaddingRight(), helper.itemView.getPaddingBottom()};
            helper.itemView.setTag(R.id.riv_item_img, defPadding);
        }
        if (helper.getLayoutPosition() == 0)
            helper.itemView.setPadding(SizeUtils.dp2px(15),0, SizeUtils.dp2px(8),0);
        else
            helper.itemView.setPadding(defPadding[0], defPadding[1], defPadding[2], defPadding[3]);
        RoundedImageView rivImg = helper.getView(R.id.riv_item_img);
        GlideAppUtil.loadImage(mContext,item.getBackground(),R.mipmap.default_img,rivImg);
        helper.setText(R.id.tv_item_title,item.getTitle())
                .setText(R.id.tv_item_update,"今日"+item.getToday_post_num()+"更新");
    }
}
