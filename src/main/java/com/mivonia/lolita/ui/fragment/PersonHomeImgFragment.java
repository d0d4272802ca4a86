/*
 * Shows one user's shared pictures as a paged three-column grid that opens a detail screen on tap.
 * newInstance packs the user id and display name into the arguments, and initView reads them back,
 * attaches the adapter to mPicList and registers the click and load-more listeners. initData then
 * asks ServerApi.getMyPic for page mPage and either replaces mPicList (page 1) or appends to it,
 * notifying the adapter to match. mPage is shared by the load-more listener, initRefreshData and
 * the error rollback. initData relies on the id and adapter set in initView, so it must run after
 * it.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.PersonHomeImgBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/*
 *介绍：个人主页- 个人分享- 个人分享-图片分享fragment
 */

public class PersonHomeImgFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //接收的传值
    public static final String TOUSERID = "to_userid";
    /**
     * Argument keys written by newInstance and read back in initView; the name is used only in
     * analytics event labels.
     */
    public static final String NAME = "name";

    /**
     * Stays 0 when the fragment has no arguments, and requests then go out for user id 0.
     */
    private int mToUserId;
    private String mName;

    /**
     * Page number of the most recent request, starting at 1; load-more raises it before requesting
     * and onError lowers it again, so the same page is asked for next time.
     */
    private int mPage = 1;//默认页数
    private PersonHomeImgAdapter personHomeImgAdapter;
    /**
     * This is the list handed to the adapter, so rows change only by editing it and then calling
     * the matching notify method; the click handler reads it by adapter position.
     */
    private List<PersonHomeImgBean.PicListBean> mPicList = new ArrayList<>();

    public static PersonHomeImgFragment newInstance(int toUserId, String name) {
        PersonHomeImgFragment fragment = new PersonHomeImgFragment();
        Bundle args = new Bundle();
        args.putInt(TOUSERID, toUserId);
        args.putString(NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_img;
    }

    @Override
    public void initView(View view) {
        // The loading state covers the refresh layout until onNext or onError switches it to
        // content, empty or error.
        showLoading(refreshLayout);
        int SPAN_COUNT = 3; //设置列数
        if (getArguments() != null) {
            mToUserId = getArguments().getInt(TOUSERID);
            mName = getArguments().getString(NAME);
        }
        //设置RecycleView网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
        personHomeImgAdapter = new PersonHomeImgAdapter(mPicList);
        recyclerView.setAdapter(personHomeImgAdapter);
        personHomeImgAdapter.setOnItemClickListener((adapter, view1, position) -> {
            //item点击  跳转到视频详情或发帖详情
            if (mPicList.get(position).getType() == 2) {
                startVideoDetail(mPicList.get(position).getPost_id(), "");
            } else {
                startPostDetail(mPicList.get(position).getPost_id());
            }
            TCAgent.onEvent(mContext, "个人主页-" + mName + "-点击内容", "个人主页-" + mName + "-点击内容");
        });
        // Each pull-up requests the next page; the footer is closed again by onComplete or
        // onError.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            initData();
        });
    }

    @Override
    protected void initData() {
        ServerApi.getMyPic(mPage, mToUserId).compose(bindToLife())
                .subscribe(new Observer<HttpResponse<PersonHomeImgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<PersonHomeImgBean> response) {
                        // A success code with an empty page either shows the empty state or ends
                        // paging. Any other code only shows the empty state when nothing has been
                        // loaded yet.
                        if (response.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            List<PersonHomeImgBean.PicListBean> list = response.getResult().getPicList();
                            // An empty first page means there is nothing to show. An empty later
                            // page marks paging as finished, and the footer keeps that
                            // no-more-data state until initRefreshData clears it.
                            if (list.isEmpty()) {
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (mPage == 1) {
                                    // Page 1 replaces rather than appends, so a refresh through
                                    // initRefreshData never duplicates rows.
                                    mPicList.clear();
                                    mPicList.addAll(list);
                                    personHomeImgAdapter.notifyDataSetChanged();
                                } else {
                                    // index is taken before addAll so it points at the first new
                                    // row. With 12 rows held and 12 arriving, index is 12 and
                                    // positions 12 to 23 are reported as inserted.
                                    int index = mPicList.size();
                                    mPicList.addAll(list);
                                    personHomeImgAdapter.notifyItemRangeInserted(index, list.size());
                                }
                            }
                        } else {
                            if (mPicList.isEmpty()) {
                                showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the page raise from load-more so the next pull retries the failed
                        // page; page 1 is never lowered.
                        if (mPage != 1) {
                            refreshLayout.finishLoadMore();
                            mPage--;
                        }
                        // The error view only replaces an empty grid; rows already loaded stay
                        // visible.
                        if (mPicList.isEmpty()) {
                            showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // A page 1 request never opened a load-more footer, so only later pages
                        // close it here.
                        if (mPage != 1) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Pull-to-refresh entry point: returns to page 1 and turns load-more back on after an earlier
     * no-more-data, then fetches.
     */
    public void initRefreshData() {
        mPage = 1;
        refreshLayout.setNoMoreData(false);
        initData();
    }

    /**
     * 回到顶部
     */
    public void scrollTop() {
        // Guards against calls made while the view is not bound.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    //个人分享-图片分享Adapter
    class PersonHomeImgAdapter extends BaseQuickAdapter<PersonHomeImgBean.PicListBean, BaseViewHolder> {

        /**
         * Receives the fragment's mPicList, which the fragment edits directly before each notify
         * call.
         */
        public PersonHomeImgAdapter(@Nullable List<PersonHomeImgBean.PicListBean> mDataList) {
            super(R.layout.adapter_person_home_img, mDataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PersonHomeImgBean.PicListBean item) {
            ImageView picImg = helper.getView(R.id.riv_item_img);
            TextView tvDesc = helper.getView(R.id.tv_item_desc);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Cells are square, with each side equal to the screen width less 46dp, split three
            // ways with integer division. On a 1080 px screen at 3x density, 46dp is 138 px, so
            // each side is (1080 - 138) / 3 = 314 px.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46)) / 3;
            layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46)) / 3;
            picImg.setLayoutParams(layoutParams);
            //展示图片
            if (TextUtils.isEmpty(item.getSrc())) {
                helper.setGone(R.id.iv_item_play, false);
                //判断是否含有标题内容
                if (!TextUtils.isEmpty(item.getContent())) {
                    tvDesc.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textLayoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46)) / 3;
                    textLayoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46)) / 3;
                    tvDesc.setLayoutParams(layoutParams);
                    GlideAppUtil.loadImgResId(mContext, R.mipmap.default_img, picImg, 2);
                    tvDesc.setText(item.getContent());
                } else {
                    tvDesc.setVisibility(View.GONE);
                }
            } else {
                //判断是否是视频
                if (item.getType() == 2) {
                    helper.setGone(R.id.iv_item_play, true);//是视频
                } else {
                    helper.setGone(R.id.iv_item_play, false);//不是视频
                }
                tvDesc.setVisibility(View.GONE);
                GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getSrc(), picImg, 0, 2);
            }
        }
    }
}
