/*
 * Binds rows for a list of second-hand posts (`UsedItemBean`). Each row can show the author
 * header, the text, price, size and freight, tags, an image grid, a linked product card, a status
 * label and a buy/sell label. The integer type passed to the constructor is fixed for the
 * adapter's lifetime. Type 0 keeps the more icon and the operate row and can show the product
 * card. Any other type hides those parts, and types 2 and 3 also change the bottom buttons. Row
 * taps on the header, the card, like, share, more and the two bottom buttons are passed to the
 * adapter's child-click listener.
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

public class UsedAdapter extends BaseQuickAdapter<UsedItemBean, BaseViewHolder> {

    /**
     * Chooses the row variant. 0 is the default layout, any non-zero value hides the more and
     * operate views, and 2 and 3 add their own bottom-button setup.
     */
    private int mType;

    public UsedAdapter(@Nullable List<UsedItemBean> data, int type) {
        super(R.layout.adapter_used, data);
        mType = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UsedItemBean item) {
        // This runs before the status check near the end. That check can still set
        // `rl_item_mysued` visible again for a non-zero type when the post status is not 0, 2 or
        // 3.
        if (mType != 0) {
            helper.setGone(R.id.iv_item_more, false)
                    .setGone(R.id.rl_item_operate, false)
                    .setVisible(R.id.rl_item_mysued, false);
            if (mType == 2) {
                // With type 2 the row keeps both bottom buttons but relabels them: left is "取消求购",
                // right is "已购入".
                helper.setText(R.id.tv_item_btm_left, "取消求购")
                        .setText(R.id.tv_item_btm_right, "已购入");
            } else if (mType == 3) {
                // With type 3 the `rl_item_mysued` row is shown, the right button is removed, and
                // only "取消收藏" remains on the left.
                helper.setVisible(R.id.rl_item_mysued, true)
                        .setGone(R.id.tv_item_btm_right, false)
                        .setText(R.id.tv_item_btm_left, "取消收藏");
            }
        }
        // The shop icon and source text only appear when a source object exists and its type is 1.
        // A null source, or any other type, removes both views.
        if (item.getSource() != null && item.getSource().getSource_type() == 1) {
            helper.setGone(R.id.iv_item_shop, true)
                    .setGone(R.id.tv_item_source, true)
                    .setText(R.id.tv_item_source, item.getSource().getSource_text());
            ImageView iv_item_shop = helper.getView(R.id.iv_item_shop);
            GlideAppUtil.loadImage(mContext, item.getSource().getSource_img(), 0, iv_item_shop);
        } else {
            helper.setGone(R.id.iv_item_shop, false)
                    .setGone(R.id.tv_item_source, false);
        }
        RoundedImageView riv_item_head = helper.getView(R.id.riv_item_head);
        GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, riv_item_head);
        ImageView iv_item_auth = helper.getView(R.id.iv_item_auth);
        UserUtil.setUserAuth(mContext, item.getUser().getMember_auth(), item.getUser().getAuth_image(), iv_item_auth);
        // The verified style needs both a non-zero `member_auth` and a non-empty `auth_image`. The
        // sign line then shows `auth_desc`, or falls back to the signature when `auth_desc` is
        // empty, and the post time goes in its own view.
        if (item.getUser().getMember_auth() != 0 && !TextUtils.isEmpty(item.getUser().getAuth_image())) {
            helper.setText(R.id.tv_item_sign, TextUtils.isEmpty(item.getUser().getAuth_desc()) ? item.getUser().getMember_signature() : item.getUser().getAuth_desc())
                    .setText(R.id.tv_item_time, item.getAdd_time())
                    .setTextColor(R.id.tv_item_sign, ContextCompat.getColor(mContext, R.color.black_89));
        } else {
            // In the unverified case the sign line holds the post time in a lighter colour, and
            // the time view is cleared so the time is not shown twice.
            helper.setText(R.id.tv_item_sign, item.getAdd_time())
                    .setText(R.id.tv_item_time, "")
                    .setTextColor(R.id.tv_item_sign, ContextCompat.getColor(mContext, R.color.white_c4));
        }
        ImageView iv_item_frame = helper.getView(R.id.iv_item_frame);
        if (!TextUtils.isEmpty(item.getUser().getFrame_image())) {
            iv_item_frame.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(mContext, item.getUser().getFrame_image(), 0, iv_item_frame);
        } else {
            iv_item_frame.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_item_name, item.getUser().getMember_nickname())
                .setText(R.id.tv_item_content, item.getContent())
                .setText(R.id.tv_item_comment, "" + item.getComment_number())
                .setText(R.id.tv_item_like, "" + item.getFavorite_num());
        TextView tv_item_like = helper.getView(R.id.tv_item_like);
        // Only a favorite value of 1 shows the filled collect icon. Any other value shows the
        // outline icon.
        if (item.getFavorite() == 1) {
            SystemUtil.setTextViewLeftDrawable(tv_item_like, R.mipmap.adapter_collect_opt);
        } else {
            SystemUtil.setTextViewLeftDrawable(tv_item_like, R.mipmap.adapter_collect);
        }
        TextView tv_item_size_freight = helper.getView(R.id.tv_item_size_freight);
        // The line is hidden only when both size and freight are empty. If size is "M" and freight
        // is "包邮", it reads "M  包邮". With no size, it shows the freight alone.
        if (TextUtils.isEmpty(item.getSize()) && TextUtils.isEmpty(item.getFreight())) {
            tv_item_size_freight.setVisibility(View.GONE);
        } else {
            tv_item_size_freight.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getSize())) {
                tv_item_size_freight.setText(item.getFreight());
            } else {
                tv_item_size_freight.setText(item.getSize() + "  " + item.getFreight());
            }
        }
        TextView tv_item_price = helper.getView(R.id.tv_item_price);
        // The currency sign is drawn at 12 dp, the `true` flag meaning the size is in dp, in front
        // of the price. A price of 99 shows as "¥ 99".
        SpanUtils.with(tv_item_price).append("¥ ").setFontSize(12, true).append("" + item.getPrice()).create();
        if (!item.getTag().isEmpty()) {
            helper.setGone(R.id.flowLayout, true);
            TagFlowLayout flowLayout = helper.getView(R.id.flowLayout);
            // A new tag adapter is set on every bind, so the tags always match the current item
            // and never the recycled row's old item.
            flowLayout.setAdapter(new TagAdapter<String>(item.getTag()) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // Each tag view is built in code. It gets 8 dp side padding and 2 dp top and
                    // bottom padding, a 1 dp outline in the same blue as the text with 2 dp
                    // corners, and is cut to a single line with a trailing ellipsis.
                    BLTextView bl = new BLTextView(mContext);
                    bl.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(2), SizeUtils.dp2px(8), SizeUtils.dp2px(2));
                    bl.setBackground(new DrawableCreator.Builder()
                            .setCornersRadius(SizeUtils.dp2px(2))
                            .setStrokeWidth(SizeUtils.dp2px(1))
                            .setStrokeColor(ContextCompat.getColor(mContext, R.color.blue_5e))
                            .build());
                    bl.setSingleLine();
                    bl.setEllipsize(TextUtils.TruncateAt.END);
                    bl.setTextSize(12);
                    bl.setTextColor(ContextCompat.getColor(mContext, R.color.blue_5e));
                    // The text is read by position from the item's tag list, which is the same
                    // list given to the tag adapter.
                    bl.setText(item.getTag().get(position));
                    return bl;
                }
            });
        } else {
            helper.setGone(R.id.flowLayout, false);
        }
        SkirtNineGridLayout ng_used_detail = helper.getView(R.id.nineGridLayout);
        if (item.getResources() == null || item.getResources().isEmpty()) {
            ng_used_detail.setVisibility(View.GONE);
        } else {
            ng_used_detail.setVisibility(View.VISIBLE);
            // The image source strings are collected in order. The click handler's position then
            // indexes this list directly when it opens the preview.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < item.getResources().size(); i++) {
                list.add(item.getResources().get(i).getSrc());
            }
            NineImageAdapter nineImageAdapter = new NineImageAdapter(mContext, list);
            nineImageAdapter.setOnItemClickListener((position) -> {
                // A tap at grid position 2 opens the post detail through the hosting
                // `BaseActivtiy`, so `mContext` must be that activity type. Any other position
                // opens an image preview starting at that image.
                if (position == 2) {
                    ((BaseActivtiy) mContext).startUsedDetail(item.getPost_id());
                } else {
                    SystemUtil.GPreviewBuilder(mContext, position, list);
                }
            });
            ng_used_detail.setNineGridAdapter(nineImageAdapter);
        }
        // The product card shows only in type 0, when a product exists and its id is not 0. In
        // every other case the card is removed.
        if (mType == 0 && item.getProduct() != null && item.getProduct().getId() != 0) {
            helper.setGone(R.id.ll_item_skirt, true)
                    .setText(R.id.tv_item_skirt_brand, item.getProduct().getBrand())
                    .setText(R.id.tv_item_skirt_name, item.getProduct().getName());
            TextView tv_item_skirt_price = helper.getView(R.id.tv_item_skirt_price);
            // With no original price the card shows "原价：暂无" in grey. Otherwise the price gets a
            // "¥" prefix and the app's main colour.
            if (TextUtils.isEmpty(item.getProduct().getPrice())) {
                SpanUtils.with(tv_item_skirt_price).append("原价：").append("暂无").setForegroundColor(ContextCompat.getColor(mContext, R.color.black_89)).create();
            } else {
                SpanUtils.with(tv_item_skirt_price).append("原价：").append("¥" + item.getProduct().getPrice()).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_app_main)).create();
            }
            RoundedImageView riv_item_skirt_img = helper.getView(R.id.riv_item_skirt_img);
            GlideAppUtil.loadImage(mContext, item.getProduct().getImage(), R.mipmap.default_img, riv_item_skirt_img);
        } else {
            helper.setGone(R.id.ll_item_skirt, false);
        }
        // Post statuses 0, 2 and 3 each show their own label image. Every other status hides the
        // label, and in non-zero types makes the `rl_item_mysued` row visible.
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
            if (mType != 0) {
                helper.setVisible(R.id.rl_item_mysued, true);
            }
            helper.setVisible(R.id.iv_item_used_status, false);
        }
        // An item type of 2 shows the `used_buy` label. Every other type value falls back to
        // `used_sell`.
        if (item.getType() == 2) {
            helper.setImageResource(R.id.iv_item_label, R.mipmap.used_buy);
        } else {
            helper.setImageResource(R.id.iv_item_label, R.mipmap.used_sell);
        }
        // The child-click listeners are registered on every bind, including `ll_item_skirt` when
        // it is gone. The host screen tells the taps apart by view id through the adapter's
        // child-click callback.
        helper.addOnClickListener(R.id.rl_title)
                .addOnClickListener(R.id.ll_item_skirt)
                .addOnClickListener(R.id.tv_item_like)
                .addOnClickListener(R.id.tv_item_share)
                .addOnClickListener(R.id.iv_item_more)
                .addOnClickListener(R.id.tv_item_btm_left)
                .addOnClickListener(R.id.tv_item_btm_right);
    }
}
