/*
 * Shows a paged list of skirt items fetched through SkirtDataPresenter, with a horizontal sort bar
 * and an end-side drawer holding server-supplied filter groups and a price range. The sort index,
 * serialized filter selections, price bounds and page number live in fields, and initData passes
 * them together to getLibrary. Results return through setLibrary, which replaces the list on page
 * 1 and appends on later pages. Filter taps update mSelectConditionList, serialize it into
 * mJsonStringCondition and re-request the condition groups, whose reply in setFilterCondition
 * rebuilds both the selection list and the drawer adapter. Goods reload with the new filters only
 * on pull-to-refresh, a sort change or the drawer's confirm button.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.ui.adapter.HomeIntelligenceHotSkirtAdapter;
import com.mivonia.lolita.main.intelligence.ui.adapter.SkirtDataFilterConditionParentAdapter;
import com.mivonia.lolita.main.intelligence.ui.adapter.SkirtDataFilterTop3Adapter;
import com.mivonia.lolita.mode.bean.ConditionParamsBean;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
import com.mivonia.lolita.mode.bean.SkirtDataConfigItemNewBean;
import com.mivonia.lolita.mode.bean.SkirtDataConfigNewBean;
import com.mivonia.lolita.mode.bean.SkirtDataFilterConditionListBean;
import com.mivonia.lolita.mode.bean.SkirtDataLibraryBean;
import com.mivonia.lolita.mode.bean.SkirtItemBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.SkirtDataContract;
import com.mivonia.lolita.mode.presenter.SkirtDataPresenter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.EditTextMoneyValueFilter;
import com.mivonia.lolita.utils.UtilSystemBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 库
 * new2
 */
public class SkirtDataActivityNew extends BaseActivtiy<SkirtDataPresenter> implements SkirtDataContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_top)
    RecyclerView recyclerview_top;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_skirt)
    TextView tvAddSkirt;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.et_price_min)
    EditText et_price_min;
    @BindView(R.id.et_price_max)
    EditText et_price_max;
    @BindView(R.id.ll_drawer_view)
    LinearLayout ll_drawer_view;
    @BindView(R.id.ll_drawer_content)
    LinearLayout ll_drawer_content;
    @BindView(R.id.recyclerViewFilterCondition)
    RecyclerView recyclerViewFilterCondition;
    /**
     * Next page to request; setLibrary raises it after each non-empty page, and refresh or
     * confirming the filter resets it to 1.
     */
    private int mPage = 1;

    /**
     * Backs mToolsAdapter directly, so it is changed in place (clear/addAll) rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<SkirtItemBean> mAllList = new ArrayList<>();
    private HomeIntelligenceHotSkirtAdapter mToolsAdapter;
    private SkirtDataFilterTop3Adapter mAdapterTopFilter;
    private List<String> mListTopFilter = new ArrayList<>();

    private List<SkirtDataConfigItemNewBean> mClassXAll;

    private String mSelectProductType = "";
    private String mSelectBrand = "";
    private String mSelectClass = "";

    /**
     * Index of the chosen sort label as a string; the initial "0" matches the first label, so
     * tapping that label at start does nothing.
     */
    private String mSelectOrder = "0";
    private String mSelectTag = "";
    private String mSelectPrice = "";

    public static final String BUNDLE_SELECT_CLASS = "bundle_select_class";
    private static final int FOR_RESULT_CODE = 10;
    private String mJsonStringCondition = "";
    /**
     * Holds one key/value/is_open entry per condition group, with an empty value meaning nothing
     * is picked in that group; it is serialized to JSON for both the condition and the library
     * requests.
     */
    private ArrayList<ConditionParamsBean> mSelectConditionList = new ArrayList<>();

    /**
     * Shared with mAdapterConditionFilter as its data list, so it is only cleared and refilled;
     * being empty means the condition groups have not been loaded yet.
     */
    ArrayList<SkirtDataFilterConditionListBean.SkirtDataFilterConditionBean> mAdapterConditionList = new ArrayList<>();
    private SkirtDataFilterConditionParentAdapter mAdapterConditionFilter;

    private LoadingDialog mLoadingDialog;
    private boolean isMoreClassSelected;
    /**
     * Empty strings for both bounds mean no price range is sent; they change only when the
     * drawer's confirm button passes validation.
     */
    private String mPriceStart = "";
    private String mPriceEnd = "";

    @Override
    protected void initLoadBefore() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_data_new2;
    }

    @Override
    protected void initView() {
        // The presenter and loading dialog are created before the list and drawer setup, because
        // the listeners registered there call them.
        UtilSystemBar utilSystemBar = new UtilSystemBar();
        utilSystemBar.setColorBar(this, ContextCompat.getColor(SkirtDataActivityNew.this, R.color.white), 0, false);
        showLoading(refreshLayout);
        mPresenter = new SkirtDataPresenter();
        mLoadingDialog = new LoadingDialog(this);
        initTopFilterRv();
        initGoodsRv();
        initDrawerView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page held in mPage, which setLibrary already advanced after the
                // last successful page.
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 replaces the whole list in setLibrary, so the view is scrolled back to
                // the top first.
                recyclerView.smoothScrollToPosition(0);
                mPage = 1;
                initData();
            }
        });
    }

    private void initDrawerView() {
        drawer_layout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Condition groups are fetched lazily on first open; once setFilterCondition has
                // filled the list, reopening the drawer reuses it.
                if (mAdapterConditionList.isEmpty()) {
                    mLoadingDialog.show();
                    mPresenter.getFilterContion(mJsonStringCondition);
                }
            }
        });

        et_price_max.setFilters(new InputFilter[]{new EditTextMoneyValueFilter().setDigits(2)});
        et_price_min.setFilters(new InputFilter[]{new EditTextMoneyValueFilter().setDigits(2)});
        recyclerViewFilterCondition.setLayoutManager(new LinearLayoutManager(this));
        // Transparent 25dp gaps separate the condition groups, with one more gap below the last
        // group.
        RvVerticalDivider verticalDivider = new RvVerticalDivider(this, SizeUtils.dp2px(25), R.color.transparent);
        verticalDivider.setShowBottomDiv(true);
        recyclerViewFilterCondition.addItemDecoration(verticalDivider);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // A 200ms change animation lets group expand and collapse play smoothly when the adapter
        // is notified.
        defaultItemAnimator.setChangeDuration(200);
        recyclerViewFilterCondition.setItemAnimator(defaultItemAnimator);
        mAdapterConditionFilter = new SkirtDataFilterConditionParentAdapter(mAdapterConditionList);
        mAdapterConditionFilter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click in a group toggles its open state: the matching selection entry
                // gets the opposite of the group's current is_open, e.g. 1 becomes 0 and 0 becomes
                // 1.
                String mKey = mAdapterConditionList.get(position).getKey();
                //展开/收起,根据key值来判断
                for (int i = 0; i < mSelectConditionList.size(); i++) {
                    if (mSelectConditionList.get(i).getKey().equals(mKey)) {
                        mSelectConditionList.get(i).setIs_open(mAdapterConditionList.get(position).isIs_open() != 1 ? 1 : 0);
                        break;
                    }
                }
                //网络效验
                if (!mSelectConditionList.isEmpty()) {
                    // The open state is sent with the selections so that the server returns the
                    // groups already expanded or collapsed; the reply redraws the drawer.
                    mJsonStringCondition = GsonUtils.toJson(mSelectConditionList);
                    mLoadingDialog.show();
                    mPresenter.getFilterContion(mJsonStringCondition);
                }
            }
        });
        mAdapterConditionFilter.setSelectPositionListener(new SkirtDataFilterConditionParentAdapter.ISelectPosition() {
            @Override
            public void selectChild(int groupPosition, int childPosition) {
                String mKey = mAdapterConditionList.get(groupPosition).getKey();
                String mValue = mAdapterConditionList.get(groupPosition).getList().get(childPosition).getValue();
                //点击单选,根据key值来判断
                boolean isExit = false;
                for (int i = 0; i < mSelectConditionList.size(); i++) {
                    if (mSelectConditionList.get(i).getKey().equals(mKey)) {
                        isExit = true;
                        if (mSelectConditionList.get(i).getValue().equals(mValue)) {
                            mSelectConditionList.get(i).setValue("");
                        } else {
                            mSelectConditionList.get(i).setValue(mValue);
                        }
                        break;
                    }
                }
                if (!isExit) {
                    ConditionParamsBean conditionParamsBean = new ConditionParamsBean();
                    conditionParamsBean.setKey(mKey);
                    conditionParamsBean.setValue(mValue);
                    conditionParamsBean.setIs_open(mAdapterConditionList.get(groupPosition).isIs_open());
                    mSelectConditionList.add(conditionParamsBean);
                }
                //网络效验
                if (mSelectConditionList.isEmpty()) {
                    // An empty list sends "" rather than "[]", which is the same value used before
                    // any filter was chosen.
                    mJsonStringCondition = "";
                } else {
                    mJsonStringCondition = GsonUtils.toJson(mSelectConditionList);
                }
                mLoadingDialog.show();
                mPresenter.getFilterContion(mJsonStringCondition);
            }
        });
        recyclerViewFilterCondition.setAdapter(mAdapterConditionFilter);

    }

    private void initTopFilterRv() {
        // Label positions 0 to 2 become the order code sent to getLibrary via mSelectOrder.
        mListTopFilter.add("热度最高");
        mListTopFilter.add("最新上传");
        mListTopFilter.add("最近更新");
        recyclerview_top.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapterTopFilter = new SkirtDataFilterTop3Adapter(mListTopFilter);
        mAdapterTopFilter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //重复点击和refreshLayout加载状态不能重复点击
                if (!mSelectOrder.equals(position + "") && (refreshLayout.getState() == RefreshState.None)) {
                    mSelectOrder = position + "";
                    mAdapterTopFilter.setSelectPosition(position);
                    mAdapterTopFilter.notifyDataSetChanged();
                    refreshLayout.autoRefresh();
                }
            }
        });
        recyclerview_top.setAdapter(mAdapterTopFilter);
    }

    private void initGoodsRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list instance is shared with the adapter, so setLibrary only needs to notify it
        // after changing mAllList.
        mToolsAdapter = new HomeIntelligenceHotSkirtAdapter(mAllList, 3);
        recyclerView.setAdapter(mToolsAdapter);
        mToolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_item_zhongcao) {
                    // An is_favor of 0 or 1 is switched to 2 with action 1 sent to the presenter,
                    // and any other value is switched to 0 with action 2. For example, an item at
                    // 2 becomes 0 and calls getZcFavorit(id, 2). The local flag changes before the
                    // request, so the button redraws at once.
                    if (mToolsAdapter.getData().get(position).getIs_favor() != 0 && mToolsAdapter.getData().get(position).getIs_favor() != 1) {
                        mToolsAdapter.getData().get(position).setIs_favor(0);
                        mToolsAdapter.notifyDataSetChanged();
                        mPresenter.getZcFavorit(mToolsAdapter.getData().get(position).getId(), 2);
                    } else {
                        mToolsAdapter.getData().get(position).setIs_favor(2);
                        mToolsAdapter.notifyDataSetChanged();
                        mPresenter.getZcFavorit(mToolsAdapter.getData().get(position).getId(), 1);
                    }
                }
            }
        });
        mToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataPointSkirtDetailBean event1 = new DataPointSkirtDetailBean();
                // The event is posted sticky before the detail screen starts, so a subscriber
                // registered later by that screen still receives the "index_lib" source.
                event1.setFrom("index_lib");
                EventBus.getDefault().postSticky(event1);
                startSingleProductDetail(mToolsAdapter.getData().get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        // Uses whatever mJsonStringCondition holds at call time, including drawer picks not yet
        // confirmed. Conditions are also requested while the drawer list is still empty.
        mPresenter.getLibrary(mSelectOrder, mJsonStringCondition, mPriceStart, mPriceEnd, mPage);
        if (mAdapterConditionList.isEmpty()) {
            mPresenter.getFilterContion(mJsonStringCondition);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void setLibrary(HttpResponse<SkirtDataLibraryBean> response) {
        if (response.getCode() == Constant.CODE_SUC) {
            if (response.getResult() != null && response.getResult().getList() != null && !response.getResult().getList().isEmpty()) {
                List<SkirtItemBean> data = response.getResult().getList();
                // The enclosing check already rejected an empty list, so this branch never runs.
                // An empty or missing page beyond the first ends load-more in the branch below.
                if (data.isEmpty()) {
                    if (mAllList.isEmpty()) {
                        showEmpty();
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // On page 1 the no-more-data flag is cleared and old items are dropped. For
                    // example, a first reply of 20 items fills the list and sets mPage to 2, and
                    // the next load-more appends page 2.
                    if (mPage == 1) {
                        refreshLayout.resetNoMoreData();
                        mAllList.clear();
                    }
                    mAllList.addAll(data);
                    mToolsAdapter.notifyDataSetChanged();
                    mPage++;
                }
            } else if (mPage > 1) {
                // A missing or empty page after the first means the end was reached, so further
                // load-more is disabled until a page-1 result resets it.
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // An empty first page clears any earlier results so that stale items from the
                // previous filter do not remain.
                ToastUtils.showShort("暂无数据");
                mAllList.clear();
                mToolsAdapter.notifyDataSetChanged();
            }

        } else {
            ToastUtils.showShort("" + response.getMessage());
            //无数据显示空页面
            if (mAllList.isEmpty()) {
                showEmpty();
            }
        }
    }


    @Override
    public void setConfig(SkirtDataConfigNewBean bean) {
    }

    @Override
    public void setFilterCondition(SkirtDataFilterConditionListBean bean) {
        // Closes the dialog opened by a drawer action; the reply to initData's own fetch arrives
        // with no dialog showing.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // bean.getList() and each group's list are read directly, so the reply is expected to
        // carry both.
        if (bean != null) {
            mSelectConditionList.clear();
            List<SkirtDataFilterConditionListBean.SkirtDataFilterConditionBean> mList = bean.getList();
            // Each group adds exactly one entry: its first child with is_checked 1, or else an
            // empty value. This keeps entry i matched to group i. For example, groups A with its
            // second child checked and B with none give (A, its second value) and then (B, "").
            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < mList.get(i).getList().size(); j++) {
                    if (mList.get(i).getList().get(j).getIs_checked() != 1) {
                        continue;
                    }
                    ConditionParamsBean conditionParamsBean = new ConditionParamsBean();
                    conditionParamsBean.setKey(mList.get(i).getKey());
                    conditionParamsBean.setValue(mList.get(i).getList().get(j).getValue());
                    conditionParamsBean.setIs_open(mList.get(i).isIs_open());
                    mSelectConditionList.add(conditionParamsBean);
                    break;
                }
                //该组没有选中项时补一个空值
                if (mSelectConditionList.size() == i + 1) {
                    continue;
                }
                ConditionParamsBean conditionParamsBean = new ConditionParamsBean();
                conditionParamsBean.setKey(mList.get(i).getKey());
                conditionParamsBean.setValue("");
                conditionParamsBean.setIs_open(mList.get(i).isIs_open());
                mSelectConditionList.add(conditionParamsBean);
            }
            mAdapterConditionList.clear();
            // The drawer is rebuilt from the server's list, so the checked and open states shown
            // always follow the latest reply rather than local edits.
            mAdapterConditionList.addAll(bean.getList());
            mAdapterConditionFilter.notifyDataSetChanged();

        }
    }

    public void setRvError() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        // Both refresh and load-more are finished because this callback does not say which of them
        // started the request.
        showSuccess();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showError() {
        super.showError();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick({R.id.title_back, R.id.tv_add_skirt, R.id.tv_condition_filter, R.id.tv_ensure_filter, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_condition_filter:
                // Opening the drawer can trigger the lazy condition fetch in the listener set up
                // in initDrawerView.
                drawer_layout.openDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, SkirtSearchActivity.class));
                break;
            case R.id.tv_ensure_filter:
                KeyboardUtils.hideSoftInput(SkirtDataActivityNew.this);
                // Both fields empty clears the range, and one empty field or max below min keeps
                // the old range and leaves the drawer open. For example, min "50" and max "20"
                // fails because 20 < 50.
                if (TextUtils.isEmpty(et_price_min.getText().toString()) && TextUtils.isEmpty(et_price_max.getText().toString())) {
                    mPriceStart = "";
                    mPriceEnd = "";
                } else if (TextUtils.isEmpty(et_price_min.getText().toString())) {
                    ToastUtils.showLong("请填写完整的价格区间");
                    return;
                } else if (TextUtils.isEmpty(et_price_max.getText().toString())) {
                    ToastUtils.showLong("请填写完整的价格区间");
                    return;
                } else if (Double.parseDouble(et_price_max.getText().toString()) < Double.parseDouble(et_price_min.getText().toString())) {
                    ToastUtils.showLong("请填写正确的价格区间");
                    return;
                } else {
                    mPriceStart = et_price_min.getText().toString();
                    mPriceEnd = et_price_max.getText().toString();
                }
                // Confirming restarts from page 1 so that setLibrary replaces the list with
                // results for the new range and conditions.
                mPage = 1;
                initData();
                drawer_layout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_add_skirt:
                startActivity(new Intent(this, AddSkirtActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 10 is read, and a non-empty class is copied
        // into both mSelectClass and mSelectTag.
        if (requestCode == FOR_RESULT_CODE && resultCode == RESULT_OK) {
            String selectClass = data.getStringExtra(BUNDLE_SELECT_CLASS);
            if (!TextUtils.isEmpty(selectClass)) {
                isMoreClassSelected = true;
                mSelectClass = selectClass;
                mSelectTag = selectClass;
            }
        }
    }
}
