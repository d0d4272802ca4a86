/*
 * Hosts global search results as six tabbed fragments in a ViewPager, each created with the
 * keyword and source from the Intent. A submitted keyword is stored in mSearchKey and pushed only
 * to the visible fragment. Each later page change pushes the current key to the newly selected
 * fragment, so other tabs catch up when shown, and bolds that tab's title. Search history is read
 * in initLoadBefore, grown by searchKeyWorld and written back as JSON in onPause. Tapping the
 * search box posts the current tab and key as a sticky EventBusSearchBean, opens the search screen
 * and closes this one.
 */
package com.mivonia.lolita.ui.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.EventBusSearchBean;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.SkirtSearchResultAllFragment;
import com.mivonia.lolita.ui.fragment.SkirtSearchResultCommunityFragment;
import com.mivonia.lolita.ui.fragment.SkirtSearchResultProductFragment;
import com.mivonia.lolita.ui.fragment.SkirtSearchResultSingleProductFragment;
import com.mivonia.lolita.ui.fragment.SkirtSearchResultUserFragment;
import com.mivonia.lolita.ui.fragment.SkirtSearchResultZhengStoreFragment;
import com.mivonia.lolita.utils.UtilSystemBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局搜索结果
 */
public class SkirtSearchResultActivityNew extends BaseActivtiy {
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Intent extra keys: the source string, the index of the tab to open first, and the starting
     * keyword.
     */
    public static final String BUNDLE_FROME = "bundle_frome";
    public static final String BUNDLE_SHOW_PAGE = "bundle_show_page";
    public static final String BUNDLE_SEARCH_KEY_WORLD = "bundle_search_key_world";

    // 页面标识
    public static final int PAGE_PRODUCT = 1;
    /**
     * These page ids, with PAGE_PRODUCT above, equal the ViewPager index of each tab; index 0 is
     * the all-results tab, which has no constant.
     */
    public static final int PAGE_SINGLE_PRODUCT = 2;
    public static final int PAGE_STORE = 3;
    public static final int PAGE_COMMUNITY = 4;
    public static final int PAGE_USER = 5;

    private List<Fragment> mFragmentList = new ArrayList<>();// fragment 集合
    /**
     * Titles must stay in the same order as the fragments added in initTab, since title i names
     * fragment i.
     */
    private String[] titleArray = new String[]{"全部", "商品", "单品", "正店", "社区", "用户"};
    private String mFrom;// 用户来源
    /**
     * ViewPager index of the first tab shown; when the extra is absent it defaults to 0, the
     * all-results tab.
     */
    private int mShowPage;// 展示页面
    private String mSearchKey;// 搜索内容

    /**
     * Newest keyword first, at most 10 entries after an add; saved under "sp_search_skirt_history"
     * in onPause.
     */
    private List<String> mHistory = new ArrayList<>();// 搜索历史

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_search_result_new_layout;
    }

    @Override
    protected void initLoadBefore() {
        new UtilSystemBar().setColorBar(this, ContextCompat.getColor(this, R.color.white), 0, false);
        mFrom = getIntent().getStringExtra(BUNDLE_FROME);
        mShowPage = getIntent().getIntExtra(BUNDLE_SHOW_PAGE, 0);
        // The keyword is read only when extras exist; otherwise mSearchKey stays null and the
        // fragments are created with null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mSearchKey = getIntent().getExtras().getString(BUNDLE_SEARCH_KEY_WORLD, "");
            etSearch.setText(mSearchKey);
        }
        // Only a non-empty stored list is copied in; otherwise the history starts empty.
        List<String> history = JSON.parseArray(SPUtils.getInstance().getString("sp_search_skirt_history"), String.class);
        if (history != null && history.size() > 0) {
            mHistory.addAll(history);
        }
    }

    @Override
    protected void initView() {
        initTab();

    }


    /**
     * 实现搜索功能
     */
    private void searchKeyWorld() {
        // Empty input only shows a toast. Otherwise the keyword goes to the current tab, then into
        // history. A keyword already present keeps its place; a new one goes first and the list is
        // cut to ten. Example: with ten entries, adding a new keyword makes eleven, and the oldest
        // is dropped.
        String keyWorld = etSearch.getText().toString();
        if (TextUtils.isEmpty(keyWorld)) {
            ToastUtils.showShort("请输入内容");
        } else {
            KeyboardUtils.hideSoftInput(this);
            mSearchKey = keyWorld;
            fragmentSearchKey(viewPager.getCurrentItem());

            if (!mHistory.contains(keyWorld)) {
                mHistory.add(0, keyWorld);
                if (mHistory.size() > 10) {
                    mHistory = mHistory.subList(0, 10);
                }
            }
        }
    }

    @Override
    protected void initData() {
    }


    /**
     * 初始化 tablayout
     */
    private void initTab() {
        // The order here fixes each tab's index and must match titleArray and the PAGE_ constants,
        // because fragmentSearchKey looks fragments up by position.
        mFragmentList.add(SkirtSearchResultAllFragment.newInstance(mSearchKey, mFrom));
        mFragmentList.add(SkirtSearchResultProductFragment.newInstance(mSearchKey, mFrom));
        mFragmentList.add(SkirtSearchResultSingleProductFragment.newInstance(mSearchKey, mFrom));
        mFragmentList.add(SkirtSearchResultZhengStoreFragment.newInstance(mSearchKey, mFrom));
        mFragmentList.add(SkirtSearchResultCommunityFragment.newInstance(mSearchKey, mFrom));
        mFragmentList.add(SkirtSearchResultUserFragment.newInstance(mSearchKey, mFrom));
        viewPager.setOffscreenPageLimit(titleArray.length);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        // The later limit is the one in effect; with six tabs, five pages on either side of the
        // current one keeps every fragment retained.
        viewPager.setOffscreenPageLimit(5);// 最大缓存五页面
        viewPager.setCurrentItem(mShowPage);
        tablayout.setViewPager(viewPager, titleArray);

        // 设置默认选中
        TextView titleView = tablayout.getTitleView(mShowPage);
        // The starting tab is bolded here because the page-change listener is added only after
        // setCurrentItem, so onPageSelected does not run for it.
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabBoldTextView(position);
                // Each page change pushes the latest key, so a tab that was off-screen during a
                // search gets it when shown.
                fragmentSearchKey(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 传递搜索关键字给fragmnet
     * @param position
     */
    private void fragmentSearchKey(int position) {

        // position must be a valid index into mFragmentList. Each fragment class is matched and
        // cast in turn to call its own searchKey.
        if (!mFragmentList.isEmpty()) {
            Fragment fragment = mFragmentList.get(position);

            if (fragment != null && fragment instanceof SkirtSearchResultAllFragment) {
                ((SkirtSearchResultAllFragment) fragment).searchKey(mSearchKey);
            } else if (fragment != null && fragment instanceof SkirtSearchResultProductFragment) {
                ((SkirtSearchResultProductFragment) fragment).searchKey(mSearchKey);
            } else if (fragment != null && fragment instanceof SkirtSearchResultSingleProductFragment) {
                ((SkirtSearchResultSingleProductFragment) fragment).searchKey(mSearchKey);
            } else if (fragment != null && fragment instanceof SkirtSearchResultZhengStoreFragment) {
                ((SkirtSearchResultZhengStoreFragment) fragment).searchKey(mSearchKey);
            } else if (fragment != null && fragment instanceof SkirtSearchResultCommunityFragment) {
                ((SkirtSearchResultCommunityFragment) fragment).searchKey(mSearchKey);
            } else if (fragment != null && fragment instanceof SkirtSearchResultUserFragment) {
                ((SkirtSearchResultUserFragment) fragment).searchKey(mSearchKey);
            }
        }
    }

    /**
     * 当前选中的设置字体加粗
     *
     * @param position
     */
    private void tabBoldTextView(int position) {
        // Bolds only the selected tab and resets every other one; style 1 is bold and 0 is normal.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TextView titleView = tablayout.getTitleView(i);
            if (i != position) {
                titleView.setTypeface(Typeface.defaultFromStyle(0));
            } else {
                titleView.setTypeface(Typeface.defaultFromStyle(1));
            }
        }
    }

    @OnClick({R.id.et_search, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                // The current tab and keyword go to the search screen through a sticky event,
                // which stays posted for a subscriber registered later; this screen then closes.
                EventBusSearchBean searchBean = new EventBusSearchBean();
                searchBean.setResultPage(viewPager.getCurrentItem());
                searchBean.setSearchKey(mSearchKey);
                EventBus.getDefault().postSticky(searchBean);
                startSearchActivity();
                finish();
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // History is saved each time the screen pauses, not only when it closes, so a keyword
        // added during this visit is kept in storage.
        SPUtils.getInstance().put("sp_search_skirt_history", JSON.toJSONString(mHistory));
    }

    /**
     * Public way to switch the visible tab; page is a ViewPager index, and the PAGE_ constants fit
     * it.
     */
    public void toFragment(int page) {
        viewPager.setCurrentItem(page);
    }
}
