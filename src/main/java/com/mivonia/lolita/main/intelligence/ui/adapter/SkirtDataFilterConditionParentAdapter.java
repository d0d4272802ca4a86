/*
 * Shows each filter group as a title above a four-column grid of option tiles, building a fresh
 * child adapter for that grid on every bind. Groups with switchX 1 are collapsible: the title is
 * made clickable, the more icon is shown, and the grid is filled only while is_open is 1. Taps on
 * tiles that are not disabled are reported through ISelectPosition as a pair of group position and
 * tile position.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDataFilterConditionListBean;
import com.luck.picture.lib.decoration.RvGridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

/**
 * describe:筛选条件父adapter
 */

public class SkirtDataFilterConditionParentAdapter extends BaseQuickAdapter<SkirtDataFilterConditionListBean.SkirtDataFilterConditionBean, BaseViewHolder> {
    private ISelectPosition iSelectPosition;

    public SkirtDataFilterConditionParentAdapter(@Nullable List<SkirtDataFilterConditionListBean.SkirtDataFilterConditionBean> data) {
        super(R.layout.adapter_skirt_data_condition_filter_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkirtDataFilterConditionListBean.SkirtDataFilterConditionBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Bound views are recycled, so the spacing decoration is added only the first time; adding
        // it on each bind would stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RvGridSpacingItemDecoration(4, ScreenUtils.dip2px(mContext, 10), false));
        }
        if (recyclerView.getItemAnimator() == null) {
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setChangeDuration(200);
            recyclerView.setItemAnimator(itemAnimator);
        }
        SkirtDataFilterConditionChildAdapter adapter;
        // With switchX 1, taps on the title go to this adapter's item child click listener and the
        // more icon is shown. Passing null data gives an empty, collapsed grid.
        if (item.getSwitchX() == 1) {
            helper.addOnClickListener(R.id.tv_title).setGone(R.id.iv_more, true);
            if (item.isIs_open() == 1)
                adapter = new SkirtDataFilterConditionChildAdapter(item.getList());
            else adapter = new SkirtDataFilterConditionChildAdapter(null);
        } else {
            // Groups that cannot collapse hide the icon and always show every option.
            helper.setGone(R.id.iv_more, false);
            adapter = new SkirtDataFilterConditionChildAdapter(item.getList());
        }
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (iSelectPosition != null) {
                List<SkirtDataFilterConditionListBean.SkirtDataFilterConditionBean.ListBean> data = baseQuickAdapter.getData();
                SkirtDataFilterConditionListBean.SkirtDataFilterConditionBean.ListBean listBean = data.get(position);
                // Tiles with is_checked 2 use the disabled style and are skipped. The group index
                // comes from the row's layout position, read at tap time rather than at bind time.
                if (listBean.getIs_checked() != 2)
                    iSelectPosition.selectChild(helper.getLayoutPosition(), position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setSelectPositionListener(ISelectPosition iSelectPosition) {
        this.iSelectPosition = iSelectPosition;
    }

    public interface ISelectPosition {
        void selectChild(int parent, int child);
    }
}
