/*
 * Lets the user search brands, or products within one brand, and returns the picked row to the
 * caller. The intent fixes the mode, the brand id and the first key. initView wires the keyboard
 * search and the refresh layout, and initData then loads page 1. getData chooses the request by
 * mode, replaces or appends rows in mAllList (the list handed to the adapter), and advances mPage;
 * a refresh first resets the page to 1. Tapping a row stores it in the activity result under
 * BUNDLE_SELECT_DATA and closes the page.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.SearchBrandProductBean;
import com.mivonia.lolita.mode.bean.SearchBrandProductListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.SearchBrandProductAdapter;
import com.noober.background.view.BLEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tendcloud.dot.DotOnclickListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择品牌和商品库页面
 */
public class SelectBrandProductActivity extends BaseActivtiy {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.et_search)
    BLEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 品牌搜索
     */
    public static final int SEARCH_BRAND = 1;
    /**
     * 商品搜索
     */
    public static final int SEARCH_PRODUCT = 2;

    /**
     * BUNDLE_SEARCH_TYPE should hold SEARCH_BRAND or SEARCH_PRODUCT; the default of 0 matches
     * neither, so getData then sends no request.
     */
    public static final String BUNDLE_SEARCH_TYPE = "bundle_search_brand";
    public static final String BUNDLE_SEARCH_BRAND_ID = "bundle_search_brand_id";
    public static final String BUNDLE_SEARCH_KEY = "bundle_search_key";
    public static final String BUNDLE_SELECT_DATA = "bundle_select_data";

    private int mSearchType;
    /**
     * mSearchBrandId is sent only with product searches and defaults to 0.
     */
    private int mSearchBrandId;
    private String mSearchKey = "";
    private List<SearchBrandProductBean> mAllList = new ArrayList<>();
    /**
     * mPage is the next page to request, counting from 1, and advances only after a successful,
     * non-empty page.
     */
    private int mPage = 1;

    private SearchBrandProductAdapter mAdapter;
    private View mEmptyView;

    private View mAddProduct;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_brand_product_layout;
    }

    @Override
    protected void initLoadBefore() {
        mSearchType = getIntent().getIntExtra(BUNDLE_SEARCH_TYPE, 0);
        mSearchBrandId = getIntent().getIntExtra(BUNDLE_SEARCH_BRAND_ID, 0);
        // mSearchKey keeps "" when the intent carries no key.
        String searchKey = getIntent().getStringExtra(BUNDLE_SEARCH_KEY);
        if (searchKey != null) {
            mSearchKey = searchKey;
        }
    }

    @Override
    protected void initView() {
        initRv();
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The key is taken untrimmed and may be empty. autoRefresh then runs onRefresh,
                // which resets mPage before loading.
                mSearchKey = etSearch.getText().toString();
                //隐藏键盘，刷新列表
                KeyboardUtils.hideSoftInput(SelectBrandProductActivity.this);
                refreshLayout.autoRefresh();
                return true;
            }
            return false;
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests mPage as the last success left it, so a page that failed or
                // returned an error code is asked for again.
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page before getData makes the response replace the rows rather
                // than append to them.
                mPage = 1;
                getData();
            }
        });
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mAllList is passed in here and changed later in getData, with each change followed by a
        // notify call on this adapter.
        mAdapter = new SearchBrandProductAdapter(mAllList, mSearchType);
        recyclerView.setAdapter(mAdapter);
        //单选的时候
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In any other mode the tap still closes the page, but without setting a result.
                if (mSearchType == SEARCH_BRAND || mSearchType == SEARCH_PRODUCT) { //品牌或商品搜索
                    selectData(position);
                }
                finish();
            }
        });

        mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_search_brandproduct_layout, null);
        mAddProduct = mEmptyView.findViewById(R.id.tv_add);
        mAddProduct.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加商品到商品库
                startAddProduct();
            }
        }));
        mAdapter.setEmptyView(mEmptyView);

        // Brand mode hides the add button, so only product mode offers adding to the library from
        // the empty view.
        if (mSearchType == SEARCH_BRAND) {
            mAddProduct.setVisibility(View.GONE);
        }
    }

    private void selectData(int position) {
        // setResult only stores the intent; the caller receives it once the click listener calls
        // finish.
        SearchBrandProductBean mSelectBean = mAdapter.getData().get(position);
        //将选中的品牌或商品返回给上一个页面
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(BUNDLE_SELECT_DATA, mSelectBean);
        Intent mIntent = new Intent();
        mIntent.putExtras(mBundle);
        setResult(Activity.RESULT_OK, mIntent);
    }

    @Override
    protected void initData() {
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        // For an unknown mode this stays null and no request is made.
        Observable mObservable = null;
        if (mSearchType == SEARCH_BRAND) {
            mObservable = ServerApi.getSelectSearchBrand(mSearchKey, mPage);
        } else if (mSearchType == SEARCH_PRODUCT) {
            mObservable = ServerApi.getSelectSearchProduct(mSearchBrandId, mSearchKey, mPage);
        }
        if (null != mObservable) {
            mObservable.compose(bindToLife()).subscribe(new Observer<HttpResponse<SearchBrandProductListBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(HttpResponse<SearchBrandProductListBean> mResult) {
                    // A non-success code shows the server's message and leaves the rows and mPage
                    // unchanged.
                    if (mResult.getCode() == Constant.CODE_SUC) {
                        if (mResult.getResult() != null && mResult.getResult().getList() != null && !mResult.getResult().getList().isEmpty()) {
                            // For example, if page 1 returns 20 rows, the no-more flag is cleared,
                            // those 20 rows replace the old ones, and mPage becomes 2.
                            if (mPage == 1) {
                                refreshLayout.resetNoMoreData();
                                mAllList.clear();
                                mAllList.addAll(mResult.getResult().getList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // For example, with 20 rows held and 15 more arriving, index is
                                // 20, so rows 20 to 34 are announced and mPage becomes 3.
                                int index = mAllList.size();
                                mAllList.addAll(mResult.getResult().getList());
                                // The whole appended page is announced.
                                mAdapter.notifyItemRangeInserted(index, mResult.getResult().getList().size());
                            }
                            mPage++;
                        } else {
                            // An empty or missing list on any page ends paging, and on page 1 it
                            // also clears the previous rows.
                            if (mPage == 1) {
                                mAllList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            refreshLayout.setNoMoreData(true);
                        }
                    } else {
                        ToastUtils.showShort(mResult.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Both the error path and the completion path stop whichever animation is
                    // running, so the spinner ends even when the request fails.
                    resetRefresh();
                }

                @Override
                public void onComplete() {
                    resetRefresh();
                }
            });
        }
    }

    private void resetRefresh() {
        // Only the animation that is running gets finished. A load-more leaves the state at
        // Loading, so finishLoadMore runs; any other state does nothing.
        switch (refreshLayout.getState()) {
            case Refreshing:
                refreshLayout.finishRefresh();
                break;
            case Loading:
                refreshLayout.finishLoadMore();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

}
