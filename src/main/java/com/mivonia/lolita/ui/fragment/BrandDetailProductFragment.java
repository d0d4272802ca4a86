/*
 * Shows a brand's products in a two-column staggered grid that loads page by page from the server.
 * newInstance puts the brand id and name into the arguments. initView reads them back and builds
 * the list, and initData shows the loading state and asks for page 1. getData's observer sends
 * each successful result to setData, which replaces the rows on page 1 or appends them on later
 * pages and then advances mPage. Pulling up to load more calls getData again with that page. When
 * the host activity is attached, every finished or failed request ends with a call to
 * BrandDetailActivityNew.initRefresh.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BrandProductListBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.BrandDetailActivityNew;
import com.mivonia.lolita.ui.adapter.StoreGoodsNewAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.mivonia.lolita.view.RvStaggeredGrideDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BrandDetailProductFragment extends BaseFragment {
    /**
     * Set once by the static initializer, before newInstance can run, and used there to build the
     * join point passed to MethodParamsAspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Stays 0 when the fragment has no arguments, and is then sent to the server as the brand id.
     */
    private int mId;
    private String mName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Next page to request. Only setData raises it, after a non-empty page, and only refresh puts
     * it back to 1. An empty page leaves it unchanged, so a later load-more asks for the same page
     * again.
     */
    private int mPage = 1;
    private StoreGoodsNewAdapter mAdapter;
    /**
     * Passed to the adapter when it is built. setData changes this same list in place and then
     * notifies the adapter, and both click listeners read rows from it by position.
     */
    private List<StoreGoodsNewBean.ListBean> mAdapterList = new ArrayList<>();
    /**
     * Created in initView; resetRefreshState only dismisses it, and only if it is showing.
     */
    private LoadingDialog mLoadDialog;

    static {
        // Fills ajc$tjp_0 when the class loads.
        ajc$preClinit();
    }

    // AspectJ join point describing newInstance(int, String)
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("BrandDetailProductFragment.java", BrandDetailProductFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.BrandDetailProductFragment",
                "int:java.lang.String", "id:brand_name", "", "com.mivonia.lolita.ui.fragment.BrandDetailProductFragment"),
                61);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_product_layout;
    }

    /**
     * Reports id and name to MethodParamsAspect before building the fragment. The bundle keys must
     * match the ones initView reads.
     */
    public static BrandDetailProductFragment newInstance(int id, String name) {
        // Conversions.intObject boxes the int id so it can sit among the join point's Object
        // arguments.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, Conversions.intObject(id), name);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_brand_id", id);
        bundle.putString("bundle_brand_name", name);
        BrandDetailProductFragment fragment = new BrandDetailProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // A fragment created without newInstance has no arguments, so mId keeps 0 and mName stays
        // null.
        if (getArguments() != null) {
            mId = getArguments().getInt("bundle_brand_id", 0);
            mName = getArguments().getString("bundle_brand_name", "");
        }

        initRv();
        mLoadDialog = new LoadingDialog(mContext);
    }

    private void initRv() {
        // Only load-more is wired to a fetch. It reuses the current mPage, which setData has
        // already moved past the last page it loaded.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        StaggeredGridLayoutManager mGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items between columns to fill
        // gaps while scrolling.
        mGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(mGridLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // These animator calls depend on getItemAnimator returning the default animator. They must
        // come before setItemAnimator(null), after which getItemAnimator returns null and the
        // calls would throw.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RvStaggeredGrideDividerItemDecoration(mContext,
                10.0F, 2));

        mAdapter = new StoreGoodsNewAdapter(mAdapterList);
        // Opens product detail with the id of the row at the tapped position.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击item
                startProductDetailActivity(mAdapterList.get(position).getId());
            }
        });

        // A child view click opens the brand detail for that row's brand name and brand id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击品牌
                startBrandDetail(mAdapterList.get(position).getBrand_name(), mAdapterList.get(position).getBrand_id());
            }
        });

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The first request shows the loading state. showSuccess in onNext clears it.
        showLoading(refreshLayout);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        // Asks for page mPage of brand mId. bindToLife is composed in before subscribe, so the
        // request goes through the base fragment's transformer.
        ServerApi.getBrandProductList(mId, mPage)
                .compose(this.bindToLife())
                .subscribe(new Observer<HttpResponse<BrandProductListBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<BrandProductListBean> respons) {
                        // Called for every response, including a failed code, so the loading state
                        // always clears. The branches below may then switch to the empty or error
                        // state.
                        showSuccess();
                        if (respons.getCode() == Constant.CODE_SUC) {
                            if (respons.getResult() != null) {
                                setData(respons.getResult());
                            } else {
                                // With a null result, the empty state appears only when no earlier
                                // page loaded, so rows already on screen stay visible.
                                if (mAdapterList.isEmpty()) {
                                    showEmpty();
                                }
                            }
                        } else {
                            // The "" + concatenation turns a null message into the text "null"
                            // instead of passing null.
                            ToastUtils.showLong("" + respons.getMessage());
                            if (mAdapterList.isEmpty()) {
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mAdapterList.isEmpty()) {
                            showError();
                        }
                        // An Rx stream ends with either onError or onComplete, never both. Calling
                        // resetRefreshState in each makes the dialog and indicators end either
                        // way.
                        resetRefreshState();
                    }

                    @Override
                    public void onComplete() {
                        resetRefreshState();
                    }
                });
    }

    /**
     * The cast assumes the host activity is BrandDetailActivityNew and throws ClassCastException
     * for any other host.
     */
    private void resetRefreshState() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }

        // Finishes only the state that is active now; in any other state nothing is finished here.
        if (refreshLayout.getState() == RefreshState.Refreshing)
            refreshLayout.finishRefresh();
        else if (refreshLayout.getState() == RefreshState.Loading)
            refreshLayout.finishLoadMore();

        if (getActivity() != null) {
            ((BrandDetailActivityNew) getActivity()).initRefresh();
        }
    }

    /**
     * Example: page 1 with 20 items clears the list, adds 20, notifies the whole set and sets
     * mPage to 2. Page 2 with 20 items takes startIndex 20, inserts positions 20 to 39 and sets
     * mPage to 3.
     */
    private void setData(BrandProductListBean brandProductListBean) {
        if (brandProductListBean.getList() == null || brandProductListBean.getList().isEmpty()) {
            // A null or empty list marks the end, so load-more stops offering more. mPage is left
            // as it was.
            refreshLayout.finishLoadMoreWithNoMoreData();
            if (mAdapter.getData() != null && mAdapter.getData().isEmpty()) {
                showEmpty();
            }
        } else {
            // Page 1 scrolls to the top and calls resetNoMoreData so load-more works again after
            // an earlier end. It then replaces the contents.
            if (mPage == 1) {
                recyclerView.scrollToPosition(0);
                refreshLayout.resetNoMoreData();
                mAdapterList.clear();
                mAdapterList.addAll(brandProductListBean.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                // startIndex is read before addAll, so it is the position of the first new row.
                int startIndex = mAdapterList.size();
                mAdapterList.addAll(brandProductListBean.getList());
                mAdapter.notifyItemRangeInserted(startIndex, brandProductListBean.getList().size());
            }

            mPage++;
        }
    }

    /**
     * Resetting to 1 makes setData replace the rows instead of appending. No loading state is
     * shown for this request.
     */
    public void refresh() {
        mPage = 1;
        getData();
    }
}
