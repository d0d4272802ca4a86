/*
 * Binds one comment row: avatar, nickname, auth badge, optional avatar frame, time, praise count
 * and icon, content text, a block of replies built as spannable text views, and a three-column
 * grid of attached images. Nicknames inside replies are clickable spans that open the person's
 * home page through the hosting activity, so mContext has to be a BaseActivtiy. Tapping a grid
 * image opens a preview over that comment's full image list, starting at the tapped position.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.BaseImgResourceBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.TextViewUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.CustomLinkMovementMethod;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
@SuppressWarnings("ALL")
public class DetailCommentAdapter extends BaseQuickAdapter<BaseCommentBean, BaseViewHolder> {

    public DetailCommentAdapter(@Nullable List<BaseCommentBean> data) {
        super(R.layout.adapter_detail_comment, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BaseCommentBean item) {
        RoundedImageView mImageView = helper.getView(R.id.riv_item_head);
        GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, mImageView);
        helper.setText(R.id.tv_item_name, item.getUser().getMember_nickname());
        //认证
        ImageView iv_item_auth = helper.getView(R.id.iv_item_auth);
        UserUtil.setUserAuth(mContext, item.getUser().getMember_auth(), item.getUser().getAuth_image(), iv_item_auth);
        //头像框
        ImageView ivHead = helper.getView(R.id.iv_item_frame);
        // The frame shows only when frame_image is non-empty; otherwise the view is hidden, so a
        // recycled row drops the previous author's frame.
        if (!TextUtils.isEmpty(item.getUser().getFrame_image())) {
            ivHead.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getUser().getFrame_image(), ivHead, 0, 0);
        } else {
            ivHead.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_item_time, item.getCreated_at());
        TextView textView = helper.getView(R.id.tv_item_praise);
        // Appending "" turns the int count into text; passing an int straight to setText would be
        // read as a string resource id.
        textView.setText(item.getPraise_num() + "");
        // A praise value of 0 means not liked; any other value picks the liked icon.
        if (item.getPraise() == 0) {
            SystemUtil.setTextViewLeftDrawable(textView, R.mipmap.comment_like);
        } else {
            SystemUtil.setTextViewLeftDrawable(textView, R.mipmap.comment_like_opt);
        }

        // Taps on praise, header, reply block and content are delivered to the item-child click
        // listener set by the adapter's owner.
        helper.addOnClickListener(R.id.tv_item_praise, R.id.rl_item_header, R.id.ll_item_reply, R.id.tv_item_content);

        TextView ivItemContent = helper.getView(R.id.tv_item_content);
        TextViewUtil.setTextClick(mContext, ivItemContent, item.getContent());

        BLLinearLayout llItemReply = helper.getView(R.id.ll_item_reply);
        // The reply block is hidden when there are no replies; otherwise every entry of reply_list
        // is rendered, with no cap here.
        if (item.getReply_list().isEmpty()) {
            llItemReply.setVisibility(View.GONE);
        } else {
            llItemReply.setVisibility(View.VISIBLE);
            // The block is reused across binds, so old reply views must be cleared before this
            // comment's lines are added.
            llItemReply.removeAllViews();
            for (int i = 0; i < item.getReply_list().size(); i++) {
                TextView mTextView = new TextView(mContext);
                mTextView.setTextSize(13);
                mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black_89));
                // A reply that carries resources gets a [图片] suffix after its text instead of
                // showing the images.
                String images = "";
                if (item.getReply_list().get(i).getResources() != null && !item.getReply_list().get(i).getResources().isEmpty()) {
                    images = " [图片]";
                }
                // Without a to_user a line reads nick：content; with one it reads nick 回复
                // target：content, and each nickname is its own clickable span.
                if (item.getReply_list().get(i).getTo_user() == null) {
                    // A copy of i for the anonymous spans; on a tap the click looks the reply up
                    // again by this index.
                    final int finalI = i;
                    SpanUtils.with(mTextView)
                            .append(item.getReply_list().get(i).getUser().getMember_nickname() + "：")
                            .setClickSpan(new ClickableSpan() {
                                // Casts mContext to BaseActivtiy and opens the home page for the
                                // reply author's nickname.
                                @Override
                                public void onClick(View widget) {
                                    ((BaseActivtiy) mContext).startPersonHome(item.getReply_list().get(finalI).getUser().getMember_nickname());
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(ContextCompat.getColor(mContext, R.color.blue_476AB4));
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append(item.getReply_list().get(i).getContent() + images)
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.black_89))
                            .create();
                    // A link movement method lets the ClickableSpans receive taps, and the
                    // transparent highlight stops the tapped span from being tinted.
                    mTextView.setMovementMethod(CustomLinkMovementMethod.getInstance());
                    mTextView.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
                } else {
                    final int finalI = i;
                    SpanUtils.with(mTextView)
                            .append(item.getReply_list().get(i).getUser().getMember_nickname())
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    ((BaseActivtiy) mContext).startPersonHome(item.getReply_list().get(finalI).getUser().getMember_nickname());
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(ContextCompat.getColor(mContext, R.color.blue_476AB4));
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append(" 回复").setForegroundColor(ContextCompat.getColor(mContext, R.color.black_89))
                            .append(item.getReply_list().get(i).getTo_user().getMember_nickname() + "：")
                            .setClickSpan(new ClickableSpan() {
                                // This span opens the home page of the replied-to user rather than
                                // the author.
                                @Override
                                public void onClick(View widget) {
                                    ((BaseActivtiy) mContext).startPersonHome(item.getReply_list().get(finalI).getTo_user().getMember_nickname());
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(ContextCompat.getColor(mContext, R.color.blue_476AB4));
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append(item.getReply_list().get(i).getContent() + images)
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.black_89))
                            .create();
                    mTextView.setMovementMethod(CustomLinkMovementMethod.getInstance());
                    mTextView.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
                }

                llItemReply.addView(mTextView);
            }

            // The footer depends on reply_num, not on the list size: reply_num 5 adds 共5条回复 >
            // under the rendered replies, while reply_num 2 or less adds none.
            if (item.getReply_num() > 2) {
                TextView textViewBind = new TextView(mContext);
                textViewBind.setTextSize(13);
                textViewBind.setTextColor(ContextCompat.getColor(mContext, R.color.blue_476AB4));
                textViewBind.setText("共" + item.getReply_num() + "条回复 >");
                llItemReply.addView(textViewBind);
            }
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The image grid is hidden for comments without resources; otherwise each resource's src
        // becomes one entry in the list given to CommentImgAdapter.
        if (item.getResources().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < item.getResources().size(); i++) {
                list.add(item.getResources().get(i).getSrc());
            }
            recyclerView.setVisibility(View.VISIBLE);
            // Three columns, matching the three-per-row cell size in CommentImgAdapter.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // recycled holders already carry the spacing decoration
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        int space = SizeUtils.dp2px(8);
                        // Splits space across the three columns so every cell gets the same total
                        // horizontal inset. With space 24 px, column 0 gets left 0 and right 16,
                        // column 1 gets left 8 and right 8, and column 2 gets left 16 and right 0;
                        // each sums to 16. Rows after the first, from position 3 on, also get
                        // space on top.
                        outRect.left = space * (position % 3) / 3;
                        outRect.right = space - (space * ((position % 3) + 1) / 3);
                        if (position >= 3) {
                            outRect.top = space;
                        }
                    }
                });
            }

            // A new nested adapter is created on every bind, replacing the one from the row's
            // previous comment.
            CommentImgAdapter mCommentImgAdapter = new CommentImgAdapter(list);
            recyclerView.setAdapter(mCommentImgAdapter);
            mCommentImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The preview opens at the tapped position over all of this comment's images.
                    SystemUtil.GPreviewBuilder(mContext, position, list);
                }
            });

        }

    }

}
