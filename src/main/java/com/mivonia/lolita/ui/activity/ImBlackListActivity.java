/*
 * Shows a paged list of users returned by ServerApi.getChatBlackList, with pull-to-refresh and
 * load-more. initView attaches a quick adapter to mAllList and sets the refresh listeners. Each
 * listener adjusts mPage and calls initData, which requests that page and merges the result into
 * mAllList. The list, the page counter and the refresh layout are shared by the listeners and the
 * request callbacks: page 1 replaces the list and later pages append to it.
 */
package com.mivonia.lolita.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.ImBlackListBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ImBlackListActivity extends BaseActivtiy {

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1; the refresh listener resets this to 1, and the load-more listener
     * increments it before each request.
     */
    private int mPage = 1;
    private ImBlackListAdapter mImBlackListAdapter;
    /**
     * The adapter is handed this same list instance, and the screen is updated by mutating it and
     * calling notifyDataSetChanged, so assigning a new list to the field would not reach the
     * adapter.
     */
    private List<UserBean> mAllList = new ArrayList<>();

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("黑名单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_black_list;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mImBlackListAdapter = new ImBlackListAdapter(mAllList);
        recyclerView.setAdapter(mImBlackListAdapter);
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
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.getChatBlackList(mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<ImBlackListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<ImBlackListBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            List<UserBean> list = response.getResult().getList();
                            // An empty page 1 means there is nothing to show. An empty later page
                            // means the end was reached, so load-more is switched to its
                            // no-more-data state.
                            if (list.isEmpty()) {
                                if (mPage == 1){
                                    showEmpty();
                                }else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (mPage == 1){
                                    // Example: page 1 returns 20 users, so the list holds 20.
                                    // Load-more fetches page 2 with 5 users, for 25 in all. A
                                    // refresh sets mPage back to 1, and this clear discards all 25
                                    // before the new first page is added.
                                    mAllList.clear();
                                }
                                mAllList.addAll(list);
                                mImBlackListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Any non-success code is shown as the empty state rather than as an
                            // error.
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                        // The null check covers a callback that arrives after the binding's unbind
                        // has set refreshLayout to null.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The refresh and load-more indicators are stopped on completion and also
                        // in onError.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // title_back is the only id handled, so any other view routed here does nothing.
            case R.id.title_back:
                finish();
                break;
        }
    }

    class ImBlackListAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

        public ImBlackListAdapter(@Nullable List<UserBean> data) {
            super(R.layout.adapter_im_black_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserBean item) {
            RoundedImageView view = helper.getView(R.id.riv_item_head);
            GlideAppUtil.loadImage(mContext, item.getMember_avatar(), R.mipmap.default_head, view);
            helper.setText(R.id.tv_item_name,item.getMember_nickname());
            // The second line shows auth_desc only when member_auth is non-zero and auth_image is
            // neither null nor empty; otherwise it shows the signature. For example, member_auth 1
            // with an empty auth_image still shows the signature.
            if (item.getMember_auth() != 0 && !TextUtils.isEmpty(item.getAuth_image())){
                helper.setText(R.id.tv_item_sign, item.getAuth_desc());
            }else {
                helper.setText(R.id.tv_item_sign, item.getMember_signature());
            }
        }
    }
}
