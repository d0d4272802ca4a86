/*
 * Builds the spec picker for the buy dialog. Each row is one spec type, and its values appear in a
 * nested flexbox list. Two pieces of state are shared across all rows: topClassChildData's to-do
 * map of currently selectable values per type, and mSelectMap, which maps each type to its chosen
 * value. A tap on a selectable value toggles it in mSelectMap, recomputes the selectable sets in
 * updateSkusChildData, rebinds every row and reports the selection to the listener.
 * setTopClassChildData must be called before any row is bound, because convert reads its maps.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;
import com.mivonia.lolita.ui.dialog.BuySkirtDialogNew;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * 规格分类列表适配器（购买弹窗）
 */

public class SkirtBuyDialogSkusListAdapter extends BaseQuickAdapter<SkirtDetailBeanNew.ListBean.AllSkuBean, BaseViewHolder> {

    /**
     * Holds the SKU list, the initial per-type value sets, and the to-do sets that this adapter
     * clears and refills as selections change.
     */
    private SkirtDetailBeanNew.ListBean topClassChildData;
    // 已选中的规格：规格类型 -> 规格值
    private LinkedHashMap<String, String> mSelectMap = new LinkedHashMap<>();


    public SkirtBuyDialogSkusListAdapter(@Nullable List<SkirtDetailBeanNew.ListBean.AllSkuBean> data) {
        super(R.layout.adapter_buy_skirt_skuslist_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkirtDetailBeanNew.ListBean.AllSkuBean item) {
        helper.setText(R.id.tv_type, item.getKey());
        RecyclerView recyclerView = helper.getView(R.id.rv_sku_category);
        // A new flexbox layout manager and child adapter are created on every bind. Values wrap
        // onto new lines and are aligned to the start.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);

        SkirtDialogChildSkuAdapter inAdapter = new SkirtDialogChildSkuAdapter(item.getValue());
        inAdapter.setCanSelectData(topClassChildData.getSkusTodoMap().get(item.getKey()));
        inAdapter.setSelectedMap(mSelectMap);
        inAdapter.setParentTypeKey(item.getKey());
        inAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on values outside the selectable set for this type are ignored.
                if (((SkirtDialogChildSkuAdapter) adapter).getmCanSelectData().contains(adapter.getData().get(position))) {
                    //点击更新mapdata数据,和selectmap
                    String parent_key = item.getKey();
                    String child = (String) adapter.getData().get(position);
                    // Tapping the value that is already chosen (compared case-insensitively)
                    // deselects it and passes "" to trigger a full recompute. Any other value
                    // replaces the selection for this type and narrows the other types.
                    if (!mSelectMap.isEmpty() && mSelectMap.containsKey(parent_key) && mSelectMap.get(parent_key).equalsIgnoreCase(child)) {
                        mSelectMap.remove(parent_key);
                        updateSkusChildData(parent_key, "");
                    } else {
                        mSelectMap.put(parent_key, child);
                        updateSkusChildData(parent_key, child);
                    }

                    // Rebinding the outer list rebuilds each row's child adapter, so every type
                    // picks up its new selectable set and selection.
                    SkirtBuyDialogSkusListAdapter.this.notifyDataSetChanged();
                    if (iSelectSkuListener != null) {
                        iSelectSkuListener.selectSku(mSelectMap);
                    }
                }
            }
        });
        recyclerView.setAdapter(inAdapter);
    }


    /**
     * 根据选中的规格更新可选择的规格；child为空字符串时重置可选规格，并按已选规格重新计算
     *
     * @param parent_key 规格类型
     * @param child      规格值
     */
    private void updateSkusChildData(String parent_key, String child) {
        // The narrowing branch. With SKUs {color:red,size:S}, {color:red,size:M} and
        // {color:blue,size:L}, choosing red leaves size as {S,M}, while the color set stays
        // unchanged. containsValue matches the value under any key, not only under parent_key.
        if (!child.isEmpty()) {
            //清空可选择map 全部需要重新赋予
            for (String key : topClassChildData.getSkusTodoMap().keySet()) {
                // The tapped type's own set is not cleared, so the other values of that type
                // remain tappable for switching.
                if (!key.equalsIgnoreCase(parent_key)) {
                    topClassChildData.getSkusTodoMap().get(key).clear();
                }
            }
            //遍历所有data的规格 只要点击的child命中了就提取当前sku中的其他规格，赋予到可选择集合中
            for (int i = 0; i < topClassChildData.getSkus().size(); i++) {
                SkirtDetailBeanNew.ListBean.SkusBean skusBean = topClassChildData.getSkus().get(i);
                if (skusBean.getSkuMap() != null) {
                    LinkedHashMap<String, String> childSkuMap = skusBean.getSkuMap();
                    if (childSkuMap.containsValue(child)) {
                        //提取这条sku下的其他没点击的item到can选择集合中否则就跳过
                        for (String key : childSkuMap.keySet()) {
                            if (!key.equalsIgnoreCase(parent_key)) {
                                topClassChildData.getSkusTodoMap().get(key).add(childSkuMap.get(key));
                            }
                        }
                    }
                }
            }
            //判断选中的规格在新的可选择规格中是否保留
            for (Iterator<Map.Entry<String, String>> it = mSelectMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> item = it.next();
                if (!topClassChildData.getSkusTodoMap().get(item.getKey()).contains(mSelectMap.get(item.getKey()))) {
                    it.remove();
                }
            }
        } else {
            topClassChildData.getSkusTodoMap().clear();
            for (String key : topClassChildData.getSkusInitialMap().keySet()) {
                // Each type gets a fresh set that copies the initial values, so later clear() and
                // add() calls on the to-do sets never change the initial map.
                topClassChildData.getSkusTodoMap().put(key,new LinkedHashSet<>());
                topClassChildData.getSkusTodoMap().get(key).addAll(topClassChildData.getSkusInitialMap().get(key));
            }
            if (!mSelectMap.isEmpty()) {
                // Each replay narrows from the last, and may remove entries from mSelectMap, so
                // this loop iterates over a copy of its keys and skips removed ones.
                for (String key : new ArrayList<>(mSelectMap.keySet())) {
                    if (mSelectMap.containsKey(key)) {
                        updateSkusChildData(key, mSelectMap.get(key));
                    }
                }
            }
        }
    }

    public void setTopClassChildData(SkirtDetailBeanNew.ListBean topClassChildData) {
        this.topClassChildData = topClassChildData;
        // Resets the selections and rebuilds the to-do sets from the initial map, so a new product
        // starts with no choices and every value selectable.
        this.mSelectMap.clear();
        topClassChildData.getSkusTodoMap().clear();
        for (String key : topClassChildData.getSkusInitialMap().keySet()) {
            topClassChildData.getSkusTodoMap().put(key,new LinkedHashSet<>());
            topClassChildData.getSkusTodoMap().get(key).addAll(topClassChildData.getSkusInitialMap().get(key));
        }
    }

    /**
     * sku标签点击监听处理
     */
    private BuySkirtDialogNew.ISelectSku iSelectSkuListener;

    /**
     * After each accepted tap, the listener receives mSelectMap itself, the same map instance this
     * adapter keeps changing.
     */
    public void setSkuClickListener(BuySkirtDialogNew.ISelectSku skuClickListener) {
        this.iSelectSkuListener = skuClickListener;
    }


}
