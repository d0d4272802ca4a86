/*
 * Shows the combined search result page, with one section per category (on-sale items, single
 * products, shops, community posts and users) fetched in a single request for the current key and
 * source. initView reads the key and source from the arguments, initRv wires pull-to-refresh to
 * getData and builds the adapter over mAdapterList, and initData makes the first request. getData
 * sends a good response to setData, which rebuilds mAdapterList with capped section sizes and
 * per-category flags; failures show the error page only when nothing is displayed yet. Tapping
 * inside a section asks the host activity to switch to that category's fragment, and searchKey
 * lets the host rerun the search with a new key.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.mivonia.lolita.mode.bean.SearchAllListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.SkirtSearchResultActivityNew;
import com.mivonia.lolita.ui.adapter.SkirtSearchResultAllAdapter;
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
import org.aspectj.runtime.reflect.Factory;

/**
 * <pre>
 *     desc   : 搜索界面  全部Fragment
 * </pre>
 */
public class SkirtSearchResultAllFragment extends BaseFragment {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String mSearchKey = "";
    /**
     * Search source from the arguments. It stays null when there are no arguments and otherwise
     * defaults to an empty string.
     */
    private String mFrome;

    private SkirtSearchResultAllAdapter mAdapter;
    /**
     * Backs the adapter. setData clears and refills this same list, so the adapter shows new rows
     * after notifyDataSetChanged without being replaced.
     */
    private List<MultipleItemBean> mAdapterList = new ArrayList<>();

    public static SkirtSearchResultAllFragment newInstance(String searchKey, String frome) {
        // Hands both arguments to MethodParamsAspect through tjp, which the static initializer
        // sets at class load, before the fragment is built.
        MethodParamsAspect.aspectOf().onActivityMethodBefore(Factory.makeJP(tjp, null, null, searchKey, frome));
        Bundle args = new Bundle();
        args.putString("bundle_search_key_world", searchKey);
        args.putString("bundle_frome", frome);
        SkirtSearchResultAllFragment fragment = new SkirtSearchResultAllFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only logs, then lets BaseFragment inflate the view.
        Log.i("TAG", "onCreateView: ");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_all_layout;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to an empty string, so equals in searchKey and the request
            // never see null from here.
            mSearchKey = bundle.getString("bundle_search_key_world", "");
            mFrome = bundle.getString("bundle_frome", "");
        }
        initRv();
    }

    private void initRv() {
        // Pull-to-refresh reruns getData with the current key and source, and searchKey reaches
        // the same path through autoRefresh.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SkirtSearchResultAllAdapter(mAdapterList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The host can be gone when a click arrives, so the cast below is skipped then.
                // The cast assumes the host is SkirtSearchResultActivityNew.
                if (getActivity() == null) return;
                // The section's item type, 1 to 5 as set in setData, is passed unchanged to
                // toFragment. For example, a tap inside the shops section (type 3) calls
                // toFragment(3). Other types match no case and do nothing.
                int itemType = mAdapterList.get(position).getItemType();
                switch (itemType) {
                    case 1:
                        ((SkirtSearchResultActivityNew) getActivity()).toFragment(1);
                        break;
                    case 2:
                        ((SkirtSearchResultActivityNew) getActivity()).toFragment(2);
                        break;
                    case 3:
                        ((SkirtSearchResultActivityNew) getActivity()).toFragment(3);
                        break;
                    case 4:
                        ((SkirtSearchResultActivityNew) getActivity()).toFragment(4);
                        break;
                    case 5:
                        ((SkirtSearchResultActivityNew) getActivity()).toFragment(5);
                        break;
                }

            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 获取搜索全部列表数据
     */
    @SuppressLint("AutoDispose")
    private void getData() {
        ServerApi.getSearchAllList(mSearchKey, mFrome)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<SearchAllListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SearchAllListBean> response) {
                        // On a non-success code the server message is toasted. The error page
                        // appears only when no rows are showing, so earlier results stay visible
                        // after a failed refresh.
                        if (response.getCode() != Constant.CODE_SUC) {
                            ToastUtils.showLong(response.getMessage() + "");
                            if (mAdapterList.isEmpty()) {
                                showError();
                            }
                            return;
                        }

                        // A success code with no result body is handled like a failure: the error
                        // page appears only if the list is empty.
                        if (response.getResult() == null) {
                            if (mAdapterList.isEmpty()) {
                                showError();
                            }
                            return;
                        }

                        setData(response.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mAdapterList.isEmpty()) {
                            showError();
                        }
                        // Stops the refresh animation after a failure; on success onComplete does
                        // this.
                        resetRefreshState();
                    }

                    @Override
                    public void onComplete() {
                        showSuccess();
                        resetRefreshState();
                    }
                });
    }

    /**
     * 隐藏刷新图标
     */
    private void resetRefreshState() {
        // Finishes whichever animation is running; in any other state nothing happens.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 设置界面数据
     */
    private void setData(SearchAllListBean bean) {
        // Rebuilds the list from scratch, so a refresh replaces the old sections instead of adding
        // to them.
        mAdapterList.clear();

        //添加Item
        //先判断是否是搜索无结果的情况
        if (bean.getRecommend_keys() != null && !bean.getRecommend_keys().isEmpty()) {
            //没有搜索到结果
            List<String> recommendKeys = bean.getRecommend_keys();

            // A non-empty recommend_keys marks a search without results. Each category named in it
            // gets its flag set to false, and the rest get true. For example, keys
            // ["products","posts"] give false for single product and community and true for the
            // other three.
            mAdapter.setSearchPorduct(!recommendKeys.contains("inventories"));
            mAdapter.setSearchSingleProduct(!recommendKeys.contains("products"));
            mAdapter.setSearchStore(!recommendKeys.contains("product_brands"));
            mAdapter.setSearchCommunity(!recommendKeys.contains("posts"));
            mAdapter.setSearchUser(!recommendKeys.contains("users"));
        } else {
            // With no recommend keys, every flag is true.
            mAdapter.setSearchPorduct(true);
            mAdapter.setSearchSingleProduct(true);
            mAdapter.setSearchCommunity(true);
            mAdapter.setSearchStore(true);
            mAdapter.setSearchUser(true);
        }

        //在售商品 ，判断集合大小。最多显示两条
        if (bean.getInventories() != null && !bean.getInventories().isEmpty()) {
            List inventories;
            // Caps each section at 2 on-sale items, 3 products, 5 shops, 3 posts and 5 users. For
            // example, 7 products become subList(0, 3), a view over the first three entries of the
            // response list.
            if (bean.getInventories().size() > 2) {
                inventories = bean.getInventories().subList(0, 2);
            } else {
                inventories = bean.getInventories();
            }
            // The section type given here (1 on-sale, 2 products, 3 shops, 4 posts, 5 users) is
            // what the child click passes to toFragment. A null or empty category adds no section.
            mAdapterList.add(new MultipleItemBean(1, inventories));
        }
        //单品
        if (bean.getProducts() != null && !bean.getProducts().isEmpty()) {
            List products;
            if (bean.getProducts().size() > 3) {
                products = bean.getProducts().subList(0, 3);
            } else {
                products = bean.getProducts();
            }
            mAdapterList.add(new MultipleItemBean(2, products));
        }
        //店铺
        if (bean.getProduct_brands() != null && !bean.getProduct_brands().isEmpty()) {
            List product_brands;
            if (bean.getProduct_brands().size() > 5) {
                product_brands = bean.getProduct_brands().subList(0, 5);
            } else {
                product_brands = bean.getProduct_brands();
            }
            mAdapterList.add(new MultipleItemBean(3, product_brands));
        }
        //社区
        if (bean.getPosts() != null && !bean.getPosts().isEmpty()) {
            List posts;
            if (bean.getPosts().size() > 3) {
                posts = bean.getPosts().subList(0, 3);
            } else {
                posts = bean.getPosts();
            }
            mAdapterList.add(new MultipleItemBean(4, posts));
        }
        //用户
        List users = new ArrayList<>();
        if (bean.getUsers() != null && !bean.getUsers().isEmpty()) {
            if (bean.getUsers().size() > 5) {
                users = bean.getUsers().subList(0, 5);
            } else {
                users = bean.getUsers();
            }
        }
        // Unlike the other sections, the users section is added even when its list is empty, so
        // mAdapterList always holds at least one row after setData.
        mAdapterList.add(new MultipleItemBean(5, users));

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        getData();
    }

    public void searchKey(String key) {
        // A repeated key does nothing. The key must not be null, since equals is called on it.
        if (key.equals(mSearchKey)) return;
        // Before initRv has built the adapter, this returns before storing the key, so mSearchKey
        // keeps its previous value.
        if (mAdapter == null) return;
        mSearchKey = key;
        // autoRefresh triggers onRefresh, which calls getData with the new key.
        refreshLayout.autoRefresh();
    }


    private static JoinPoint.StaticPart tjp;

    private static void preClinit() {
        Factory factory = new Factory("SkirtSearchResultAllFragment.java", SkirtSearchResultAllFragment.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.SkirtSearchResultAllFragment", "java.lang.String:java.lang.String", "searchKey:from", "", "com.mivonia.lolita.ui.fragment.SkirtSearchResultAllFragment"), 67);
    }

    static {
        preClinit();
    }
}
