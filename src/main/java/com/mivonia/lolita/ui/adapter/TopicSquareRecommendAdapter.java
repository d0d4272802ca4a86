/*
 * Binds topic rows for a RecyclerView list. Each row shows a title, a participant and follower
 * count line, a follow button that reflects the follow status, and a rounded cover image. Two
 * flags change how rows are drawn, and `convert` reads them on every bind. One flag hides the
 * follow button. The other turns on rank styling based on the row's layout position. Set the flags
 * before the list binds, or refresh the list afterwards.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.TopicBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class TopicSquareRecommendAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    //是否是排行榜页面
    private boolean isRanking;
    /**
     * Set through `isMyTopicList`. When true, the follow button is removed from the layout and
     * gets no click listener.
     */
    private boolean isMyTopicList;

    public TopicSquareRecommendAdapter(@Nullable List<TopicBean> data) {
        super(R.layout.adapter_topic_square_recommend_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicBean item) {
        if (isMyTopicList) {
            helper.setGone(R.id.tv_attention, false);
        } else {
            // Taps on the follow button are passed to the adapter's child-click listener, so the
            // host screen handles them.
            helper.addOnClickListener(R.id.tv_attention);
        }
        helper.setText(R.id.tv_topic_title, item.getTopic_name());
        // The second segment is coloured light grey, so the count line reads as, for example,
        // "12人参与  |  30人关注".
        SpanUtils.with(helper.getView(R.id.tv_topic_user_attention_num))
                .append(item.getTopic_post_num() + "人参与")
                .append("  |  ").setForegroundColor(ContextCompat.getColor(mContext, R.color.white_dcdcdc))
                .append(item.getTopic_follow_num() + "人关注").create();
        TextView tvAttention = helper.getView(R.id.tv_attention);
        // //返回关注状态 0为未关注 1为已关注
        if (item.getTopic_follow_status() == 0) {
            tvAttention.setSelected(false);
            tvAttention.setText("十 关注");
            tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvAttention.setSelected(true);
            tvAttention.setText("已关注");
            tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
        }
        ImageView iv = helper.getView(R.id.iv);
        // The last two arguments are passed through as-is: 0 and a corner value of 4.
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getTopic_image(), iv, 0, 4);
        TextView tvFrame = helper.getView(R.id.tv_frame);
        ImageView ivTop = helper.getView(R.id.iv_top);
        TextView tvRanking = helper.getView(R.id.tv_ranking);
        // The rank views are only changed when ranking mode is on. Otherwise their visibility is
        // left as the layout or an earlier bind set it.
        if (isRanking) {
            // The rank comes from the holder's layout position, not from any field on the item.
            switch (helper.getLayoutPosition()) {
                case 0:
                    tvFrame.setVisibility(View.VISIBLE);
                    tvFrame.setBackgroundResource(R.drawable.shape_topic_top1);
                    ivTop.setVisibility(View.VISIBLE);
                    ivTop.setImageResource(R.mipmap.ic_topic_hot1);
                    tvRanking.setVisibility(View.GONE);
                    break;
                case 1:
                    tvFrame.setVisibility(View.VISIBLE);
                    tvFrame.setBackgroundResource(R.drawable.shape_topic_top2);
                    ivTop.setVisibility(View.VISIBLE);
                    ivTop.setImageResource(R.mipmap.ic_topic_hot2);
                    tvRanking.setVisibility(View.GONE);
                    break;
                case 2:
                    tvFrame.setVisibility(View.VISIBLE);
                    tvFrame.setBackgroundResource(R.drawable.shape_topic_top3);
                    ivTop.setVisibility(View.VISIBLE);
                    ivTop.setImageResource(R.mipmap.ic_topic_hot3);
                    tvRanking.setVisibility(View.GONE);
                    break;
                default:
                    tvFrame.setVisibility(View.GONE);
                    ivTop.setVisibility(View.GONE);
                    tvRanking.setVisibility(View.VISIBLE);
                    // Ranks shown are one-based. Position 3 displays "4", because the first three
                    // positions use icons instead.
                    tvRanking.setText("" + (helper.getLayoutPosition() + 1));
                    break;
            }
        }
    }

    /**
     * Call this before the list is shown, or call `notifyDataSetChanged` afterwards, so that rows
     * already bound pick up the change.
     */
    public void isRankingList(boolean isRanking) {
        this.isRanking = isRanking;
    }

    public void isMyTopicList(boolean isMyTopicList) {
        this.isMyTopicList = isMyTopicList;
    }
}
