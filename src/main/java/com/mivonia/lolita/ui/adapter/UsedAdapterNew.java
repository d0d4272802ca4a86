/*
 * Binds one second-hand post per list row: the source shop, the poster's avatar, badge and frame,
 * the text, the like state, size and freight, the price, tags, an image grid, a linked product
 * card, a status stamp and a buy/sell label, and then registers child views for click callbacks.
 * mType is fixed at construction and picks the row variant. Variant 0 shows the product card and
 * keeps the default controls. Any other value hides the more button and the operate bar, and 2 and
 * 3 also relabel the bottom buttons. Rows are recycled, so each item-dependent view gets an
 * explicit state in both branches of its check, and nothing leaks from a previously bound item.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.UsedItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.SkirtNineGridLayout;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class UsedAdapterNew extends BaseQuickAdapter<UsedItemBean, BaseViewHolder> {
    /**
     * Row variant. It is read on every bind but never changed after construction, so one adapter
     * renders a single kind of list.
     */
    private int mType;


    public UsedAdapterNew(@Nullable List<UsedItemBean> data, int mType) {
        super(R.layout.adapter_used_new, data);
        this.mType = mType;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, UsedItemBean item) {
        // Non-zero variants first hide the more icon, the operate bar and rl_item_mysued. The
        // type-3 branch and the post-status check further down may show rl_item_mysued again.
        if (mType != 0) {
            helper.setGone(R.id.iv_item_more, false)
                    .setGone(R.id.rl_item_operate, false)
                    .setVisible(R.id.rl_item_mysued, false);
            if (mType == 2) { //求购
                helper.setText(R.id.tv_item_btm_left, "取消求购")
                        .setText(R.id.tv_item_btm_right, "已购入");
            } else if (mType == 3) { //收藏
                // In this variant only the left button remains, relabelled, and rl_item_mysued is
                // shown whatever the post status is.
                helper.setVisible(R.id.rl_item_mysued, true)
                        .setGone(R.id.tv_item_btm_right, false)
                        .setText(R.id.tv_item_btm_left, "取消收藏");
            }
        }
        //来源
        if (item.getSource() != null && item.getSource().getSource_type() == 1) {
            // Source type 1 shows both the shop icon and the source text. Any other type, or a
            // null source, hides both.
            helper.setGone(R.id.iv_item_shop, true)
                    .setGone(R.id.tv_item_source, true)
                    .setText(R.id.tv_item_source, item.getSource().getSource_text());

            ImageView ivShop = helper.getView(R.id.iv_item_shop);
            //来源店铺
            GlideAppUtil.loadImage(mContext, item.getSource().getSource_img(), 0, ivShop);
        } else {
            helper.setGone(R.id.iv_item_shop, false)
                    .setGone(R.id.tv_item_source, false);
        }
        //用户信息
        RoundedImageView imageView = helper.getView(R.id.riv_item_head);
        GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, imageView);

        ImageView ivAuth = helper.getView(R.id.iv_item_auth);
        UserUtil.setUserAuth(mContext,item.getUser().getMember_auth(),item. getUser().getAuth_image(), ivAuth);

        // Without a usable badge (auth 0 or no badge image), the sign line shows the post time in
        // a light colour and tv_item_time is blanked. Otherwise the sign line shows auth_desc, or
        // member_signature when auth_desc is empty, and the time moves to tv_item_time.
        if (item.getUser().getMember_auth() == 0 || TextUtils.isEmpty(item.getUser().getAuth_image())){
            helper.setText(R.id.tv_item_sign, item.getAdd_time())
                    .setText(R.id.tv_item_time, "")
                    .setTextColor(R.id.tv_item_sign, ContextCompat.getColor(mContext,R.color.white_c4));
        }else {
            helper.setText(R.id.tv_item_sign, TextUtils.isEmpty(item.getUser().getAuth_desc()) ? item.getUser().getMember_signature() : item.getUser().getAuth_desc())
                    .setText(R.id.tv_item_time, item.getAdd_time())
                    .setTextColor(R.id.tv_item_sign, ContextCompat.getColor(mContext,R.color.black_89));
        }

        ImageView frameImageView = helper.getView(R.id.iv_item_frame);
        // The frame view is hidden explicitly when there is no frame, so a recycled row does not
        // keep another user's frame.
        if (!TextUtils.isEmpty(item.getUser().getFrame_image())) {
            frameImageView.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(mContext, item.getUser().getFrame_image(), 0, frameImageView);
        } else {
            frameImageView.setVisibility(View.GONE);
        }

        // The counts are concatenated with "" to make strings. Passing an int to setText would be
        // read as a string resource id.
        helper.setText(R.id.tv_item_name, item.getUser().getMember_nickname())
                .setText(R.id.tv_item_content, item.getContent())
                .setText(R.id.tv_item_comment, item.getComment_number() + "")
                .setText(R.id.tv_item_like, item.getFavorite_num() + "");


        TextView tvLike = helper.getView(R.id.tv_item_like);
        // A favorite value of 1 shows the filled like icon. Any other value shows the outline
        // icon.
        if (item.getFavorite() == 1) {
            SystemUtil.setTextViewLeftDrawable(tvLike, R.mipmap.adapter_collect_opt);
        } else {
            SystemUtil.setTextViewLeftDrawable(tvLike, R.mipmap.adapter_collect);
        }

        TextView tvSizeFreight = helper.getView(R.id.tv_item_size_freight);

        // If both values are empty, the line is hidden. Size "M" with freight "10" gives "M  10",
        // and an empty size shows the freight alone.
        if (TextUtils.isEmpty(item.getSize()) && TextUtils.isEmpty(item.getFreight())) {
            tvSizeFreight.setVisibility(View.GONE);
        } else {
            tvSizeFreight.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getSize())) {
                tvSizeFreight.setText(item.getFreight());
            } else {
                tvSizeFreight.setText(item.getSize() + "  " + item.getFreight());
            }
        }

        // 价格
        SpanUtils.with(helper.getView(R.id.tv_item_price))
                .append("¥ ")
                .setFontSize(12, true)
                .append(item.getPrice() + "")
                .create();


        // A fresh TagAdapter is installed on every bind, so the flow layout always lists the
        // current item's tags.
        if (item.getTag().isEmpty()) {
            helper.setGone(R.id.flowLayout, false);
        } else {
            helper.setGone(R.id.flowLayout, true);
            TagFlowLayout tagFlowLayout = helper.getView(R.id.flowLayout);
            tagFlowLayout.setAdapter(new TagAdapter<String>(item.getTag()) {
                @Override
                public View getView(FlowLayout parent, int position, String data) {
                    // Each tag view is built in code with 8dp horizontal and 2dp vertical padding,
                    // a 1dp blue_5e outline with 2dp corners, 12sp text on a single line, and an
                    // ellipsis at the end.
                    BLTextView tvTag = new BLTextView(mContext);
                    tvTag.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(2), SizeUtils.dp2px(8), SizeUtils.dp2px(2));
                    tvTag.setBackground(new DrawableCreator.Builder()
                            .setCornersRadius(SizeUtils.dp2px(2))
                            .setStrokeWidth(SizeUtils.dp2px(1))
                            .setStrokeColor(ContextCompat.getColor(mContext, R.color.blue_5e))
                            .build());
                    tvTag.setSingleLine();
                    tvTag.setEllipsize(TextUtils.TruncateAt.END);
                    tvTag.setTextSize(12);
                    tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.blue_5e));
                    // Reads the captured item's list by position instead of the data argument.
                    // Both come from the same list that was handed to the TagAdapter.
                    tvTag.setText(item.getTag().get(position));
                    return tvTag;
                }
            });
        }
        SkirtNineGridLayout nineGridLayout = helper.getView(R.id.nineGridLayout);


        if (item.getResources() != null && !item.getResources().isEmpty()) {
            nineGridLayout.setVisibility(View.VISIBLE);
            // URLs are collected in resource order. The same list feeds both the grid and the
            // preview, so a grid position indexes straight into it.
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < item.getResources().size(); i++) {
                urlList.add(item.getResources().get(i).getSrc());
            }
            NineImageAdapter nineGridViewAdapter = new NineImageAdapter(mContext, urlList);
            nineGridViewAdapter.setOnItemClickListener((position) -> {
                // A click at position 2 opens the post detail through the hosting activity, which
                // must be a BaseActivtiy for the cast. Any other position opens the image preview
                // starting at that index.
                if (position == 2) {
                    ((BaseActivtiy) mContext).startUsedDetail(item.getPost_id());
                } else {
                    SystemUtil.GPreviewBuilder(mContext, position, urlList);
                }
            });
            nineGridLayout.setNineGridAdapter(nineGridViewAdapter);
        } else {
            nineGridLayout.setVisibility(View.GONE);
        }


        // The product card appears only in variant 0, and only when a product with a non-zero id
        // is attached.
        if (mType == 0 && item.getProduct() != null && item.getProduct().getId() != 0) {
            helper.setGone(R.id.ll_item_skirt, true)
                    .setText(R.id.tv_item_skirt_brand, item.getProduct().getBrand())
                    .setText(R.id.tv_item_skirt_name, item.getProduct().getName());

            TextView tvSkirtPrice = helper.getView(R.id.tv_item_skirt_price);
            // Each colour call applies only to the span appended just before it, so the prefix
            // keeps the view's own colour. An empty price shows a grey placeholder. Otherwise the
            // view shows "¥" plus the price in the app's main colour.
            if (TextUtils.isEmpty(item.getProduct().getPrice())) {
                SpanUtils.with(tvSkirtPrice)
                        .append("原价：")
                        .append("暂无")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.black_89))
                        .create();
            } else {
                SpanUtils.with(tvSkirtPrice)
                        .append("原价：")
                        .append("¥" + item.getProduct().getPrice())
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_app_main))
                        .create();
            }

            RoundedImageView imageView1 = helper.getView(R.id.riv_item_skirt_img);
            GlideAppUtil.loadImage(mContext, item.getProduct().getImage(), R.mipmap.default_img, imageView1);
        } else {
            helper.setGone(R.id.ll_item_skirt, false);
        }


        // Post statuses 0, 2 and 3 each stamp their own label image. Any other status hides the
        // stamp and, for non-zero variants, shows rl_item_mysued, overriding the hide done at the
        // top.
        if (item.getPost_status() == 0) {
            helper.setVisible(R.id.iv_item_used_status, true)
                    .setImageResource(R.id.iv_item_used_status, R.mipmap.used_label_cancel);
        } else if (item.getPost_status() == 2) {
            helper.setVisible(R.id.iv_item_used_status, true)
                    .setImageResource(R.id.iv_item_used_status, R.mipmap.used_label_gr);
        } else if (item.getPost_status() == 3) {
            helper.setVisible(R.id.iv_item_used_status, true)
                    .setImageResource(R.id.iv_item_used_status, R.mipmap.used_label_buy);
        } else {
            if (mType != 0)
                helper.setVisible(R.id.rl_item_mysued, true);
            helper.setVisible(R.id.iv_item_used_status, false);

        }


        // Type 2 shows the used_buy label. Every other type shows used_sell.
        if (item.getType() == 2) {
            helper.setImageResource(R.id.iv_item_label, R.mipmap.used_buy);
        } else {
            helper.setImageResource(R.id.iv_item_label, R.mipmap.used_sell);
        }

        // Registers these child views so their clicks reach the adapter's child-click listener
        // together with this row's position, which is where the handling lives.
        helper.addOnClickListener(R.id.rl_title,
                R.id.ll_item_skirt, R.id.tv_item_like,
                R.id.tv_item_share, R.id.iv_item_more,
                R.id.tv_item_btm_left, R.id.tv_item_btm_right);
    }
}
