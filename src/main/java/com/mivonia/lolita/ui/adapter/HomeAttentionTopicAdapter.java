/*
 * Binds followed topics into tiles of a rounded cover image and the topic name, both read from the
 * bean on every bind.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.TopicBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class HomeAttentionTopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    public HomeAttentionTopicAdapter(@Nullable List<TopicBean> list) {
        super(R.layout.adapter_attention_topic_layout, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicBean item) {
        ImageView imageView = helper.getView(R.id.iv_topic);
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getTopic_image(), imageView, 0, 4);
        // The name is set on every bind, so a recycled tile never keeps the previous topic's name.
        helper.setText(R.id.tv_topic, item.getTopic_name());
    }
}
