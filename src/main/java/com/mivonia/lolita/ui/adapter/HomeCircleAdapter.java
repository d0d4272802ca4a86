/*
 * Renders home circle sections, each a title over a nested RecyclerView that is rebuilt from the
 * section's data on every bind. Type 1 sections get a horizontal strip and a visible "more" view
 * wired to the parent adapter's child-click handling. All other types get a two-column grid with
 * side margins. Clicks in a strip open the circle detail through the host activity, while clicks
 * in a grid start the detail screen directly.
 */
package com.mivonia.lolita.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.HomeCircleBean;
import com.mivonia.lolita.ui.activity.HomeCircleDetailActivity;

import java.util.List;

public class HomeCircleAdapter extends BaseQuickAdapter<HomeCircleBean.ListBean, BaseViewHolder> {
    int _talking_data_codeless_plugin_modified;
    /**
     * Both types use the same layout, and the type only selects the branch in convert. Because
     * they are distinct view types, holders are not recycled across them, so the margins set for
     * TYPE2 never reach a TYPE1 row.
     */
    private static final int TYPE1 = 99;
    private static final int TYPE2 = 100;

    public HomeCircleAdapter(@Nullable List<HomeCircleBean.ListBean> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<HomeCircleBean.ListBean>() {
            @Override
            protected int getItemType(HomeCircleBean.ListBean entity) {
                // Any type other than 1, including 0 or unknown values, is treated as TYPE2.
                if (entity.getType() == 1) {
                    return TYPE1;
                } else {
                    return TYPE2;
                }
            }
        });

        getMultiTypeDelegate().registerItemType(TYPE1, R.layout.adapter_home_circle)
                .registerItemType(TYPE2, R.layout.adapter_home_circle)
        ;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCircleBean.ListBean item) {

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView tv_name = helper.getView(R.id.tv_item_title);

        tv_name.setText(item.getTitle());


        switch (helper.getItemViewType()) {
            case TYPE1:
                // Passing true makes the "more" view visible. addOnClickListener routes its taps
                // to the parent adapter's item-child click listener.
                helper.setGone(R.id.tv_item_more, true)
                        .addOnClickListener(R.id.tv_item_more);
                // A new layout manager and adapter are created on every bind, so nothing from a
                // previous section carries over in a recycled holder.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(manager);

                HomeCircleTitleAdapter adapter = new HomeCircleTitleAdapter(item.getData());
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ((BaseActivtiy) mContext).startCircleDetail(item.getData().get(position).getId());
                    }
                });
                break;
            case TYPE2:
                helper.setGone(R.id.tv_item_more, false);

                // New LinearLayout params replace the existing ones, which requires the
                // RecyclerView's parent to be a LinearLayout. They give 12dp margins on each side.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = SizeUtils.dp2px(12);
                layoutParams.rightMargin = SizeUtils.dp2px(12);
                recyclerView.setLayoutParams(layoutParams);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                HomeCircleContentAdapter adapter1 = new HomeCircleContentAdapter(item.getData());
                adapter1.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Intent intent = new Intent(mContext, HomeCircleDetailActivity.class);
                        // The circle id is passed as the "id" extra to the detail screen.
                        intent.putExtra("id", item.getData().get(position).getId());
                        mContext.startActivity(intent);
                    }
                });

                recyclerView.setAdapter(adapter1);
                break;
        }
    }
}
