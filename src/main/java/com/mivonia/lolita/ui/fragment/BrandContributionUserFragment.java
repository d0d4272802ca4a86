/*
 * Lists the users who contributed to a brand, page by page. newInstance passes its arguments to
 * MethodParamsAspect through a join point before it builds the fragment and stores the brand id
 * and name. initData shows loading and calls getData. getData sends mId and mPage, and setData
 * replaces the rows on page 1 and appends them on later pages, advancing mPage on each non-empty
 * reply. Load-more and the public refresh both call getData, and every reply ends in
 * resetRefreshState, which stops the spinners and notifies the hosting BrandDetailActivityNew.
 * Tapping a row opens that member's person page by nickname.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.ContributionUserBean;
import com.mivonia.lolita.mode.bean.LibraryContributionListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.BrandDetailActivityNew;
import com.mivonia.lolita.ui.adapter.LibraryContributionUserListAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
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

public class BrandContributionUserFragment extends BaseFragment {

    // join point describing newInstance, passed to MethodParamsAspect
    private static JoinPoint.StaticPart newInstanceStaticPart = null;
    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private LoadingDialog mLoadDialog;
    private int mPage = 1;
    private LibraryContributionUserListAdapter mAdapter;
    private List<ContributionUserBean> mAdapterList = new ArrayList<>();
    private int mId;
    private String mName;

    static {
        // Builds newInstanceStaticPart once, when the class loads, before any newInstance call can
        // use it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BrandContributionUserFragment.java", BrandContributionUserFragment.class);
        // Describes newInstance's signature: an int and a String parameter named id and
        // brand_name, returning this fragment type.
        newInstanceStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.BrandContributionUserFragment",
                        "int:java.lang.String", "id:brand_name", "",
                        "com.mivonia.lolita.ui.fragment.BrandContributionUserFragment"), 60);
    }

    public static BrandContributionUserFragment newInstance(int id, String name) {
        // The id is boxed so that both arguments can travel in the join point.
        JoinPoint point = Factory.makeJP(newInstanceStaticPart, null, null, Conversions.intObject(id), name);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        BrandContributionUserFragment fragment = new BrandContributionUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_brand_id", id);
        bundle.putString("bundle_brand_name", name);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        // With no arguments, mId stays 0 and mName stays null. If only a key is missing, the
        // defaults 0 and "" apply.
        if (getArguments() != null) {
            mId = getArguments().getInt("bundle_brand_id", 0);
            mName = getArguments().getString("bundle_brand_name", "");
        }
        initRv();
        mLoadDialog = new LoadingDialog(mContext);
    }

    private void initRv() {
        // Pull-to-refresh does nothing here; only load-more fetches, and page 1 is reloaded
        // through refresh.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 15dp transparent gap between rows, and also one above the first row.
        RvVerticalDivider rvVerticalDivider = new RvVerticalDivider(mContext, com.blankj.utilcode.util.SizeUtils.dp2px(15), R.color.transparent);
        rvVerticalDivider.setShowTopDiv(true);
        recyclerView.addItemDecoration(rvVerticalDivider);
        mAdapter = new LibraryContributionUserListAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startPersonHome(mAdapterList.get(position).getMember_nickname());
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_contribution_layout;
    }

    @Override
    protected void initData() {
        showLoading(refreshLayout);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        // mPage is sent and also decides whether a reply replaces or appends rows.
        ServerApi.getBrandContributionList(mId, mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<LibraryContributionListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<LibraryContributionListBean> response) {
                        // The success state is shown before the code is checked, so the error view
                        // below can replace it straight away.
                        showSuccess();
                        if (response.getCode() == Constant.CODE_SUC) {
                            // A successful reply with no result counts as an error only when no
                            // rows are loaded yet.
                            if (response.getResult() != null) {
                                setData(response.getResult());
                            } else {
                                if (mAdapterList.isEmpty()) {
                                    showError();
                                }
                            }
                        } else {
                            ToastUtils.showLong("" + response.getMessage());
                            if (mAdapterList.isEmpty()) {
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rows already on screen are kept after a failed request; the spinners are
                        // still reset.
                        if (mAdapterList.isEmpty()) {
                            showError();
                        }
                        resetRefreshState();
                    }

                    @Override
                    public void onComplete() {
                        resetRefreshState();
                    }
                });
    }

    /**
     * Dismisses the loading dialog if it is showing and finishes whichever spinner is active. It
     * then calls initRefresh on the host, which must be a BrandDetailActivityNew for the cast to
     * work.
     */
    private void resetRefreshState() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (getActivity() != null) {
            ((BrandDetailActivityNew) getActivity()).initRefresh();
        }
    }

    /**
     * Example: with 15 rows loaded and mPage 3, a reply of 10 rows is inserted at positions 15 to
     * 24 and mPage becomes 4. On page 1 the list scrolls to the top and the no-more flag is
     * cleared before the rows are replaced.
     */
    private void setData(LibraryContributionListBean result) {
        if (result.getList() != null && !result.getList().isEmpty()) {
            if (mPage == 1) {
                recyclerView.scrollToPosition(0);
                refreshLayout.resetNoMoreData();
                mAdapterList.clear();
                mAdapterList.addAll(result.getList());
                mAdapter.notifyDataSetChanged();

            } else {
                int index = mAdapterList.size();
                mAdapterList.addAll(result.getList());
                // Every added row is reported as inserted at the old end.
                mAdapter.notifyItemRangeInserted(index, result.getList().size());
            }
            mPage++;
        } else {
            // An empty page always ends load-more; the empty view appears only when the adapter
            // has no rows at all.
            refreshLayout.finishLoadMoreWithNoMoreData();
            if (mAdapter.getData() != null && mAdapter.getData().isEmpty()) {
                showEmpty();
            }
        }

    }

    /**
     * The no-more flag is cleared only if the page-1 reply brings rows, because setData does that
     * reset.
     */
    public void refresh() {
        mPage = 1;
        getData();
    }

}
