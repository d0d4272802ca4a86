/*
 * Shows a paged ranking of active users for one circle, whose id comes from the launching intent.
 * initLoadBefore sets up the header and the loading state. initView wires the adapter, item clicks
 * and the pull-to-refresh and load-more gestures. initData fetches the page held in mPage and
 * relies on the adapter that initView created. Refresh sets mPage back to 1 and load-more
 * increments it before calling initData again. Each successful response either replaces mAllList
 * (page 1) or appends to it, and the adapter is then given that list.
 */
package com.mivonia.lolita.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.mivonia.lolita.mode.bean.HomeCirclePersonListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.dialog.PersonListGzDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 活跃用户排行
 */
public class HomeCirclePersonListActivity extends BaseActivtiy {

    /**
     * Intent extra key for the circle id; if the extra is missing, the id read below is 0.
     */
    public static final String ID = "id";
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int mId;
    /**
     * 1-based number of the page the next request asks for; refresh resets it to 1, load-more adds
     * one.
     */
    private int mPage = 1;
    /**
     * Every row loaded so far across pages. The adapter is handed this same list through
     * setNewData, and item clicks index into it by position.
     */
    private List<HomeCirclePersonListBean.ListBean> mAllList = new ArrayList<>();
    private HomeCirclePersonListAdapter mHomeCirclePersonListAdapter;
    /**
     * Medal images for ranks 1–3, indexed by row position 0–2; the array length decides how many
     * top rows get an image instead of a number.
     */
    private int[] mIcon = {R.mipmap.ranking_1, R.mipmap.ranking_2, R.mipmap.ranking_3};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_circle_person_list;
    }

    @Override
    protected void initLoadBefore() {
        // Loading state over the refresh layout; initData later replaces it with showSuccess,
        // showEmpty or showError.
        showLoading(refreshLayout);

        mId = getIntent().getIntExtra(ID, 0);

        titleInfo.setText("活跃榜单");
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setText("活跃规则");
        titleSave.setTextColor(ContextCompat.getColor(this, R.color.black_89));
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear only after the first successful response calls
        // setNewData.
        mHomeCirclePersonListAdapter = new HomeCirclePersonListAdapter(null);
        recyclerView.setAdapter(mHomeCirclePersonListAdapter);

        mHomeCirclePersonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into mAllList because that list backs the adapter;
                // the profile is opened by nickname.
                startPersonHome(mAllList.get(position).getUser().getMember_nickname());
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Restarting at page 1 makes the next response clear mAllList instead of appending.
            mPage = 1;
            initData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            mPage++;
            initData();
        });

    }

    @Override
    protected void initData() {
        ServerApi.getCircleUsers(mId, mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<HomeCirclePersonListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<HomeCirclePersonListBean> response) {
                        // Any non-success code shows the empty state, on whichever page.
                        if (response.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            List<HomeCirclePersonListBean.ListBean> list = response.getResult().getList();
                            // An empty page means different things: on page 1 there is nothing to
                            // show; on later pages the footer is told no more data exists.
                            if (list.isEmpty()) {
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (mPage == 1) {
                                    // Only page 1 clears old rows, so a refresh replaces the list
                                    // and later pages append. For example, page 1 with 20 rows and
                                    // page 2 with 15 leave 35 rows.
                                    mAllList.clear();
                                }
                                mAllList.addAll(list);
                                mHomeCirclePersonListAdapter.setNewData(mAllList);
                            }
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are ended because either gesture may have started this
                        // request.
                        showError();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    @OnClick({R.id.title_back, R.id.title_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_save:
                PersonListGzDialog mPersonListGzDialog = new PersonListGzDialog(HomeCirclePersonListActivity.this);
                mPersonListGzDialog.show();
                break;
        }

    }


    /**
     * Binds one ListBean to a row; the rank shown comes from the row position, not from the data,
     * so the order of mAllList is the ranking order.
     */
    class HomeCirclePersonListAdapter extends BaseQuickAdapter<HomeCirclePersonListBean.ListBean, BaseViewHolder> {

        public HomeCirclePersonListAdapter(@Nullable List<HomeCirclePersonListBean.ListBean> data) {
            super(R.layout.adapter_home_circle_person_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HomeCirclePersonListBean.ListBean item) {
            ImageView imgRank = helper.getView(R.id.iv_item_rank);
            ImageView imgBg = helper.getView(R.id.iv_item_frame);
            TextView textRank = helper.getView(R.id.tv_item_rank);
            RoundedImageView img = helper.getView(R.id.iv_item_head);
            // Position 0 shows mIcon[0] (rank 1); position 3 shows the text "4".
            if (helper.getLayoutPosition() < mIcon.length) {
                imgRank.setVisibility(View.VISIBLE);
                textRank.setVisibility(View.GONE);
                imgRank.setImageResource(mIcon[helper.getLayoutPosition()]);
            } else {
                imgRank.setVisibility(View.GONE);
                textRank.setVisibility(View.VISIBLE);
                textRank.setText((helper.getLayoutPosition() + 1) + "");
            }

            // The frame is hidden when the user has none, so a recycled row does not keep a
            // previous user's frame visible.
            if (!TextUtils.isEmpty(item.getUser().getFrame_image())) {
                imgBg.setVisibility(View.VISIBLE);
                GlideAppUtil.loadImage(mContext, item.getUser().getFrame_image(), 0, imgBg);
            } else {
                imgBg.setVisibility(View.GONE);
            }

            GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, img);
            ImageView ivItemAuth = helper.getView(R.id.iv_item_auth);
            UserUtil.setUserAuth(mContext, item.getUser().getMember_auth(), item.getUser().getAuth_image(), ivItemAuth);
            // Row text: the nickname, and the active value followed by the label "活跃值".
            helper.setText(R.id.tv_item_title, item.getUser().getMember_nickname())
                    .setText(R.id.tv_item_huoyue, item.getActive_value() + "活跃值");
        }
    }

}
