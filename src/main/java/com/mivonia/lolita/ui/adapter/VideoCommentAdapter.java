/*
 * Binds a video comment row: avatar, nickname, author badge, auth icon, the content with its
 * timestamp, and the praise count and icon. Below these it builds a reply list by inflating one
 * view per reply into ll_item_reply. mAuthorId is given at construction and compared with each
 * commenter's and replier's member id to decide the author badge. Clicks on the more-replies
 * label, the praise count and the avatar go through the base adapter's child-click mechanism.
 * Reply rows use their own listeners: a tap on a reply goes to the ReplyListener set by
 * setReplyListener, and a tap on a reply's praise count flips its like state locally and reports
 * it through getReplyPraise.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.CustomLinkMovementMethod;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.dot.DotOnclickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<BaseCommentBean, BaseViewHolder> {
    /**
     * Member id of the video's author.
     */
    private int mAuthorId;

    public VideoCommentAdapter(int authorId, @Nullable List<BaseCommentBean> data) {
        super(R.layout.adapter_video_commnet, data);
        mAuthorId = authorId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BaseCommentBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_item_head);
        GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, ivAvatar);
        helper.setText(R.id.tv_item_name, item.getUser().getMember_nickname());

        // The badge is set in both directions because the holder may have been recycled from a row
        // written by the author.
        if (item.getUser().getMember_id() == mAuthorId){
            helper.setGone(R.id.tv_item_author,true);
        }else{
            helper.setGone(R.id.tv_item_author,false);
        }

        ImageView ivAuth = helper.getView(R.id.iv_item_auth);
        UserUtil.setUserAuth(mContext,item.getUser().getMember_auth(),item.getUser().getAuth_image(), ivAuth);


        // The content is shown at 13sp in white, followed by two spaces and the creation time at
        // 12sp in grey. Each size and colour call styles the span appended just before it.
        SpanUtils.with(helper.getView(R.id.tv_item_content))
                .append(item.getContent())
                .setFontSize(13,true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                .append("  "+item.getCreated_at())
                .setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.black_89))
                .create();

        TextView tvDz = helper.getView(R.id.tv_item_dz);
        tvDz.setText(item.getPraise_num() + "");

        // A praise value of 0 shows the empty icon. Any non-zero value counts as praised.
        if (item.getPraise() == 0) {
            SystemUtil.setTextViewTopDrawable(tvDz, R.mipmap.video_comment_praise);
        } else {
            SystemUtil.setTextViewTopDrawable(tvDz, R.mipmap.video_comment_praise_opt);
        }


        LinearLayout llReply = helper.getView(R.id.ll_item_reply);
        TextView tvMore = helper.getView(R.id.tv_item_more_comment);
        // A null or empty reply list hides both the reply block and the more label.
        if (item.getReply_list() == null || item.getReply_list().isEmpty()) {
            tvMore.setVisibility(View.GONE);
            llReply.setVisibility(View.GONE);
        } else {
            tvMore.setVisibility(View.VISIBLE);


            // Remaining replies are reply_num minus the replies loaded. With reply_num 5 and 2
            // loaded, the label reads 更多回复(3) with the down icon. With nothing left (zero or
            // negative), it becomes the collapse label with the up icon.
            if (item.getReply_num() - item.getReply_list().size() <= 0) {
                SystemUtil.setTextViewRightDrawable(tvMore, R.mipmap.video_comment_up);
                tvMore.setText("--- 收起");
            } else {
                SystemUtil.setTextViewRightDrawable(tvMore, R.mipmap.video_comment_more);
                tvMore.setText("--- 更多回复(" + (item.getReply_num() - item.getReply_list().size()) + ")");
            }


            llReply.setVisibility(View.VISIBLE);
            // A recycled holder still carries reply views from an earlier bind, so they are
            // removed before the replies are added again.
            llReply.removeAllViews();


            for (int i = 0; i < item
                    .getReply_list().size(); i++) {
                // Inflated with a null parent, so the root's layout attributes are not applied and
                // addView gives the view LinearLayout's default params.
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_video_comment_reply, null);


                TextView tvReplyLabel = view.findViewById(R.id.tv_reply_label);

                // The label is shown only for replies written by the video author.
                if (item
                        .getReply_list().get(i).getUser().getMember_id() == mAuthorId) {
                    tvReplyLabel.setVisibility(View.VISIBLE);
                } else {
                    tvReplyLabel.setVisibility(View.GONE);
                }

                RoundedImageView ivHead = view.findViewById(R.id.riv_reply_head);
                GlideAppUtil.loadImage(mContext, item
                        .getReply_list().get(i).getUser().getMember_avatar(), R.mipmap.default_head, ivHead);

                TextView tvName = view.findViewById(R.id.tv_reply_name);
                TextView tvContent = view.findViewById(R.id.tv_reply_content);
                tvName.setText(item
                        .getReply_list().get(i).getUser().getMember_nickname());

                // A reply without a to_user is shown as plain text. Otherwise it reads 回复, then
                // the clickable target nickname, then "：" and the content.
                if (item
                        .getReply_list().get(i).getTo_user() == null) {
                    tvContent.setText(item.getReply_list().get(i).getContent());

                } else {
                    // The loop index is copied into an effectively final local so the anonymous
                    // click span can capture it.
                    int finalI = i;
                    SpanUtils.with(tvContent)
                            .append("回复")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                            .append(item
                                    .getReply_list().get(i).getTo_user().getMember_nickname())
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    ((BaseActivtiy) mContext).startPersonHome(item
                                            .getReply_list().get(finalI).getTo_user().getMember_nickname());
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    // Replaces the default link colour with the app's main colour
                                    // and removes the underline.
                                    ds.setColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append("："+item
                                    .getReply_list().get(i).getContent())
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                            .create();
                    // The movement method is what lets the ClickableSpan receive taps. The
                    // transparent highlight hides the pressed background on the tapped text.
                    tvContent.setMovementMethod(CustomLinkMovementMethod.getInstance());
                    tvContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
                }

                TextView tvReplyDz = view.findViewById(R.id.tv_item_dz);
                tvReplyDz.setText(item
                        .getReply_list().get(i).getPraise_num() + "");

                if (item
                        .getReply_list().get(i).getPraise() == 0) {
                    SystemUtil.setTextViewTopDrawable(tvReplyDz, R.mipmap.video_comment_praise);
                } else {
                    SystemUtil.setTextViewTopDrawable(tvReplyDz, R.mipmap.video_comment_praise_opt);
                }


                llReply.addView(view);


                // A second final copy of the index, captured by the three listeners below.
                int finalI1 = i;
                ivHead.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivtiy) mContext).startPersonHome(item
                                .getReply_list().get(finalI1).getUser().getMember_nickname());
                    }
                }));

                // A tap on the reply row passes the holder's position, read at click time,
                // together with the reply bean. With no listener set, the tap does nothing.
                view.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mReplyListener != null) {
                            BaseCommentBean bean = item
                                    .getReply_list().get(finalI1);
                            mReplyListener.setReply(helper.getAdapterPosition(), bean);
                        }
                    }
                }));

                tvReplyDz.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The praise toggle also runs only when a reply listener is set. The
                        // request is sent first, and then the bean is changed in place: praise 0
                        // with count 4 becomes praise 1 with count 5 and the filled icon, and the
                        // reverse subtracts one. Because the bean itself is mutated, a later
                        // rebind shows the new state.
                        if (mReplyListener != null) {
                            BaseCommentBean bean = item
                                    .getReply_list().get(finalI1);
                            getReplyPraise(bean.getPost_id(), (int) bean.getUser().getMember_id(), bean.getId());
                            if (bean.getPraise() == 0) {
                                bean.setPraise(1);
                                bean.setPraise_num(bean.getPraise_num() + 1);
                                SystemUtil.setTextViewTopDrawable(tvReplyDz, R.mipmap.video_comment_praise_opt);
                            } else {
                                bean.setPraise(0);
                                bean.setPraise_num(bean.getPraise_num() - 1);
                                SystemUtil.setTextViewTopDrawable(tvReplyDz, R.mipmap.video_comment_praise);
                            }
                            tvReplyDz.setText(bean.getPraise_num() + "");
                            // The like animation plays on the same count view after its text and
                            // icon have been updated.
                            SystemUtil.setLikeAnimation(mContext, tvReplyDz);
                        }


                    }
                }));
            }
        }

        helper.addOnClickListener(R.id.tv_item_more_comment, R.id.tv_item_dz, R.id.iv_item_head);
    }


    /**
     * Callback for taps on a reply row. position is the adapter position of the parent comment.
     */
    public interface ReplyListener {
        void setReply(int position, BaseCommentBean commentBean);
    }


    /**
     * Holds the callback set through setReplyListener. While it is null, both tapping a reply and
     * praising a reply are ignored.
     */
    public ReplyListener mReplyListener;

    public void setReplyListener(ReplyListener listener) {
        mReplyListener = listener;
    }


    /**
     * Sends the reply-praise request. All four observer callbacks are empty, so neither the
     * response nor an error is acted on, and the on-screen state set by the caller stays as it is.
     */
    public void getReplyPraise(int post_id, int toMemberId, int commentId) {
        ServerApi.getReplyPraise(post_id, toMemberId, commentId)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> voidSimpleResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
