/*
 * Shows the discover screen: a horizontal strip of category titles over a ViewPager that has one
 * child page per title. initData either reuses a title response cached by earlyGetData or requests
 * the titles itself. loadData then turns a successful, non-empty answer into the title strip and
 * pages through initInfo, and shows the empty state otherwise. Tapping a title and swiping the
 * pager both leave only one title flagged as selected, store its index in mPosition and scroll the
 * strip so that title sits mid-screen. earlyGetData can also fetch the first category's body ahead
 * of time, and initInfo hands it to page 0 if it has arrived.
 */
package com.mivonia.lolita.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.constant.TdConstant;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeFindTitleBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.presenter.HomeFindPresenter;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.adapter.HomeFindTitleAdapter;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 *  发现
 *
 */
public class HomeFindFragment extends BaseFragment {
    @BindView(R.id.recyclerView_title)
    RecyclerView recyclerViewTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    /**
     * Backing list of the title adapter; the click and page listeners leave the opt flag set only
     * on the chosen entry.
     */
    private List<HomeFindTitleBean.ListBean> mTitleList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    private HomeFindTitleAdapter mHomeFindTitleAdapter;
    /**
     * Index of the current title and page, kept in step by both listeners and read by
     * homeRefreshData to pick the page to refresh; it starts at 0, matching the page the pager
     * opens on.
     */
    private int mPosition;
    /**
     * Set only on a successful body response and read only while initInfo creates page 0, so it
     * has an effect only if it arrives before the titles are laid out.
     */
    private HttpResponse<HomeBean> firstFragmentResponse;//第一个fragment 预先缓存的数据
    /**
     * Title response kept by earlyGetData; when it is non-null, initData reuses it instead of
     * issuing a second title request.
     */
    private HttpResponse<HomeFindTitleBean> mHomeFindTitleBeanHttpResponse;
    /**
     * Titles of the last successful response; onPageSelected reads the name of the page just shown
     * from it for analytics.
     */
    private List<HomeFindTitleBean.ListBean> list;

    /**
     * One page per title, in title order; its size is the index where initInfo resumes adding
     * pages.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    public static HomeFindFragment newInstance() {
        return new HomeFindFragment();
    }

    //预先缓存数据
    private void earlyGetData() {
        // Errors are ignored here, so a failed prefetch leaves mHomeFindTitleBeanHttpResponse null
        // and initData then requests the titles on its own.
        ServerApi.getHomeFindTitle()
                .compose(this.<HttpResponse<HomeFindTitleBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<HomeFindTitleBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<HomeFindTitleBean> httpResponse) {
                        // The title response is cached before the body preload starts, so initData
                        // can use it even if the body request never succeeds.
                        mHomeFindTitleBeanHttpResponse = httpResponse;
                        getChildData(mHomeFindTitleBeanHttpResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 预缓存  获取
     *
     * @param httpResponse
     */
    private void getChildData(HttpResponse<HomeFindTitleBean> httpResponse) {
        // The body is preloaded only for a success code with at least one title, because the first
        // title's id selects the body to request; with an empty list get(0) would throw.
        if (httpResponse.getCode() == Constant.CODE_SUC && !httpResponse.getResult().getList().isEmpty()) {
            int id = httpResponse.getResult().getList().get(0).getId();
            preloadingFirtstFragmentFindChild(id);
        }
    }

    /**
     * 缓存第0个
     */
    private void preloadingFirtstFragmentFindChild(int id){
        // Passes the category id with an empty string and 1 as the other arguments; a failure or a
        // non-success code leaves firstFragmentResponse unchanged.
        ServerApi.getHomeFindBody(id,"",1)
                .subscribe(new Observer<HttpResponse<HomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<HomeBean> httpResponse) {
                        if(httpResponse.getCode() == Constant.CODE_SUC) {
                            firstFragmentResponse = httpResponse;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_find;
    }

    @Override
    protected void initView(View view) {
        // The loading view stays until loadData or the title request's onError switches to the
        // success, empty or error state.
        showLoading(llLoading);
        mPresenter = new HomeFindPresenter();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation turns the title list into a sideways-scrolling strip.
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTitle.setLayoutManager(mLinearLayoutManager);
        mHomeFindTitleAdapter = new HomeFindTitleAdapter(mTitleList);
        recyclerViewTitle.setAdapter(mHomeFindTitleAdapter);
        mHomeFindTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is stored and the flags are rewritten before the pager moves; with
                // four titles and a tap on index 2, the flags become false, false, true, false.
                mPosition = position;
                for (int i = 0; i < mTitleList.size(); i++) {
                    if (i == position) {
                        mTitleList.get(i).setOpt(true);
                    } else {
                        mTitleList.get(i).setOpt(false);
                    }
                }
                mHomeFindTitleAdapter.notifyDataSetChanged();
                // When the index changes, moving the pager also fires onPageSelected, which
                // repeats the flag update and logs the display event for the new page.
                viewPager.setCurrentItem(position);
                //滑动到指定位置
                mLinearLayoutManager.scrollToPositionWithOffset(position, ScreenUtils.getAppScreenWidth() / 2);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps mPosition and the title highlight in step with swipes, so both the strip
                // and refresh follow the visible page.
                mPosition = i;
                for (int j = 0; j < mTitleList.size(); j++) {
                    if (j == i) {
                        mTitleList.get(j).setOpt(true);
                    } else {
                        mTitleList.get(j).setOpt(false);
                    }
                }
                mHomeFindTitleAdapter.notifyDataSetChanged();
                //滑动到指定位置
                mLinearLayoutManager.scrollToPositionWithOffset(i, ScreenUtils.getAppScreenWidth() / 2);

                // list comes from the last successful loadData and has the same order and length
                // as the pages, so index i names the page just shown.
                String name = list.get(i).getName();
                //统计发现页展示
                TCAgent.onEvent(mContext, "发现页-" + name + "-展示", "发现页-" + name + "-展示");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {
        // A title response cached by earlyGetData saves a second network call; otherwise the
        // titles are requested here, and a failure shows the error state.
        if(mHomeFindTitleBeanHttpResponse != null) {
            loadData(mHomeFindTitleBeanHttpResponse);
        } else {
            ServerApi.getHomeFindTitle()
                    .compose(bindToLife())
                    .subscribe(new Observer<HttpResponse<HomeFindTitleBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(HttpResponse<HomeFindTitleBean> httpResponse) {
                            loadData(httpResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showError();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private void loadData(HttpResponse<HomeFindTitleBean> httpResponse){
        // A success code with an empty title list counts as empty, which also keeps the get(0)
        // calls in initInfo from failing.
        if (httpResponse.getCode() == Constant.CODE_SUC && !httpResponse.getResult().getList().isEmpty()) {
            showSuccess();
            list = httpResponse.getResult().getList();
            initInfo(list);
        } else {
            showEmpty();
        }
    }

    /**
     * Call only with a non-empty list, because get(0) is used for the default selection and the
     * first analytics event. Pages built by an earlier call are kept: the child FragmentManager
     * still holds them and the new pager adapter re-attaches them by tag, so only missing pages
     * are added.
     */
    private void initInfo(List<HomeFindTitleBean.ListBean> list) {
        mTitleList.clear();
        mTitleList.addAll(list);
        // Page 0 is the pager's starting page, so its title is highlighted first.
        mTitleList.get(0).setOpt(true);
        mHomeFindTitleAdapter.setNewData(mTitleList);


        for (int i = mFragmentList.size(); i < list.size(); i++) {
            // style picks the page type: 3 gives a video list, 4 a two-column list, and any other
            // value the single-list body page.
            if (list.get(i).getStyle() == 3) {
                VideoListFragment videoListFragment = VideoListFragment.newInstance(list.get(i).getId(), list.get(i).getName());
                //设置第0个fragment预先加载的数据
                if(i == 0){
                    if(firstFragmentResponse != null) {
                        videoListFragment.setDataFirstPage(firstFragmentResponse);
                    }
                }
                mFragmentList.add(videoListFragment);
            } else if (list.get(i).getStyle() == 4) {
                HomeFindBodyDoubleListFragment homeFindBodyListFragment = HomeFindBodyDoubleListFragment.newInstance(list.get(i).getId(), list.get(i).getName());
                if(i == 0){
                    //设置第0个fragment预先加载的数据
                    if(firstFragmentResponse != null) {
                        homeFindBodyListFragment.setDataFirstPage(firstFragmentResponse);
                    }
                }
                mFragmentList.add(homeFindBodyListFragment);
            } else {
                HomeFindBodyFragment homeFindBodyFragment = HomeFindBodyFragment.newInstance(list.get(i).getId(), list.get(i).getName());
                if(i == 0){
                    //设置第0个fragment预先加载的数据
                    if(firstFragmentResponse != null) {
                        homeFindBodyFragment.setDataFirstPage(firstFragmentResponse);
                    }
                }
                mFragmentList.add(homeFindBodyFragment);
            }
        }
        // With the limit equal to the page count, all pages are created and retained instead of
        // being destroyed when swiped away; for example, 5 titles give a limit of 5.
        viewPager.setOffscreenPageLimit(list.size());
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);


        // Setting the adapter does not fire onPageSelected for the starting page, so the first
        // page's display event is logged here.
        String name = list.get(0).getName();
        //统计发现页展示
        TCAgent.onEvent(mContext, "发现页-" + name + "-展示", "发现页-" + name + "-展示");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Analytics page timing starts when the fragment becomes visible to the user and ends when
        // it stops being visible.
        if (isVisibleToUser)
            TCAgent.onPageStart(mContext, TdConstant.HOME_FX);
        else
            TCAgent.onPageEnd(mContext, TdConstant.HOME_FX);

    }

    //刷新数据
    public void homeRefreshData() {
        // With no titles yet, after a failed or empty load, refreshing means retrying the title
        // request; otherwise only the visible page is refreshed, and page types other than the two
        // checked are left alone.
        if (!mTitleList.isEmpty()) {
            if (!mFragmentList.isEmpty()) {
                if (mFragmentList.get(mPosition) instanceof HomeFindBodyFragment) {
                    ((HomeFindBodyFragment) mFragmentList.get(mPosition)).homeRefreshData();
                } else if (mFragmentList.get(mPosition) instanceof VideoListFragment) {
                    ((VideoListFragment) mFragmentList.get(mPosition)).homeRefreshData();
                }
            }
        } else {
            initData();
        }
    }


    //发布话题
    @OnClick(R.id.tv_send_topic)
    public void onClick(View view) {
        // The tap is always logged, but the posting screen opens only if UserAnswerUtils allows
        // this user to post.
        if (view.getId() == R.id.tv_send_topic) {
            TCAgent.onEvent(mContext, "发帖按钮点击", "发帖按钮点击");
            if (UserAnswerUtils.getInstance().canPost(mContext)) {
                Intent intent = new Intent(mContext, IssuedActivity.class);
                // The frome_source extra is set to 10 for this entry point.
                intent.putExtra("frome_source", 10);
                startActivity(intent);
                SystemUtil.setActivityPushIn(getActivity());
            }
        }
    }
}
