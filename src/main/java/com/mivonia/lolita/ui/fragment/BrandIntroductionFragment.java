package com.mivonia.lolita.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.BrandDetailBean;
import com.mivonia.lolita.mode.callback.EmptyCallbackBrandIntroduction;

/**
 * 品牌介绍 tab of the old brand page: the introduction of the BrandDetailBean the host passes in
 * with setBrandDetail, or the brand-introduction empty page when there is none.
 */
public class BrandIntroductionFragment extends BaseFragment {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private BrandDetailBean mBrandDetail;

    /**
     * Both arguments are ignored; the brand's text arrives only through setBrandDetail.
     */
    public static BrandIntroductionFragment getInstance(String brandName, int brandId) {
        return new BrandIntroductionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_introduction_layout;
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
        showBrandDetail();
    }

    /**
     * May come before the view exists; the text is then shown when the tab loads.
     */
    public void setBrandDetail(BrandDetailBean brandDetail) {
        mBrandDetail = brandDetail;
        // tvDesc is null until the views are bound and again after unbind, so in those windows the
        // bean is only stored.
        if (tvDesc != null) {
            showBrandDetail();
        }
    }

    private void showBrandDetail() {
        if (mBrandDetail == null || TextUtils.isEmpty(mBrandDetail.getBrand_desc())) {
            // A null bean or empty description shows the brand-introduction empty page over
            // scrollView.
            showLoading(scrollView).showCallback(EmptyCallbackBrandIntroduction.class);
        } else {
            tvDesc.setText(mBrandDetail.getBrand_desc());
            showSuccess();
        }
    }
}
