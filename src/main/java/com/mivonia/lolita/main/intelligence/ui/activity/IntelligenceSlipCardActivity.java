/*
 * Hosts MainHomeIntelligenceFragmentNew in R.id.frameLayout after setting the system bar colour to
 * white; it loads no data of its own.
 */
package com.mivonia.lolita.main.intelligence.ui.activity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.main.intelligence.ui.fragment.MainHomeIntelligenceFragmentNew;
import com.mivonia.lolita.utils.UtilSystemBar;

//种草刷卡页面
public class IntelligenceSlipCardActivity extends BaseActivtiy {
    private FragmentManager fragmentManager;

    @Override
    protected void initLoadBefore() {
        UtilSystemBar utilSystemBar = new UtilSystemBar();
        utilSystemBar.setColorBar(this, ContextCompat.getColor(this, R.color.white), 0, false);
    }

    @Override
    protected void initView() {
        // A new fragment is built on every initView, but it is added only when the container is
        // empty. After recreation, the restored fragment stays and the fresh one is discarded.
        // commitAllowingStateLoss avoids an exception if state was already saved, at the cost of
        // the add possibly being lost.
        MainHomeIntelligenceFragmentNew homeIntelligenceFragment = MainHomeIntelligenceFragmentNew.newInstance();
        fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.frameLayout) == null) {
            fragmentManager.beginTransaction().add(R.id.frameLayout, homeIntelligenceFragment, "").commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligence_splicard_layout;
    }
}
