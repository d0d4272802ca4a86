/*
 * Shows the posts a user liked as a paged three-column grid, with one image or text cell per post.
 * Setup and paging follow the same path as the picture grid. newInstance stores the user id and
 * name, initView wires the adapter, click and load-more listeners, and initData fetches page mPage
 * through ServerApi.getMyLikeNew. It replaces mPicList on page 1 and appends on later pages. The
 * first entry of a post's resources decides how the cell looks and where a click goes. Type 2
 * shows a static cover with a play icon and opens the post detail by business id, while other
 * types show their source image and open by post id.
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
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.MyLikeNewBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/*
 *介绍：个人主页- 个人喜欢
 */

public class PersonHomeLikeFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //接收的传值
    public static final String TOUSERID = "to_userid";
    /**
     * Argument keys read back in initView; the name appears only in analytics event labels.
     */
    public static final String NAME = "name";

    private int mToUserId;
    private String mName;

    /**
     * The 1-based page of the latest request. Load-more raises it first, and onError lowers it
     * again, so a failed page is retried on the next pull.
     */
    private int mPage = 1;//默认页数
    private PersonHomeImgAdapter personHomeImgAdapter;
    /**
     * This is the adapter's own data list, so each change here must be followed by the matching
     * notify call; the click handler indexes it by adapter position.
     */
    private List<HomeItemBean> mPicList = new ArrayList<>();

    public static PersonHomeLikeFragment newInstance(int toUserId, String name) {
        PersonHomeLikeFragment fragment = new PersonHomeLikeFragment();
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
        // The loading state stays until the first response or error replaces it with content,
        // empty or error.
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
            // The analytics event fires on every click, before navigation.
            TCAgent.onEvent(mContext, "个人主页-" + mName + "-点击内容", "个人主页-" + mName + "-点击内容");
            //是视频 类型需要特殊处理
            HomeItemBean homeItemBean = mPicList.get(position);
            // A post counts as video when its resources list is non-null and non-empty and its
            // first entry has type 2; the adapter uses the same test for the play icon.
            if (homeItemBean.getResources() != null && !homeItemBean.getResources().isEmpty() && homeItemBean.getResources().get(0).getType() == 2) {
                //收集所有视频条目，按id找到对应的business_id
                List<HomeItemBean> list = new ArrayList<>();
                for (int i = 0; i < mPicList.size(); i++) {
                    if (mPicList.get(i).getResources() != null && !mPicList.get(i).getResources().isEmpty() && mPicList.get(i).getResources().get(0).getType() == 2) {
                        list.add(mPicList.get(i));
                    }
                }
                int business_id = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (mPicList.get(position).getId() == list.get(i).getId()) {
                        business_id = list.get(i).getBusiness_id();
                        break;
                    }
                }
                // Video posts open the post detail by their business id rather than their own id.
                startPostDetail(business_id);
            } else {
                startPostDetail(mPicList.get(position).getId());
            }

        });
        // Each pull-up fetches the next page; onComplete or onError closes the footer.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            initData();
        });
    }

    @Override
    protected void initData() {
        // Takes the user id first and the page second, the reverse of the argument order getMyPic
        // uses.
        ServerApi.getMyLikeNew( mToUserId, mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<MyLikeNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MyLikeNewBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            List<HomeItemBean> list = response.getResult().getList();
                            // An empty first page shows the empty state. An empty later page puts
                            // the footer into no-more-data state until initRefreshData resets it.
                            if (list.isEmpty()) {
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (mPage == 1) {
                                    // Page 1 replaces the list, so a refresh never leaves
                                    // duplicates behind.
                                    mPicList.clear();
                                    mPicList.addAll(list);
                                    personHomeImgAdapter.notifyDataSetChanged();
                                } else {
                                    // index is taken before addAll so it points at the first new
                                    // row. With 20 rows held and 10 arriving, index is 20, and
                                    // positions 20 to 29 are reported as inserted.
                                    int index = mPicList.size();
                                    mPicList.addAll(list);
                                    // The range starts at the old size taken before addAll, so
                                    // only the newly added rows are animated in.
                                    personHomeImgAdapter.notifyItemRangeInserted(index, list.size());
                                }
                            }
                        } else {
                            // On a failure code the loaded rows are kept, and the empty state
                            // appears only if there are none.
                            if (mPicList.isEmpty()) {
                                showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error view only replaces an empty grid; rows already loaded stay on
                        // screen.
                        if (mPicList.isEmpty()) {
                            showError();
                        }
                        // Undoes the load-more raise so the same page is asked for on the next
                        // pull. refreshLayout is null-checked before its footer is closed.
                        if (mPage != 1) {
                            mPage--;
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only load-more requests (page above 1) have an open footer to close.
                        if (mPage != 1 && refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Refresh entry point: returns to page 1, clears no-more-data so load-more works again, then
     * fetches.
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

    //个人喜欢-图片Adapter
    class PersonHomeImgAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

        /**
         * Receives the fragment's mPicList, which the fragment edits and then notifies.
         */
        public PersonHomeImgAdapter(@Nullable List<HomeItemBean> mDataList) {
            super(R.layout.adapter_person_home_img, mDataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HomeItemBean item) {
            ImageView picImg = helper.getView(R.id.riv_item_img);
            TextView tvDesc = helper.getView(R.id.tv_item_desc);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each square cell side is (screen width - 46dp) / 3 by integer division. A 720 px
            // screen at 2x density gives (720 - 92) / 3 = 209 px.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46)) / 3;
            layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46)) / 3;
            picImg.setLayoutParams(layoutParams);
            //展示图片：有资源时展示第一个资源（视频展示封面图），否则展示标题内容
            if (item.getResources() != null && !item.getResources().isEmpty()) {
                //判断是否是视频
                if (item.getResources().get(0).getType() == 2) {
                    helper.setGone(R.id.iv_item_play, true);//是视频
                    GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext,item.getResources().get(0).getCover_url_static(), picImg, 0, 2);
                } else {
                    helper.setGone(R.id.iv_item_play, false);//不是视频
                    GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext,item.getResources().get(0).getSrc(), picImg, 0,2);
                }
                // Posts with resources never show the text label.
                tvDesc.setVisibility(View.GONE);
            } else {
                // Posts without resources never show the play icon. They show their text over the
                // default picture when the content is non-empty, and otherwise hide the label.
                helper.setGone(R.id.iv_item_play, false);
                if (!TextUtils.isEmpty(item.getContent())) {
                    tvDesc.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textLayoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46)) / 3;
                    textLayoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46)) / 3;
                    tvDesc.setLayoutParams(layoutParams);
                    GlideAppUtil.loadImgResId(mContext,R.mipmap.default_img, picImg, 2);
                    tvDesc.setText(item.getContent());
                } else {
                    tvDesc.setVisibility(View.GONE);
                }
            }
        }
    }
}
