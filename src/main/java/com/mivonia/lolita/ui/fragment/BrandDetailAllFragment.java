/*
 * Shows a brand's summary page as six stacked sections built from one server response, with each
 * section capped to a few entries. initView reads the brand id and name that newInstance stores in
 * the arguments, initRv builds the adapter over mAdapterList, and initData shows a loading state
 * and calls getData. getData fetches the summary and setData rebuilds all six sections; every
 * finished request ends any pull gesture and calls initRefresh on the host. Child clicks open
 * AddStoreActivity, call startAddProduct, or ask the host to switch to a tab; the host must be a
 * BrandDetailActivityNew, since it is cast to that type.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.mivonia.lolita.mode.bean.BrandAllListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.AddStoreActivity;
import com.mivonia.lolita.ui.activity.BrandDetailActivityNew;
import com.mivonia.lolita.ui.adapter.BrandDetailAllAdapter;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BrandDetailAllFragment extends BaseFragment {
    /**
     * Backs the adapter directly: setData clears and refills this same list, and the click handler
     * indexes it by adapter position, so both stay in step with what the adapter shows.
     */
    private List<MultipleItemBean> mAdapterList = new ArrayList<>();
    private BrandDetailAllAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Brand id and name from the arguments. With no arguments at all they stay 0 and null; a
     * missing key gives 0 or an empty string.
     */
    private int mId;
    private String mName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_detail_all_layout;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mId = getArguments().getInt("bundle_brand_id", 0);
            mName = getArguments().getString("bundle_brand_name", "");
        }

        initRv();
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BrandDetailAllAdapter(mAdapterList);
        // The adapter gets the id and name here, before any data arrives, so initView must read
        // the arguments before it calls initRv.
        mAdapter.setBrandNameId(mId, mName);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A detached fragment has no activity; without this return, the toFragment calls
                // below would run on null.
                if (getActivity() == null) return;
                // item types match the section order built in setData (1..6)
                switch (mAdapterList.get(position).getItemType()) {
                    // Section 1: the add button opens AddStoreActivity with the same extra keys
                    // this fragment reads, and the more link switches the host to tab 1. Other
                    // child views are ignored.
                    case 1:
                        switch (view.getId()) {
                            case R.id.ll_add:
                                Intent intent = new Intent(mContext, AddStoreActivity.class);
                                intent.putExtra("bundle_brand_id", mId);
                                intent.putExtra("bundle_brand_name", mName);
                                startActivity(intent);
                                break;
                            case R.id.tv_more:
                                ((BrandDetailActivityNew) getActivity()).toFragment(1);
                                break;
                        }
                        break;
                    // Sections 2, 5 and 6 switch tabs whichever child view was clicked.
                    case 2:
                        ((BrandDetailActivityNew) getActivity()).toFragment(2);
                        break;
                    case 3:
                        // Section 3 follows section 1, but its add button calls startAddProduct
                        // instead of opening a store screen.
                        switch (view.getId()) {
                            case R.id.ll_add:
                                startAddProduct();
                                break;
                            case R.id.tv_more:
                                ((BrandDetailActivityNew) getActivity()).toFragment(3);
                                break;
                        }
                        break;
                    // Section 4 reacts only to its more link.
                    case 4:
                        switch (view.getId()) {
                            case R.id.tv_more:
                                ((BrandDetailActivityNew) getActivity()).toFragment(4);
                                break;
                        }
                        break;
                    case 5:
                        ((BrandDetailActivityNew) getActivity()).toFragment(5);
                        break;
                    case 6:
                        ((BrandDetailActivityNew) getActivity()).toFragment(6);
                        break;
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * newInstance first passes its two arguments as a join point to
     * MethodParamsAspect.onActivityMethodBefore. It then stores them in a Bundle under the keys
     * initView reads, so a fragment built with the plain constructor sees id 0.
     */
    private static  org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null; static { ajc$preClinit(); } private static void ajc$preClinit() { Factory factory = new Factory("BrandDetailAllFragment.java", BrandDetailAllFragment.class); ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.BrandDetailAllFragment", "int:java.lang.String", "id:brand_name", "", "com.mivonia.lolita.ui.fragment.BrandDetailAllFragment"), 60); } public static BrandDetailAllFragment  newInstance(int brandId,String brandName) { MethodParamsAspect aspectOf=  MethodParamsAspect.aspectOf(); JoinPoint linkClosureAndJoinPoint = Factory.makeJP(ajc$tjp_0, null,null, Conversions.intObject(brandId), brandName); aspectOf.onActivityMethodBefore(linkClosureAndJoinPoint); Bundle args = new Bundle(); args.putInt("bundle_brand_id", brandId); args.putString("bundle_brand_name", brandName); BrandDetailAllFragment fragment = new BrandDetailAllFragment(); fragment.setArguments(args); return fragment; }

    @Override
    protected void initData() {
        // Only the first load shows the loading state. refresh calls getData directly, so the
        // existing sections stay visible while it runs.
        showLoading(refreshLayout);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        // A success code with a result rebuilds every section. A null result, a failure code
        // (which also toasts the message) or onError shows the error page only while no sections
        // exist, so a failed refresh keeps the old content. Both onError and onComplete end the
        // gesture through resetRefreshState.
        ServerApi.getBrandAllList(mId).compose(bindToLife()).subscribe(new Observer<HttpResponse<BrandAllListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<BrandAllListBean> bean) {
                if (bean.getCode() == Constant.CODE_SUC) {
                    if (bean.getResult() != null) {
                        setData(bean.getResult());
                    } else {
                        if (mAdapterList.isEmpty()) showError();
                    }
                } else {
                    ToastUtils.showLong("" + bean.getMessage());
                    if (mAdapterList.isEmpty()) showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mAdapterList.isEmpty()) showError();
                resetRefreshState();
            }

            @Override
            public void onComplete() {
                // After a successful setData the list always holds six sections, so any delivered
                // result leads to the success page here.
                if (!mAdapterList.isEmpty()) showSuccess();
                resetRefreshState();
            }
        });
    }

    /**
     * Ends whichever gesture is active, refresh or load-more, and leaves other states as they are.
     * Then the host activity resets its own refresh state.
     */
    private void resetRefreshState() {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        if (getActivity() != null) {
            ((BrandDetailActivityNew) getActivity()).initRefresh();
        }
    }

    /**
     * Rebuilds mAdapterList as exactly six sections, typed 1 to 6 in order, and adds each one even
     * when its source list is null or empty. The caps are 2 links, 2 inventories, 3 products, 2
     * image posts, 4 contributions and 5 interactives. For example, 7 products become the first 3,
     * while exactly 2 links are kept whole because the check is strictly greater than 2.
     */
    private void setData(BrandAllListBean bean) {
        mAdapterList.clear();

        // Raw lists are used because each section holds a different element type.
        List mBrandLinks = new ArrayList<>();
        if (bean.getBrand_links() != null) {
            if (bean.getBrand_links().size() > 2) {
                mBrandLinks.addAll(bean.getBrand_links().subList(0, 2));
            } else {
                mBrandLinks.addAll(bean.getBrand_links());
            }
        }
        mAdapterList.add(new MultipleItemBean(1, mBrandLinks));

        List mInventories = new ArrayList<>();
        if (bean.getInventories() != null) {
            if (bean.getInventories().size() > 2) {
                // Unlike the other sections, inventories are not copied: section 2 holds the
                // bean's own list or a subList view of it.
                mInventories = bean.getInventories().subList(0, 2);
            } else {
                mInventories = bean.getInventories();
            }
        }
        mAdapterList.add(new MultipleItemBean(2, mInventories));

        List mProducts = new ArrayList<>();
        if (bean.getProducts() != null) {
            if (bean.getProducts().size() > 3) {
                mProducts.addAll(bean.getProducts().subList(0, 3));
            } else {
                mProducts.addAll(bean.getProducts());
            }
        }
        mAdapterList.add(new MultipleItemBean(3, mProducts));

        List mImages_posts = new ArrayList<>();
        if (bean.getImages_posts() != null) {
            if (bean.getImages_posts().size() > 2) {
                mImages_posts.addAll(bean.getImages_posts().subList(0, 2));
            } else {
                mImages_posts.addAll(bean.getImages_posts());
            }
        }
        mAdapterList.add(new MultipleItemBean(4, mImages_posts));

        List mContribution = new ArrayList<>();
        if (bean.getContribution() != null) {
            if (bean.getContribution().size() > 4) {
                mContribution.addAll(bean.getContribution().subList(0, 4));
            } else {
                mContribution.addAll(bean.getContribution());
            }
        }
        mAdapterList.add(new MultipleItemBean(5, mContribution));

        List mInteractives = new ArrayList<>();
        if (bean.getInteractives() != null) {
            if (bean.getInteractives().size() > 5) {
                mInteractives.addAll(bean.getInteractives().subList(0, 5));
            } else {
                mInteractives.addAll(bean.getInteractives());
            }
        }
        mAdapterList.add(new MultipleItemBean(6, mInteractives));


        // The whole list was replaced, so the adapter redraws everything rather than getting
        // item-level notifications.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Re-fetches without showing the loading state; the current sections stay until setData
     * replaces them.
     */
    public void refresh() {
        getData();
    }
}
