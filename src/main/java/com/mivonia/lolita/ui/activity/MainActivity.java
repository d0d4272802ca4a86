package com.mivonia.lolita.ui.activity;

import android.Manifest;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.XXPermissions;
import com.jaeger.library.StatusBarUtil;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.homestore.fragment.MainStoreFragment;
import com.mivonia.lolita.main.intelligence.ui.fragment.MainHomeIntelligenceFragmentNew;
import com.mivonia.lolita.mode.bean.ChatUnreadItemBean;
import com.mivonia.lolita.mode.bean.GetLocationBean;
import com.mivonia.lolita.mode.bean.MainActivitisBean;
import com.mivonia.lolita.mode.bean.MainCheckUserFirstBean;
import com.mivonia.lolita.mode.bean.NotificationBean;
import com.mivonia.lolita.mode.bean.PostUploadProgressBean;
import com.mivonia.lolita.mode.bean.VersionBean;
import com.mivonia.lolita.mode.contract.MainContract;
import com.mivonia.lolita.mode.db.ImChatUserHelper;
import com.mivonia.lolita.mode.presenter.MainPresenter;
import com.mivonia.lolita.ui.dialog.MainActivitisDialog;
import com.mivonia.lolita.ui.dialog.MainDialog;
import com.mivonia.lolita.ui.dialog.NewsGuideDialog;
import com.mivonia.lolita.ui.dialog.PrivacyZcDialog;
import com.mivonia.lolita.ui.fragment.HomeFragment;
import com.mivonia.lolita.ui.fragment.MessageFragment;
import com.mivonia.lolita.ui.fragment.MineFragment;
import com.mivonia.lolita.utils.UpdateApkUtil;
import com.mivonia.lolita.utils.UploadPostPicVideoUtils;
import com.noober.background.view.BLTextView;
import com.vivo.push.PushClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 * Five bottom tabs, each a fragment kept alive and switched by hide/show: 0 商城
 * (MainStoreFragment), 1 社区 (HomeFragment), 2 情报 (MainHomeIntelligenceFragmentNew), 3 消息
 * (MessageFragment), 4 我的 (MineFragment). Other screens switch tabs with the String[] events
 * {"主页tab选中", index} and {"主页tab选中_new", index}.
 * <p>
 * On start it checks for a new version, loads the unread counters, asks whether the user still
 * has to write a first post, loads the campaign popup, shows the start-up popup of the cached
 * init config and, until the user agreed once, the privacy policy. It uploads the device location,
 * syncs the private-chat list with the server when it comes to the front, and registers the push alias and tags that
 * logout removes again.
 */
public class MainActivity extends BaseActivtiy<MainPresenter> implements MainContract.View {

    /**
     * The intelligence tab shows its swipe guide once. LabelActivity sets it for a new user
     * through the "SHOW_GUIDE" extra; the guide, and logout, clear it.
     */
    public static boolean isShowGuide;

    /**
     * Tab indexes. They also index FRAGMENT_TAGS, mTabFragments, mTabIcons and mTabTexts, and they
     * are the values sent in the tab-select events, so all these orders must match.
     */
    public static final int TAB_STORE = 0;
    public static final int TAB_COMMUNITY = 1;
    public static final int TAB_INTELLIGENCE = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MINE = 4;

    private static final String TAG = "MainActivity";
    /**
     * Tags under which the tab fragments are added; after the system recreates the screen, the
     * fragments are found again by these tags. Renaming one leaves the restored fragment in the
     * container beside a new one.
     */
    private static final String[] FRAGMENT_TAGS = {"main_tab_store", "main_tab_community",
            "main_tab_intelligence", "main_tab_message", "main_tab_mine"};
    /**
     * JPush alias and tag calls take a sequence number; logout uses the user id for the alias and
     * 1000 for the tags, so the same numbers are used here.
     */
    private static final int JPUSH_TAGS_SEQUENCE = 1000;

    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.iv_sq)
    ImageView ivSq;
    @BindView(R.id.ll_sq)
    LinearLayout llSq;
    @BindView(R.id.iv_qb)
    ImageView ivQb;
    @BindView(R.id.ll_qb)
    LinearLayout llQb;
    @BindView(R.id.iv_xx)
    ImageView ivXx;
    @BindView(R.id.ll_xx)
    LinearLayout llXx;
    @BindView(R.id.iv_wd)
    ImageView ivWd;
    @BindView(R.id.ll_wd)
    LinearLayout llWd;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_sc)
    BLTextView tvSc;
    @BindView(R.id.tv_sq)
    BLTextView tvSq;
    @BindView(R.id.tv_qb)
    BLTextView tvQb;
    @BindView(R.id.tv_xx)
    BLTextView tvXx;
    @BindView(R.id.tv_wd)
    BLTextView tvWd;

    /**
     * Unread count on the message tab: comments, @me, notices and private messages together.
     */
    private TextView tvXxNum;

    private MainStoreFragment mStoreFragment;
    private HomeFragment mHomeFragment;
    private MainHomeIntelligenceFragmentNew mIntelligenceFragment;
    private MessageFragment mMessageFragment;
    private MineFragment mMineFragment;
    private final List<Fragment> mTabFragments = new ArrayList<>();
    private ImageView[] mTabIcons;
    private TextView[] mTabTexts;
    /**
     * -1 matches no tab, so the first selectTab() always runs the show/hide transaction.
     */
    private int mCurrentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initLoadBefore() {
        // A new main screen starts a session (after the splash, login or new-user onboarding):
        // the screens that led here are closed, so back never returns to them.
        App.closeMainAll(MainActivity.class);
        // Only a true extra turns the guide on; a later start without it leaves the flag alone
        // until the guide has been shown.
        if (getIntent().getBooleanExtra("SHOW_GUIDE", false)) {
            isShowGuide = true;
        }
    }

    @Override
    protected void initView() {
        mPresenter = new MainPresenter();
        tvXxNum = findViewById(R.id.tv_xx_num);
        // Same order as the TAB_ constants.
        mTabIcons = new ImageView[]{ivSc, ivSq, ivQb, ivXx, ivWd};
        mTabTexts = new TextView[]{tvSc, tvSq, tvQb, tvXx, tvWd};
        initFragments();
        selectTab(TAB_STORE);
    }

    /**
     * Shop, community, messages and me are added at once (the ones not shown stay hidden), so they
     * load their data on start and are ready when an event or a push switches to them: a post's
     * upload progress goes to the community tab, a message push to the message tab. The
     * intelligence tab is added when it is first shown, because it opens its swipe guide as soon
     * as it is created. Fragments the system restored are reused by tag.
     */
    private void initFragments() {
        FragmentManager fm = getSupportFragmentManager();
        mStoreFragment = (MainStoreFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_STORE]);
        mHomeFragment = (HomeFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_COMMUNITY]);
        // Stays null unless the system restored it. Its slot in mTabFragments is then null until
        // the tab is first shown.
        mIntelligenceFragment = (MainHomeIntelligenceFragmentNew) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_INTELLIGENCE]);
        mMessageFragment = (MessageFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_MESSAGE]);
        mMineFragment = (MineFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_MINE]);

        FragmentTransaction ft = fm.beginTransaction();
        if (mStoreFragment == null) {
            mStoreFragment = MainStoreFragment.newInstance();
            ft.add(R.id.fragment, mStoreFragment, FRAGMENT_TAGS[TAB_STORE]);
        }
        if (mHomeFragment == null) {
            mHomeFragment = HomeFragment.newInstance();
            ft.add(R.id.fragment, mHomeFragment, FRAGMENT_TAGS[TAB_COMMUNITY]);
        }
        if (mMessageFragment == null) {
            mMessageFragment = MessageFragment.newInstance();
            ft.add(R.id.fragment, mMessageFragment, FRAGMENT_TAGS[TAB_MESSAGE]);
        }
        if (mMineFragment == null) {
            mMineFragment = MineFragment.newInstance();
            ft.add(R.id.fragment, mMineFragment, FRAGMENT_TAGS[TAB_MINE]);
        }
        // Committed now so that selectTab(), which runs right after, can show and hide fragments
        // that are already added. Allowing state loss keeps the commit from throwing when the
        // state was already saved.
        ft.commitNowAllowingStateLoss();

        mTabFragments.clear();
        // The list always has five slots, a null one included, so list indexes equal tab indexes.
        Collections.addAll(mTabFragments, mStoreFragment, mHomeFragment, mIntelligenceFragment,
                mMessageFragment, mMineFragment);
    }

    @Override
    protected void initData() {
        registerPush();

        // 隐私政策：同意前每次进入主页都弹出
        if (!SPUtils.getInstance().getBoolean("sp_yszc", false)) {
            new PrivacyZcDialog(this).show();
        }
        // 启动弹窗：缓存的初始化配置带图片时
        if (App.mInitBean != null && App.mInitBean.getHome_alert() != null
                && !TextUtils.isEmpty(App.mInitBean.getHome_alert().getImage())) {
            new MainDialog(this).show();
        }

        mPresenter.getVersionCheck();
        mPresenter.getNotify();
        mPresenter.getCheckUserFirst();
        mPresenter.getActivitis();
        uploadLocation();
    }

    /**
     * New private messages are fetched, not pushed: the chat list is synced whenever the main
     * screen comes to the front (on start, and on return from a chat or any other screen).
     */
    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is set only in initView(). Without a login there is no chat list to sync.
        if (mPresenter != null && App.isLogin()) {
            mPresenter.getChatUnread();
        }
    }

    // ------------------------------------------------------------------ tabs

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sc:
                selectTab(TAB_STORE);
                break;
            case R.id.ll_sq:
                selectTab(TAB_COMMUNITY);
                break;
            case R.id.ll_qb:
                selectTab(TAB_INTELLIGENCE);
                break;
            case R.id.ll_xx:
                selectTab(TAB_MESSAGE);
                // Opens on the first sub-tab that has unread items.
                if (mMessageFragment.getView() != null) {
                    mMessageFragment.notifyCurrent();
                }
                break;
            case R.id.ll_wd:
                selectTab(TAB_MINE);
                break;
        }
    }

    /**
     * Shows the tab's fragment, hides the others and marks its icon and text as selected. An
     * index outside 0..4 is ignored.
     */
    private void selectTab(int index) {
        // Guards against bad indexes that arrive through events.
        if (index < TAB_STORE || index > TAB_MINE) {
            return;
        }
        // Reselecting the current tab skips the transaction but still resets the status bar below.
        if (index != mCurrentTab) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (index == TAB_INTELLIGENCE && mIntelligenceFragment == null) {
                mIntelligenceFragment = MainHomeIntelligenceFragmentNew.newInstance();
                // The fragment shows its guide only when told to; the guide then clears
                // isShowGuide.
                mIntelligenceFragment.isShowGuide = isShowGuide;
                ft.add(R.id.fragment, mIntelligenceFragment, FRAGMENT_TAGS[TAB_INTELLIGENCE]);
                // Fills the null slot so that the loop below shows and hides this fragment too.
                mTabFragments.set(TAB_INTELLIGENCE, mIntelligenceFragment);
            }
            for (int i = 0; i < mTabFragments.size(); i++) {
                Fragment tabFragment = mTabFragments.get(i);
                // The intelligence slot is null until that tab has first been shown.
                if (tabFragment == null) {
                    continue;
                }
                if (i == index) {
                    ft.show(tabFragment);
                } else {
                    ft.hide(tabFragment);
                }
            }
            // Runs at once, so mCurrentTab and the selected icons always match the fragment that
            // is shown.
            ft.commitNowAllowingStateLoss();
            mCurrentTab = index;
            for (int i = 0; i < mTabIcons.length; i++) {
                mTabIcons[i].setSelected(i == index);
                mTabTexts[i].setSelected(i == index);
            }
        }
        // "我的" draws its header under the status bar; every other tab has the white bar that
        // BaseActivtiy sets.
        if (index == TAB_MINE) {
            // Until MineFragment has a view there is no header to style.
            if (mMineFragment.getView() != null) {
                mMineFragment.initStatus();
            }
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 30);
        }
    }

    @Override
    public void onMessageEvent(String[] events) {
        super.onMessageEvent(events);
        if (events == null || events.length == 0) {
            return;
        }
        switch (events[0]) {
            case "主页tab选中":
            case "主页tab选中_new":
                // events[1] must be a decimal tab index; any other text makes parseInt throw.
                if (events.length > 1) {
                    selectTab(Integer.parseInt(events[1]));
                }
                break;
            case "刷新聊天消息数量":
                // The private-message count comes from the local chat database.
                if (events.length > 1) {
                    Constant.MNOTIFY_NUM.setChat_num(Integer.parseInt(events[1]));
                    showMessageBadge();
                }
                break;
            case "获取位置":
                postLocation();
                break;
        }
    }

    /**
     * A post with pictures or a video is uploaded in the background after IssuedActivity closes.
     * When the editor was opened from the community tab or the new-user prompt, the upload runs
     * with a progress row in the community tab's follow list; otherwise it runs silently and ends
     * in the "apply for featured" poster (App.showPostPicDialog), which then selects tab 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPostUploadProgressEvent(PostUploadProgressBean bean) {
        // As a sticky event it reaches this screen even when it was posted before registration. It
        // would also be delivered again on every later registration, for example after recreation,
        // and start the upload a second time; removing it first prevents that.
        EventBus.getDefault().removeStickyEvent(bean);
        if (bean.isShowProgress()) {
            selectTab(TAB_COMMUNITY);
            handOverUpload(bean);
        } else {
            new UploadPostPicVideoUtils().uploadPost(bean);
        }
    }

    /**
     * The follow list is a page of HomeFragment's ViewPager, and the pager creates its pages only
     * when it is measured while shown; the community tab may just have been shown, and this screen
     * may still be behind the closing editor. So the post is handed over after the next layout of
     * the community tab.
     */
    private void handOverUpload(PostUploadProgressBean bean) {
        View homeView = mHomeFragment.getView();
        if (homeView == null) {
            // Without HomeFragment's view the post is not handed over.
            return;
        }
        homeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the handover happens once and not on every later layout.
                homeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The fragment may have been removed by the time the layout runs.
                if (mHomeFragment.isAdded()) {
                    mHomeFragment.setHomeAttention(bean);
                }
            }
        });
        // Forces a layout pass, so the listener fires even when nothing else changes.
        homeView.requestLayout();
    }

    // ------------------------------------------------------------------ badges

    private void showMessageBadge() {
        NotificationBean.DataBean num = Constant.MNOTIFY_NUM;
        int count = num.getChat_num() + num.getComment_num() + num.getAt_num() + num.getNotify_num();
        if (count > 0) {
            tvXxNum.setVisibility(View.VISIBLE);
            // Counts above 99 are capped: 150 shows "99+".
            tvXxNum.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            tvXxNum.setVisibility(View.GONE);
        }
    }

    // ------------------------------------------------------------------ MainContract.View

    @Override
    public void setVersion(VersionBean mVersion) {
        UpdateApkUtil.initMustUpdateApp(this, mVersion);
    }

    @Override
    public void setNotify(NotificationBean.DataBean mDataBean) {
        // The server gives the notice counters; the private-message count is the local unread
        // count when there is one, since ImMessageFragment keeps that up to date.
        int localChatNum = ImChatUserHelper.getsInstance().queryChatUserUnNum();
        // A local count of 0 keeps the chat count that the server sent.
        if (localChatNum > 0) {
            mDataBean.setChat_num(localChatNum);
        }
        // Replaces the shared counters that the badge reads and that "刷新聊天消息数量" updates.
        Constant.MNOTIFY_NUM = mDataBean;
        showMessageBadge();
        if (mMessageFragment.getView() != null) {
            // Skipped while MessageFragment has no view yet.
            mMessageFragment.notifyShowBadge();
        }
    }

    @Override
    public void setCheckUserFirst(MainCheckUserFirstBean data) {
        // The prompt text comes only while the user has not posted yet.
        if (TextUtils.isEmpty(data.getContent())) {
            return;
        }
        new NewsGuideDialog(data, this).show();
    }

    @Override
    public void setActivitis(MainActivitisBean data) {
        // A campaign without a picture has nothing to show.
        if (TextUtils.isEmpty(data.getImage())) {
            return;
        }
        MainActivitisDialog dialog = new MainActivitisDialog(this);
        dialog.setActivitisBean(data);
        dialog.show();
    }

    @Override
    public void setChatUnread(List<ChatUnreadItemBean> data) {
        // An empty reply leaves the stored chats and the counters as they are.
        if (data.isEmpty()) {
            return;
        }
        // Stores the new messages and posts "刷新聊天列表" (and "刷新聊天内容" for the open
        // chat); ImMessageFragment then recounts and posts "刷新聊天消息数量".
        ImChatUserHelper.getsInstance().insertChatUser(data);
    }

    // ------------------------------------------------------------------ push

    /**
     * Alias = user id, tag = the phone maker that App found; SettingOrderActivity.pushUnRegistered
     * removes both on logout.
     */
    private void registerPush() {
        if (!App.isLogin()) {
            return;
        }
        JPushInterface.setAlias(this, App.getLoginUserId(), App.getLoginUserId() + "");
        HashSet<String> tags = new HashSet<>();
        tags.add(App.getInstance().getmPhontType());
        JPushInterface.setTags(this, JPUSH_TAGS_SEQUENCE, tags);
        // vivo phones also get the alias on vivo's own push client, which takes it as a String.
        if (RomUtils.isVivo()) {
            PushClient.getInstance(getApplicationContext()).bindAlias(App.getLoginUserId() + "",
                    state -> Log.i("push", "onStateChanged: " + state));
        }
    }

    // ------------------------------------------------------------------ location

    /**
     * Uploads where the user is, from the device's last known location; nothing is sent when the
     * app may not read the location or the device has none.
     */
    private void uploadLocation() {
        // Geocoder.getFromLocation blocks, so the whole lookup runs on the io scheduler and the
        // result comes back on the main thread.
        Observable.fromCallable(this::lastKnownAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<Address>>bindToLife())
                .subscribe(addresses -> {
                    // An empty list means no permission, no fix or no address was found.
                    if (addresses.isEmpty() || mPresenter == null) {
                        return;
                    }
                    Address a = addresses.get(0);
                    // ad_code is an administrative code that Android's Geocoder does not give.
                    mPresenter.getLocationInfo(nullToEmpty(a.getCountryName()), nullToEmpty(a.getAdminArea()),
                            nullToEmpty(cityOf(a)), nullToEmpty(a.getSubLocality()), nullToEmpty(a.getThoroughfare()),
                            nullToEmpty(a.getSubThoroughfare()), "", nullToEmpty(a.getFeatureName()));
                }, e -> Log.w(TAG, "location upload skipped", e));
    }

    /**
     * Answers SelectLocationActivity's "获取位置" with a GetLocationBean: province, city and
     * district of the last known location, or an empty bean ("无法获取") when there is none.
     */
    private void postLocation() {
        Observable.fromCallable(this::lastKnownAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<Address>>bindToLife())
                .subscribe(addresses -> {
                    GetLocationBean bean = new GetLocationBean();
                    if (!addresses.isEmpty()) {
                        Address a = addresses.get(0);
                        bean.setProvince(a.getAdminArea());
                        bean.setCity(cityOf(a));
                        bean.setArea(a.getSubLocality());
                    }
                    EventBus.getDefault().post(bean);
                }, e -> EventBus.getDefault().post(new GetLocationBean()));
    }

    /**
     * The address of the newest last-known fix of any enabled provider; an empty list without
     * location permission, without a fix, or when the geocoder finds nothing.
     */
    private List<Address> lastKnownAddress() {
        List<Address> none = new ArrayList<>();
        // Either the coarse or the fine permission is enough.
        if (!XXPermissions.isHasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                && !XXPermissions.isHasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return none;
        }
        LocationManager lm = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        // Geocoder.isPresent() is false on devices without a geocoder backend, where every lookup
        // would fail.
        if (lm == null || !Geocoder.isPresent()) {
            return none;
        }
        Location best = null;
        try {
            // Only enabled providers are asked, and among them the newest fix by getTime() wins.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best == null) {
                return none;
            }
            List<Address> addresses = new Geocoder(this, Locale.getDefault())
                    .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            // A null list from the geocoder counts as no address.
            return addresses == null ? none : addresses;
        } catch (Exception e) {
            // SecurityException if the permission was withdrawn, IOException if the geocoder
            // service is unreachable.
            return none;
        }
    }

    /**
     * Municipalities have no locality in some geocoders; the sub-admin area stands in then.
     */
    private static String cityOf(Address a) {
        return TextUtils.isEmpty(a.getLocality()) ? a.getSubAdminArea() : a.getLocality();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    // ------------------------------------------------------------------ back

    /**
     * Back leaves the app running in the background, as the home button does; SplashActivity
     * then finishes at once when the launcher brings the task to the front again.
     */
    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) moves the task whether or not this activity is its root; the
        // activity is not finished.
        moveTaskToBack(true);
    }
}
