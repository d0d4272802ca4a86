/*
 * Lists store search results as rows with an image, the name and one line that combines the hot
 * count and the product count. The image is loaded directly in convert without resizing, and
 * recycling clears its Glide request.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.SearchZhengStoreBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

/**
 * 搜索店铺adapter
 *
 */
public class SkirtSearchZhingStoreAdapter extends BaseQuickAdapter<SearchZhengStoreBean, BaseViewHolder> {

    public SkirtSearchZhingStoreAdapter(@Nullable List<SearchZhengStoreBean> data) {
        super(R.layout.adapter_search_zheng_store_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchZhengStoreBean item) {
        ImageView iv = helper.getView(R.id.iv);

        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext,item.getImage(),iv,0, 50);

        // Both counts are joined with a space, e.g. hot 120 and 8 products give "热度120 单品数8".
        helper.setText(R.id.tv_name, item.getBrand_name())
                .setText(R.id.tv_desc, "热度" + item.getHot_num() + " 单品数"+ item.getProduct_num());
    }


    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels an unfinished image load so it cannot show up on a row reused for another store.
        ImageView iv = holder.getView(R.id.iv);
        if (iv != null){
            GlideApp.with(mContext).clear(iv);;
        }
    }
}
