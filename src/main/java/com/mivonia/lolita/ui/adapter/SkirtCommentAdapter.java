/*
 * Binds each comment item into one row of a list: avatar, name, time, a source badge, an auth
 * icon, the praise count and icon, the comment text, a reply block built in code, and a
 * three-column image grid. Taps on the praise count, the header, the reply block and the content
 * are not handled here; they go to the listener the host sets for child clicks, along with the row
 * position. Reply names are clickable spans that cast mContext to BaseActivtiy, so the adapter
 * must be created with that activity as its context. Each row is rebuilt from scratch on every
 * bind because holders are reused between items.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.Rect;
import android.text.TextPaint;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.SkirtCommentBean;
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
 * The comment list adapter; every comment uses the adapter_skirt_comment row layout.
 */
public class SkirtCommentAdapter extends BaseQuickAdapter<SkirtCommentBean, BaseViewHolder> {

    public SkirtCommentAdapter(@Nullable List<SkirtCommentBean> data) {
        super(R.layout.adapter_skirt_comment, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SkirtCommentBean item) {
        RoundedImageView headView = holder.getView(R.id.riv_item_head);
        GlideAppUtil.loadImage(mContext, item.getAvatar(), R.mipmap.default_head, headView);
        holder.setText(R.id.tv_item_name, item.getUsername())
                .setText(R.id.tv_item_time, item.getCreated_at());
        TextView tvFrom = holder.getView(R.id.tv_item_from);
        // getUser_from() must not be null, because a switch on a null String throws
        // NullPointerException. Only "taobao" and "weibo" show the badge. Any other value sets it
        // to GONE, which clears a badge left visible by the item this holder showed before.
        switch (item.getUser_from()){
            case "taobao":
                tvFrom.setVisibility(View.VISIBLE);
                tvFrom.setTextColor(ContextCompat.getColor(mContext, R.color.comment_frome_taobao));
                tvFrom.setBackgroundResource(R.drawable.shape_comment_user_from_taobao);
                tvFrom.setText("来自淘宝");
                break;
            case "weibo":
                tvFrom.setVisibility(View.VISIBLE);
                tvFrom.setTextColor(ContextCompat.getColor(mContext, R.color.comment_frome_weibo));
                tvFrom.setBackgroundResource(R.drawable.shape_comment_user_from_weibo);
                tvFrom.setText("来自微博");
                break;
            default:
                tvFrom.setVisibility(View.GONE);
                break;
        }
        ImageView ivHeadIcon = holder.getView(R.id.iv_item_auth);
        // UserUtil decides from member_auth and auth_image what the auth icon over the avatar
        // shows.
        UserUtil.setUserAuth(mContext, item.getMember_auth(), item.getAuth_image(), ivHeadIcon);
        ImageView ivFrame = holder.getView(R.id.iv_item_frame);
        TextView tvPraise = holder.getView(R.id.tv_item_praise);
        // The count is turned into a String first because TextView.setText(int) would read the
        // number as a resource id.
        tvPraise.setText(item.getPraise_num() + "");
        // An is_praise of 0 picks the like icon. Every other value, not just 1, picks the dislike
        // icon.
        if (item.getIs_praise() == 0) {
            SystemUtil.setTextViewLeftDrawable(tvPraise, R.mipmap.ic_skirt_detail_like);
        } else {
            SystemUtil.setTextViewLeftDrawable(tvPraise, R.mipmap.ic_skirt_detail_dislike);
        }
        // Each listed id is routed through BaseQuickAdapter's child-click callback with the row
        // position, so the host decides what a tap on these views does.
        holder.addOnClickListener(R.id.tv_item_praise)
                .addOnClickListener(R.id.rl_item_header)
                .addOnClickListener(R.id.ll_item_reply)
                .addOnClickListener(R.id.tv_item_content);
        TextView tvContent = holder.getView(R.id.tv_item_content);
        TextViewUtil.setTextClick(mContext, tvContent, item.getContent());
        BLLinearLayout llReply = holder.getView(R.id.ll_item_reply);
        // getReply_list() must not be null. An empty list hides the whole reply block.
        if (item.getReply_list().isEmpty()){
            llReply.setVisibility(View.GONE);
        }else{
            llReply.setVisibility(View.VISIBLE);
            // The holder may still hold reply rows from its previous item, and the loop below only
            // appends, so the old rows are cleared first.
            llReply.removeAllViews();
            for (int i = 0; i < item.getReply_list().size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setTextSize(13);
                textView.setPadding(0,0,0,SizeUtils.dp2px(10));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_89));
                // The fixed image marker is added after the reply text only when the reply's
                // resource list is present and not empty.
                String str = "";
                if (item.getReply_list().get(i).getResource() != null && !item.getReply_list().get(i).getResource().isEmpty())
                    str = " [图片]";
                // A reply with no to_user reads "name：content" and its name is clickable.
                // Otherwise it reads "name 回复 target：content": both names are coloured, but only
                // the target name carries the click span, because SpanUtils applies each setter to
                // the segment appended last.
                if (item.getReply_list().get(i).getTo_user()==null) {
                    // The loop index is copied into a final local so the anonymous span can
                    // capture it.
                    final int finalI = i;
                    SpanUtils.with(textView)
                            .append(item.getReply_list().get(i).getUsername() + "：")
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_app_main))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // Only a replier whose user_from is "local" opens a person
                                    // home page; anyone else gets a toast instead.
                                    if ("local".equals(item.getReply_list().get(finalI).getUser_from())){
                                        ((BaseActivtiy) mContext).startPersonHome(item.getReply_list().get(finalI).getUsername());
                                    } else{
                                        ToastUtils.showShort("暂无此用户");
                                    }
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    // Overriding this replaces the default link look, which would
                                    // underline the text and use the link colour.
                                    super.updateDrawState(ds);
                                    ds.setColor(ContextCompat.getColor(mContext, R.color.color_app_main));//设置文字颜色
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append(item.getReply_list().get(i).getContent() + str)
                            .create();
                    // A ClickableSpan only receives taps when the TextView has a movement method,
                    // so without this line the name would not respond.
                    textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
                    // A transparent highlight stops a tap on the span from painting a coloured
                    // background over the text.
                    textView.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
                }else{
                    final int finalI1 = i;
                    SpanUtils.with(textView)
                            .append(item.getReply_list().get(i).getUsername())
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_app_main))
                            .append(" 回复")
                            .append(item.getReply_list().get(i).getTo_user().getUsername() + "：")
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_app_main))
                            .setClickSpan(new ClickableSpan() {
                                // Unlike the first branch, this span opens the target user's home
                                // page without checking user_from.
                                @Override
                                public void onClick(@NonNull View widget) {
                                    ((BaseActivtiy) mContext).startPersonHome(item.getReply_list().get(finalI1).getTo_user().getUsername());
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(ContextCompat.getColor(mContext, R.color.color_app_main));//设置文字颜色
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append(item.getReply_list().get(i).getContent() + str)
                            .create();
                    textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
                    textView.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
                }
                llReply.addView(textView);
            }
            // The footer depends on the server's total reply_num, not on how many replies were
            // listed. With a reply_num of 5, it shows "共5条回复 >" below the listed replies. A
            // reply_num of 2 or fewer adds no footer.
            if (item.getReply_num() > 2) {
                TextView textViewCount = new TextView(mContext);
                textViewCount.setTextSize(13);
                textViewCount.setPadding(0, 0, 0, SizeUtils.dp2px(10));
                textViewCount.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                textViewCount.setText("共" + item.getReply_num() + "条回复 >");
                llReply.addView(textViewCount);
            }
        }
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // getResource() must not be null. An empty list hides the grid.
        if (item.getResource().isEmpty()){
            recyclerView.setVisibility(View.GONE);
        }else{
            List<String> images = new ArrayList<>();
            for (int pos = 0; pos < item.getResource().size(); pos++) {
                images.add(item.getResource().get(pos).getUrl());
            }
            recyclerView.setVisibility(View.VISIBLE);
            // A new three-column GridLayoutManager is set on each bind.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
            // the view holder is reused, so the spacing decoration is only added once
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int itemPosition = parent.getChildAdapterPosition(view);
                        // The 8dp gap is split so that the three cells share equal widths and the
                        // grid's outer edges stay flush. With 24px, column 0 gets left 0 and right
                        // 16, column 1 gets left 8 and right 8, and column 2 gets left 16 and
                        // right 0, so every cell gives up 16px in total.
                        int space = SizeUtils.dp2px(8);
                        int column = itemPosition % 3;
                        outRect.left = (column * space / 3);
                        outRect.right = space - (column + 1) * space / 3;
                        // Positions 0 to 2 form the first row, so only the rows after it get the
                        // vertical gap above them.
                        if (itemPosition >= 3) {
                            outRect.top = space;
                        }
                    }
                });
            }
            // The adapter and its click listener are rebuilt on each bind. Tapping an image passes
            // its index and the full URL list of this comment to SystemUtil.GPreviewBuilder.
            CommentImgAdapter adapter = new CommentImgAdapter(images);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SystemUtil.GPreviewBuilder(mContext,position,images);
                }
            });
        }
    }
}
