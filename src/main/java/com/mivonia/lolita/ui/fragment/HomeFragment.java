/*
 * Hosts the community screen: it requests the tab list, builds one ViewPager page per tab under a
 * titled sliding tab strip, and opens on the tab marked as default. Pages are picked by page_type,
 * and a recommendation tab chooses its page from rec_style in the same way as the discover screen.
 * It listens on EventBus: a string event can switch to the topic-square tab, and a sticky
 * second-hand event waits until the second-hand page exists, then switches to that tab and calls
 * showQiuGou on it. setHomeAttention lets callers jump to the attention tab and pass upload
 * progress to it.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.CommunityTabListBean;
import com.mivonia.lolita.mode.bean.EventBusSecondHandBuyingBean;
import com.mivonia.lolita.mode.bean.PostUploadProgressBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.view.SlidingTabLayout;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公聊
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Kept so setHomeAttention can forward upload progress to this page.
     */
    private HomeAttentionFragment mHomeAttentionFragment;
    /**
     * Kept so onToFragmentEvent can check that this page's view exists and call showQiuGou on it.
     */
    private UsedFragment mUsedFragment;

    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Tab data from the last successful response; it is null until then, and the event handlers
     * search it by page_type.
     */
    private List<CommunityTabListBean.ListBean> mTabList;

    /**
     * Index of the tab to open first; it stays 0 when no tab is marked default.
     */
    private int showTabIndex ;
    /**
     * A value of -1 means no attention tab was built, and setHomeAttention then does nothing.
     */
    private int tabAttentionIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // The loading state covers the pager until getTabData reports success, empty or error.
        showLoading(viewPager);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initData() {
        getTabData();
    }


    /**
     * 获取tab
     */
    private void getTabData() {
        ServerApi.getCommunityTabList().compose(bindToLife())
                .subscribe(new Observer<HttpResponse<CommunityTabListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<CommunityTabListBean> value) {
                        // A null result, a null list and an empty list all count as empty, because
                        // initTab needs at least one tab.
                        if (value.getCode() == Constant.CODE_SUC && value.getResult() != null && value.getResult().getList() != null && !value.getResult().getList().isEmpty()) {
                            showSuccess();
                            initTab(value.getResult().getList());
                        } else
                            showEmpty();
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

    /**
     * Builds one page per tab. A tab with an unknown page_type gets an empty page, so the page
     * indices stay aligned with the titles.
     */
    private void initTab(List<CommunityTabListBean.ListBean> list) {
        mTabList = list;
        String[] titles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i).getPage_name();

            // If several tabs are marked default, the last one wins: with is_default values 0, 1,
            // 1 the pager opens on index 2.
            if(list.get(i).getIs_default() == 1) showTabIndex = i;//是否默认

            switch (list.get(i).getPage_type()) {
                case 1://关注
                    // Remembered so setHomeAttention can switch here; if more than one attention
                    // tab exists, the last one and its fragment are kept.
                    tabAttentionIndex = i;
                    mHomeAttentionFragment = HomeAttentionFragment.newInstance();
                    mFragmentList.add(mHomeAttentionFragment);
                    break;
                case 2://话题广场
                    mFragmentList.add(TopicSquareFragment.newInstance());
                    break;
                case 3://二手
                    mUsedFragment = UsedFragment.newInstance(0);
                    mFragmentList.add(mUsedFragment);
                    break;

                case 4:
                    // A recommendation tab uses rec_id as the category id and rec_style to choose
                    // the page: 3 gives a video list, 4 a two-column list, and anything else the
                    // single-list page.
                    int rec_id = list.get(i).getRec_id();
                    int rec_style = list.get(i).getRec_style();
                    if (rec_style == 3) {
                        VideoListFragment videoListFragment = VideoListFragment.newInstance(rec_id, list.get(i).getPage_name());
                        mFragmentList.add(videoListFragment);
                    } else if(rec_style == 4) {
                        HomeFindBodyDoubleListFragment homeFindBodyListFragment = HomeFindBodyDoubleListFragment.newInstance(rec_id, list.get(i).getPage_name());
                        mFragmentList.add(homeFindBodyListFragment);
                    } else{
                        HomeFindBodyFragment homeFindBodyFragment = HomeFindBodyFragment.newInstance(rec_id, list.get(i).getPage_name());
                        mFragmentList.add(homeFindBodyFragment);
                    }
                    break;
                default:
                    mFragmentList.add(new Fragment());
                    break;
            }
        }

        // The limit equals the tab count, so all pages are created and retained offscreen.
        viewPager.setOffscreenPageLimit(titles.length);
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        // The titles are built in tab order, so they match mFragmentList index for index.
        tablayout.setViewPager(viewPager, titles);
        tablayout.setCurrentTab(showTabIndex);
        // A second-hand event posted before the tabs existed is delivered now.
        showSecondHandBuying();
    }


    public void refreshData() {
        if (mFragmentList != null && !mFragmentList.isEmpty()) {

        }
    }

    /**
     * 监听点击事件
     */
    @OnClick({R.id.iv_search})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_search) {
            //开启搜索页
            startSearchActivity();
            TCAgent.onEvent(mContext, "搜索按钮点击", "搜索按钮点击");
        }
    }

    @Override
    public void onMessageEvent(String[] data) {
        super.onMessageEvent(data);

        // Events are matched by their first element; the topic-square event selects the first tab
        // whose page_type is 2, and nothing happens if there is none.
        if (data[0].equals("发帖")) {
            //发帖事件无需处理
        } else if(data[0].equals("社区-话题广场")) {
            for (int i = 0; i < mTabList.size(); i++) {
                if(mTabList.get(i).getPage_type() == 2){
                    tablayout.setCurrentTab(i);
                    break;
                }
            }
        }
    }

    /**
     * 监听到条目点击   跳转到指定页面
     *
     * @param eventBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onToFragmentEvent(EventBusSecondHandBuyingBean eventBusBean) {
        // Until the tabs and the 二手 page are built the event stays sticky; initTab and showing
        // this tab hand it on again.
        if(mTabList == null || mUsedFragment == null || mUsedFragment.getView() == null) return;
        // Removing the sticky copy makes the jump happen once instead of being replayed each time
        // the screen is shown again.
        EventBus.getDefault().removeStickyEvent(eventBusBean);
        // The first tab with page_type 3 is selected before showQiuGou is called on the
        // second-hand page.
        for (int i = 0; i < mTabList.size(); i++) {
            if(mTabList.get(i).getPage_type() == 3){
                tablayout.setCurrentTab(i);
                mUsedFragment.showQiuGou();
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen display is logged on resume and again each time the fragment is unhidden.
        TCAgent.onEvent(mContext, "公聊页展现", "公聊页展现");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            TCAgent.onEvent(mContext, "公聊页展现", "公聊页展现");
            // Checks again for a pending second-hand event whenever the fragment becomes visible.
            showSecondHandBuying();
        }
    }

    /**
     * Hands a second-hand event that is still sticky to onToFragmentEvent once the pages are laid
     * out.
     */
    private void showSecondHandBuying() {
        // Posting to the pager's queue runs the check after the current call returns, once newly
        // added pages have had a chance to create their views; if the page's view is still null,
        // the event just stays sticky.
        viewPager.post(() -> {
            EventBusSecondHandBuyingBean event = EventBus.getDefault().getStickyEvent(EventBusSecondHandBuyingBean.class);
            if (event != null) onToFragmentEvent(event);
        });
    }

    public void setHomeAttention(PostUploadProgressBean bean) {
        if(tabAttentionIndex!= -1){
            // The attention tab is selected before the progress is passed to its fragment.
            tablayout.setCurrentTab(tabAttentionIndex);
            mHomeAttentionFragment.onPostUpLoadProgressEvent(bean);
        }
    }
}
