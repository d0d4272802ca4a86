/*
 * Shows each HotTopicBean as a tag whose only content is its topic text, bound into
 * adapter_hot_topic_tag_layout on each convert call.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HotTopicBean;

import java.util.List;

/**
 * 热门话题TAG
 */

public class HotTopicTagAdapter extends BaseQuickAdapter<HotTopicBean, BaseViewHolder> {
    public HotTopicTagAdapter(@Nullable List<HotTopicBean> data) {
        super(R.layout.adapter_hot_topic_tag_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotTopicBean item) {
        helper.setText(R.id.tv_topic_tag, item.getTopic());
    }
}
