/*
 * Shows the results for the query passed in under TITLE as a tabbed pager. initLoadBefore fills
 * the search box before initView reads it back to choose the tabs, so the two must run in that
 * order. A query starting with "#" gets two list tabs, with sort values 1 and then 0; any other
 * query also gets a third tab listing people. Submitting a new search from the keyboard returns
 * the typed text to the caller under HISTORY and leaves the page. An event whose first string is
 * "搜索话题" fills in the topic header and shows it.
 */
package com.mivonia.lolita.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.TopicItemBean;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.PersonListFragment;
import com.mivonia.lolita.ui.fragment.SearchListFragment;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

/**
* @description 搜索结果展示页面
*/
public class SearchResultActivity extends BaseActivtiy {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.riv_item_img)
    RoundedImageView rivItemImg;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.tv_item_content)
    TextView tvItemContent;
    @BindView(R.id.tv_item_canyu)
    TextView tvItemCanyu;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * TITLE carries the incoming query, and HISTORY carries the resubmitted query back in the
     * result intent.
     */
    public static final String TITLE = "title";
    public static final String HISTORY = "history";
    /**
     * mFragmentList and mTitleArray line up by index: tab i shows fragment i, so both must grow
     * together.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private String[] mTitleArray;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initLoadBefore() {
        //将获取到的值放置到搜索框内
        etSearch.setText(getIntent().getStringExtra(TITLE));
        //输入框内点击搜索
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; other actions return false so the editor handles
            // them as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Input of only spaces counts as empty: a toast appears, and returning true
                // consumes the action without leaving the page.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.showShort("请输入搜索内容");
                    return true;
                }
                //准备传输回去的intent
                Intent intent = new Intent();
                // The untrimmed text is returned, so spaces around the query reach the caller as
                // typed.
                intent.putExtra(HISTORY, etSearch.getText().toString());
                //设置intent，和对应的返回码
                setResult(Activity.RESULT_OK, intent);
                //返回上一个界面
                onBackPressed();
                //跳转到话题详情页
                startTopicDetail(etSearch.getText().toString());
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initView() {

        // The topic header stays hidden until onMessageEvent receives topic data.
        llTopic.setVisibility(View.GONE);

        // The first character of the trimmed query picks the tab set. For example, "#cosplay"
        // gives {"最热","最新"}, while "cosplay" gives all three titles.
        if (etSearch.getText().toString().trim().substring(0, 1).equals("#")) {
            //判断第一个字符，是否是#,如果是则说明是话题,但是不用显示我们默认的话题了，只显示最热和最新即可
            mTitleArray = new String[]{"最热", "最新"};
        } else {
            //如果不是#号开头，则显示最热最新和用户
            mTitleArray = new String[]{"最热", "最新", "用户"};
        }
        //最热对应1，最新对应0
        mFragmentList.add(SearchListFragment.newInstance(etSearch.getText().toString(), 1));
        mFragmentList.add(SearchListFragment.newInstance(etSearch.getText().toString(), 0));
        // The title count decides whether the people tab is added, so titles and fragments both
        // number three in that case.
        if (mTitleArray.length == 3) {
            //如果长度为3，添加用户列表
            mFragmentList.add(PersonListFragment.newInstance(3, 0, etSearch.getText().toString()));
        }
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mAdapter);
        // The tab layout takes the titles by position, so the array order must match
        // mFragmentList.
        tabLayout.setViewPager(viewPager, mTitleArray);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onMessageEvent(String[] msgs) {
        super.onMessageEvent(msgs);
        // msgs[0] names the event and msgs[1] holds the topic as JSON; events with other names
        // change nothing here.
        if (msgs[0].equals("搜索话题")) {
            TopicItemBean bean = JSON.parseObject(msgs[1], TopicItemBean.class);
            llTopic.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(this, bean.getImage(), R.mipmap.default_topic, rivItemImg);
            tvItemName.setText("#" + bean.getName());
            tvItemContent.setText(bean.getDescription());
            // For example, a comment_num of 12 shows as "12人参与".
            tvItemCanyu.setText(bean.getComment_num() + "人参与");
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reports one analytics event, including a return from another page.
        TCAgent.onEvent(this, "搜索结果展示", "搜索结果展示");
    }

}
