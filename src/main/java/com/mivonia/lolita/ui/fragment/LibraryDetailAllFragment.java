/*
 * Shows one library item's summary as a vertical list of up to five sections, all built from a
 * single server response for the id passed to newInstance. initView reads that id back and builds
 * the list, initData shows the loading state and fetches through getData, and refresh repeats the
 * fetch. setData turns the response into typed rows (1 post images, 2 inventories, 3 product
 * information, 4 contributors, 5 interaction log) held in mAdapterList, which the adapter shares
 * and which also decides whether a failure shows the error page. A tap on a child view of a row
 * either opens a SelectReturnPicDialogNew (type 1) or casts the host to
 * SingleProductDetailActivity and calls toFragment with the row type, so the fragment must live in
 * that activity.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.mivonia.lolita.main.intelligence.bean.MultipleItemBean;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.LibraryAllListBean;
import com.mivonia.lolita.mode.bean.SingleProductBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.adapter.LibraryDetailAllAdapter;
import com.mivonia.lolita.ui.dialog.SelectReturnPicDialogNew;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LibraryDetailAllFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Id sent with every request; stays 0 when the fragment has no arguments.
     */
    private int mId;

    /**
     * The same list object is handed to the adapter, so it is only cleared and refilled, never
     * reassigned; its emptiness is also how the callbacks tell that nothing is on screen yet.
     */
    private List<MultipleItemBean> mAdapterList = new ArrayList<>();
    private LibraryDetailAllAdapter mAdapter;

    /**
     * Supplied by the host through setAddPicIntentBean; when it is still null, the post option of
     * the type 1 dialog does nothing.
     */
    private IssuedSkirtBean issuedSkirtBean;
    /**
     * Supplied by the host through setDetailBean; its brand and product fields are read when the
     * type 1 dialog's second option is chosen.
     */
    private SingleProductBean mDetailBean;

    /**
     * The id travels in the arguments bundle under bundle_library_id, the key initView reads back,
     * so it is restored along with the fragment's arguments.
     */
    public static LibraryDetailAllFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_library_id", id);

        LibraryDetailAllFragment fragment = new LibraryDetailAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library_all_layout;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mId = getArguments().getInt("bundle_library_id", 0);
        }
        initRv();
    }

    private void initRv() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LibraryDetailAllAdapter(mAdapterList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click can arrive after the fragment has left its activity; this check keeps
                // the activity casts and the dialog from running without a host.
                if (getActivity() != null && isAdded()) {
                    // The action follows the row's type, not its position, because sections are
                    // skipped when empty; a tap in the inventories row (type 2) calls
                    // toFragment(2) wherever that row sits. Any other type does nothing.
                    int type = mAdapterList.get(position).getItemType();
                    switch (type) {
                        case 1:
                            SelectReturnPicDialogNew srpdn = new SelectReturnPicDialogNew();
                            srpdn.setItemClick(new SelectReturnPicDialogNew.ItemClick() {
                                @Override
                                public void clickPostShowPic() {
                                    // Opening IssuedActivity needs both canPost to agree and a
                                    // post bean to have been supplied.
                                    if (UserAnswerUtils.getInstance().canPost(mContext)) {
                                        if (issuedSkirtBean != null) {
                                            Intent intentPo = new Intent(mContext, IssuedActivity.class);
                                            intentPo.putExtra("SKIRT", issuedSkirtBean);
                                            startActivity(intentPo);
                                            SystemUtil.setActivityPushIn(getActivity());
                                        }
                                    }
                                }

                                @Override
                                public void clickWbShowPic() {
                                    // Uses the detail bean's brand name, brand id and product name
                                    // together with this fragment's library id.
                                    startReturnPic(mDetailBean.getBrand_name(), mDetailBean.getBrand_id(), mDetailBean.getProduct_name(), mId);
                                }
                            });
                            srpdn.show(getFragmentManager(), "");
                            break;
                        case 2:
                            ((SingleProductDetailActivity) getActivity()).toFragment(2);
                            break;
                        case 3:
                            ((SingleProductDetailActivity) getActivity()).toFragment(3);
                            break;
                        case 4:
                            ((SingleProductDetailActivity) getActivity()).toFragment(4);
                            break;
                        case 5:
                            ((SingleProductDetailActivity) getActivity()).toFragment(5);
                            break;
                    }
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The loading state covers the refresh layout only for the first load; refresh calls
        // getData directly.
        showLoading(refreshLayout);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        ServerApi.getLibraryAllList(mId).compose(bindToLife()).subscribe(new Observer<HttpResponse<LibraryAllListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<LibraryAllListBean> libraryAllListBeanHttpResponse) {
                // Only a success code with a non-null result reaches setData; in every other case
                // the error page appears only when no rows are shown yet, so a failed refresh
                // keeps the old content.
                if (libraryAllListBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                    if (libraryAllListBeanHttpResponse.getResult() != null) {
                        setData(libraryAllListBeanHttpResponse.getResult());
                        showSuccess();
                    } else {
                        if (mAdapterList.isEmpty()) {
                            showError();
                        }
                    }
                } else {
                    // Concatenating an empty string turns a null message into the text "null"
                    // instead of passing null to the toast.
                    ToastUtils.showLong(libraryAllListBeanHttpResponse.getMessage() + "");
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
                resetRefreshState();
            }

            @Override
            @SuppressLint("AutoDispose")
            public void onComplete() {
                // Runs after onNext even when onNext took the error path, so the error page is kept
                // while nothing is on screen.
                if (!mAdapterList.isEmpty()) {
                    showSuccess();
                }
                resetRefreshState();
            }
        });
    }

    /**
     * Ends whichever pull animation is running, refresh or load-more, then lets the host activity
     * reset its own refresh state; runs on both completion and error.
     */
    private void resetRefreshState() {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }

        if(getActivity()!=null) {
            ((SingleProductDetailActivity) getActivity()).initRefresh();
        }
    }

    /**
     * Rebuilds every row from the response: the list is cleared first, so each successful fetch
     * replaces the whole content rather than adding to it.
     */
    private void setData(LibraryAllListBean bean) {
        mAdapterList.clear();

        // The total picture count goes to the adapter separately, since the image row may hold
        // only part of the images.
        mAdapter.setPicCount(bean.getImage_count());

        // Each section is added only when its list is present and non-empty, so later rows move
        // up; with no post images the inventories row becomes row 0.
        if (bean.getProduct_post_imgs() != null && !bean.getProduct_post_imgs().isEmpty()) {
            List temp = bean.getProduct_post_imgs();
            mAdapterList.add(new MultipleItemBean(1, temp));
        }

        if (bean.getInventories() != null && !bean.getInventories().isEmpty()) {
            List temp = null;
            // At most three inventories are shown; a list of 7 keeps items 0 to 2. subList returns
            // a view backed by the response list, not a copy.
            if (bean.getInventories().size() > 3) {
                temp = bean.getInventories().subList(0, 3);
            } else {
                temp = bean.getInventories();
            }
            mAdapterList.add(new MultipleItemBean(2, temp));
        }

        if (bean.getProduct_information() != null && !bean.getProduct_information().isEmpty()) {
            List temp = null;
            // Product information is capped at five entries.
            if (bean.getProduct_information().size() > 5) {
                temp = bean.getProduct_information().subList(0, 5);
            } else {
                temp = bean.getProduct_information();
            }
            mAdapterList.add(new MultipleItemBean(3, temp));
        }

        if (bean.getContribution_users() != null && !bean.getContribution_users().isEmpty()) {
            List temp = null;
            // Contributors are capped at four entries.
            if (bean.getContribution_users().size() > 4) {
                temp = bean.getContribution_users().subList(0, 4);
            } else {
                temp = bean.getContribution_users();
            }
            mAdapterList.add(new MultipleItemBean(4, temp));
        }

        if (bean.getInteractive_log() != null && !bean.getInteractive_log().isEmpty()) {
            List temp = null;
            // The interaction log is capped at five entries.
            if (bean.getInteractive_log().size() > 5) {
                temp = bean.getInteractive_log().subList(0, 5);
            } else {
                temp = bean.getInteractive_log();
            }
            mAdapterList.add(new MultipleItemBean(5, temp));
        }

        // A full notify, since the number and order of rows may change on every response.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Read when the post option of the type 1 dialog is chosen.
     */
    public void setAddPicIntentBean(IssuedSkirtBean issuedSkirtBean) {
        this.issuedSkirtBean = issuedSkirtBean;
    }

    /**
     * Read when the second option of the type 1 dialog is chosen.
     */
    public void setDetailBean(SingleProductBean bean) {
        this.mDetailBean = bean;
    }

    /**
     * Refetches without showing the loading state; on success the list is replaced, on failure the
     * current rows stay.
     */
    public void refresh() {
        getData();
    }
}
