package com.mivonia.lolita.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.IssuedSkirtDpFragment;
import com.mivonia.lolita.ui.fragment.IssuedSkirtPpFragment;
import com.mivonia.lolita.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联裙子: a search box over two tabs, 单品 (IssuedSkirtDpFragment) and 品牌
 * (IssuedSkirtPpFragment). Started for result by IssuedActivity with DP_OPT and PP_OPT, the ids
 * already linked, which go to the two tabs. The tab that is tapped sets the result ("skirt",
 * IssuedSkirtBean) and finishes this screen.
 */
public class IssuedSkirtActivity extends BaseActivtiy {
    public static final String DP_OPT = "DP_OPT";
    public static final String PP_OPT = "PP_OPT";
    /**
     * The current keyword; both tabs read it when created and on refreshData.
     */
    public static String mSearchTitle = "";

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The titles must keep the same order as mFragmentList.
     */
    private String[] mTitleArray = new String[]{"单品", "品牌"};
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issued_skirt;
    }

    @Override
    protected void initLoadBefore() {
        // A new picker starts without the keyword of an earlier one.
        mSearchTitle = "";
    }

    @Override
    protected void initView() {
        // The add order fixes the tabs: index 0 is 单品 with DP_OPT and index 1 is 品牌 with PP_OPT.
        mFragmentList.add(IssuedSkirtDpFragment.newInstance(getIntent().getStringExtra(DP_OPT)));
        mFragmentList.add(IssuedSkirtPpFragment.newInstance(getIntent().getStringExtra(PP_OPT)));
        // A limit equal to the tab count keeps both pages alive, so search can reach both.
        viewPager.setOffscreenPageLimit(mTitleArray.length);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        tablayout.setViewPager(viewPager, mTitleArray);

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this);
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Hands the keyword to both tabs; a tab whose view is not made yet reads it when it is.
     */
    private void search() {
        // The keyword is stored before the refresh so that each tab reads the new one.
        mSearchTitle = etSearch.getText().toString().trim();
        for (Fragment fragment : mFragmentList) {
            // A tab without a view is skipped. It picks up mSearchTitle once its view is made.
            if (fragment.getView() == null) continue;
            if (fragment instanceof IssuedSkirtDpFragment) {
                ((IssuedSkirtDpFragment) fragment).refreshData();
            } else if (fragment instanceof IssuedSkirtPpFragment) {
                ((IssuedSkirtPpFragment) fragment).refreshData();
            }
        }
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
