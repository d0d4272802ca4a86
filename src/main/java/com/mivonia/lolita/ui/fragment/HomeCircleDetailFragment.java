/*
 * Shows the paged post feed of one circle, where the circle id and a type value come in through
 * newInstance arguments and are passed to HomePresenter.getCirclePost. Each call to initData sends
 * mPage and mExcept_ids, and the presenter replies through setHome, which replaces mAllList on
 * page 1 and appends to it on later pages. mAllList is also the adapter's data, so the click
 * handlers, the delete action and the comment-result handler all change it in place and then
 * notify the adapter. A comment is posted by a separate activity, and mCommentPosition records
 * which row should receive it when that activity returns its result.
 */
package com.mivonia.lolita.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.contract.HomeContract;
import com.mivonia.lolita.mode.presenter.HomePresenter;
import com.mivonia.lolita.ui.activity.SendCommentActivityNew;
import com.mivonia.lolita.ui.adapter.HomeAdapter;
import com.mivonia.lolita.ui.dialog.ApplyJxSelectDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.AutoPlayUtils;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子信息流
 */
public class HomeCircleDetailFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private static final String CLIQUE_ID = "clique_id";
    private static final String TYPE = "type";

    /**
     * The type and circle id read from the arguments in initView, each defaulting to 0 when
     * absent.
     */
    private int mType;
    private int mClique_id;

    private HomeAdapter mHomeAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private List<HomeBean.DataBean> mAllList = new ArrayList<>();
    private int mPage = 1;//页码
    private String mExcept_ids = "";//当前页面上所有item的id
    /**
     * Index of the row whose comment button was tapped, or -1 when no comment is pending.
     */
    private int mCommentPosition = -1;

    /**
     * The ids are stored in the fragment arguments Bundle, so the Android framework can restore
     * them when it recreates the fragment.
     */
    public static HomeCircleDetailFragment newInstance(int clique_id, int nTypeData) {
        HomeCircleDetailFragment fragment = new HomeCircleDetailFragment();
        Bundle args = new Bundle();
        args.putInt(CLIQUE_ID, clique_id);
        args.putInt(TYPE, nTypeData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_circle_detail;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mType = getArguments().getInt(TYPE, 0);
            mClique_id = getArguments().getInt(CLIQUE_ID, 0);
        }
        showLoading(refreshLayout);
        mPresenter = new HomePresenter();

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Puts a 5dp gap between rows, drawn in the line colour.
        recyclerView.addItemDecoration(new RvVerticalDivider(mContext,
                SizeUtils.dp2px(5), R.color.line));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(300);
        recyclerView.setItemAnimator(animator);
        mHomeAdapter = new HomeAdapter(mAllList);
        recyclerView.setAdapter(mHomeAdapter);

        mHomeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Each row shows the first HomeItemBean of its content list. If that item's first
            // resource has type 2, the row opens the video detail screen and passes the item as a
            // JSON string. Otherwise it opens the post detail screen with only the id.
            HomeItemBean homeItemBean = mAllList.get(position).getContent().get(0);
            if (homeItemBean.getResources() != null &&
                    !homeItemBean.getResources().isEmpty() &&
                    homeItemBean.getResources().get(0).getType() == 2) {
                String rowItem = JSON.toJSONString(homeItemBean);
                startVideoDetail(homeItemBean.getId(), rowItem);
            } else {
                startPostDetail(homeItemBean.getId());
            }
        });

        mHomeAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            HomeItemBean homeItemBean = mHomeAdapter.getData().get(position).getContent().get(0);
            switch (view12.getId()) {
                case R.id.iv_item_more:
                    String[] morePost;
                    // The menu depends on two conditions. The owner of the post gets "申请精选" and
                    // "删除", and an admin (is_admin == 1) also gets "管理" in front. For example, an
                    // admin viewing someone else's post sees two options, "管理" and "投诉".
                    if (homeItemBean.getUser().getMember_id() == App.getLoginUserId()) {
                        if (App.mInitBean.getIs_admin() == 1) {
                            morePost = new String[]{"管理", "申请精选", "投诉", "删除"};
                        } else {
                            morePost = new String[]{"申请精选", "投诉", "删除"};
                        }
                    } else {
                        if (App.mInitBean.getIs_admin() == 1) {
                            morePost = new String[]{"管理", "投诉"};
                        } else {
                            morePost = new String[]{"投诉"};
                        }
                    }

                    ActionSheetDialog dialog = new ActionSheetDialog(mContext, morePost, null);
                    dialog.isTitleShow(false).show();
                    dialog.setOnOperItemClickL((parent, itemView, position1, id) -> {
                        // Actions are chosen by comparing label text, not by index, because the
                        // position of each label changes between the four menu variants.
                        if (morePost[position1].equals("申请精选")) {
                            mPresenter.getCheckEssence(homeItemBean.getId());
                        } else if (morePost[position1].equals("删除")) {
                            // The row is removed from mAllList before getDelPost is called, and
                            // notifyItemRemoved plays the 300ms remove animation set up earlier.
                            mAllList.remove(position);
                            mPresenter.getDelPost(homeItemBean.getId());
                            mHomeAdapter.notifyItemRemoved(position);//删除动画
                        } else if (morePost[position1].equals("投诉")) {
                            startComplain(1, homeItemBean.getId());
                        } else if (morePost[position1].equals("管理")) {
                            startWeb(URLConstans.ADMININDEX + "post_id=" + homeItemBean.getId());
                        }
                        dialog.dismiss();
                    });
                    break;
                case R.id.rl_item_header:
                    startPersonHome(homeItemBean.getUser().getMember_nickname());
                    break;
                case R.id.tv_item_comment:
                    if (UserAnswerUtils.getInstance().canComment(mContext)) {
                        // The position is saved so that onActivityResult knows which row should
                        // get the new comment. Request code 100 ties this launch to that callback.
                        mCommentPosition = position;
                        Intent intent = new Intent(mContext, SendCommentActivityNew.class);
                        intent.putExtra("FROM_TYPE", 1);
                        intent.putExtra("post_id", mAllList.get(position).getContent().get(0).getId());
                        intent.putExtra("to_userid", mAllList.get(position).getContent().get(0).getUser().getMember_id());
                        startActivityForResult(intent, 100);
                    }
                    break;
            }
        });
        //RecyclerView添加滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Autoplay is tried only when scrolling stops, and only over the rows
                        // currently visible between the first and last visible positions.
                        AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer,
                                mLinearLayoutManager.findFirstVisibleItemPosition(),
                                mLinearLayoutManager.findLastVisibleItemPosition());
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical movement checks whether playing videos should be released, and
                // horizontal-only events are ignored.
                if (dy != 0) {
                    //滑动超出0.2屏幕，释放所有视频资源
                    AutoPlayUtils.onScrollReleaseAllVideos(
                            mLinearLayoutManager.findFirstVisibleItemPosition(),
                            mLinearLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request goes out, and every id already on
                // screen is sent so the server can leave those posts out. For example, shown ids
                // 12 and 15 build "12,15,", and the trailing comma is cut to give "12,15". Rows
                // with empty content add nothing.
                mPage++;
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mAllList.size(); i++) {
                    if (!mAllList.get(i).getContent().isEmpty()) {
                        stringBuilder.append(mAllList.get(i).getContent().get(0).getId() + ",");
                    }
                }
                mExcept_ids = stringBuilder.length() > 0
                        ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getCirclePost(mClique_id, mPage, mExcept_ids, mType);
    }

    //刷新数据
    public void initRefreshData() {
        mPage = 1;
        mExcept_ids = "";
        initData();
    }

    @Override
    public void setHome(List<HomeBean.DataBean> dataBeans) {
        // An empty reply means different things depending on the page. On page 1 it shows the
        // empty state. On a later page it marks load-more as finished with no more data, which
        // stops further loading.
        if (dataBeans.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mPage == 1) {
                mAllList.clear();
            }
            mAllList.addAll(dataBeans);
            // The same list object that the adapter was built with is passed back, so this call
            // mostly makes the adapter redraw with the appended rows.
            mHomeAdapter.setNewData(mAllList);
        }
    }

    @Override
    public void setCheckEssence(int essence) {
        ApplyJxSelectDialog applyJxSelectDialog = new ApplyJxSelectDialog(mContext, essence);
        applyJxSelectDialog.show();
    }

    @Override
    public void onComplete() {
        // Ends both the load-more and the refresh indicators, because this callback does not say
        // which kind of request has just finished.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the comment screen opened with request code 100 is
        // handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {//发送评论后回调
            if (mCommentPosition != -1) {
                BaseCommentBean baseCommentBean = (BaseCommentBean) data.getSerializableExtra("comment");
                // The reply is shown locally without fetching the post again. The comment count
                // goes up by one, and a CommentListBean built from the returned comment with
                // praise 0 is inserted at index 0, so it appears first.
                mAllList.get(mCommentPosition).getContent().get(0).setComment_num(
                        mAllList.get(mCommentPosition).getContent().get(0).getComment_num() + 1);
                HomeItemBean.CommentListBean commentListBean = new HomeItemBean.CommentListBean();
                commentListBean.setPraise(0);
                commentListBean.setContent(baseCommentBean.getContent());
                commentListBean.setId(baseCommentBean.getId());
                commentListBean.setUser(baseCommentBean.getUser());

                mAllList.get(mCommentPosition).getContent().get(0)
                        .getComment_list().add(0, commentListBean);
                mHomeAdapter.notifyDataSetChanged();
            }
            // Cleared even when no row was pending, so a later result cannot update a stale row.
            mCommentPosition = -1;
        }
    }
}
