/*
 * Shows a member's profile page. The screen reads a nickname or numeric id from the launching
 * Intent and asks the presenter for that profile. When setPersonHome receives the UserBean, it
 * works out whether the viewer owns the page and which identity type the member has, fills the
 * header, and builds five tab pages whose order depends on that type. The stored UserBean is
 * shared state that the click handler, setFollow and the header code all read, so those paths
 * expect setPersonHome to have run first. As the app bar collapses, a white title bar and the
 * nickname title fade in.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.ChatUnreadItemBean;
import com.mivonia.lolita.mode.bean.MyBackgroundBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.contract.PersonHomeContract;
import com.mivonia.lolita.mode.db.ImChatUserHelper;
import com.mivonia.lolita.mode.presenter.PersonHomePresenter;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.PersonHomeCompanyShowCaseFragment;
import com.mivonia.lolita.ui.fragment.PersonHomeCompanyWardrobeFragment;
import com.mivonia.lolita.ui.fragment.PersonHomeDynamicFragment;
import com.mivonia.lolita.ui.fragment.PersonHomeImgFragment;
import com.mivonia.lolita.ui.fragment.PersonHomeLikeFragment;
import com.mivonia.lolita.ui.fragment.PersonHomeUserWardrobeFragment;
import com.mivonia.lolita.utils.ChannelUtil;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.jaeger.library.StatusBarUtil;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * 个人主页
 */
public class PersonHomeActivity extends BaseActivtiy<PersonHomePresenter> implements PersonHomeContract.View {

    /**
     * Intent extra keys. initData prefers the nickname and falls back to the numeric id only when
     * the nickname is empty.
     */
    public final static String TONIKENAME = "to_nikename";
    public final static String USER_ID = "user_id";
    /**
     * Request code used when the owner taps the name to open UpdateInfoActivity; onActivityResult
     * matches on it to refresh the avatar, name and bio in place.
     */
    public static final int REFRSH_USER = 99;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_item_auth)
    ImageView ivItemAuth;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_fensi_num)
    TextView tvFensiNum;
    @BindView(R.id.tv_guanzhu_num)
    TextView tvGuanzhuNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.bltv_chat)
    BLTextView bltvChat;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.jianshu_appbar_layout)
    AppBarLayout appbar;
    @BindView(R.id.title_info)
    TextView titileInfo;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_merchant_tips)
    TextView tvMerchantTips;
    @BindView(R.id.iv_bg_blur)
    ImageView ivBgBlur;
    @BindView(R.id.title_more)
    ImageView titleMore;

    @BindView(R.id.iv_frame)
    ImageView ivFrame;

    @BindView(R.id.iv_gender)
    ImageView ivGender;

    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_xz)
    ImageView ivXz;
    @BindView(R.id.tv_xz)
    TextView tvXz;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.iv_taobao)
    ImageView ivTaobao;

    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;

    /**
     * Tab titles, filled in setPersonHome. Index i here names the page at index i of
     * mFragmentList, and the array length also sets the ViewPager's offscreen limit.
     */
    private String[] titleArray = new String[5];
    /**
     * Tab pages in the same order as titleArray; onPageSelected looks pages up by the selected
     * index.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Stays null until setPersonHome receives a non-null bean.
     */
    private UserBean mUserInfoBean;
    private String mToNikeName;
    /**
     * 0 is the getIntExtra default, which initData treats as "no id passed".
     */
    private int mUserID;
    /**
     * 是否是本人
     */
    private boolean isSelf;

    //身份类型  1企业  2个人V  3个人普通用户
    private int mIdentityType;

    /**
     * Values for mIdentityType, set by initUserID from member_auth: 2 gives company, 1 gives V,
     * anything else gives common.
     */
    private int IDENTITY_COMPANY = 1;
    private int IDENTITY_USER_V = 2;
    private int IDENTITY_USER_COMMON = 3;


    /**
     * Runs before the data load. It shows the loading view over the coordinator, reads both
     * extras, and logs a TalkingData event built from the second-to-last entry of the app's
     * activity name list, but only when that list has at least two entries.
     */
    @Override
    protected void initLoadBefore() {
        showLoading(coordinatorLayout);
        mToNikeName = getIntent().getStringExtra(TONIKENAME);
        mUserID = getIntent().getIntExtra(USER_ID, 0);

        if (App.getInstance().getmActivityNameList().size()>=2) {
            String yuanshi = App.getInstance().getmActivityNameList().get(App.getInstance().getmActivityNameList().size() - 2);
            TCAgent.onEvent(PersonHomeActivity.this, "个人主页-来源-"+yuanshi, "个人主页-来源-" + yuanshi);
        }
    }

    @Override
    protected void initView() {

        // Makes the status bar fully transparent over rl_root so the blurred header image can
        // extend beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_root);

        // The presenter is created here, so initData, which calls it, must run after initView.
        mPresenter = new PersonHomePresenter();
        appbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset goes from 0 when expanded to minus the total scroll range when
                // collapsed. With a range of 600 and an offset of -300, ratio is 0.5, the title
                // bar gets alpha 127 white and the title becomes half opaque.
                float ratio = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
                rlTitle.setBackgroundColor(changeAlpha(Color.WHITE, ratio));
                titileInfo.setAlpha(ratio);

            }
        });
    }

    @Override
    protected void initData() {

        // A non-empty nickname wins. With neither a nickname nor an id, showEmpty is called, and
        // it also finishes the activity.
        if (TextUtils.isEmpty(mToNikeName)) {
            if (this.mUserID != 0) {
                mPresenter.getPersonHome(this.mUserID);
            } else {
                showEmpty();
            }
        } else {
            mPresenter.getPersonHome(mToNikeName);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_home2;
    }

    @Override
    protected boolean isChangeStatusBar() {
        return true;
    }


    /**
     * Every case except title_back reads mUserInfoBean, so these views depend on the profile
     * having loaded.
     */
    @OnClick({R.id.tv_name, R.id.title_more, R.id.title_back, R.id.tv_fensi_num, R.id.riv_head, R.id.tv_attention, R.id.iv_item_auth, R.id.bltv_chat, R.id.tv_guanzhu_num, R.id.rl_fans, R.id.rl_gz, R.id.iv_weibo, R.id.iv_taobao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_taobao:
                // The Taobao and Weibo icons are only visible when setPersonHome found the
                // matching link non-empty.
                startLink(mUserInfoBean.getMember_tb_link());
                break;

            case R.id.iv_weibo:
                startLink(mUserInfoBean.getMember_sina_link());
                break;

            case R.id.bltv_chat:
                // On the owner's own company page this button carries a brand-management label but
                // has no action in this branch.
                if (isSelf && mIdentityType == IDENTITY_COMPANY) {
                    //品牌

                } else {
                    //私聊

                    if (!App.isLogin()) {
                        // Chat requires login; the return skips the chat check entirely.
                        startLogin();
                        return;
                    }

                    if (UserAnswerUtils.getInstance().canChat(PersonHomeActivity.this)) {
                        Intent imIntent = new Intent(PersonHomeActivity.this, ImChatActivity.class);

                        // Reuses the stored chat row for this member, or creates and saves one so
                        // the chat screen has a record. The new id is the current millis plus a
                        // random 0 to 998, so two rows made in the same millisecond are unlikely
                        // to clash.
                        ChatUnreadItemBean chatUserBean = ImChatUserHelper.getsInstance().queryChatUser(mUserInfoBean.getMember_id());
                        if (chatUserBean == null) {
                            chatUserBean = new ChatUnreadItemBean();
                            chatUserBean.setId(System.currentTimeMillis() + (new Random().nextInt(999)));
                            chatUserBean.setContent("");
                            chatUserBean.setCreated_at(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                            chatUserBean.setMember_id(mUserInfoBean.getMember_id());
                            chatUserBean.setUser(mUserInfoBean);
                            ImChatUserHelper.getsInstance().insertChatUser(chatUserBean);
                        }
                        // ImChatActivity receives the whole row as JSON under the CHATINFO key.
                        imIntent.putExtra("CHATINFO", new Gson().toJson(chatUserBean));
                        startActivity(imIntent);

                    }


                }
                break;
            case R.id.iv_item_auth:
                startWeb(URLConstans.COMMUNITYVIP);
                break;

            case R.id.rl_gz:
            case R.id.tv_guanzhu_num:
                Intent guanzhuIntent = new Intent(PersonHomeActivity.this, PersonListActivity.class);
                // type 0 opens the list behind tvGuanzhuNum, which shows follow_num; type 1 below
                // opens the one behind tvFensiNum, which shows fans_num. The member id is cast to
                // int for the extra.
                guanzhuIntent.putExtra("userid", (int) mUserInfoBean.getMember_id());
                guanzhuIntent.putExtra("type", 0);
                startActivity(guanzhuIntent);
                break;
            case R.id.rl_fans:
            case R.id.tv_fensi_num:
                Intent fansIntent = new Intent(PersonHomeActivity.this, PersonListActivity.class);
                fansIntent.putExtra("userid", (int) mUserInfoBean.getMember_id());
                fansIntent.putExtra("type", 1);
                startActivity(fansIntent);
                break;

            case R.id.title_back:
                finish();
                break;
            case R.id.tv_name:
                // Only the owner can tap the name to edit, and it is opened for a result so the
                // header can refresh without a reload.
                if (isSelf) {
                    Intent intent = new Intent(PersonHomeActivity.this, UpdateInfoActivity.class);
                    startActivityForResult(intent, REFRSH_USER);
                }

                break;
            case R.id.title_more:
                String[] stringItems;
                // The single sheet item offers removal when is_black is 1 and adding otherwise.
                if (mUserInfoBean.getIs_black() == 1) {
                    stringItems = new String[]{"移除黑名单"};
                } else {
                    stringItems = new String[]{"加入黑名单"};
                }

                ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
                dialog.isTitleShow(false).show();
                // Tapping the item calls the presenter and flips the local is_black between 1 and
                // 0 right away, so the next time the sheet opens it shows the opposite label.
                dialog.setOnOperItemClickL((parent, view1, position, id) -> {
                    // 切换黑名单状态
                    mPresenter.getAddBlack((int) mUserInfoBean.getMember_id());
                    mUserInfoBean.setIs_black(mUserInfoBean.getIs_black() == 1 ? 0 : 1);
                    dialog.dismiss();

                });
                break;
            case R.id.tv_attention:
                // For the owner this button reads 编辑资料 and opens the editor, here without a result
                // code.
                if (isSelf) {
                    startActivity(new Intent(PersonHomeActivity.this, UpdateInfoActivity.class));
                } else {
                    // follow 1 is the state in which tvChangeGuanZhu shows 关注, so it triggers an
                    // add; any other value triggers a delete. setFollow later stores the new value
                    // and redraws the button.
                    if (mUserInfoBean.getFollow() == 1) {
                        mPresenter.getFollowAdd((int) mUserInfoBean.getMember_id());
                    } else {
                        mPresenter.getFollowDel((int) mUserInfoBean.getMember_id());
                    }
                }
                break;
            case R.id.riv_head:
                // Opens a preview of the full avatar image.
                SystemUtil.GPreviewBuilder(this, mUserInfoBean.getMember_avatar());
                break;
        }
    }

    /**
     * 唤起对应第三方App的方法
     *
     * @param link 第三方App的跳转链接
     */
    private void startLink(String link) {
        // Sends an ACTION_VIEW intent for the link, and the system routes it to an app that
        // handles the link's scheme or host.
        Uri uri = Uri.parse(link);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Starts the bundled uni mini-program only if the SDK reports it is present. The JSON payload
     * carries token and uid only for a logged-in user, plus device id, app version name,
     * "android", channel and a Unix time in seconds. Any exception while building or starting is
     * printed and logged rather than thrown.
     */
    private void startUniApp() {
        // 判断uniapp应用是否集成到本项目中
        if (DCUniMPSDK.getInstance().isExistsApp("__UNI__APPID")) {
            try {
                JSONObject data = new JSONObject();
                if (App.isLogin()) {
                    data.put("token", App.mUserBean.getToken());
                    data.put("uid", App.getLoginUserId() + "");
                }
                //设备号
                data.put("device_id", Constant.MIMEI);
                //App版本号
                data.put("version", AppUtils.getAppVersionName());
                //应用类型  android or ios
                data.put("device_type", "android");
                //应用渠道
                data.put("channel_system", ChannelUtil.getChannel(App.mContext));

                // Converts millis to whole seconds by integer division, for example 1234567 ms
                // becomes "1234".
                data.put("time", String.valueOf(System.currentTimeMillis() / 1000));


                DCUniMPSDK.getInstance().startApp(this, "__UNI__APPID", data);

            } catch (Exception e) {
                e.printStackTrace();
                Log.i("uniapp", "startUniApp: " + e);
            }
        } else {
            Log.i("uniapp", "startUniApp: uniapp不存在");
        }

    }

    @Override
    public void onUploadBg(MyBackgroundBean bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored. Inside the branch, each empty extra leaves
        // the current header text or image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REFRSH_USER:
                    String userHead = data.getStringExtra("user_head");
                    String userName = data.getStringExtra("user_name");
                    String userDesc = data.getStringExtra("user_desc");

                    if (!TextUtils.isEmpty(userHead)) {
                        GlideAppUtil.loadImage(this, userHead, R.mipmap.default_head, rivHead);
                    }
                    if (!TextUtils.isEmpty(userName)) {
                        tvName.setText(userName);
                    }
                    if (!TextUtils.isEmpty(userDesc)) {
                        tvDesc.setText(userDesc);
                    }


                    break;
            }
        }
    }

    int _talking_data_codeless_plugin_modified;

    /**
     * Finishing here means a page opened with no usable nickname or id closes instead of showing
     * an empty profile.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        finish();
    }

    /**
     * Builds the whole page from the loaded profile. A null bean closes the activity.
     */
    @Override
    public void setPersonHome(UserBean userInfoBean) {
        if (userInfoBean != null) {
            this.mUserInfoBean = userInfoBean;
            // Must run before the branches below, because isSelf and mIdentityType choose the tab
            // set and button states.
            initUserID();
            // Clearing keeps a repeated call from adding a second set of five pages.
            mFragmentList.clear();
            // Company pages lead with the showcase tab and put the CompanyWardrobe fragment last
            // under 种草. Other members lead with that same fragment, followed by their own
            // wardrobe.
            if (mIdentityType == IDENTITY_COMPANY) {
                titleArray[0] = "橱窗";
                titleArray[1] = "动态";
                titleArray[2] = "图片";
                titleArray[3] = "喜欢";
                titleArray[4] = "种草";

                mFragmentList.add(PersonHomeCompanyShowCaseFragment.newInstance((int) userInfoBean.getMember_id(), titleArray[0]));
                mFragmentList.add(PersonHomeDynamicFragment.newInstance((int) userInfoBean.getMember_id(), titleArray[1]));
                mFragmentList.add(PersonHomeImgFragment.newInstance((int) userInfoBean.getMember_id(), titleArray[2]));
                mFragmentList.add(PersonHomeLikeFragment.newInstance((int) userInfoBean.getMember_id(), titleArray[3]));
                mFragmentList.add(PersonHomeCompanyWardrobeFragment.newInstance((int) userInfoBean.getMember_id(), titleArray[4]));
                // The brand badge shows for a related brand, and the merchant tip shows only when
                // follow is also 1.
                if(mUserInfoBean.getIs_relation_brand()==1){
                    ivAuth.setVisibility(View.VISIBLE);
                    if(mUserInfoBean.getFollow()==1){
                        tvMerchantTips.setVisibility(View.VISIBLE);
                    }
                }

                if(TextUtils.isEmpty(mUserInfoBean.getMember_tb_link())){
                    ivTaobao.setVisibility(View.GONE);
                }else{
                    ivTaobao.setVisibility(View.VISIBLE);

                }

                if(TextUtils.isEmpty(mUserInfoBean.getMember_sina_link())){
                    ivWeibo.setVisibility(View.GONE);
                }else{
                    ivWeibo.setVisibility(View.VISIBLE);
                }

                // The owner of a related brand gets management labels. Everyone else gets 私聊 and a
                // follow button drawn from the follow state.
                if(isSelf && mUserInfoBean.getIs_relation_brand()==1){
                    bltvChat.setText("品牌管理");
                    tvAttention.setText("编辑资料");
                }else{
                    bltvChat.setText("私聊");
                    tvChangeGuanZhu();
                }

            } else {
                titleArray[0] = "种草";
                titleArray[1] = "衣橱";
                titleArray[2] = "动态";
                titleArray[3] = "图片";
                titleArray[4] = "喜欢";

                mFragmentList.add(PersonHomeCompanyWardrobeFragment.newInstance((int) userInfoBean.getMember_id(), titleArray[0]));
                mFragmentList.add(PersonHomeUserWardrobeFragment.newInstance((int) userInfoBean.getMember_id(), titleArray[1]));
                mFragmentList.add(PersonHomeDynamicFragment.newInstance((int) userInfoBean.getMember_id(), titleArray[2]));
                mFragmentList.add(PersonHomeImgFragment.newInstance((int) userInfoBean.getMember_id(), titleArray[3]));
                mFragmentList.add(PersonHomeLikeFragment.newInstance((int) userInfoBean.getMember_id(), titleArray[4]));



                // Non-company owners have no chat button. Visitors see it together with the follow
                // button.
                if(isSelf){
                    bltvChat.setVisibility(View.GONE);
                    tvAttention.setText("编辑资料");
                }else{
                    bltvChat.setVisibility(View.VISIBLE);
                    tvChangeGuanZhu();
                }
                // Social link icons are always hidden for non-company members.
                ivTaobao.setVisibility(View.GONE);
                ivWeibo.setVisibility(View.GONE);

                if (mIdentityType == IDENTITY_USER_V) {
                    //有标识
                } else {
                    //无标识
                }

            }

            // The more menu, which holds the blacklist item, is only made visible for visitors.
            if (!isSelf) {
                titleMore.setVisibility(View.VISIBLE);
            }


            //设置信息
            initUserInfo();
            // With a limit of 5, all five pages stay alive, so switching tabs does not recreate
            // them.
            viewPager.setOffscreenPageLimit(titleArray.length);
            MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
            viewPager.setAdapter(myFragmentPagerAdapter);
            tabLayout.setViewPager(viewPager, titleArray);
            tabLayout.setCurrentTab(0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Scrolls the newly selected dynamic, image or like list back to its top, then
                    // logs a TalkingData event that names the tab title.
                    if (!mFragmentList.isEmpty()) {
                        Fragment fragment = mFragmentList.get(i);
                        //滑动后 让recyclerView返回顶部
                        if (fragment != null && fragment instanceof PersonHomeDynamicFragment) {
                            ((PersonHomeDynamicFragment) fragment).scrollTop();
                        } else if (fragment instanceof PersonHomeImgFragment) {
                            ((PersonHomeImgFragment) fragment).scrollTop();
                        } else if (fragment instanceof PersonHomeLikeFragment) {
                            ((PersonHomeLikeFragment) fragment).scrollTop();
                        }

                        TCAgent.onEvent(PersonHomeActivity.this, "个人主页-"+titleArray[i]+"-展示", "个人主页-"+titleArray[i]+"-展示");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            viewPager.setCurrentItem(0);

        } else {
            finish();
        }

    }

    // 通过颜色和透明度动态计算颜色值
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onComplete() {

    }

    /**
     * isSelf is only ever set to true here, when the member id equals the logged-in user id.
     */
    private void initUserID() {
        if (mUserInfoBean.getMember_id() == App.getLoginUserId()) {
            isSelf = true;
        }

        if (mUserInfoBean.getMember_auth() == 2) {
            mIdentityType = IDENTITY_COMPANY;
        } else if (mUserInfoBean.getMember_auth() == 1) {
            mIdentityType = IDENTITY_USER_V;
        } else {
            mIdentityType = IDENTITY_USER_COMMON;
        }
    }

    /**
     * Called with the new follow state after a follow change; it stores the value and redraws the
     * button label and background.
     */
    @Override
    public void setFollow(int follow) {
        mUserInfoBean.setFollow(follow);
        tvChangeGuanZhu();
    }

    private void initUserInfo() {

        /**
         * 头像
         */
        GlideAppUtil.loadImage(this, mUserInfoBean.getMember_avatar(), R.mipmap.default_head, rivHead);

        /**
         * 头像框
         */
        if (!TextUtils.isEmpty(mUserInfoBean.getFrame_image())) {
            ivFrame.setVisibility(View.VISIBLE);
            // A placeholder of 0 is passed, so nothing is shown while the frame image loads.
            GlideAppUtil.loadImage(this, mUserInfoBean.getFrame_image(), 0, ivFrame);
        } else {
            ivFrame.setVisibility(View.GONE);
        }

        /**
         * 等级
         */
        UserUtil.setUserAuth(this, mUserInfoBean.getMember_auth(), mUserInfoBean.getAuth_image(), ivItemAuth);

        /**
         * 描述
         */
        if (!TextUtils.isEmpty(mUserInfoBean.getAuth_desc())) {
            // There is no else branch, so with an empty auth_desc tvSign keeps whatever visibility
            // the layout gives it.
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setText(mUserInfoBean.getAuth_desc());
        }


        tvFensiNum.setText(mUserInfoBean.getFans_num() + "");
        tvGuanzhuNum.setText(mUserInfoBean.getFollow_num() + "");
        tvLikeNum.setText(mUserInfoBean.getPraise_num() + "");
        tvName.setText(mUserInfoBean.getMember_nickname());
        titileInfo.setText(mUserInfoBean.getMember_nickname());


        //个人简介
        if (TextUtils.isEmpty(mUserInfoBean.getMember_signature())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(mUserInfoBean.getMember_signature());
        }

        //性别
        ivGender.setImageResource(mUserInfoBean.getMember_sex() == 1 ? R.mipmap.person_man : R.mipmap.person_woman);
        // Concatenating with the empty string turns the numeric age into text, so setText is not
        // handed an int resource id.
        tvAge.setText("" + mUserInfoBean.getAge());


        //星座

        ivXz.setImageResource(SystemUtil.CONSTELLATION[mUserInfoBean.getConstellation()]);
        // constellation is used as an index into both arrays, so the two arrays must share one
        // order and the value must lie within their bounds.
        tvXz.setText(SystemUtil.CONSTELLATIONTITLE[mUserInfoBean.getConstellation()]);

        tvLocation.setText(mUserInfoBean.getCity_name());


        String member_tags_str = mUserInfoBean.getMember_tags();

        if (!TextUtils.isEmpty(member_tags_str)) {
            flowlayout.setVisibility(View.VISIBLE);

            final List<String> list = new ArrayList<>();
            // Tags are comma-separated. "a,b" gives two pills, an empty item between two commas
            // becomes an empty pill, and Java's split drops trailing empty items.
            String[] member_tags_array = member_tags_str.split(",");
            for (int i = 0; i < member_tags_array.length; i++) {
                list.add(member_tags_array[i]);
            }

            flowlayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is drawn as a 12sp single-line white pill with a 50dp corner
                    // radius, ellipsized at the end.
                    Drawable drawable = new DrawableCreator.Builder()
                            .setCornersRadius(SizeUtils.dp2px(50))
                            .setSolidColor(ContextCompat.getColor(PersonHomeActivity.this, R.color.white_66f1f1f1))
                            .build();
                    BLTextView tv = new BLTextView(PersonHomeActivity.this);
                    tv.setText(list.get(position));
                    tv.setTextSize(12);
                    tv.setTextColor(ContextCompat.getColor(PersonHomeActivity.this, R.color.white));
                    tv.setBackground(drawable);
                    tv.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(3), SizeUtils.dp2px(8), SizeUtils.dp2px(3));
                    tv.setSingleLine(true);
                    tv.setEllipsize(TextUtils.TruncateAt.END);

                    return tv;
                }
            });

        } else {
            flowlayout.setVisibility(View.GONE);
        }
        // Posting waits until the app bar has been measured. The blur image height is then the app
        // bar height plus 46dp plus the status bar height.
        appbar.post(() -> {


            int topHeight = appbar.getHeight() + SizeUtils.dp2px(46);
            ViewGroup.LayoutParams layoutParams = ivBgBlur.getLayoutParams();
            layoutParams.height = topHeight + BarUtils.getStatusBarHeight();
            ivBgBlur.setLayoutParams(layoutParams);
            // Darkens the blur view by 80 before the blurred avatar is loaded into it.
            GlideAppUtil.changeLight(ivBgBlur, -80);

            GlideApp.with(this)
                    .asBitmap()
                    .load(mUserInfoBean.getMember_avatar())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Crops the central half of the avatar. For a 400×400 bitmap, the clip
                            // starts at (100,100) and is 200×200, and that crop is then blurred
                            // into the header background.
                            Bitmap croppedBitmap = ImageUtils.clip(resource, resource.getWidth() / 4, resource.getHeight() / 4,
                                    resource.getWidth() / 2, resource.getHeight() / 2);
                            GlideAppUtil.loadBlurRoundImage(PersonHomeActivity.this, croppedBitmap, ivBgBlur);
                        }
                    });


        });

    }

    /**
     * follow 1 shows 关注 with the active style, 2 shows 已关注, and any other value shows 已互关. The
     * last two share the already-followed background.
     */
    private void tvChangeGuanZhu() {
        if (mUserInfoBean.getFollow() == 1) {
            tvAttention.setText("关注");
            tvAttention.setBackgroundResource(R.drawable.shape_user_attention);
        } else if (mUserInfoBean.getFollow() == 2) {
            tvAttention.setText("已关注");
            tvAttention.setBackgroundResource(R.drawable.shape_user_attention_already);
        } else {
            tvAttention.setText("已互关");
            tvAttention.setBackgroundResource(R.drawable.shape_user_attention_already);
        }
    }
}
