/*
 * Lists a brand's typed links and lets the user open or copy them. initView reads the brand id and
 * name, initRv sets up the list and its click handling, and initData shows a loading state and
 * calls getData, which load-more and refresh also reach. getData fetches the links, and setData
 * replaces or appends rows depending on mPage; it marks no more data when the server sends an
 * empty or null list. Rows of type weixin are copied to the clipboard and a CopyToWeixinDialog is
 * shown. Other types go to OpenAppLinkUtils.openLink, and the add button calls startAddBrand.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BeandLinkBean;
import com.mivonia.lolita.mode.bean.BeandLinkListBean;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.BrandDetailActivityNew;
import com.mivonia.lolita.ui.adapter.BrandDetailToAppAdapter;
import com.mivonia.lolita.ui.dialog.CopyToWeixinDialog;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.OpenAppLinkUtils;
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

public class BrandDetailOpenAppDoorFragment extends BaseFragment {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv)
    TextView tv;
    private LinearLayout ll_add;
    private View mHeadView;
    /**
     * Page selector for setData, where 1 means replace the rows; refresh sets it back to 1.
     */
    private int mPage = 1;

    private int mId;
    private String mName;
    private BrandDetailToAppAdapter mAdapter;
    private List<BeandLinkBean> mAdapterList = new ArrayList<>();
    private LoadingDialog mLoadDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_openapp_door_layout;
    }

    /**
     * newInstance passes its arguments to MethodParamsAspect.onActivityMethodBefore, then stores
     * them in a Bundle under the keys initView reads. Without this bundle, mId stays 0.
     */
    private static  org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null; static { ajc$preClinit(); } private static void ajc$preClinit() { Factory factory = new Factory("BrandDetailOpenAppDoorFragment.java", BrandDetailOpenAppDoorFragment.class); ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.BrandDetailOpenAppDoorFragment", "int:java.lang.String", "id:brand_name", "", "com.mivonia.lolita.ui.fragment.BrandDetailOpenAppDoorFragment"), 77); } public static BrandDetailOpenAppDoorFragment  newInstance(int brandId,String brandName) { MethodParamsAspect aspectOf=  MethodParamsAspect.aspectOf(); JoinPoint linkClosureAndJoinPoint = Factory.makeJP(ajc$tjp_0, null,null, Conversions.intObject(brandId), brandName); aspectOf.onActivityMethodBefore(linkClosureAndJoinPoint); Bundle args = new Bundle(); args.putInt("bundle_brand_id", brandId); args.putString("bundle_brand_name", brandName); BrandDetailOpenAppDoorFragment fragment = new BrandDetailOpenAppDoorFragment(); fragment.setArguments(args); return fragment; }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mId = getArguments().getInt("bundle_brand_id", 0);
            mName = getArguments().getString("bundle_brand_name", "");
        }

        initRv();

        // Created after initRv. resetRefreshState checks it for null and dismisses it only while
        // it is showing.
        mLoadDialog = new LoadingDialog(mContext);
    }

    private void initRv() {
        // onRefresh is empty, so pulling down starts no request. Load-more calls getData, and
        // refetching from the first page goes through refresh().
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

        // Puts 15 dp transparent gaps between rows, plus one after the last row because
        // setShowBottomDiv is true.
        RvVerticalDivider divider = new RvVerticalDivider(mContext, SizeUtils.dp2px(15), R.color.transparent);
        divider.setShowBottomDiv(true);
        recyclerView.addItemDecoration(divider);
        mAdapter = new BrandDetailToAppAdapter(mAdapterList);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is mAdapterList, so position indexes the row that was tapped.
                String link = mAdapter.getData().get(position).getLink();
                // Putting the constant first treats a null type as not weixin. Weixin links are
                // copied for the user rather than opened.
                if ("weixin".equals(mAdapter.getData().get(position).getType())) {
                    showCopyDialog(link);
                } else {
                    OpenAppLinkUtils.openLink(mAdapter.getData().get(position).getType(), link);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void showCopyDialog(String link) {
        // The clipboard comes from the application context, but the dialog needs mContext to be a
        // BaseActivtiy for its fragment manager, or the cast throws.
        ClipboardManager cm = (ClipboardManager) App.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, link);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        CopyToWeixinDialog mCopyDialog = new CopyToWeixinDialog();
        mCopyDialog.show(((BaseActivtiy) mContext).getSupportFragmentManager(), "");
    }

    @Override
    protected void initData() {
        // The loading state covers the list only on the first load; refresh and load-more call
        // getData directly.
        showLoading(recyclerView);
        getData();
    }

    /**
     * Closes the loading dialog if it is open and ends an active refresh or load-more gesture.
     * Then the host activity, which must be a BrandDetailActivityNew, resets its own refresh
     * state.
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

    @SuppressLint("AutoDispose")
    private void getData() {

        // A success code with a result shows the list and passes it to setData. A null result
        // shows the empty page, and a failure code toasts the message and shows the error page,
        // each only while no rows are listed.
        ServerApi.getBrandAppDoorLinkList(mId).compose(bindToLife()).subscribe(new Observer<HttpResponse<BeandLinkListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<BeandLinkListBean> bean) {
                if (bean.getCode() == Constant.CODE_SUC) {
                    if (bean.getResult() != null) {
                        showSuccess();
                        setData(bean.getResult());
                    } else {
                        if (mAdapter.getData().isEmpty()) showEmpty();
                    }
                } else {
                    ToastUtils.showLong("" + bean.getMessage());
                    if (mAdapter.getData().isEmpty()) showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mAdapter.getData().isEmpty()) showError();
                resetRefreshState();
            }

            @Override
            public void onComplete() {
                // An empty or error page shown by onNext stays; success needs listed rows.
                if (!mAdapter.getData().isEmpty()) showSuccess();
                resetRefreshState();
            }
        });
    }

    /**
     * A null list ends load-more with no more data and shows the empty page if no rows exist; an
     * empty list also ends load-more but keeps the rows. A non-empty list on page 1 scrolls to the
     * top, clears the no-more-data flag and replaces all rows; on any other page it is appended.
     */
    private void setData(BeandLinkListBean bean) {
        if (bean.getList() != null) {
            if (!bean.getList().isEmpty()) {
                if (mPage == 1) {
                    recyclerView.scrollToPosition(0);
                    refreshLayout.resetNoMoreData();
                    mAdapterList.clear();
                    mAdapterList.addAll(bean.getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    int startPos = mAdapterList.size() + 1;
                    mAdapterList.addAll(bean.getList());
                    mAdapter.notifyItemInserted(startPos);
                }
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            if (mAdapter.getData() != null
                    && mAdapter.getData().isEmpty()) {
                showEmpty();
            }
        }
    }

    /**
     * Resetting mPage first makes setData replace the rows instead of appending them.
     */
    public void refresh() {
        mPage = 1;
        getData();
    }

    private IssuedSkirtBean issuedSkirtBean;

    public void setAddPicIntentBean(IssuedSkirtBean bean) {
        this.issuedSkirtBean = bean;
    }

    /**
     * Bound through the view binding with a debounced listener; hands off to startAddBrand.
     */
    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        startAddBrand();
    }
}
