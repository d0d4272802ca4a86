/*
 * Binds the right-hand pane of a category list. Each outer row shows a category title above a
 * three-column grid of its child categories, and tapping a child opens StoreSearchResultActivity
 * with that child's name and id. On every bind, convert builds a fresh GridLayoutManager and a
 * fresh inner StoreClassListRightContentAdapter, so the nested grid reflects only the item
 * currently bound. The inner adapter renders just an image and a title for each child.
 */
package com.mivonia.lolita.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreClassListBean;
import com.mivonia.lolita.ui.activity.StoreSearchResultActivity;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class StoreClassListRightAdapter extends BaseQuickAdapter<StoreClassListBean.ClassListBean, BaseViewHolder> {

    public StoreClassListRightAdapter(@Nullable List<StoreClassListBean.ClassListBean> data) {
        super(R.layout.adapter_store_class_list_right_head, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreClassListBean.ClassListBean item) {
        helper.setText(R.id.tv_item_title, item.getValue());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Setting a new layout manager on every bind replaces whatever a recycled row held before.
        // A span count of 3 fixes three children per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        List<StoreClassListBean.ClassListBean.ChildrenBean> children = item.getChildren();

        StoreClassListRightContentAdapter adapter = new StoreClassListRightContentAdapter(children);
        recyclerView.setAdapter(adapter);
        // The listener reads from the children list captured for this bind, so position indexes
        // the same list the inner adapter was built from.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, StoreSearchResultActivity.class);
                // The receiving screen gets the child's display name under the key "title" and its
                // id under "cate_id".
                intent.putExtra("title", children.get(position).getValue());
                intent.putExtra("cate_id", children.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    class StoreClassListRightContentAdapter extends BaseQuickAdapter<StoreClassListBean.ClassListBean.ChildrenBean, BaseViewHolder> {

        public StoreClassListRightContentAdapter(@Nullable List<StoreClassListBean.ClassListBean.ChildrenBean> data) {
            super(R.layout.adapter_store_class_list_right_content, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, StoreClassListBean.ClassListBean.ChildrenBean item) {
            ImageView ivItemImg = helper.getView(R.id.iv_item_img);
            // R.mipmap.default_img is passed as the placeholder resource for the child's image.
            GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_img, ivItemImg);
            helper.setText(R.id.tv_item_title, item.getValue());

        }
    }
}
