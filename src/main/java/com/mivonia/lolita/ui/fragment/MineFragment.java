/*
 * Shows the signed-in member's own profile page: a header with avatar, frame, counts, tags and a
 * blurred backdrop, above a pager of five content tabs that shares one pull-to-refresh. The global
 * App.mUserBean paints the header at once in initView, then initData and every pull ask
 * PersonHomePresenter for fresh data. The presenter reports back through setPersonHome, onComplete
 * and onUploadBg. setPersonHome stores the bean that all later click, blur and upload handlers
 * read, and builds the tab fragments the first time only. Changing the backdrop runs from the
 * dialog through the image picker (request 188) to onActivityResult and the presenter's upload.
 */
package com.mivonia.lolita.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.MyBackgroundBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.contract.PersonHomeContract;
import com.mivonia.lolita.mode.presenter.PersonHomePresenter;
import com.mivonia.lolita.ui.activity.PersonListActivity;
import com.mivonia.lolita.ui.activity.SettingOrderActivity;
import com.mivonia.lolita.ui.activity.SkirtSearchActivity;
import com.mivonia.lolita.ui.activity.UpdateInfoActivity;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.dialog.ChangeBgDialog;
import com.mivonia.lolita.utils.ChannelUtil;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 * 我的
 */

public class MineFragment extends BaseFragment<PersonHomePresenter> implements PersonHomeContract.View {
    @BindView(R.id.riv_head)
    ImageView rivHead;
    @BindView(R.id.iv_frame)
    ImageView ivFrame;
    @BindView(R.id.iv_item_auth)
    ImageView ivItemAuth;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_xz)
    ImageView ivXz;
    @BindView(R.id.tv_xz)
    TextView tvXz;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_guanzhu_num)
    TextView tvGuanzhuNum;
    @BindView(R.id.tv_fensi_num)
    TextView tvFensiNum;
    @BindView(R.id.tv_add_skirt)
    TextView tvAddSkirt;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bltv_product_manager)
    TextView bltvProductManager;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_bg_blur)
    ImageView ivBgBlur;

    @BindView(R.id.tv_change_bg)
    TextView tv_change_bg;

    @BindView(R.id.tv_update_info)
    TextView tv_update_info;

    /**
     * Tab titles in pager order; index i here labels mFragmentList.get(i), and the length also
     * sets the offscreen page limit.
     */
    private String[] titleArray = {"种草", "衣橱", "动态", "图片", "喜欢"};
    /**
     * Filled once by setPersonHome; stays empty until the first profile arrives, which refreshData
     * and onPageSelected check before indexing.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Latest profile from setPersonHome; null until then, and the click, blur and upload handlers
     * read it without a null check.
     */
    private UserBean mUserInfoBean;
    /**
     * Avatar URL used for the last backdrop blur; starts empty so the first layout pass always
     * differs and triggers a blur.
     */
    private String mAvatar = "";
    /**
     * App bar height used for the last backdrop blur; together with mAvatar it keeps layout passes
     * from reloading the image when nothing changed.
     */
    private int mAppbarHeight;
    private ChangeBgDialog mChangeBgDialog;
    /**
     * Tag used both to show the background dialog and to look it up in the child fragment manager.
     */
    private static final String TAG_DIALOG_CHANGE_BG = "tag_dialog_change_bg";
    // Join point describing newInstance(), handed to the parameter-logging aspect
    private static final JoinPoint.StaticPart NEW_INSTANCE_JOIN_POINT = createNewInstanceJoinPoint();

    /**
     * Builds the static join point once per class load: a method-execution signature for the
     * public static newInstance, with no parameters, returning MineFragment.
     */
    private static JoinPoint.StaticPart createNewInstanceJoinPoint() {
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.MineFragment", "", "", "",
                        "com.mivonia.lolita.ui.fragment.MineFragment"), 152);
    }

    /**
     * Reports the call to MethodParamsAspect before constructing; the join point carries no this
     * or target object because the method is static.
     */
    public static MineFragment newInstance() {
        JoinPoint point = Factory.makeJP(NEW_INSTANCE_JOIN_POINT, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine2;
    }

    @Override
    protected void initView(View view) {
        // Loading state goes up before any data arrives; the presenter is created here, so
        // initData must run after initView.
        showLoading(coordinatorLayout);
        // Lets the header draw under a transparent status bar; blurBg adds the status bar height
        // to the backdrop to cover that strip.
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, refreshLayout);
        mPresenter = new PersonHomePresenter();
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            refreshData();
            TCAgent.onEvent(mContext, "我的主页加载", "我的主页加载");
        });
        // Paints the cached global profile right away so the header is not blank while the network
        // request runs.
        if (App.mUserBean != null) {
            setPersonHome(App.mUserBean);
        }
    }

    @Override
    public void initData() {
        // Does nothing when no user is cached, so the page stays in its loading state with no
        // request sent.
        if (App.mUserBean == null) return;
        mPresenter.getPersonHome((int) App.mUserBean.getMember_id());
    }

    /**
     * Re-requests the header data, then reloads only the tab on screen; the other tabs keep their
     * content.
     */
    private void refreshData() {
        if (App.mUserBean == null) return;
        mPresenter.getPersonHome((int) App.mUserBean.getMember_id());

        if (mFragmentList.isEmpty()) return;
        // The current tab index maps straight onto mFragmentList, because setPersonHome builds the
        // list and the tab titles from the same array order.
        Fragment fragment = mFragmentList.get(tabLayout.getCurrentTab());
        if (fragment instanceof PersonHomeSkirtFragment) {
            ((PersonHomeSkirtFragment) fragment).initRefreshData();
        } else if (fragment instanceof PersonHomeDynamicFragment) {
            ((PersonHomeDynamicFragment) fragment).initRefreshData();
        } else if (fragment instanceof PersonHomeImgFragment) {
            ((PersonHomeImgFragment) fragment).initRefreshData();
        } else if (fragment instanceof PersonHomeLikeFragment) {
            ((PersonHomeLikeFragment) fragment).initRefreshData();
        } else if (fragment instanceof PersonHomeCompanyWardrobeFragment) {
            ((PersonHomeCompanyWardrobeFragment) fragment).initRefreshData();
        }
    }

    /**
     * Both the count text and its surrounding row open the same list, so each pair shares one
     * case.
     */
    @OnClick({R.id.iv_item_auth, R.id.iv_setting, R.id.riv_head, R.id.tv_zan_num, R.id.tv_guanzhu_num, R.id.tv_fensi_num,
            R.id.rl_gz, R.id.rl_fans, R.id.tv_add_skirt,R.id.tv_change_bg,R.id.tv_update_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_auth:
                startWeb(URLConstans.COMMUNITYVIP);
                break;
            case R.id.iv_setting:
                startActivity(new Intent(mContext, SettingOrderActivity.class));
                break;
            case R.id.riv_head:
                // The avatar, fans, follows and setting targets read mUserInfoBean, so those taps
                // rely on setPersonHome having run.
                SystemUtil.GPreviewBuilder(mContext, mUserInfoBean.getMember_avatar());
                break;
            case R.id.tv_fensi_num:
            case R.id.rl_fans:
                // type 1 opens the fans list and type 0 (below) the followed list, both for this
                // member's id.
                Intent intent1 = new Intent(mContext, PersonListActivity.class);
                intent1.putExtra("userid", (int) mUserInfoBean.getMember_id());
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.tv_guanzhu_num:
            case R.id.rl_gz:
                Intent intent = new Intent(mContext, PersonListActivity.class);
                intent.putExtra("userid", (int) mUserInfoBean.getMember_id());
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tv_add_skirt:
                startActivity(new Intent(mContext, SkirtSearchActivity.class));
                break;
            case R.id.tv_change_bg:
                changeBg();
                break;
            case R.id.tv_update_info:
                startActivity(new Intent(mContext, UpdateInfoActivity.class));
                break;
        }
    }

    /**
     * Creates the dialog and its callbacks once and reuses it; later taps only show it again.
     */
    private void changeBg() {
        if (mChangeBgDialog == null) {
            mChangeBgDialog = ChangeBgDialog.newInstance();
            mChangeBgDialog.setClick(new ChangeBgDialog.Click() {
                @Override
                public void clickPics() {
                    // Single image from the gallery, no camera, cropped to a 1:1 square with a
                    // fixed frame and no compression; the result comes back to onActivityResult
                    // under request code 188.
                    PictureSelector.create(MineFragment.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                            .maxSelectNum(1)
                            .selectionMode(1)
                            .previewImage(true)
                            .isCamera(false)
                            .imageFormat(".png")
                            .isZoomAnim(true)
                            .sizeMultiplier(0.5f)
                            .enableCrop(true)// 是否裁剪
                            .showCropFrame(true)
                            .showCropGrid(false)
                            .isDragFrame(true)
                            .withAspectRatio(1, 1)
                            .rotateEnabled(false)
                            .freeStyleCropEnabled(false)
                            .compress(false)
                            .forResult(188);
                }

                @Override
                public void clickDefault() {
                    // Sends an empty path; onUploadBg treats a reply with an empty URL as a reset
                    // and falls back to the avatar.
                    mPresenter.uploadBg("");
                }
            });
        }
        // Guards against showing the same dialog instance twice when the user taps again while it
        // is open.
        if (!dialogFragmentIsAdd(mChangeBgDialog, TAG_DIALOG_CHANGE_BG)) {
            mChangeBgDialog.show(getChildFragmentManager(), TAG_DIALOG_CHANGE_BG);
        }
    }

    /**
     * 判断DialogFragment 是否已经添加
     */
    private boolean dialogFragmentIsAdd(DialogFragment fragment, String tag) {
        // Counts the dialog as present if the instance reports added or the child manager already
        // holds any fragment under the tag; either one makes changeBg skip show().
        return fragment.isAdded()
                || getChildFragmentManager().findFragmentByTag(tag) != null;
    }

    @Override
    public void setPersonHome(UserBean userBean) {
        // Stored first because initUserInfo and every later handler read this field instead of the
        // parameter.
        mUserInfoBean = userBean;
        // Keeps the shared user cache in step with the server reply.
        SystemUtil.updateUserInfoCache(userBean);

        // Runs only on the first profile; later refreshes reuse the existing fragments and
        // adapter, so member ids passed here come from that first profile.
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(PersonHomeCompanyWardrobeFragment.newInstance((int) userBean.getMember_id(), titleArray[0]));
            mFragmentList.add(PersonHomeSkirtFragment.newInstance());
            mFragmentList.add(PersonHomeDynamicFragment.newInstance((int) userBean.getMember_id(), titleArray[2]));
            mFragmentList.add(PersonHomeImgFragment.newInstance((int) userBean.getMember_id(), titleArray[3]));
            mFragmentList.add(PersonHomeLikeFragment.newInstance((int) userBean.getMember_id(), titleArray[4]));
            // A limit equal to the tab count (5) keeps every page alive, so refreshData and
            // scrollTop always act on fragments that exist.
            viewPager.setOffscreenPageLimit(titleArray.length);
            MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager, titleArray);
            tabLayout.setCurrentTab(0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The add button belongs to the first tab only; any other page hides it.
                    if (i != 0) {
                        tvAddSkirt.setVisibility(View.GONE);
                    } else {
                        tvAddSkirt.setVisibility(View.VISIBLE);
                    }
                    if (mFragmentList.isEmpty()) return;
                    Fragment fragment = mFragmentList.get(i);
                    // Scrolls the newly selected list to the top; the fragment at index 0 matches
                    // none of these branches, so selecting it only restores the add button.
                    if (fragment instanceof PersonHomeSkirtFragment) {
                        ((PersonHomeSkirtFragment) fragment).scrollTop();
                    } else if (fragment != null && fragment instanceof PersonHomeDynamicFragment) {
                        ((PersonHomeDynamicFragment) fragment).scrollTop();
                    } else if (fragment instanceof PersonHomeImgFragment) {
                        ((PersonHomeImgFragment) fragment).scrollTop();
                    } else if (fragment instanceof PersonHomeLikeFragment) {
                        ((PersonHomeLikeFragment) fragment).scrollTop();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        // Brings the add button back if it was hidden while the first tab is current, e.g. after a
        // refresh that lands on tab 0.
        if (tvAddSkirt.getVisibility() == View.GONE && tabLayout.getCurrentTab() == 0) {
            tvAddSkirt.setVisibility(View.VISIBLE);
        }
        initUserInfo();
    }

    @Override
    public void setFollow(int followState) {

    }

    @Override
    public void onComplete() {
        // Ends the pull-to-refresh animation after a presenter request finishes.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onUploadBg(MyBackgroundBean bean) {
        // A non-empty URL becomes the new backdrop; otherwise the backdrop falls back to the
        // avatar and the stored background is cleared, matching the fallback order in blurBg.
        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
            loadBlurBg(null,bean.getUrl());
            mUserInfoBean.setMember_background(bean.getUrl());
        } else {
            loadBlurBg(null,mUserInfoBean.getMember_avatar());
            mUserInfoBean.setMember_background("");
        }

        // Writes the changed background into the shared cache so other screens see the new value.
        SystemUtil.updateUserInfoCache(mUserInfoBean);
    }

    /**
     * Copies every header field from mUserInfoBean into the views; it is re-run on each profile
     * update, so each branch sets visibility both ways except the sign text.
     */
    private void initUserInfo() {
        GlideAppUtil.loadImage(mContext, mUserInfoBean.getMember_avatar(), R.mipmap.default_head, rivHead);
        if (!TextUtils.isEmpty(mUserInfoBean.getFrame_image())) {
            ivFrame.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(mContext, mUserInfoBean.getFrame_image(), 0, ivFrame);
        } else {
            ivFrame.setVisibility(View.GONE);
        }

        UserUtil.setUserAuth(mContext, mUserInfoBean.getMember_auth(), mUserInfoBean.getAuth_image(), ivItemAuth);

        // The sign line is only shown here, never hidden, so once made visible it stays visible
        // even if a later profile has no description.
        if (!TextUtils.isEmpty(mUserInfoBean.getAuth_desc())) {
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setText(mUserInfoBean.getAuth_desc());
        }
        // Counts are turned into text by string concatenation, e.g. 0 becomes "0", which also
        // avoids setText(int) reading the number as a resource id.
        tvFensiNum.setText(mUserInfoBean.getFans_num() + "");
        tvGuanzhuNum.setText(mUserInfoBean.getFollow_num() + "");
        tvZanNum.setText(mUserInfoBean.getPraise_num() + "");
        tvName.setText(mUserInfoBean.getMember_nickname());
        if (TextUtils.isEmpty(mUserInfoBean.getMember_signature())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(mUserInfoBean.getMember_signature());
        }
        // Only the value 1 selects the male icon; any other value shows the female icon.
        ivGender.setImageResource(mUserInfoBean.getMember_sex() == 1 ? R.mipmap.person_man : R.mipmap.person_woman);
        tvAge.setText(mUserInfoBean.getAge() + "");
        // The constellation value is used directly as an index into both SystemUtil arrays, so it
        // must lie inside their bounds.
        ivXz.setImageResource(SystemUtil.CONSTELLATION[mUserInfoBean.getConstellation()]);
        tvXz.setText(SystemUtil.CONSTELLATIONTITLE[mUserInfoBean.getConstellation()]);
        tvLocation.setText(mUserInfoBean.getCity_name());

        String member_tags = mUserInfoBean.getMember_tags();
        if (!TextUtils.isEmpty(member_tags)) {
            flowlayout.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            // Tags arrive as one comma-separated string, e.g. "a,b" gives two chips; String.split
            // drops trailing empty parts, but an empty middle part such as "a,,b" still yields a
            // blank chip.
            String[] split = member_tags.split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
            flowlayout.setAdapter(new TagAdapter(list) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    // Each chip gets a fully rounded pill background (50dp corners), a single
                    // ellipsized line and 8dp by 3dp padding, built in code per position.
                    Drawable drawable = new DrawableCreator.Builder()
                            .setCornersRadius(SizeUtils.dp2px(50))
                            .setSolidColor(ContextCompat.getColor(mContext, R.color.white_66f1f1f1))
                            .build();
                    BLTextView tv = new BLTextView(mContext);
                    tv.setText(list.get(position));
                    tv.setTextSize(12);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_3b));
                    tv.setBackground(drawable);
                    tv.setSingleLine(true);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(3), SizeUtils.dp2px(8), SizeUtils.dp2px(3));

                    return tv;
                }
            });
        } else {
            flowlayout.setVisibility(View.GONE);
        }

        // The backdrop height depends on the measured app bar, which is only known after layout,
        // so the blur is started from a layout callback.
        appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int measuredHeight = appBarLayout.getMeasuredHeight();
                // Layout passes fire often; the blur reloads only when the avatar URL or the app
                // bar height differs from the last blurred values.
                if (!mAvatar.equals(mUserInfoBean.getMember_avatar()) || measuredHeight != mAppbarHeight) {
                    mAvatar = mUserInfoBean.getMember_avatar();
                    mAppbarHeight = measuredHeight;
                    blurBg(measuredHeight);
                }

            }
        });
    }

    /**
     * Sizes the backdrop to app bar plus status bar, e.g. 600px + 72px = 672px, so it also fills
     * the translucent strip under the status bar.
     */
    private void blurBg(int measuredHeight) {
        ViewGroup.LayoutParams layoutParams = ivBgBlur.getLayoutParams();
        layoutParams.height = measuredHeight + BarUtils.getStatusBarHeight();
        ivBgBlur.setLayoutParams(layoutParams);
        // Draws a semi-transparent color over the image so the header text stays readable on any
        // picture.
        ivBgBlur.setColorFilter(ContextCompat.getColor(mContext, R.color.transparent_66), PorterDuff.Mode.SRC_OVER);
        // Backdrop source order: the stored background URL if set, else the avatar.
        if (TextUtils.isEmpty(mUserInfoBean.getMember_background())) {
            loadBlurBg(null,mUserInfoBean.getMember_avatar());
        } else {
            loadBlurBg(null,mUserInfoBean.getMember_background());
        }

    }

    /**
     * With no bitmap given, downloads the URL first; every call in this class passes null, so the
     * download path is the one in use.
     */
    private void loadBlurBg(Bitmap bitmap,String url){
        if (bitmap == null) {
            GlideApp.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Keeps the centre half of each side before blurring, e.g. an 800x600 image is
                    // clipped at (200,150) to 400x300.
                    Bitmap bm = com.blankj.utilcode.util.ImageUtils.clip(resource, resource.getWidth() / 4, resource.getHeight() / 4, resource.getWidth() / 2, resource.getHeight() / 2);
                    GlideAppUtil.loadBlurRoundImage(mContext, bm, ivBgBlur);

                }
            });
        }else {
            GlideAppUtil.loadBlurRoundImage(mContext, bitmap, ivBgBlur);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts a page view each time the fragment resumes.
        TCAgent.onEvent(mContext, "我的主页展现", "我的主页展现");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume does not run when a host only hides and shows this fragment, so becoming
        // visible again logs the same view event here.
        if (!hidden) {
            TCAgent.onEvent(mContext, "我的主页展现", "我的主页展现");
        }
    }

    private void startUniApp() {
        // Starts the mini program only if the SDK reports it installed; otherwise only a log line
        // is written.
        boolean existsApp = DCUniMPSDK.getInstance().isExistsApp("__UNI__APP_ID_PLACEHOLDER");
        if (existsApp) {
            try {
                JSONObject object = new JSONObject();
                // Token and uid are added only for a logged-in user; device, version, platform,
                // channel and time are always sent.
                if (App.isLogin()) {
                    object.put("token", App.mUserBean.getToken());
                    object.put("uid", App.getLoginUserId() + "");
                }
                object.put("device_id", Constant.MIMEI);
                object.put("version", AppUtils.getAppVersionName());
                object.put("device_type", "android");
                object.put("channel_system", ChannelUtil.getChannel(App.mContext));
                // Time is in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
                object.put("time", String.valueOf(System.currentTimeMillis() / 1000));
                DCUniMPSDK.getInstance().startApp(mContext, "__UNI__APP_ID_PLACEHOLDER", object);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("uniapp", "startUniApp: " + e);
            }
        } else {
            Log.i("uniapp", "startUniApp: uniapp不存在");
        }
    }

    /**
     * Re-applies the translucent status bar from initView; public so other classes can call it.
     */
    public void initStatus() {
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, refreshLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the forResult code used in clickPics; cancelled picks and other requests are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {

            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

            if (result != null && result.size() > 0) {
                // Takes the compressed path if the picker compressed the image, otherwise the crop
                // output path.
                if (result.get(0).isCompressed()) {
                    mImgBg = result.get(0).getCompressPath();
                } else {
                    if (result.get(0).getCutPath().contains("content://")) {
                        File file = com.blankj.utilcode.util.UriUtils.uri2File(Uri.parse(result.get(0).getCutPath()));
                        mImgBg = file.getAbsolutePath();
                    } else {
                        mImgBg = result.get(0).getCutPath();
                    }
                }
                // Uploads the chosen file; the presenter's reply arrives in onUploadBg, which
                // swaps the backdrop.
                mPresenter.uploadBg(mImgBg);
            }


        }

    }

    /**
     * Last picked background path, set in onActivityResult just before it is uploaded.
     */
    private String mImgBg;
}
