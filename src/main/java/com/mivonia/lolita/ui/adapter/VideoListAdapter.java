/*
 * Binds a two-column grid of feed cards, each built from the first element of a
 * HomeBean.DataBean's content list. Entries of type 7 show only an ad image at a fixed aspect
 * ratio. The others show a cover sized to the column width from the first resource's dimensions
 * and capped at 230dp, plus avatar, nickname, view count, a title or content line, and a product
 * card for the first relation. Ad, skirt and brand card taps are registered as child clicks for
 * the host. onViewRecycled clears the avatar's Glide request.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.shinichi.library.tool.image.ImageUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.HomeResourcesBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.TextViewUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<HomeBean.DataBean, BaseViewHolder> {
    /**
     * Column width: the screen width less 38dp of spacing, split in two. For example, at 1080 px
     * and density 3 this gives (1080 - 114) / 2 = 483 px. It is computed once when the adapter is
     * created.
     */
    private final int itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(38)) / 2;

    public VideoListAdapter(@Nullable List<HomeBean.DataBean> data) {
        super(R.layout.adapter_video_list, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HomeBean.DataBean item) {
        // In BaseQuickAdapter, setGone(id, true) shows a view and false hides it. Both branches
        // set the shared card parts, because a holder can be reused between ad and regular
        // entries.
        if (item.getType() == 7) {
            baseViewHolder.setGone(R.id.rl_ad, true)
                    .setGone(R.id.riv_item_img, false)
                    .setGone(R.id.tv_item_title, false)
                    .setGone(R.id.card_view_brand_skirt, false)
                    .setGone(R.id.rl_bottom, false);

            // The ad height comes from the column width divided by a fixed ratio and truncated.
            // With itemWidth 483 this gives 483 / 0.6774193548387096 = 713 px.
            int picHeight = (int) (itemWidth / 0.6774193548387096);
            RoundedImageView roundedImageView = baseViewHolder.getView(R.id.iv_ad);
            ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();
            layoutParams.height = picHeight;
            roundedImageView.setLayoutParams(layoutParams);

            // The ad image is the first content element's image, with default_img as placeholder.
            GlideAppUtil.loadImage(mContext, item.getContent().get(0).getImage(), R.mipmap.default_img, roundedImageView);
            baseViewHolder.addOnClickListener(R.id.rl_ad);
        } else {

            // Regular cards read everything from the first content element.
            HomeItemBean itemBean = item.getContent().get(0);
            baseViewHolder.setGone(R.id.rl_ad, false)
                    .setGone(R.id.riv_item_img, true)
                    .setGone(R.id.tv_item_title, true)
                    .setGone(R.id.rl_bottom, true);
            ImageView riv_item_img = baseViewHolder.getView(R.id.riv_item_img);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This is the same column width as itemWidth, computed again for the new layout
            // params.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(38)) / 2;

            int picHeight = 0;
            if (itemBean.getResources() != null && !itemBean.getResources().isEmpty() && itemBean.getResources().get(0).getWidth() != 0) {
                // The cover height keeps the resource's aspect ratio in integer math, multiplying
                // before dividing. A 1080x1920 source at width 483 gives 483 * 1920 / 1080 = 858
                // px. The zero-width check avoids division by zero and leaves the height at 0.
                picHeight = layoutParams.width * itemBean.getResources().get(0).getHeight() / itemBean.getResources().get(0).getWidth();
            }
            // The height is capped at 230dp (690 px at density 3). The 858 px example above would
            // be shown at 690 px.
            if (picHeight > SizeUtils.dp2px(230)) {
                layoutParams.height = SizeUtils.dp2px(230);
            } else {
                layoutParams.height = picHeight;
            }
            riv_item_img.setLayoutParams(layoutParams);

            // A zero height hides the cover. This happens with no resources, a zero width, or a
            // source so short that the integer division rounds to 0.
            if (picHeight == 0) {
                riv_item_img.setVisibility(View.GONE);
            } else {
                riv_item_img.setVisibility(View.VISIBLE);


                if (itemBean.getResources() != null && !itemBean.getResources().isEmpty()) {
                    //视频封面
                    if (!TextUtils.isEmpty(itemBean.getResources().get(0).getCover_url())) {
                        // A URL recognised as a GIF is loaded with asGif so it animates. Otherwise
                        // Glide's default decode is used. default_img covers both loading and
                        // failure.
                        if (ImageUtil.isGifImageWithUrl(itemBean.getResources().get(0).getCover_url())) {
                            GlideApp.with(mContext).asGif()
                                    .load(itemBean.getResources().get(0).getCover_url())
                                    .placeholder(R.mipmap.default_img)
                                    .error(R.mipmap.default_img)
                                    .into(riv_item_img);
                        } else {
                            GlideApp.with(mContext)
                                    .load(itemBean.getResources().get(0).getCover_url())
                                    .placeholder(R.mipmap.default_img)
                                    .error(R.mipmap.default_img)
                                    .into(riv_item_img);
                        }
                    } else {
                        // With no cover URL, the resource's src itself is loaded as the picture,
                        // with the same GIF check.
                        if (ImageUtil.isGifImageWithUrl(itemBean.getResources().get(0).getSrc())) {
                            GlideApp.with(mContext).asGif()
                                    .load(itemBean.getResources().get(0).getSrc())
                                    .placeholder(R.mipmap.default_img)
                                    .error(R.mipmap.default_img)
                                    .into(riv_item_img);
                        } else {
                            GlideApp.with(mContext)
                                    .load(itemBean.getResources().get(0).getSrc())
                                    .placeholder(R.mipmap.default_img)
                                    .error(R.mipmap.default_img)
                                    .into(riv_item_img);
                        }

                    }
                }
            }
            RoundedImageView headView = baseViewHolder.getView(R.id.iv_item_head);
            // With no user, an empty avatar URL and an empty name are set so a recycled holder
            // does not keep the previous author. The view count is set in both cases.
            if (itemBean.getUser() != null) {
                GlideAppUtil.loadImage(mContext, itemBean.getUser().getMember_avatar(), R.mipmap.default_img, headView);
                baseViewHolder.setText(R.id.tv_item_name, itemBean.getUser().getMember_nickname())//名字
                        .setText(R.id.tv_item_gk, itemBean.getPv());  //浏览量
            } else {
                GlideAppUtil.loadImage(mContext, "", R.mipmap.default_img, headView);
                baseViewHolder.setText(R.id.tv_item_name, "")//名字
                        .setText(R.id.tv_item_gk, itemBean.getPv());  //浏览量
            }
            //标题，无标题时显示内容
            TextView tv_item_title = baseViewHolder.getView(R.id.tv_item_title);
            if (TextUtils.isEmpty(itemBean.getTitle())){
                // Content falling in for a missing title is drawn in normal weight. A real title
                // is drawn in bold.
                tv_item_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextViewUtil.setFindFragmentTextClick(mContext, tv_item_title, itemBean.getContent());
            }else {
                tv_item_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                TextViewUtil.setFindFragmentTextClick(mContext, tv_item_title, itemBean.getTitle());
            }

            //商品信息设置
            if (itemBean.getRelation() == null) {
                baseViewHolder.setGone(R.id.card_view_brand_skirt, false);
            } else {
                if (itemBean.getRelation().isEmpty()) {
                    baseViewHolder.setGone(R.id.card_view_brand_skirt, false);
                } else {
                    baseViewHolder.setGone(R.id.card_view_brand_skirt, true);
                    HomeItemBean.RelationBean relationBean = itemBean.getRelation().get(0);
                    // Relation type 1 shows the skirt card with brand, name, price and like count.
                    // Any other type shows the brand card with the brand name and image. Each
                    // branch hides the other card and registers only its own card for child
                    // clicks.
                    if (relationBean.getType() == 1) {//裙子
                        baseViewHolder.setGone(R.id.rl_card_skirt, true)
                                .setGone(R.id.rl_card_brand, false)
                                .addOnClickListener(R.id.rl_card_skirt)
                                .setText(R.id.tv_item_brand_name, relationBean.getBrand())
                                .setText(R.id.tv_item_skirt_name, relationBean.getName())
                                .setText(R.id.tv_item_skirt_price, relationBean.getPrice())
                                .setText(R.id.tv_item_pv, relationBean.getLike_num());
                    } else {//品牌
                        baseViewHolder.setGone(R.id.rl_card_skirt, false)
                                .setGone(R.id.rl_card_brand, true)
                                .addOnClickListener(R.id.rl_card_brand)
                                .setText(R.id.tv_brand_name, relationBean.getBrand());

                        ImageView iv_brand_avatar = baseViewHolder.getView(R.id.iv_brand_avatar);
                        GlideApp.with(mContext).load(relationBean.getImage())
                                .placeholder(R.mipmap.default_img)
                                .error(R.mipmap.default_img)
                                .into(iv_brand_avatar);
                    }
                }
            }

        }

    }

    /**
     * When a holder is recycled, the avatar's Glide request is cleared so a late load cannot land
     * in a reused row. Only the avatar view is cleared here.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView roundedImageView = holder.getView(R.id.iv_item_head);
        if (roundedImageView != null) {
            GlideApp.with(mContext).clear(roundedImageView);
        }
    }
}
