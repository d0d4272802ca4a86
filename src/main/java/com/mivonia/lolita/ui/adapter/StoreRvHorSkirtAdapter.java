/*
 * Binds skirt entries in a horizontal store list, showing a rounded image, title, brand, interest
 * count and price. It also makes the brand name clickable, opening brand detail for that brand.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class StoreRvHorSkirtAdapter extends BaseQuickAdapter<StoreNewBean.ListBean.ContentBean, BaseViewHolder>{

    public StoreRvHorSkirtAdapter(@Nullable List<StoreNewBean.ListBean.ContentBean> data) {
        super(R.layout.adapter_store_item_rvhor_skirt, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final StoreNewBean.ListBean.ContentBean item) {
        ImageView iv_skirt = (ImageView) helper.getView(R.id.iv_skirt);

        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getImage(), iv_skirt,0,20);

        helper.setText(R.id.tv_skirt_name, item.getTitle())
                .setText(R.id.tv_brand_name, item.getBrand())
                .setText(R.id.tv_user_num, item.getPv() + "人感兴趣")
                .setText(R.id.tv_price, "¥" + item.getPrice());

        // The cast needs the adapter's context to be a BaseActivtiy, or the click throws a
        // ClassCastException. A brand_id of 0 makes the click do nothing.
        helper.getView(R.id.tv_brand_name).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //品牌详情跳转
                if (item.getBrand_id() != 0){
                    ((BaseActivtiy)mContext).startBrandDetail(item.getBrand(),item.getBrand_id());
                }
            }
        }));
    }
}
