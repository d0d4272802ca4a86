/*
 * Binds topic cards in the two-column topic grid, showing name, post count, follow state and a
 * rounded topic image. Clicks on the follow button go to the item child click listener.
 * TopicSquareAdapter sets that listener and forwards it to its IAttentionTiopic.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.TopicBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class TopicSquareGrideAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    public TopicSquareGrideAdapter(@Nullable List<TopicBean> data) {
        super(R.layout.adapter_topic_square_child_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.tv_topic_title, item.getTopic_name())
                .setText(R.id.tv_topic_user_num, item.getTopic_post_num() + "人参与")
                .addOnClickListener(R.id.tv_attention);
        TextView tv_attention = helper.getView(R.id.tv_attention);
        // A status of 0 shows the unselected "follow" label; any other value shows the selected
        // "followed" label.
        if(item.getTopic_follow_status()==0){
            tv_attention.setSelected(false);
            tv_attention.setText("十 关注");
        }else {
            tv_attention.setSelected(true);
            tv_attention.setText("已关注");
        }
        ImageView imageView = helper.getView(R.id.iv);
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getTopic_image(), imageView,0,4);
    }

}
