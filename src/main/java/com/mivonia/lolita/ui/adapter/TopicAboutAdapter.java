/*
 * Binds related-topic entries to rows, showing each topic name and its comment count followed by a
 * fixed participant suffix.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.TopicListBean;

import java.util.List;

public class TopicAboutAdapter extends BaseQuickAdapter<TopicListBean.ListBean, BaseViewHolder> {

    public TopicAboutAdapter(@Nullable List<TopicListBean.ListBean> data) {
        super(R.layout.adapter_topic_about_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicListBean.ListBean item) {
        // The ids are prefixed iv_ but are passed to setText, so they must point at text views in
        // the layout.
        helper.setText(R.id.iv_topic_about_name, item.getName())
                .setText(R.id.iv_topic_about_num, item.getComment_num() + "人参与");
    }
}
