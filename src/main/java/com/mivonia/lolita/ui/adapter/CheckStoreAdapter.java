/*
 * Binds one store row for the filter list: image, platform icon, name, title and click count, then
 * either a tag cloud or a description. from_type drives three choices in one pass: the icon index,
 * whether the brand or agent label can show, and whether tags or the description line is visible.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.CheckStoreBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选
 */
@SuppressWarnings("deprecation")
public class CheckStoreAdapter extends BaseQuickAdapter<CheckStoreBean.DataBean, BaseViewHolder> {

    /**
     * Platform icons indexed by from_type - 1, so from_type 1 to 3 maps to entries 0 to 2.
     */
    private int[] imgArray = new int[]{R.mipmap.store_check_tb, R.mipmap.store_check_xy, R.mipmap.store_check_tm};

    public CheckStoreAdapter(@Nullable List<CheckStoreBean.DataBean> data) {
        super(R.layout.adapter_store_check, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CheckStoreBean.DataBean entity) {
        RoundedImageView roundedImageView = helper.getView(R.id.riv_item_img);
        GlideAppUtil.loadImage(mContext, entity.getImage(), R.mipmap.default_img, roundedImageView);
        // The bounds check keeps the index inside the array; for any other from_type this bind
        // does not update the icon view.
        if (entity.getFrom_type() - 1 >= 0 && entity.getFrom_type() - 1 < 3) {
            helper.setImageResource(R.id.iv_item_store_icon, imgArray[entity.getFrom_type() - 1]);
        }

        helper.setText(R.id.tv_item_store_name, entity.getName())
                .setText(R.id.tv_item_desc, entity.getTitle())
                .setText(R.id.tv_item_browse, entity.getClick() + "次浏览");

        // The label shows only for from_type 1 or 3 with a non-zero store_attr: 1 gives 品牌 and any
        // other non-zero value gives 代购. setGone(id, true) makes the view visible, and false hides
        // it.
        if (entity.getFrom_type() == 1 || entity.getFrom_type() == 3) {
            //商品标签
            if (entity.getStore_attr() != 0) {
                helper.setGone(R.id.tv_item_store_label, true);
                if (entity.getStore_attr() == 1) {
                    helper.setText(R.id.tv_item_store_label, "品牌");
                } else {
                    helper.setText(R.id.tv_item_store_label, "代购");
                }
            } else {
                helper.setGone(R.id.tv_item_store_label, false);
            }
        } else {
            helper.setGone(R.id.tv_item_store_label, false);
        }

        // The same from_type test picks the tag cloud over the description line, so exactly one of
        // the two is visible.
        if (entity.getFrom_type() == 1 || entity.getFrom_type() == 3) {
            helper.setGone(R.id.tv_item_xy_user, false).setGone(R.id.flowLayout, true);
            TagFlowLayout mFlowLayout = helper.getView(R.id.flowLayout);
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < entity.getTags().size(); i++) {
                CheckStoreBean.DataBean.TagsBean tagsBean = entity.getTags().get(i);
                // Each tag becomes name(count); for example, tag x with num 12 gives x(12).
                String str = tagsBean.getTag() + "(" + tagsBean.getNum() + ")";
                tagList.add(str);
            }
            // A new TagAdapter is set on every bind, so the flow layout shows only this row's
            // tags. getView builds one single-line, end-ellipsized text view per tag on a pink
            // background with 2dp corners.
            mFlowLayout.setAdapter(new TagAdapter(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    Drawable drawable = new DrawableCreator.Builder()
                            .setCornersRadius(SizeUtils.dp2px(2))
                            .setSolidColor(ContextCompat.getColor(mContext, R.color.pink_ff))
                            .build();
                    BLTextView tvTag = new BLTextView(mContext);
                    tvTag.setText(tagList.get(position));
                    tvTag.setTextSize(12);
                    tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                    tvTag.setBackground(drawable);
                    tvTag.setSingleLine(true);
                    tvTag.setEllipsize(TextUtils.TruncateAt.END);
                    tvTag.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(2), SizeUtils.dp2px(5), SizeUtils.dp2px(2));
                    return tvTag;
                }
            });
        } else {
            // For other platforms the tags are hidden and the store description is shown, prefixed
            // with 简介：.
            helper.setGone(R.id.tv_item_xy_user, true).setGone(R.id.flowLayout, false)
                    .setText(R.id.tv_item_xy_user, "简介：" + entity.getDesc());
        }

    }


}
