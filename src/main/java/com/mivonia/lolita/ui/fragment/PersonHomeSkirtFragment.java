/*
 * Shows the logged-in user's wardrobe items as a paged vertical list. Pages come from
 * ServerApi.getMyWardrobe and are appended to mAllList, which the inner adapter renders directly.
 * Load-more raises mPage before calling initData, a failed request rolls mPage back, and
 * initRefreshData restarts from page 1. Tapping a row posts a sticky DataPointSkirtDetailBean
 * tagged "showcase" and then opens the product detail for that item's id. mPage and mAllList are
 * the state shared between the listener callbacks and the response handler.
 */
package com.mivonia.lolita.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
import com.mivonia.lolita.mode.bean.MyWardrobeBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//个人主页的裙子界面
public class PersonHomeSkirtFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built on mAllList itself, so changes to that list reach the screen once notifyDataSetChanged
     * is called.
     */
    private PersonHomeSkirtAdapter mAdapter;
    private List<MyWardrobeBean.ListBean> mAllList = new ArrayList<>();
    /**
     * 1-based number of the last page requested; load-more raises it before the request, so it
     * already names the page being fetched when onNext runs.
     */
    private int mPage = 1;

    /**
     * Takes no arguments, so requests always use the logged-in user's id from App.getLoginUserId().
     */
    public static PersonHomeSkirtFragment newInstance() {
        PersonHomeSkirtFragment fragment = new PersonHomeSkirtFragment();

        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // Keeps the loading state over refreshLayout until a response calls showSuccess, showEmpty
        // or showError.
        showLoading(refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PersonHomeSkirtAdapter(mAllList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The event is posted sticky before the detail screen starts, so a subscriber that
                // registers after this post still receives the "showcase" origin.
                DataPointSkirtDetailBean bean = new DataPointSkirtDetailBean();
                bean.setFrom("showcase");
                EventBus.getDefault().postSticky(bean);
                // position can index mAllList directly because the adapter was built on that same
                // list.
                int itemId = mAllList.get(position).getId();
                startSingleProductDetail(itemId);
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raising the page first makes initData request the next page; onError lowers it
                // again on failure.
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.getMyWardrobe(App.getLoginUserId(), mPage)
                .compose(this.bindToLife())
                .subscribe(new Observer<HttpResponse<MyWardrobeBean>>() {

                    @Override
                    public void onNext(HttpResponse<MyWardrobeBean> myWardrobeBeanHttpResponse) {
                        // Any code other than CODE_SUC shows the empty state, whether this was the
                        // first page or a later one.
                        if (myWardrobeBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            List<MyWardrobeBean.ListBean> list = myWardrobeBeanHttpResponse.getResult().getList();
                            // An empty first page means there are no items at all; an empty later
                            // page means the end was reached, so load-more is switched off until
                            // initRefreshData turns it back on.
                            if (list.isEmpty()) {
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // Only page 1 replaces the old rows. After a refresh resets mPage
                                // to 1, the old rows are dropped before the new ones are added,
                                // while page 2 onward appends.
                                if (mPage == 1)
                                    mAllList.clear();
                                mAllList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page is requested again on the next load-more.
                        if (mPage > 1)
                            mPage--;
                        refreshLayout.finishLoadMore();
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        // Stops the load-more spinner after a normal finish; onError stops it on
                        // the failure path.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Resets the page and the no-more-data flag before fetching; without the flag reset, a list
     * that earlier hit its end would keep load-more disabled.
     */
    public void initRefreshData() {
        mPage = 1;
        refreshLayout.setNoMoreData(false);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_home_skirt;
    }


    class PersonHomeSkirtAdapter extends BaseQuickAdapter<MyWardrobeBean.ListBean, BaseViewHolder> {

        public PersonHomeSkirtAdapter(@Nullable List<MyWardrobeBean.ListBean> data) {
            super(R.layout.adapter_person_home_skirt, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MyWardrobeBean.ListBean item) {
            ImageView ivItem = helper.getView(R.id.riv_item_img);
            // Binds the main image, brand and product name; an empty description falls back to a
            // fixed placeholder text.
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getMain_img(), ivItem, 0, 4);
            helper.setText(R.id.tv_item_brand_name, item.getBrand_name())
                    .setText(R.id.tv_item_product_name, item.getProduct_name())
                    .setText(R.id.tv_item_desc, TextUtils.isEmpty(item.getDesc()) ? "暂无短评…" : item.getDesc());
        }
    }

    public void scrollTop() {
        // recyclerView is set by view binding, so it is null until the view exists, and a call
        // made before then does nothing.
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
    }
}
