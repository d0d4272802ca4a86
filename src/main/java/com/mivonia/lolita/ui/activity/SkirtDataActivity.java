/*
 * Shows a paged list of skirt items narrowed by five filter rows: product type, brand, class,
 * price and order. Each row is a horizontal list whose click handler checks one entry, stores its
 * name in a matching mSelect field, resets the page to 1 and calls getLibrary. A successful
 * response reaches setLibrary, which rebuilds every filter row from the response's search config,
 * re-reads the checked entries into the mSelect fields and fills or extends mAllList, the list
 * behind the item adapter. A collapsed app bar reveals a summary row of the current choices.
 * Classes beyond the fifth go to a separate picker screen, whose result returns through
 * onActivityResult.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.ui.adapter.HomeIntelligenceHotSkirtAdapter;
import com.mivonia.lolita.mode.bean.SkirtDataConfigItemNewBean;
import com.mivonia.lolita.mode.bean.SkirtDataConfigNewBean;
import com.mivonia.lolita.mode.bean.SkirtDataFilterConditionListBean;
import com.mivonia.lolita.mode.bean.SkirtDataLibraryBean;
import com.mivonia.lolita.mode.bean.SkirtItemBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.SkirtDataContract;
import com.mivonia.lolita.mode.presenter.SkirtDataPresenter;
import com.mivonia.lolita.ui.adapter.SkirtDataTitleAdapter;
import com.mivonia.lolita.ui.dialog.SkirtSearchDialog;
import com.mivonia.lolita.view.AppBarStateChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SkirtDataContract.View so it can receive library results, errors and completion
 * through the overridden callbacks below.
 */
public class SkirtDataActivity extends BaseActivtiy<SkirtDataPresenter> implements SkirtDataContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.recyclerview_price)
    RecyclerView recyclerViewPrice;
    @BindView(R.id.recyclerView_top)
    RecyclerView recyclerView_top;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.hscroll)
    HorizontalScrollView hscroll;

    @BindView(R.id.tv_add_skirt)
    TextView tvAddSkirt;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Five title adapters back the filter rows: Top for product type, 1 for brand, 2 for class,
     * Price for price and 3 for order. Each is created empty and filled by initConfig.
     */
    private SkirtDataTitleAdapter mAdapterTop;
    private SkirtDataTitleAdapter mAdapter1;
    private SkirtDataTitleAdapter mAdapter2;
    private SkirtDataTitleAdapter mAdapter3;
    private SkirtDataTitleAdapter mAdapterPrice;
    /**
     * Built over mAllList in initView; setLibrary changes mAllList and then calls
     * notifyDataSetChanged on this adapter.
     */
    private HomeIntelligenceHotSkirtAdapter mToolsAdapter;

    @BindView(R.id.appBarLayout)
    com.google.android.material.appbar.AppBarLayout appBarLayout;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * Summary row holding tv_select1 to tv_select5; the app bar listener in initView toggles its
     * visibility.
     */
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;

    @BindView(R.id.tv_select1)
    TextView tv_select1;
    @BindView(R.id.tv_select2)
    TextView tv_select2;
    @BindView(R.id.tv_select3)
    TextView tv_select3;
    @BindView(R.id.tv_select4)
    TextView tv_select4;
    @BindView(R.id.tv_select5)
    TextView tv_select5;
    private ViewGroup.LayoutParams mSelectLayoutParam;

    /**
     * Page being loaded. It starts at 1, goes up on load-more, goes back to 1 on any filter
     * change, and steps back by one when a later page fails.
     */
    private int mPage = 1;

    /**
     * Items gathered across pages; it is cleared only when a non-empty first page arrives.
     */
    private List<SkirtItemBean> mAllList = new ArrayList<>();
    /**
     * Full class list from the latest successful response. The class row may show only its first
     * five items plus a "更多" entry, and the rest are handed to the picker from this list.
     */
    private List<SkirtDataConfigItemNewBean> mClassXAll;

    /**
     * Name of the chosen entry in each filter row, passed to getLibrary on every request.
     * initConfig overwrites these from whichever entries the response marks checked.
     */
    private String mSelectProductType = "";
    private String mSelectBrand = "";
    private String mSelectClass = "";
    private String mSelectOrder = "";
    /**
     * Holds a class picked on the more-class screen and is cleared whenever a class is chosen in
     * the row itself. It is sent to that screen along with the list.
     */
    private String mSelectTag = "";
    private String mSelectPrice="";
    /**
     * True while the chosen class came from the more-class screen. initConfig uses it to check the
     * "更多" entry, and choosing a brand or a row class clears it.
     */
    private boolean isMoreClassSelected;

    /**
     * Extra key under which the more-class screen's result carries the chosen class name.
     */
    public static final String BUNDLE_SELECT_CLASS = "bundle_select_class";
    /**
     * Request code that ties startActivityForResult in selectClassTag to the check in
     * onActivityResult.
     */
    private static final int FOR_RESULT_CODE = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_data_new;
    }

    @Override
    protected void initLoadBefore() {
        // The save button is hidden before loading; in onClick it opens the same dialog as
        // tv_add_skirt.
        tv_save.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // The presenter is assigned here, so it is null before initView runs.
        mPresenter = new SkirtDataPresenter();

        mSelectLayoutParam = rl_select.getLayoutParams();

        // Shows the summary row only when the app bar is fully collapsed and the filter rows have
        // scrolled away. Reaching idle hides it, and other states leave its visibility unchanged.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case IDLE:
                        rl_select.setVisibility(View.GONE);
                        break;
                    case COLLAPSED:
                        rl_select.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onChangedOffset(AppBarLayout appBarLayout, int i) {

            }
        });

        // Each filter row gets its own horizontal manager, because a layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager layoutManagerTop = new LinearLayoutManager(this);
        layoutManagerTop.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_top.setLayoutManager(layoutManagerTop);
        // Adapters start with no data; initConfig supplies their entries through setNewData.
        mAdapterTop = new SkirtDataTitleAdapter(null);
        recyclerView_top.setAdapter(mAdapterTop);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView1.setLayoutManager(layoutManager1);
        mAdapter1 = new SkirtDataTitleAdapter(null);
        recyclerView1.setAdapter(mAdapter1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView2.setLayoutManager(layoutManager2);
        mAdapter2 = new SkirtDataTitleAdapter(null);
        recyclerView2.setAdapter(mAdapter2);

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        layoutManager4.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewPrice.setLayoutManager(layoutManager4);
        mAdapterPrice = new SkirtDataTitleAdapter(null);
        recyclerViewPrice.setAdapter(mAdapterPrice);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView3.setLayoutManager(layoutManager3);
        mAdapter3 = new SkirtDataTitleAdapter(null);
        recyclerView3.setAdapter(mAdapter3);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mToolsAdapter = new HomeIntelligenceHotSkirtAdapter(mAllList, 3);
        // An 18dp blank header spaces the first item from the top of the list.
        mToolsAdapter.addHeaderView(initHeadView());
        recyclerView.setAdapter(mToolsAdapter);


        mAdapterTop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the tapped entry keeps is_checked 1, and its name becomes
                // the product type.
                for(int i = 0; i< mAdapterTop.getData().size(); i++){
                    if(i==position){
                        mAdapterTop.getData().get(i).setIs_checked(1);
                        mSelectProductType = mAdapterTop.getData().get(i).getName();
                    } else {
                        mAdapterTop.getData().get(i).setIs_checked(0);
                    }
                }

                mAdapterTop.notifyDataSetChanged();
                // A new product type invalidates the other choices, so the page goes back to 1 and
                // brand and class fall back to "全部" before the request.
                mPage = 1;
                mSelectBrand = "全部";
                mSelectClass = "全部";
                getLibrary(mSelectProductType,mSelectBrand,mSelectClass,mSelectOrder,mSelectPrice);

            }
        });

        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for(int i = 0; i< mAdapter1.getData().size(); i++){
                    if(i==position){
                        mAdapter1.getData().get(i).setIs_checked(1);
                        mSelectBrand = mAdapter1.getData().get(i).getName();
                    } else {
                        mAdapter1.getData().get(i).setIs_checked(0);
                    }
                }

                mAdapter1.notifyDataSetChanged();
                // Changing brand resets the class to "全部" and drops any picker selection, because
                // initConfig decides from the brand whether the "更多" entry appears.
                isMoreClassSelected = false;
                mPage = 1;
                mSelectClass = "全部";
                getLibrary(mSelectProductType,mSelectBrand,mSelectClass,mSelectOrder,mSelectPrice);
            }
        });

        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Class taps go through selectClassTag, which handles the "更多" entry on its own
                // path.
                selectClassTag(position);
            }
        });

        mAdapterPrice.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for(int i = 0; i< mAdapterPrice.getData().size(); i++){
                    if(i==position){
                        mAdapterPrice.getData().get(i).setIs_checked(1);
                        mSelectPrice = mAdapterPrice.getData().get(i).getName();
                    } else {
                        mAdapterPrice.getData().get(i).setIs_checked(0);
                    }
                }

                mAdapterPrice.notifyDataSetChanged();
                // A price change keeps the other filters and only restarts paging; order taps
                // below work the same way.
                mPage = 1;
                getLibrary(mSelectProductType,mSelectBrand,mSelectClass,mSelectOrder,mSelectPrice);
            }
        });

        mAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for(int i = 0; i< mAdapter3.getData().size(); i++){
                    if(i==position){
                        mAdapter3.getData().get(i).setIs_checked(1);
                        mSelectOrder = mAdapter3.getData().get(i).getName();
                    } else {
                        mAdapter3.getData().get(i).setIs_checked(0);
                    }
                }

                mAdapter3.notifyDataSetChanged();
                mPage = 1;
                getLibrary(mSelectProductType,mSelectBrand,mSelectClass,mSelectOrder,mSelectPrice);
            }
        });

        mToolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Marks the item favored (1) or not favored (2) locally and redraws it before
                    // sending the same value with the item id to the presenter. The choice
                    // therefore shows without waiting for a reply.
                    case R.id.tv_item_zhongcao://种草
                        mToolsAdapter.getData().get(position).setIs_favor(1);
                        mToolsAdapter.notifyDataSetChanged();
                        mPresenter.getZcFavorit(mToolsAdapter.getData().get(position).getId(), 1);
                        break;
                    case R.id.tv_item_no_zhongcao://不种草
                        mToolsAdapter.getData().get(position).setIs_favor(2);
                        mToolsAdapter.notifyDataSetChanged();
                        mPresenter.getZcFavorit(mToolsAdapter.getData().get(position).getId(), 2);
                        break;
                }
            }
        });

        mToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped item's detail by its id.
                startSingleProductDetail(mToolsAdapter.getData().get(position).getId());
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page with the current filters. If that page fails, setLibrary
                // or onError steps mPage back.
                mPage++;
                getLibrary(mSelectProductType,mSelectBrand,mSelectClass,mSelectOrder,mSelectPrice);
            }
        });

    }

    /**
     * Builds the spacer header: a plain View with MATCH_PARENT width and a height of 18dp
     * converted to pixels.
     */
    private View initHeadView(){
        View view = new View(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(18));
        view.setLayoutParams(layoutParams);
        return view;
    }

    private void selectClassTag(int position){
        // Tapping "更多" opens the picker screen instead of selecting anything in the row.
        if("更多".equals(mAdapter2.getData().get(position).getName())){
            Bundle bundle = new Bundle();
            // initConfig adds the "更多" entry only when mClassXAll has more than five items, so
            // index 5 is in range. With 8 classes this yields the last 3, copied into an ArrayList
            // so it can go in the Bundle as Serializable.
            List<SkirtDataConfigItemNewBean> classBeans = mClassXAll.subList(5,mClassXAll.size());
            ArrayList<SkirtDataConfigItemNewBean> newBeans = new ArrayList<>();
            newBeans.addAll(classBeans);
            bundle.putString("bundle_select_tag",mSelectTag);
            bundle.putSerializable("bundle_data", newBeans);
            Intent intent = new Intent(this,SkirtDataMoreSelectActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent,FOR_RESULT_CODE);
        } else {
            for(int i = 0; i< mAdapter2.getData().size(); i++){
                if(i==position){
                    mAdapter2.getData().get(i).setIs_checked(1);
                    mSelectClass = mAdapter2.getData().get(i).getName();
                    // A class chosen in the row replaces any tag carried over from the picker
                    // screen.
                    mSelectTag = "";
                } else {
                    mAdapter2.getData().get(i).setIs_checked(0);
                }
            }

            mAdapter2.notifyDataSetChanged();
            isMoreClassSelected = false;
            mPage = 1;
            getLibrary(mSelectProductType,mSelectBrand,mSelectClass,mSelectOrder,mSelectPrice);
        }
    }

    @Override
    protected void initData() {
     // Shows the loading state over the list area when the screen first loads.
     showLoading(refreshLayout);
    }

    /**
     *
     * @param product_type 形制
     * @param brand 品牌
     * @param class_x 分类
     * @param order 排序
     * @param price 价格
     */
    private void getLibrary(String product_type, String brand, String class_x, String order,String price) {
        // Shows the loading state for each request; onComplete calls showSuccess to end it.
        showLoading(refreshLayout);

        // The add-skirt button appears with the first request, and nothing in this class hides it
        // again.
        if(tvAddSkirt.getVisibility() == View.GONE){
            tvAddSkirt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLibrary(HttpResponse<SkirtDataLibraryBean> response) {
        // Only a success code rebuilds the filters and the list. Any other code is handled like
        // onError: it steps back a page or shows the empty view.
        if (response.getCode() == Constant.CODE_SUC) {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            // Filters are rebuilt on every successful response, later pages included, so the rows
            // follow the server's search config.
            initConfig(response);
            List<SkirtItemBean> items = response.getResult().getList();
            // An empty first page shows the empty view, while an empty later page marks the end so
            // load-more stops. For example, if pages 1 and 2 are full and page 3 is empty,
            // mAllList keeps the first two pages.
            if (items.isEmpty()) {
                if (mPage == 1) {
                    setRvError();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A non-empty first page replaces the old items and turns load-more back on, which
                // an earlier no-more-data state would otherwise keep off.
                if(mPage == 1){
                    mAllList.clear();
                    refreshLayout.setNoMoreData(false);
                }
                mAllList.addAll(items);

                mToolsAdapter.notifyDataSetChanged();
            }
        } else if (mPage > 1) {
            mPage--;
        } else {
            setRvError();
        }
    }

    /**
     * Required by the contract. This screen reads its filter config inside setLibrary, so this
     * callback and setFilterCondition do nothing.
     */
    @Override
    public void setConfig(SkirtDataConfigNewBean config) {

    }

    @Override
    public void setFilterCondition(SkirtDataFilterConditionListBean conditionList) {

    }

    //初始化加载预设置条件
    private void initConfig(HttpResponse<SkirtDataLibraryBean> response){
        // Reads all five option lists from the response's search section and keeps the class list
        // in mClassXAll for the picker.
        List<SkirtDataConfigItemNewBean> config1 = response.getResult().getSearch().getProduct_type();
        List<SkirtDataConfigItemNewBean> config2 = response.getResult().getSearch().getBrand();
        mClassXAll = response.getResult().getSearch().getClassX();
        List<SkirtDataConfigItemNewBean> config3 = response.getResult().getSearch().getOrder();
        List<SkirtDataConfigItemNewBean> config4 = response.getResult().getSearch().getPrice();

        List<SkirtDataConfigItemNewBean> classXBean = new ArrayList<>();
        // With more than five classes and brand "校供", the row shows the first five plus a "更多"
        // entry, checked when the current class came from the picker; 8 classes give 6 entries.
        // Otherwise every class is shown. mSelectBrand here still holds the value from before this
        // response's checked entries are read below.
        if(mClassXAll.size()>5 && "校供".equals(mSelectBrand)){
            classXBean.addAll(mClassXAll.subList(0,5));
            SkirtDataConfigItemNewBean newBean = new SkirtDataConfigItemNewBean();
            if(isMoreClassSelected){
                newBean.setIs_checked(1);
            } else {
                newBean.setIs_checked(0);
            }
            newBean.setName("更多");
            classXBean.add(newBean);
        } else {
            classXBean.addAll(mClassXAll);
        }

        // setNewData puts the response's own beans in each row, so later taps change is_checked on
        // those objects.
        mAdapterTop.setNewData(config1);
        mAdapter1.setNewData(config2);
        mAdapter2.setNewData(classXBean);
        mAdapterPrice.setNewData(config4);
        mAdapter3.setNewData(config3);

        // Re-reads each selection from what the server marked checked. If several entries are
        // checked the last one wins, and if none is, the field keeps its previous value.
        for (int i = 0; i < mAdapterTop.getData().size(); i++) {
            if(mAdapterTop.getData().get(i).getIs_checked() == 1){
                mSelectProductType = mAdapterTop.getData().get(i).getName();
            }
        }
        for (int i = 0; i < mAdapter1.getData().size(); i++) {
            if(mAdapter1.getData().get(i).getIs_checked() == 1){
                mSelectBrand = mAdapter1.getData().get(i).getName();
            }
        }
        for (int i=0; i<mAdapter2.getData().size(); i++){
            if(mAdapter2.getData().get(i).getIs_checked()==1){
                // The "更多" entry is skipped, so a class chosen on the picker keeps mSelectClass
                // and mSelectTag. A checked class from the row replaces both.
                if(!"更多".equals(mAdapter2.getData().get(i).getName())){
                    mSelectClass = mAdapter2.getData().get(i).getName();
                    mSelectTag = "";
                }
            }
        }
        for (int i = 0; i < mAdapterPrice.getData().size(); i++) {
            if(mAdapterPrice.getData().get(i).getIs_checked() == 1){
                mSelectPrice = mAdapterPrice.getData().get(i).getName();
            }
        }
        for (int i = 0; i < mAdapter3.getData().size(); i++) {
            if(mAdapter3.getData().get(i).getIs_checked() == 1){
                mSelectOrder = mAdapter3.getData().get(i).getName();
            }
        }

        // Copies the five choices into the summary row that appears when the app bar collapses.
        tv_select1.setText(mSelectProductType);
        tv_select2.setText(mSelectBrand);
        tv_select3.setText(mSelectClass);
        tv_select4.setText(mSelectPrice);
        tv_select5.setText(mSelectOrder);
    }


    @Override
    public void onError() {
        // Handled the same way as a failed response: a later page steps mPage back so load-more
        // retries it, and a failed first page shows the empty view.
        if (mPage > 1) {
            mPage--;
        } else {
            setRvError();
        }
    }

    /**
     * Hides the list and shows the empty view; the next successful setLibrary reverses this.
     */
    public void setRvError() {
        recyclerView.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        // Ends both the loading state started by showLoading and any load-more spinner.
        showSuccess();
        refreshLayout.finishLoadMore();
    }

    @OnClick({R.id.title_back, R.id.tv_open, R.id.tv_search,R.id.tv_add_skirt,R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_open:
                // Expands the app bar so the filter rows show again; the listener hides the
                // summary row once the state reaches idle.
                appBarLayout.setExpanded(true,true);
                break;
            case R.id.tv_search:
                startActivity(new Intent(this,SkirtSearchActivity.class));
                break;
            // The add-skirt and save buttons open the same search dialog.
            case R.id.tv_add_skirt:
            case R.id.tv_save:
                SkirtSearchDialog dialog = new SkirtSearchDialog(this,1);
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the picker is handled, so a cancelled picker leaves the
        // filters unchanged.
        if (requestCode == FOR_RESULT_CODE && resultCode == RESULT_OK) {
            String select = data.getStringExtra(BUNDLE_SELECT_CLASS);
            // An empty pick is ignored. A non-empty pick becomes both the class and the tag, and
            // sets the flag so the rebuilt class row checks "更多". Paging then restarts at 1.
            if (!TextUtils.isEmpty(select)) {
                isMoreClassSelected = true;
                mSelectClass = select;
                mSelectTag = select;
                mPage = 1;
                getLibrary(mSelectProductType,mSelectBrand,mSelectClass,mSelectOrder,mSelectPrice);
            }
        }
    }
}
