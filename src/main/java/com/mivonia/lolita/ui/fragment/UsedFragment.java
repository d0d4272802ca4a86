/*
 * Shows a paged list of second-hand posts in one of three modes held in mType, loading pages
 * through UsedPresenter and rendering them with UsedAdapterNew over mAllList. initView reads the
 * mode from the arguments, then initRv wires scroll preloading, item and child clicks,
 * pull-to-refresh and load-more. Every load goes through the presenter with the current mType and
 * mPage. The presenter answers through setUsedList, which replaces or appends rows and advances
 * mPage, and through onComplete, showEmpty or showError, which end the refresh indicators or clear
 * the isLoadMore guard. Tab clicks and showQiuGou reset mPage to 1 and reload.
 */
package com.mivonia.lolita.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.UsedBean;
import com.mivonia.lolita.mode.bean.UsedItemBean;
import com.mivonia.lolita.mode.contract.UsedContract;
import com.mivonia.lolita.mode.presenter.UsedPresenter;
import com.mivonia.lolita.ui.activity.IssuedSkirtBuyActivity;
import com.mivonia.lolita.ui.activity.UsedSearchActivity;
import com.mivonia.lolita.ui.adapter.UsedAdapterNew;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.SystemUtil;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UsedFragment extends BaseFragment<UsedPresenter> implements UsedContract.View {

    /**
     * Argument key for the mode; the same literal is also used as the Intent extra key when
     * starting other screens.
     */
    private static final String TYPE = "TYPE";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_2)
    BLTextView tv2;
    @BindView(R.id.tv_buy)
    BLTextView tvBuy;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_search)
    BLTextView tvSearch;

    @BindView(R.id.tv_all)
    BLTextView tvAll;
    @BindView(R.id.rl_filter)
    BLRelativeLayout rlFilter;
    @BindView(R.id.view_bg)
    View viewFilterBg;

    private UsedAdapterNew mUsedAdapter;

    /**
     * Mode: 0 for the tvAll tab, 1 for tv2 and 2 for tvBuy (see onViewClicked); it picks the
     * analytics event names, the bottom button and the request type.
     */
    private int mType;
    /**
     * Click handlers index this list by adapter position, so it has to stay in step with what the
     * adapter shows; setUsedList changes it in place and then notifies the adapter.
     */
    private List<UsedItemBean> mAllList = new ArrayList<>();

    /**
     * 是否正在加载更多
     */
    private boolean isLoadMore;
    /**
     * Next page to request: starts at 1, is reset to 1 by refresh and tab switches, and is
     * incremented only when a non-empty page arrives.
     */
    private int mPage = 1;


    /**
     * The type is stored in the arguments so it survives fragment recreation; initView reads it
     * back.
     */
    public static UsedFragment newInstance(int type) {
        UsedFragment fragment = new UsedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        showLoading(refreshLayout);

        // The presenter is created here, so it must exist before initData or any click handler
        // calls it.
        mPresenter = new UsedPresenter();

        if (getArguments() != null) {
            // A missing key gives 1, while null arguments leave mType at its field default of 0.
            mType = getArguments().getInt(TYPE, 1);
        }

        tvAll.setSelected(true);

        initBottomView();

        initRv();
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // 设置Item装饰类
        RvVerticalDivider divider = new RvVerticalDivider(mContext, SizeUtils.dp2px(8), R.color.transparent);
        recyclerView.addItemDecoration(divider);

        mUsedAdapter = new UsedAdapterNew(mAllList, 0);
        recyclerView.setAdapter(mUsedAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Guards the cast below when no layout manager is set.
                if (layoutManager == null){
                    return;
                }
                int position1 = layoutManager.findFirstVisibleItemPosition();
                int position2 = layoutManager.findLastVisibleItemPosition();
                Log.i("TAG","position1:"+position1+"____position2:"+position2+"====itemCount:"+recyclerView.getAdapter().getItemCount());
                // Because this is an equality test, it fires only at one exact position: with 20
                // items it triggers when the last visible index is 14 (14 + 1 == 20 - 5);
                // getMoreList's isLoadMore flag stops repeated calls while that page is in flight.
                if (dy>0&&position2+1==recyclerView.getAdapter().getItemCount()-5){//向下滚动且距底部还剩5条时预加载
                    getMoreList();
                }
            }
        });



        // Logs a mode-specific analytics event, then opens the detail screen for the clicked
        // post's id.
        mUsedAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mType == 0) {
                TCAgent.onEvent(mContext, "出二手全部内容点击","出二手全部内容点击");
            } else if (mType == 1) {
                TCAgent.onEvent(mContext, "出二手内容点击","出二手内容点击");
            } else {
                TCAgent.onEvent(mContext, "求购内容点击","求购内容点击");
            }

            startUsedDetail(mAllList.get(position).getPost_id());
        });
        mUsedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UsedItemBean bean = mAllList.get(position);

            switch (view.getId()) {
                // 展开更多
                case R.id.iv_item_more:
                    // Complaints map a post of type 1 to code 3 and any other type to code 4 for
                    // startComplain; the report option only shows a toast here.
                    String[] strings = {"投诉","举报"};
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext,strings,null);
                    actionSheetDialog.isTitleShow(false).show();
                    actionSheetDialog.setOnOperItemClickL((parent, view1, position1, id) -> {
                        if (strings[position1].equals("投诉")){//投诉
                            if (bean.getType() == 1){
                                startComplain(3,bean.getPost_id());
                            }else {
                                startComplain(4,bean.getPost_id());
                            }
                        }
                        else if (strings[position1].equals("举报")){//举报
                            ToastUtils.showShort("举报成功");
                        }
                        actionSheetDialog.dismiss();
                    });
                    break;
                case R.id.rl_title:
                    // Source may be null; only source_type 1 gets a toast, and every other post
                    // opens the poster's home by nickname.
                    if (mAllList.get(position).getSource() != null && mAllList.get(position).getSource().getSource_type() == 1){
                        ToastUtils.showShort("这是个闲鱼用户哦");
                    }else {
                        startPersonHome(bean.getUser().getMember_nickname());
                    }
                    break;
                case R.id.ll_item_skirt://跳转裙子信息
                    DataPointSkirtDetailBean detailBean = new DataPointSkirtDetailBean();
                    // Posted as a sticky event before the product screen starts, so a subscriber
                    // that registers later still receives it.
                    detailBean.setFrom("post_list");
                    EventBus.getDefault().postSticky(detailBean);
                    startSingleProductDetail(bean.getProduct().getId());
                    break;
                case R.id.tv_item_like:
                    // Liking requires login; otherwise the login screen opens and nothing else
                    // happens.
                    if (!App.isLogin()) {
                        startLogin();
                        return;
                    }
                    // The request is sent and the UI toggled at once without waiting for the
                    // result: with text "12" and favorite 0, the bean becomes 1, the text "13" and
                    // the filled icon is set. Integer.parseInt needs the current text to be a
                    // plain number.
                    mPresenter.getFavoriteAdd(bean.getPost_id());
                    // The clicked view already has this id, so findViewById returns that same
                    // view.
                    TextView tvLike = view.findViewById(R.id.tv_item_like);
                    if (bean.getFavorite() == 0) {
                        bean.setFavorite(1);
                        tvLike.setText(String.valueOf(Integer.parseInt(tvLike.getText().toString()) + 1));
                        SystemUtil.setTextViewLeftDrawable(tvLike, R.mipmap.adapter_collect_opt);
                    } else {
                        bean.setFavorite(0);
                        tvLike.setText(String.valueOf(Integer.parseInt(tvLike.getText().toString()) - 1));
                        SystemUtil.setTextViewLeftDrawable(tvLike, R.mipmap.adapter_collect);
                    }
                    break;
                case R.id.tv_item_share:
                    UsedItemBean.ShareBean shareBean = bean.getShare();
                    // Posts without share data ignore the share tap.
                    if (shareBean == null) {
                        return;
                    }

                    ShareInfoBean shareInfoBean = new ShareInfoBean();
                    shareInfoBean.setTitle(shareBean.getTitle());
                    shareInfoBean.setContent(shareBean.getContent());
                    shareInfoBean.setImage(shareBean.getImage());
                    shareInfoBean.setLink(shareBean.getLink());
                    shareInfoBean.setType(1);

                    new ShareDialog(mContext, shareInfoBean).show();
                    break;
            }
        });

        // Refresh resets to page 1, so setUsedList will replace the whole list rather than append.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            initData();
            if (mType == 0){
                TCAgent.onEvent(mContext, "社区页加载-全部","社区页加载-全部");
            }else if (mType == 1){
                TCAgent.onEvent(mContext, "社区页加载-出二手","社区页加载-出二手");
            }else {
                TCAgent.onEvent(mContext, "社区页加载-求购","社区页加载-求购");
            }
        });
        // The footer load-more and the scroll preload both go through getMoreList, which shares
        // one in-flight guard.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getMoreList();
        });
    }


    /**
     * mPage was already advanced by the last successful setUsedList, so initData here asks for the
     * following page. If a load is already running, no second request is made, and a footer stuck
     * in Loading is closed so it does not spin.
     */
    private void getMoreList() {
        if (!isLoadMore) {
            isLoadMore = true;
            initData();
        } else {
            if (refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Modes 0 and 1 share one label and background, and mode 2 gets the other; any other value
     * leaves the button as it was.
     */
    private void initBottomView() {
        if (mType == 0 || mType == 1) {
            tv_bottom.setVisibility(View.VISIBLE);
            tv_bottom.setText("出二手");
            tv_bottom.setBackground(getResources().getDrawable(R.drawable.shape_tv_store_ershou));
        } else if (mType == 2) {
            tv_bottom.setVisibility(View.VISIBLE);
            tv_bottom.setText("求购");
            tv_bottom.setBackground(getResources().getDrawable(R.drawable.shape_tv_store_qiugou));
        }
    }

    /**
     * Logs a mode-specific analytics event only when the fragment becomes visible, not when it is
     * hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (mType == 0){
                TCAgent.onEvent(mContext, "二手全部展示","二手全部展示");
            }else if (mType == 1){
                TCAgent.onEvent(mContext, "出二手频道展示","出二手频道展示");
            }else {
                TCAgent.onEvent(mContext, "求购展示","求购展示");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println();
    }

    @Override
    public void onStop() {
        super.onStop();

        System.out.println();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_used;
    }

    /**
     * Used for the first load, refresh and load-more alike; what happens to the list depends on
     * mPage when the response arrives.
     */
    @Override
    protected void initData() {
        mPresenter.getUsedList(mType, mPage);
    }

    /**
     * Empty page 1 shows the empty state, and an empty later page marks no more data. A non-empty
     * page 1 replaces the list; a later page is appended. Example: 10 rows shown, page 2 brings
     * 10, so preSize is 10, the range (10, 10) is inserted and mPage becomes 3. bean.getData() is
     * expected to be non-null.
     */
    @Override
    public void setUsedList(UsedBean bean) {
        List<UsedItemBean> list = bean.getData();


        if (list.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mPage == 1) {
                mAllList.clear();
                mAllList.addAll(list);
                mUsedAdapter.notifyDataSetChanged();
            } else {
                int preSize = mAllList.size();
                mAllList.addAll(list);
                // The whole appended page is reported as a range inserted at preSize.
                mUsedAdapter.notifyItemRangeInserted(preSize, list.size());
            }
            mPage += 1;
        }
        // Cleared on every outcome here so the next scroll or footer trigger can load again.
        isLoadMore = false;
    }

    /**
     * Closes both indicators whichever of them started the request.
     */
    @Override
    public void onComplete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Each tab updates the selection, resets to page 1, refreshes the bottom button, toggles the
     * filter panel and requests page 1; the old rows stay until the response replaces them.
     */
    @OnClick({R.id.tv_buy, R.id.tv_2, R.id.tv_bottom, R.id.tv_search, R.id.iv_select_filter, R.id.tv_all, R.id.view_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_filter:
                dialogFilter();
                break;
            case R.id.tv_all:
                tvAll.setSelected(true);
                tv2.setSelected(false);
                tvBuy.setSelected(false);
                mType = 0;
                mPage = 1;
                initBottomView();
                dialogFilter();
                mPresenter.getUsedList(mType, mPage);
                break;
            case R.id.tv_2:
                tvAll.setSelected(false);
                tv2.setSelected(true);
                tvBuy.setSelected(false);
                mType = 1;
                mPage = 1;
                initBottomView();
                dialogFilter();
                mPresenter.getUsedList(mType, mPage);
                break;
            case R.id.tv_buy:
                tvAll.setSelected(false);
                tv2.setSelected(false);
                tvBuy.setSelected(true);
                mType = 2;
                mPage = 1;
                initBottomView();
                dialogFilter();
                mPresenter.getUsedList(mType, mPage);
                break;

            case R.id.tv_bottom:
                // The extra matches the button label set in initBottomView: 1 for modes 0 and 1, 2
                // otherwise.
                if (mType == 0 || mType == 1) {
                    Intent intent = new Intent(mContext, IssuedSkirtBuyActivity.class);
                    intent.putExtra("TYPE", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, IssuedSkirtBuyActivity.class);
                    intent.putExtra("TYPE", 2);
                    startActivity(intent);
                }
                break;

            case R.id.tv_search:
                if (mType == 0){
                    TCAgent.onEvent(mContext, "二手全部搜索框点击","二手全部搜索框点击");
                }else if (mType == 1){
                    TCAgent.onEvent(mContext, "出二手搜索框点击","出二手搜索框点击");
                }else {
                    TCAgent.onEvent(mContext, "求购搜索框点击","求购搜索框点击");
                }
                Intent intent = new Intent(mContext, UsedSearchActivity.class);
                // Search always opens with TYPE 0, whatever the current mode.
                intent.putExtra("TYPE", 0);
                startActivity(intent);
                break;
            case R.id.view_bg:
                dialogFilter();
                break;
        }
    }

    /**
     * Toggles the filter panel based on viewFilterBg visibility. Opening makes both views visible
     * at animation start, then slides rlFilter from 120dp above into place and fades the
     * background in over 250 ms. Closing reverses this and hides both views only at the end, so a
     * tap during closing still sees VISIBLE and starts another close.
     */
    private void dialogFilter() {
        if (viewFilterBg.getVisibility() == View.GONE) {
            ObjectAnimator transAnimator = ObjectAnimator.ofFloat(rlFilter, "translationY", -SizeUtils.dp2px(120), 0);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(viewFilterBg, "alpha", 0, 1);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(transAnimator, alphaAnimator);
            animatorSet.setDuration(250);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    rlFilter.setVisibility(View.VISIBLE);
                    viewFilterBg.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Drops the listeners once finished, so the set keeps no callback after this
                    // run.
                    animatorSet.removeAllListeners();
                    transAnimator.cancel();
                    alphaAnimator.cancel();
                }
            });
            animatorSet.start();
        } else {
            ObjectAnimator transAnimator = ObjectAnimator.ofFloat(rlFilter, "translationY", 0, -SizeUtils.dp2px(120));
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(viewFilterBg, "alpha", 1, 0);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(transAnimator, alphaAnimator);
            animatorSet.setDuration(250);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rlFilter.setVisibility(View.GONE);
                    viewFilterBg.setVisibility(View.GONE);
                    animatorSet.removeAllListeners();
                    transAnimator.cancel();
                    alphaAnimator.cancel();
                }
            });
            animatorSet.start();
        }
    }

    /**
     * Switches to mode 2 from outside the fragment, like a tvBuy click but without toggling the
     * filter panel.
     */
    public void showQiuGou() {
        tvAll.setSelected(false);
        tv2.setSelected(false);
        tvBuy.setSelected(true);
        mType = 2;
        mPage = 1;
        initBottomView();
        mPresenter.getUsedList(mType, mPage);
    }

    /**
     * Clears the guard so that after an empty first page a later load-more is not blocked.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        isLoadMore = false;
    }

    /**
     * After a failure mPage is unchanged, so clearing the guard lets the next trigger retry the
     * same page.
     */
    @Override
    public void showError() {
        super.showError();
        isLoadMore = false;
    }

}
