/*
 * Puts each topic tag string into the tv_topic_tag text of one row, using the image-post tag
 * layout; rows have no click handling of their own.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;

import java.util.List;

public class PostImageTopicTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PostImageTopicTagAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_post_image_topic_tag_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_topic_tag, item);
    }

}
