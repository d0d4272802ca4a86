/*
 * Shows the detail screen of one catalogue item, identified by an integer id from the launching
 * intent. initData fetches the item, and initBrandDetail fills the header, stores the result in
 * mDetailBean and only then builds the six tab fragments in the ViewPager. Pull-to-refresh is
 * passed to the fragment of the visible tab, and the public initRefresh ends the spinner. The like
 * and wardrobe buttons call the server and, on a success code, update mDetailBean and the counters
 * locally. Adding to the wardrobe goes through AddWardrobeActivity, and its result comes back
 * under the YICHU request code.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.NormalDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.SingleProductBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.fragment.BrandIntroductionFragment;
import com.mivonia.lolita.ui.fragment.LibraryContributionUserFragment;
import com.mivonia.lolita.ui.fragment.LibraryDataFragment;
import com.mivonia.lolita.ui.fragment.LibraryDetailAllFragment;
import com.mivonia.lolita.ui.fragment.LibraryProductFragment;
import com.mivonia.lolita.ui.fragment.LibraryRetrunPicFragment;
import com.mivonia.lolita.ui.fragment.LibraryStateFragment;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品详情
 */
public class SingleProductDetailActivity extends BaseActivtiy {

    /**
     * Intent extra key for the item id; initLoadBefore reads it with a default of 0 when the extra
     * is absent.
     */
    public static final String BUNDLE_LIBRARY_ID = "bundle_library_id";

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_like)
    BLImageView ivLike;
    @BindView(R.id.iv_buy)
    BLImageView ivBuy;
    @BindView(R.id.ll_like)
    BLLinearLayout llLike;
    @BindView(R.id.ll_buy)
    BLLinearLayout llBuy;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;

    /**
     * Tab titles, paired with the pages by index in setViewPager, so their order must match the
     * order initTablayout adds fragments; the PAGE_ constants below use the same positions for
     * toFragment.
     */
    private String[] mTabArray = {"全部", "官图/返图", "商品", "资料", "贡献组", "动态"};
    /**
     * Empty until initTablayout runs after a successful load; refresh indexes it with the
     * ViewPager's current position, which matches because the adapter is built from this same
     * list.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    //官图/返图
    public static final int PAGE_RETURN_PIC = 1;
    //商品
    public static final int PAGE_PRODUCT = 2;
    //资料
    public static final int PAGE_DATA = 3;
    //贡献组
    public static final int PAGE_CONTRIBUTION = 4;
    //动态
    public static final int PAGE_STATE = 5;

    /**
     * Null until the detail request succeeds; the click handlers check it so taps before loading
     * do nothing.
     */
    private SingleProductBean mDetailBean;

    private BrandIntroductionFragment mIntroductionFragment;

    private int mLibraryId;

    /**
     * Blocking loading dialog shown while the like and wardrobe requests are in flight.
     */
    private LoadingDialog mDialog;

    private double height_bg = 229;
    private double width_bg = 375;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_detail_layout;
    }

    @Override
    protected void initLoadBefore() {
        // Shows the loading state on the refresh layout before initData's request result replaces
        // it with success, empty or error.
        showLoading(refreshLayout);
        mLibraryId = getIntent().getIntExtra(BUNDLE_LIBRARY_ID, 0);
    }

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(this);
        initBar();
        // The lambda parameter shadows the field of the same name; pulling down only delegates to
        // the current tab, it does not reload the header.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
    }

    private void initBar() {
        // Keeps 95 dp plus the status bar visible when collapsed; at density 3 with a 72 px status
        // bar that is 285 + 72 = 357 px.
        collToolbar.setMinimumHeight(SizeUtils.dp2px(45 + 50) + BarUtils.getStatusBarHeight());

        //沉浸式状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, rlContent);
        // With the status bar made translucent the content would draw under it, so the status bar
        // height is added as top margin to both the content and the title rows.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlContent.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        rlContent.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
        layoutParams1.topMargin = BarUtils.getStatusBarHeight();
        rlTitle.setLayoutParams(layoutParams1);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                int offset = Math.abs(verticalOffset);
                // Fades the header over the first half of the scroll range; with a range of 400
                // and an offset of 100 the ratio is 100 / 200 = 0.5 and the content alpha is 0.5,
                // and from offset 200 on it is clamped to 1, so the content is fully transparent.
                float alpha = Math.abs(offset * 1.0f) / (layout.getTotalScrollRange() / 2);
                alpha = alpha > 1 ? 1 : alpha;
                rlContent.setAlpha(1 - alpha);
            }
        });
    }

    //刷新
    private void refresh() {
        // Looks up the fragment for the visible tab and calls its own refresh, which reloads just
        // that tab's list.
        Fragment fragment = mFragmentList.get(viewPager.getCurrentItem());
        // An unattached fragment is skipped entirely, so no refresh method and no finishRefresh
        // are called in that case.
        if (fragment != null && fragment.isAdded() && fragment.getActivity() != null) {
            if (fragment instanceof LibraryDetailAllFragment) {
                ((LibraryDetailAllFragment) fragment).refresh();
            } else if (fragment instanceof LibraryRetrunPicFragment) {
                ((LibraryRetrunPicFragment) fragment).refresh();
            } else if (fragment instanceof LibraryProductFragment) {
                ((LibraryProductFragment) fragment).refresh();
            } else if (fragment instanceof LibraryDataFragment) {
                ((LibraryDataFragment) fragment).refresh();
            } else if (fragment instanceof LibraryContributionUserFragment) {
                ((LibraryContributionUserFragment) fragment).refresh();
            } else if (fragment instanceof LibraryStateFragment) {
                ((LibraryStateFragment) fragment).refresh();
            } else {
                // For a fragment type without a refresh method the spinner is ended here directly.
                refreshLayout.finishRefresh();
            }
        }
    }

    private void initTablayout() {
        //设置新增fragment页面的参数
        IssuedSkirtBean issuedSkirtBean = new IssuedSkirtBean();
        issuedSkirtBean.setId(mLibraryId);
        // A null main image becomes an empty string in the bean passed to the first two tabs.
        if (this.mDetailBean.getMain_img() != null) {
            issuedSkirtBean.setImg(this.mDetailBean.getMain_img());
        } else {
            issuedSkirtBean.setImg("");
        }
        issuedSkirtBean.setTitle(this.mDetailBean.getProduct_name());
        issuedSkirtBean.setDesc(this.mDetailBean.getBrand_name());

        // Only the "all" and picture tabs receive the add-picture bean and the full detail bean;
        // the other four get just the id.
        LibraryDetailAllFragment libraryDetailAllFragment = LibraryDetailAllFragment.newInstance(mLibraryId);
        libraryDetailAllFragment.setAddPicIntentBean(issuedSkirtBean);
        libraryDetailAllFragment.setDetailBean(mDetailBean);
        mFragmentList.add(libraryDetailAllFragment);

        //官方返图
        LibraryRetrunPicFragment libraryRetrunPicFragment = LibraryRetrunPicFragment.newInstance(mLibraryId);
        libraryRetrunPicFragment.setAddPicIntentBean(issuedSkirtBean);
        libraryRetrunPicFragment.setDetailBean(mDetailBean);
        mFragmentList.add(libraryRetrunPicFragment);

        //商品
        mFragmentList.add(LibraryProductFragment.newInstance(mLibraryId));

        //资料
        mFragmentList.add(LibraryDataFragment.newInstance(mLibraryId));

        //贡献组
        mFragmentList.add(LibraryContributionUserFragment.newInstance(mLibraryId));

        //动态
        mFragmentList.add(LibraryStateFragment.newInstance(mLibraryId));

        // With six pages a limit of 5 keeps every created page alive, so switching tabs does not
        // destroy them.
        viewPager.setOffscreenPageLimit(5);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Binds the titles to the pages; the titles array and the fragment list must have the same
        // length and order.
        tablayout.setViewPager(viewPager, mTabArray);
    }

    @Override
    @SuppressLint("AutoDispose")
    protected void initData() {

        ServerApi.getSingleProductDetail(mLibraryId).compose(this.<HttpResponse<SingleProductBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<SingleProductBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SingleProductBean> value) {

                        // A success code shows the content and fills the header; any other code
                        // toasts the server message and shows the empty state, while a failed
                        // request shows the error state.
                        if (value.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            initBrandDetail(value.getResult());
                        } else {
                            ToastUtils.showShort("" + value.getMessage());
                            showEmpty();
                        }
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
     * 初始化数据
     *
     * @param value
     */
    private void initBrandDetail(SingleProductBean value) {
        if (value != null) {
            this.mDetailBean = value;
            // The collapsed title shows brand and product on two lines.
            tvTitle.setText(mDetailBean.getBrand_name() + "\n" + mDetailBean.getProduct_name());
            GlideAppUtil.loadImg_Gif_File_RoundCorner(this, mDetailBean.getMain_img(), iv, R.drawable.shape_type_def, 12);
            tvName.setText(mDetailBean.getProduct_name());
            tvBrand.setText(mDetailBean.getBrand_name() + ">");
            tvPrice.setText(mDetailBean.getMoney());
            // is_favor is checked for 0 and 1 only; any other value leaves the icon's selected
            // state unchanged, whereas for is_wardrobe every non-zero value counts as selected.
            if (this.mDetailBean.getIs_favor() == 0) {
                this.ivLike.setSelected(false);
            } else if (this.mDetailBean.getIs_favor() == 1) {
                this.ivLike.setSelected(true);
            }
            this.tvLikeNum.setText(this.mDetailBean.getFavor_count() + "");
            if (this.mDetailBean.getIs_wardrobe() == 0) {
                this.ivBuy.setSelected(false);
            } else {
                this.ivBuy.setSelected(true);
            }
            this.tvBuyNum.setText(this.mDetailBean.getWardrobe_count() + "");
            // The tabs are built here because the first two need mDetailBean.
            initTablayout();
        } else {
            showEmpty();
        }
    }

    /**
     * Container and icon ids share handlers, so tapping either part of the like or wardrobe button
     * does the same thing.
     */
    @OnClick({R.id.iv_share, R.id.title_back, R.id.tv_brand, R.id.iv, R.id.ll_buy, R.id.ll_like, R.id.iv_like, R.id.iv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                share();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_brand:
                // The brand link and image preview are ignored until the detail has loaded.
                if (mDetailBean != null) {
                    startBrandDetail(mDetailBean.getBrand_name(), mDetailBean.getBrand_id());
                }
                break;
            case R.id.iv:
                if (mDetailBean != null) {
                    SystemUtil.GPreviewBuilder(this, mDetailBean.getMain_img());
                }
                break;
            case R.id.ll_buy:
            case R.id.iv_buy:
                getBuy();
                break;
            case R.id.ll_like:
            case R.id.iv_like:
                getLike();
                break;
        }
    }

    /**
     * 添加到衣橱或从衣橱删除
     */
    private void getBuy() {
        if (mDetailBean == null) {
            return;
        }
        // If the item is not in the wardrobe, the add screen opens and its outcome is applied in
        // onActivityResult; otherwise a confirmation dialog leads to removal.
        if (mDetailBean.getIs_wardrobe() == 0) {
            Intent intent = new Intent(this, AddWardrobeActivity.class);
            intent.putExtra("BRANDNAME", mDetailBean.getBrand_name());
            intent.putExtra("PRODUCTNAME", mDetailBean.getProduct_name());
            intent.putExtra("MAINIMG", mDetailBean.getMain_img());
            intent.putExtra("ID", mLibraryId);
            startActivityForResult(intent, YICHU);
        } else {
            /**
             * 确定删除衣橱装弹窗
             */
            final NormalDialog dialog = new NormalDialog(this);
            dialog.isTitleShow(false)
                    .content("确定从衣橱中删去这条裙子吗？")
                    .widthScale(0.7f)
                    .cornerRadius(10)
                    .contentGravity(Gravity.CENTER)
                    .btnText("取消", "确定")
                    .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main)).show();

            // The first button only closes the dialog; the second closes it and sends the removal
            // request.
            dialog.setOnBtnClickL(() -> {
                        dialog.dismiss();
                    },
                    () -> {
                        dialog.dismiss();
                        addWardrobe();
                    });
        }
    }

    @SuppressLint("AutoDispose")
    private void addWardrobe() {
        this.mDialog.show();
        // addWardrobe is the removal path: on a success code it clears is_wardrobe and lowers the
        // count, and the dialog is dismissed in onComplete or onError.
        ServerApi.getWardrobe(mLibraryId, 0, "").compose(this.<SimpleResponse<Void>>bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> value) {
                // A non-success code leaves the state and counters untouched and shows no message.
                if (value.getCode() == Constant.CODE_SUC) {
                    mDetailBean.setIs_wardrobe(0);
                    ivBuy.setSelected(false);
                    // The count is not lowered below zero: 3 becomes 2, while 0 stays 0 and is
                    // shown as "0".
                    if (mDetailBean.getWardrobe_count() != 0) {
                        mDetailBean.setWardrobe_count(mDetailBean.getWardrobe_count() - 1);
                        tvBuyNum.setText(mDetailBean.getWardrobe_count() + "");
                    } else {
                        tvBuyNum.setText("0");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Dismissed on both error and completion so the blocking dialog never stays open
                // after the request ends.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @SuppressLint("AutoDispose")
    private void getLike() {
        if (mDetailBean != null) {
            mDialog.show();
            // The action is 2 when the item is currently favoured and 1 otherwise, so each tap
            // toggles the server state, with "detail" as the third argument.
            ServerApi.getSkirtDetailIsLike(mLibraryId, mDetailBean.getIs_favor() == 1 ? 2 : 1, "detail").compose(this.<SimpleResponse<Void>>bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(SimpleResponse<Void> value) {
                    if (value.getCode() == Constant.CODE_SUC) {
                        // The local toggle follows the state before the request: favoured with
                        // count 5 becomes unfavoured with 4, and unfavoured with 5 becomes
                        // favoured with 6.
                        if (mDetailBean.getIs_favor() == 1) {  //取消收藏
                            mDetailBean.setIs_favor(0);
                            ivLike.setSelected(false);
                            if (mDetailBean.getFavor_count() != 0) {
                                mDetailBean.setFavor_count(mDetailBean.getFavor_count() - 1);
                                tvLikeNum.setText(mDetailBean.getFavor_count() + "");
                            } else {
                                tvLikeNum.setText("0");
                            }
                        } else { //收藏
                            mDetailBean.setIs_favor(1);
                            ivLike.setSelected(true);
                            mDetailBean.setFavor_count(mDetailBean.getFavor_count() + 1);
                            tvLikeNum.setText(mDetailBean.getFavor_count() + "");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }

                @Override
                public void onComplete() {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            });
        }
    }


    /**
     * 处理刷新
     */
    public void initRefresh() {
        // Ends the spinner only if it is actually refreshing, so calling it at other times does
        // nothing.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Request code that links the AddWardrobeActivity result to the handling in onActivityResult.
     */
    private static final int YICHU = 102;

    /**
     * 分享
     */
    private void share() {
        // Nothing is shown until the detail has loaded and contains share data.
        if (mDetailBean != null && mDetailBean.getShare() != null) {
            ShareInfoBean shareInfoBean = new ShareInfoBean();
            shareInfoBean.setTitle(mDetailBean.getShare().getTitle());
            shareInfoBean.setContent(mDetailBean.getShare().getContent());
            shareInfoBean.setImage(mDetailBean.getShare().getImage());
            shareInfoBean.setLink(mDetailBean.getShare().getLink());
            // The share bean carries type 1 and this item's id, in addition to the server's title,
            // content, image and link.
            shareInfoBean.setType(1);
            shareInfoBean.setId(mLibraryId);
            new ShareDialog(this, shareInfoBean).show();
        }
    }

    /**
     * Takes a ViewPager position in tab order, such as PAGE_DATA = 3 for the data tab.
     */
    public void toFragment(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; for YICHU the item is marked as in the wardrobe and the count
        // goes up, for example from 2 to 3.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case YICHU:
                    mDetailBean.setIs_wardrobe(1);
                    mDetailBean.setWardrobe_count(mDetailBean.getWardrobe_count() + 1);
                    tvBuyNum.setText(mDetailBean.getWardrobe_count() + "");
                    ivBuy.setSelected(true);
                    break;
                default:
                    break;
            }
        }
    }
}
