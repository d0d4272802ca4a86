/*
 * Lets the user pick a skirt from search results inside IssuedSkirtActivity and hands it back as
 * that activity's result. The query text comes from the activity's static mSearchTitle and the
 * filter from the OPT_LIST argument. initData requests page mPage from ServerApi and fills
 * mAllList, which ToolsAdapter displays. Pull-to-refresh resets mPage to 1, and load-more
 * increments it before requesting. refreshData reruns the search only when the activity's title
 * has changed. A tapped row is copied into an IssuedSkirtBean, set as the result extra "skirt",
 * and the activity is finished.
 */
package com.mivonia.lolita.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.SkirtItemBean;
import com.mivonia.lolita.mode.bean.SkirtSearchResultBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.IssuedSkirtActivity;
import com.mivonia.lolita.ui.adapter.ToolsAdapter;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IssuedSkirtDpFragment extends BaseFragment {

    private static final String OPTLIST = "OPT_LIST";
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    int _talking_data_codeless_plugin_modified;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String mOptList;
    private ToolsAdapter mToolsAdapter;
    private String mName = "";
    private int mPage = 1;
    private List<SkirtItemBean> mAllList = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    // AspectJ join point describing newInstance, used by MethodParamsAspect
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("IssuedSkirtDpFragment.java", IssuedSkirtDpFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.IssuedSkirtDpFragment",
                "java.lang.String", "optList", "", "com.mivonia.lolita.ui.fragment.IssuedSkirtDpFragment"), 47);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issued_skirt;
    }

    public static IssuedSkirtDpFragment newInstance(String optList) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, optList);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        IssuedSkirtDpFragment fragment = new IssuedSkirtDpFragment();
        Bundle args = new Bundle();
        args.putString(OPTLIST, optList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The loading state is set before the first request. initData's callbacks later switch it
        // with showSuccess, showEmpty or showError.
        showLoading(refreshLayout);
        // A copy of the activity's query; refreshData compares the activity's current value
        // against it to detect a change.
        mName = IssuedSkirtActivity.mSearchTitle;
        if (getArguments() != null) {
            // Without the key, an empty string is sent as the filter.
            mOptList = getArguments().getString(OPTLIST, "");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps mAllList itself, so initData changes that list in place and notifies
        // instead of creating a new adapter.
        mToolsAdapter = new ToolsAdapter(mAllList, 2);
        recyclerView.setAdapter(mToolsAdapter);
        mToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // brand_name becomes the title, product_name the description and main_img the
                // image. The casts below require that the host context is IssuedSkirtActivity.
                IssuedSkirtBean skirtBean = new IssuedSkirtBean();
                skirtBean.setId(mAllList.get(i).getId());
                skirtBean.setImg(mAllList.get(i).getMain_img());
                skirtBean.setTitle(mAllList.get(i).getBrand_name());
                skirtBean.setDesc(mAllList.get(i).getProduct_name());
                Intent intent = new Intent();
                intent.putExtra("skirt",skirtBean);
                ((IssuedSkirtActivity) mContext).setResult(Activity.RESULT_OK,intent);
                ((IssuedSkirtActivity) mContext).finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. After page 1 has loaded, a load-more
                // asks for page 2; if that page is empty, load-more ends with no more data.
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {

        ServerApi.getSkirtSearchResult(mName, mPage, mOptList, "", "")
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtSearchResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtSearchResultBean> skirtSearchResultBeanHttpResponse) {
                        // Only CODE_SUC is read as data, and any other code shows the empty state.
                        // The indicators are then stopped in onComplete.
                        if (skirtSearchResultBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            SkirtSearchResultBean result = skirtSearchResultBeanHttpResponse.getResult();
                            List<SkirtItemBean> resultList = result.getData();
                            showSuccess();
                            // An empty first page shows the empty state without clearing mAllList,
                            // while an empty later page ends load-more with no more data.
                            if (resultList.isEmpty()) {
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // Page 1 replaces the list and later pages append to it. For
                                // example, 20 rows on page 1 followed by 20 on page 2 leave 40
                                // rows.
                                if (mPage == 1) {
                                    mAllList.clear();
                                }
                                mAllList.addAll(resultList);
                                mToolsAdapter.notifyDataSetChanged();
                            }
                            // Runs after every successful response, so the adapter always receives
                            // the query that produced the shown rows.
                            mToolsAdapter.setKeyWord(mName);
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // Both finish calls are made, since the same request can come from a
                        // refresh or a load-more. onComplete is not called after onError, so
                        // onError stops both indicators itself.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    public void refreshData() {
        // autoRefresh fires the refresh listener set in initView, which resets mPage to 1 and
        // calls initData with the new mName. An unchanged title triggers no request.
        if (!mName.equals(IssuedSkirtActivity.mSearchTitle)) {
            mName = IssuedSkirtActivity.mSearchTitle;
            refreshLayout.autoRefresh();
        }
    }
}
