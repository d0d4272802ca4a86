/*
 * Binds topic search results as a # title, a participant count and a horizontal strip of rounded
 * thumbnails. The strip has one thumbnail per post and is rebuilt on every bind.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SearchTopicBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class SearchTopicAdapter extends BaseQuickAdapter<SearchTopicBean.DataBean, BaseViewHolder> {
    public SearchTopicAdapter(@Nullable List<SearchTopicBean.DataBean> data) {
        super(R.layout.adapter_search_topic, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchTopicBean.DataBean item) {
        helper.setText(R.id.tv_item_title, "#" + item.getTopic_info().getName())
                .setText(R.id.tv_item_canyu, item.getTopic_info().getPost_num() + "人参与");
        LinearLayout view_img = helper.getView(R.id.ll_item_img);
        // Cleared first because holders are recycled; without this, thumbnails from a previously
        // bound topic would stay in front of the new ones.
        view_img.removeAllViews();

        for (int i = 0; i < item.getPost().size(); i++) {
            RoundedImageView imageView = new RoundedImageView(mContext);
            imageView.setCornerRadius(SizeUtils.dp2px(4));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.mipmap.default_img);
            // Only the first resource of each post is loaded, so each post needs at least one
            // resource. default_img is set first and is also passed as the placeholder.
            GlideAppUtil.loadImage(mContext, item.getPost().get(i).getResources().get(0).getSrc(),R.mipmap.default_img,imageView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Width is one third of the screen width minus 40dp, and height is 1.14 times that.
            // For example, a 1080px screen at density 3 gives (1080 - 120) / 3 = 320px wide and
            // 364px high after truncation.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) / 3;
            params.height = (int) (params.width * 1.14);
            // Every thumbnail except index 2 gets a 10dp right gap, which fits a strip of three.
            if (i != 2) {
                params.rightMargin = SizeUtils.dp2px(10);
            }

            imageView.setLayoutParams(params);
            view_img.addView(imageView);
        }

    }
}
