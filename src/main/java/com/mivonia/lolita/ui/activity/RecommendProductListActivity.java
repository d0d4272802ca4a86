/*
 * Shows a two-column staggered grid of recommended products for the list id taken from the
 * launching intent, loaded with one server request. initView() shows a loading state and builds
 * the adapter over mAllList, then initData() fetches the data. A successful, non-empty result
 * replaces mAllList's contents and notifies the adapter. Tapping an item opens product details and
 * tapping a child view opens the brand; both read the item from mAllList by position. Failure
 * codes, null results and stream errors call showError.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.StoreGoodsNewAdapter;
import com.mivonia.lolita.utils.UtilSystemBar;
import com.mivonia.lolita.view.RvStaggeredGrideDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品推荐列表
 */
public class RecommendProductListActivity extends BaseActivtiy {

    /**
     * Intent extra holding the recommendation list id. A missing extra gives 0, which is still
     * sent to the server.
     */
    public static final String BUNDLE_ID = "bundle_id";
    int _talking_data_codeless_plugin_modified;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    private StoreGoodsNewAdapter mStoreRvAdapter;
    /**
     * Cleared and refilled rather than reassigned, because the adapter was built over this list
     * and the click listeners index into it by position.
     */
    private List<StoreGoodsNewBean.ListBean> mAllList = new ArrayList<>();
    private int mProductListId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_product_list_layout;
    }

    @Override
    protected void initLoadBefore() {
        new UtilSystemBar().setColorBar(this, ContextCompat.getColor(this, R.color.white), 0, false);
        mProductListId = getIntent().getIntExtra(BUNDLE_ID, 0);
        titleInfo.setText("商品列表");
    }

    @Override
    protected void initView() {
        // The loading state shown here stays until onComplete calls showSuccess or an error path
        // calls showError.
        showLoading(refreshLayout);
        initRv();
    }

    private void initRv() {
        //瀑布流
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //不发生gap跳动
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()) .setSupportsChangeAnimations(false);  //消除闪烁的效果
        recyclerView.getItemAnimator().setChangeDuration(0);
        // With the animator set to null, item changes redraw without any animation.
        recyclerView.setItemAnimator(null);
        RvStaggeredGrideDividerItemDecoration decoration = new RvStaggeredGrideDividerItemDecoration(this, 10, 10, 2);
        decoration.setShowTopInterval(true);
        recyclerView.addItemDecoration(decoration);
        mStoreRvAdapter = new StoreGoodsNewAdapter(mAllList);
        recyclerView.setAdapter(mStoreRvAdapter);

        // position is used directly as an index into mAllList to get the product id.
        mStoreRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //商品详情
                startProductDetailActivity(mAllList.get(position).getId());
            }
        });

        // A click on any child view inside an item opens the brand detail for that item's brand
        // name and id.
        mStoreRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转品牌详情
                startBrandDetail(mAllList.get(position).getBrand_name(), mAllList.get(position).getBrand_id());
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        ServerApi.getRecommendProductList(mProductListId)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<StoreGoodsNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<StoreGoodsNewBean> response) {
                        // A result is used only when the code equals Constant.CODE_SUC and the
                        // result is non-null. Any other code shows the server message as a long
                        // toast; the "" + turns a null message into the text "null" instead of
                        // failing.
                        if (response.getCode() == Constant.CODE_SUC) {
                            if (response.getResult() != null) {
                                setData(response.getResult());
                            } else {
                                showError();
                            }
                        } else {
                            ToastUtils.showLong("" + response.getMessage());
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under RxJava rules, onComplete is not called after onError, so the error
                        // state shown here stays.
                        showError();
                        resetRefreshState();
                    }

                    @Override
                    public void onComplete() {
                        // When the stream completes after onNext, showSuccess runs here even if
                        // onNext had just called showError.
                        showSuccess();
                        resetRefreshState();
                    }
                });
    }




    private void setData(StoreGoodsNewBean newBean) {
        // An empty list marks the refresh layout as having no more data and leaves the currently
        // shown items in place.
        if (newBean == null || newBean.getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            //更新数据
            List<StoreGoodsNewBean.ListBean> storeGoodsNewBean = newBean.getList();
            // The list is replaced, not appended to. For example, showing 6 items and then
            // receiving 4 leaves 4 rows.
            mAllList.clear();
            mAllList.addAll(storeGoodsNewBean);
            mStoreRvAdapter.notifyDataSetChanged();
        }
    }

    private void resetRefreshState() {
        // Ends whichever of pull-to-refresh or load-more is in progress; in any other state
        // nothing is finished.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }
}
