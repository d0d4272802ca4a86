/*
 * Shows the data items of one library item, identified by the id passed to newInstance, in a
 * two-column grid inside SingleProductDetailActivity. initData shows the loading state and calls
 * getData, which fetches the whole list in a single request. setData swaps in the new rows and
 * sizes view_line to match the number of grid rows. refresh() repeats the request, and after each
 * request resetRefreshState closes the dialog and calls the host's initRefresh.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.LibraryDataBean;
import com.mivonia.lolita.mode.bean.LibraryDataListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.adapter.LibraryItemDataAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LibraryDataFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    @BindView(R.id.view_line)
    View view_line;
    private LoadingDialog mLoadDialog;

    private LibraryItemDataAdapter mAdapter;
    /**
     * setData points this at the latest response list, and its emptiness decides whether a failure
     * shows the error view.
     */
    private List<LibraryDataBean> mAdapterList = new ArrayList<>();
    private int mId;

    public static LibraryDataFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_library_id", id);
        LibraryDataFragment fragment = new LibraryDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library_data_layout;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // Library id from the arguments, 0 when the key is missing.
            mId = getArguments().getInt("bundle_library_id", 0);
        }
        initRv();
        mLoadDialog = new LoadingDialog(mContext);
    }

    private void initRv() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // A null list starts the adapter empty; setNewData later supplies the rows.
        mAdapter = new LibraryItemDataAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // The empty view is attached under the RecyclerView's parent and shows while the adapter
        // has no rows.
        mAdapter.setEmptyView(R.layout.view_empty_single_product_data_layout, (ViewGroup) recyclerView.getParent());
    }

    @Override
    protected void initData() {
        // The loading state covers the grid until showSuccess or showError replaces it.
        showLoading(recyclerView);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        ServerApi.getLibraryDataList(mId)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<LibraryDataListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<LibraryDataListBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            if (response.getResult() != null) {
                                setData(response.getResult());
                                showSuccess();
                            } else {
                                // mAdapterList holds the last loaded rows, so a failure shows the
                                // error view only when nothing has been loaded yet.
                                if (mAdapterList.isEmpty()) {
                                    showError();
                                }
                            }
                        } else {
                            // The "" + prefix keeps the toast working with a null message.
                            ToastUtils.showLong("" + response.getMessage());
                            if (mAdapterList.isEmpty()) {
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rows from an earlier load stay visible when a later request fails.
                        if (mAdapterList.isEmpty()) {
                            showError();
                        }
                        resetRefreshState();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs after onNext, so the error view set there is kept while
                        // no rows are loaded.
                        if (!mAdapterList.isEmpty()) {
                            showSuccess();
                        }
                        resetRefreshState();
                    }
                });
    }

    /**
     * No refresh layout here, so only the dialog and the host's refresh state are reset.
     */
    private void resetRefreshState() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        if (getActivity()!=null){
            ((SingleProductDetailActivity)getActivity()).initRefresh();
        }
    }

    private void setData(LibraryDataListBean bean) {
        // An empty or null list keeps the previous rows and the previous line height.
        if (bean.getList() != null && !bean.getList().isEmpty()) {
            mAdapter.setNewData(bean.getList());
            mAdapterList = bean.getList();
            // The grid has two columns, and integer division drops an odd last item: 5 items give
            // 2, and 2 × 27dp sets a 54dp line.
            int size = bean.getList().size()/2;
            int height = size * SizeUtils.dp2px(27);
            // 设置分隔线高度
            ViewGroup.LayoutParams layoutParams = view_line.getLayoutParams();
            layoutParams.height = height;
            view_line.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reloads the full list; setData replaces the adapter data rather than appending.
     */
    public void refresh() {
        getData();
    }
}
