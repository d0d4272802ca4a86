/*
 * Shows a paged, single-column list of entries for one library id, and tapping an entry opens that
 * user's home page by nickname. initView reads the id from the arguments and builds the list.
 * initData shows the loading state and requests page mPage, and load-more and refresh() request
 * again. setData replaces the list on page 1 and appends otherwise, advances mPage only after a
 * non-empty page, and ends load-more on an empty or null page. onError and onComplete both close
 * the indicators through the host activity, which must be a SingleProductDetailActivity.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.mivonia.lolita.mode.bean.InteractiveBean;
import com.mivonia.lolita.mode.bean.LibraryDynamicListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.adapter.LibraryAllDynamicAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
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

public class LibraryStateFragment extends BaseFragment {
    /**
     * Static join-point description of newInstance, built once when the class loads and reused by
     * every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root) LinearLayout ll_root;

    private LoadingDialog mLoadDialog;
    private int mId;              //传过来的LibraryId
    /**
     * Next page to request; reset by refresh() and advanced in setData only after a non-empty
     * page.
     */
    private int mPage =1 ;

    /**
     * Backing list of mAdapter. With no header here, its emptiness alone decides between the error
     * and success states.
     */
    private  List<InteractiveBean> mAdapterList =new ArrayList<>();
    private  LibraryAllDynamicAdapter mAdapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("LibraryStateFragment.java", LibraryStateFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.LibraryStateFragment", "int",
                "id", "", "com.mivonia.lolita.ui.fragment.LibraryStateFragment"), 58);
    }

    /**
     * Reports the boxed id to MethodParamsAspect, then stores it under the same arguments key that
     * initView reads.
     */
    public static LibraryStateFragment newInstance(int id) {
        //记录方法参数
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, Conversions.intObject(id));
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        Bundle bundle=new Bundle();
        bundle.putInt("bundle_library_id",id);
        LibraryStateFragment f = new LibraryStateFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library_state_layout;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null){
            // A missing key falls back to 0, which is then used as the library id in every
            // request.
            mId = getArguments().getInt("bundle_library_id",0);
        }

        initRv();

        mLoadDialog =new LoadingDialog(mContext);

    }

    private void initRv() {
        // Only load-more fetches, using mPage, which already points past the last page loaded;
        // pull-to-refresh does nothing here.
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
        mAdapter =new LibraryAllDynamicAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no header, the click position indexes straight into mAdapterList.
                startPersonHome(mAdapterList.get(position).getUser_nickname());
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The empty layout is inflated with the RecyclerView's parent as its parent view.
        mAdapter.setEmptyView(R.layout.view_empty_single_product_data_layout,(ViewGroup)recyclerView.getParent());
    }

    @Override
    protected void initData() {
        // Puts the loading state over refreshLayout until a callback calls showSuccess or
        // showError.
        showLoading(refreshLayout);

        getData();
    }

    /**
     * Requests page mPage. A success with a result goes to setData and then showSuccess. The error
     * state is shown only while no entries are loaded, so a failed load-more keeps the existing
     * list visible.
     */
    @SuppressLint("AutoDispose")
    private void getData() {
        ServerApi.getLibraryDynamicList(mId,mPage).compose(bindToLife())
                .subscribe(new Observer<HttpResponse<LibraryDynamicListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(HttpResponse<LibraryDynamicListBean> libraryBeanHttpResponse) {
                        if (libraryBeanHttpResponse.getCode() == Constant.CODE_SUC){
                            if (libraryBeanHttpResponse.getResult() != null){

                                setData(libraryBeanHttpResponse.getResult());
                                showSuccess();
                            }else {
                                if (mAdapterList.isEmpty()){
                                    showError();
                                }
                            }
                        } else {
                            // Concatenating with "" turns a null server message into the text
                            // null.
                            ToastUtils.showLong(""+libraryBeanHttpResponse.getMessage());

                            if (mAdapterList.isEmpty()){
                                showError();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (mAdapterList.isEmpty()){
                            showError();
                        }
                        resetRefreshState();
                    }
                    @Override
                    public void onComplete() {
                        // With entries loaded, completion shows success; with none, the state set
                        // in onNext stays.
                        if (!mAdapterList.isEmpty()){
                            showSuccess();
                        }
                        resetRefreshState();
                    }
                });
    }

    /**
     * Closes the dialog and whichever indicator is active, then has the host, which must be a
     * SingleProductDetailActivity, end its own refresh.
     */
    private void resetRefreshState() {
        if (mLoadDialog != null && mLoadDialog.isShowing()){
            mLoadDialog.dismiss();
        }
        if (refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }else if (refreshLayout.getState() == RefreshState.Loading){
            refreshLayout.finishLoadMore();
        }
        if (getActivity() !=null ){
            ((SingleProductDetailActivity) getActivity()).initRefresh();
        }
    }

    private void setData(LibraryDynamicListBean bean) {
        // A null list and an empty list both end load-more; on page 1 the entries already shown
        // stay.
        if (bean.getList() != null && !bean.getList().isEmpty()){
            // Page 1 scrolls to the top, re-enables load-more after an earlier no-more-data, and
            // replaces the list.
            if (mPage == 1){
                recyclerView.scrollToPosition(0);
                refreshLayout.resetNoMoreData();
                mAdapterList.clear();
                mAdapterList.addAll(bean.getList());
                mAdapter.notifyDataSetChanged();
            }else {
                // No header here, so the old size is the adapter position of the first new item;
                // e.g. 10 loaded items gives position 10. The whole page is reported as one
                // inserted range.
                int position = mAdapterList.size();
                mAdapterList.addAll(bean.getList());
                mAdapter.notifyItemRangeInserted(position, bean.getList().size());
            }
            // Advances only after a non-empty page, so a failed request retries the same page next
            // time.
            mPage ++;
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void refresh() {
        // Does nothing while the fragment is detached; otherwise it restarts paging at page 1.
        if (isAdded() && getActivity() != null){
            mPage = 1;
            getData();
        }
    }
}
