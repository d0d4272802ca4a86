/*
 * Builds the combined search results page as a list of sections. Each section is a
 * MultipleItemBean whose type code, 1 to 5, selects a section layout and whose getT payload is
 * cast to the matching bean list. For its section, each init method registers the tv_more tap with
 * this adapter, toggles the tv_no_about_data hint from a per-section flag, and fills the nested
 * RecyclerView with a new inner adapter over the payload. Inner item clicks cast mContext to
 * BaseActivtiy to open detail screens, so the adapter must be created with that activity as its
 * context. The five flags are read on each bind, so they should be set before sections are bound.
 */
package com.mivonia.lolita.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.main.intelligence.bean.MultipleItemBean;
import com.mivonia.lolita.mode.bean.SearchPostBean;
import com.mivonia.lolita.mode.bean.SearchSingleProductBean;
import com.mivonia.lolita.mode.bean.SearchUserBean;
import com.mivonia.lolita.mode.bean.SearchZhengStoreBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.ui.rvline.RvGrideDivder2;

import java.util.List;

public class SkirtSearchResultAllAdapter extends BaseMultiItemQuickAdapter<MultipleItemBean, BaseViewHolder> {

    /**
     * Each flag decides whether its section hides the empty hint: false shows tv_no_about_data.
     * The user section alone also requires a non-null, non-empty list.
     */
    private boolean isSearchPorduct=false;
    private boolean isSearchSingleProduct=false;
    private boolean isSearchStore=false;
    private boolean isSearchCommunity=false;
    private boolean isSearchUser=false;

    public SkirtSearchResultAllAdapter(List<MultipleItemBean> datas) {
        super(datas);
        // Codes 1 to 5 pair with the product, single-product, store, community and user layouts.
        // Each item's getItemType must return one of these, and the switch in convert uses the
        // same codes.
        addItemType(1,R.layout.adapter_item_type_product_layout);
        addItemType(2,R.layout.adapter_item_type_single_product_layout);
        addItemType(3,R.layout.adapter_item_type_zheng_store_layout);
        addItemType(4,R.layout.adapter_item_type_community_layout);
        addItemType(5,R.layout.adapter_item_type_user_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultipleItemBean item) {
        // A type outside 1 to 5 matches no case, so its layout stays unbound. The casts are
        // unchecked: the payload must be a List of the bean paired with that code, or a
        // ClassCastException surfaces when an element is read.
        switch (item.getItemType()){
            case 1:
                initProduct(helper,(List<StoreGoodsNewBean.ListBean>)item.getT());
                break;
            case 2:
                initSingleProduct(helper,(List<SearchSingleProductBean>)item.getT());
                break;
            case 3:
                initZhengStore(helper,(List<SearchZhengStoreBean>)item.getT());
                break;
            case 4:
                initCommunity(helper,(List<SearchPostBean>)item.getT());
                break;
            case 5:
                initUser(helper,(List<SearchUserBean>)item.getT());
                break;
        }
    }

    private void initUser(BaseViewHolder helper, List<SearchUserBean> data) {
        // Registers tv_more as a child-click view, so taps reach this outer adapter's
        // OnItemChildClickListener set by its owner.
        helper.addOnClickListener(R.id.tv_more);
        TextView tvEmpty= (TextView) helper.getView(R.id.tv_no_about_data);
        // For example, isSearchUser set to true with an empty list still shows the hint. The other
        // sections consult only their flag.
        if(isSearchUser&&data!=null&&!data.isEmpty()){
            tvEmpty.setVisibility(View.GONE);
        }else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView =  helper.getView(R.id.recyclerView);
        // A fresh layout manager and inner adapter are created on every bind, so a rebound section
        // restarts its nested list from the new payload.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration removes the item animator's change cross-fade in the nested
            // grid.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The count check stops repeated binds of a recycled section from stacking more 10dp
        // dividers, which would widen the gaps each time.
        if(recyclerView.getItemDecorationCount()==0){
            recyclerView.addItemDecoration(new RvGrideDivder2(SizeUtils.dp2px(10),ContextCompat.getColor(mContext,R.color.transparent)));
        }
        SkirtSearchZhengUserAdapter adapter=new SkirtSearchZhengUserAdapter(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener captures data, so position indexes the same list the inner adapter
                // was built from.
                BaseActivtiy activtiy= (BaseActivtiy) mContext;
                activtiy.startPersonHome(data.get(position).getUser_id());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initCommunity(BaseViewHolder helper, List<SearchPostBean> data) {
        helper.addOnClickListener(R.id.tv_more);
        TextView tvEmpty= (TextView) helper.getView(R.id.tv_no_about_data);
        if(isSearchCommunity){
            tvEmpty.setVisibility(View.GONE);
        }else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView =  helper.getView(R.id.recyclerView);
        // The community section lays posts out three per row, while the user and store sections
        // use five.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        if(recyclerView.getItemDecorationCount()==0){
            recyclerView.addItemDecoration(new RvGrideDivder2(SizeUtils.dp2px(10),ContextCompat.getColor(mContext,R.color.transparent)));
        }
        SkirtSearchAllCommunityAdapter adapter=new SkirtSearchAllCommunityAdapter(data);
        // With this off, every community cell writes an empty nickname.
        adapter.setShowUserName(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts with an empty content list are ignored, because the post id comes from the
                // first content entry.
                if (data.get(position).getContent().isEmpty()) return;
                BaseActivtiy activtiy= (BaseActivtiy) mContext;
                activtiy.startPostDetail(data.get(position).getContent().get(0).getId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initZhengStore(BaseViewHolder helper, List<SearchZhengStoreBean> data) {
        helper.addOnClickListener(R.id.tv_more);
        TextView tvEmpty= (TextView) helper.getView(R.id.tv_no_about_data);
        if(isSearchStore){
            tvEmpty.setVisibility(View.GONE);
        }else {
            tvEmpty.setVisibility(View.VISIBLE);
        }

        RecyclerView recyclerView =  helper.getView(R.id.recyclerView);
        // Unlike the other sections, this grid does not change the item animator's change
        // duration.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        if(recyclerView.getItemDecorationCount()==0){
            recyclerView.addItemDecoration(new RvGrideDivder2(SizeUtils.dp2px(10),ContextCompat.getColor(mContext,R.color.transparent)));
        }
        SkirtSearchZhengStoreAdapter adapter=new SkirtSearchZhengStoreAdapter(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseActivtiy activtiy= (BaseActivtiy) mContext;
                // Opens the brand page with the store's brand name and its id.
                activtiy.startBrandDetail(data.get(position).getBrand_name(),data.get(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initSingleProduct(BaseViewHolder helper, List<SearchSingleProductBean> data) {

        helper.addOnClickListener(R.id.tv_more);
        TextView tvEmpty= (TextView) helper.getView(R.id.tv_no_about_data);
        if(isSearchSingleProduct){
            tvEmpty.setVisibility(View.GONE);
        }else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView =  helper.getView(R.id.recyclerView);
        // This grid adds no divider decoration, unlike the other four sections.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        SkirtSearchSingleProductAdapter adapter=new SkirtSearchSingleProductAdapter(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseActivtiy activtiy= (BaseActivtiy) mContext;
                activtiy.startSingleProductDetail(data.get(position).getId());
            }
        });
        // Child clicks come from tv_brand, which SkirtSearchSingleProductAdapter registers. The
        // brand page gets the brand name and 0 as the id argument.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseActivtiy activtiy= (BaseActivtiy) mContext;
                activtiy.startBrandDetail(data.get(position).getBrand_name(),0);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    private void initProduct(BaseViewHolder holder, List<StoreGoodsNewBean.ListBean> list) {



        holder.addOnClickListener(R.id.tv_more);
        TextView tvEmpty= (TextView) holder.getView(R.id.tv_no_about_data);
        if(isSearchPorduct){
            tvEmpty.setVisibility(View.GONE);
        }else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Products are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        if(recyclerView.getItemDecorationCount()==0){
            recyclerView.addItemDecoration(new RvGrideDivder2(SizeUtils.dp2px(10),ContextCompat.getColor(mContext,R.color.transparent)));
        }
        SearchResultProductAdapter adapter = new SearchResultProductAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SkirtDetailsActivityNew.class);
                // The product id travels under the extra key "ID", so SkirtDetailsActivityNew has
                // to read that same key.
                intent.putExtra("ID", list.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseActivtiy activtiy= (BaseActivtiy) mContext;
                // A child click in a product cell opens the brand page with that product's brand
                // name and getId value.
                activtiy.startBrandDetail(list.get(position).getBrand_name(),list.get(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The setters only store the flags and trigger no refresh, so sections already on screen
     * change only when they are rebound.
     */
    public void setSearchPorduct(boolean searchPorduct) {
        isSearchPorduct = searchPorduct;
    }

    public void setSearchSingleProduct(boolean searchSingleProduct) {
        isSearchSingleProduct = searchSingleProduct;
    }

    public void setSearchStore(boolean searchStore) {
        isSearchStore = searchStore;
    }

    public void setSearchCommunity(boolean searchCommunity) {
        isSearchCommunity = searchCommunity;
    }

    public void setSearchUser(boolean searchUser) {
        isSearchUser = searchUser;
    }
}
