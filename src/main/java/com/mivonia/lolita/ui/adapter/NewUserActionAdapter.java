/*
 * Shows one section per gift group, each with a title and a nested two-column grid of products
 * driven by NewUserActionItemAdapter. Tapping a sold-out product shows a toast; tapping any other
 * product asks the hosting activity to open that product's detail page.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.NewUserGiftActivityListBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.ui.rvline.RvGridDivider;

import java.util.List;

/**
 * 新用户福利适配器
 */
public class NewUserActionAdapter extends BaseQuickAdapter<NewUserGiftActivityListBean.ProductBean, BaseViewHolder> {

    public NewUserActionAdapter(@Nullable List<NewUserGiftActivityListBean.ProductBean> data) {
        super(R.layout.adapter_new_user_action_layout, data);
    }

    /**
     * Each bind installs a fresh grid layout manager and a fresh child adapter on the nested list.
     * A recycled section therefore always shows the current item's products.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewUserGiftActivityListBean.ProductBean item) {
        helper.setText(R.id.iv_type, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The inner RecyclerView is reused along with the holder, so the divider is added only
        // when none exists yet. Adding it on every bind would stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RvGridDivider(SizeUtils.dp2px(10), SizeUtils.dp2px(10)));
        }
        if (recyclerView.getItemAnimator() != null) {
            // A change duration of 0 makes change animations in the inner grid complete at once.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        NewUserActionItemAdapter itemAdapter = new NewUserActionItemAdapter(item.getData());
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remaining stock of exactly 0 blocks navigation; all other values, including
                // negatives, open the detail page.
                if (itemAdapter.getData().get(position).getAll_remian_num() == 0){
                    ToastUtils.showShort("商品已售罄");
                }else{
                    ((BaseActivtiy)mContext).startProductDetailActivity(((StoreGoodsNewBean.ListBean)adapter.getData().get(position)).getId());
                }
            }
        });
        recyclerView.setAdapter(itemAdapter);
    }
}
