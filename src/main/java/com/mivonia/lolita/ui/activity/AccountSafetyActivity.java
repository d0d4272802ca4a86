/*
 * Shows the signed-in user's account-security screen: id, bound phone, real-name status and
 * WeChat, QQ and Weibo binding buttons, all filled once from the global user bean. Each binding
 * button's selected state doubles as its bound flag. A tap on a selected button asks the presenter
 * to unbind; a tap on an unselected one runs the social SDK login, whose listener forwards the
 * profile to the presenter to bind. The presenter reports success through setDataSuc, which flips
 * the matching button, and the contract's onComplete closes the loading dialog.
 */
package com.mivonia.lolita.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.contract.AccountSagetyContract;
import com.mivonia.lolita.mode.presenter.AccountSagetyPresenter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.SystemUtil;
import com.noober.background.view.BLTextView;

import java.util.HashMap;

public class AccountSafetyActivity extends BaseActivtiy<AccountSagetyPresenter> implements AccountSagetyContract.View {
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_bound_phone)
    TextView tvBoundPhone;
    @BindView(R.id.tv_bd_wx)
    BLTextView tvBdWx;
    @BindView(R.id.tv_bd_qq)
    BLTextView tvBdQq;
    @BindView(R.id.tv_bd_wb)
    BLTextView tvBdWb;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_auth_status)
    BLTextView tvAuthStatus;

    /**
     * Request code that ties the authentication screen's result back to onActivityResult; it is
     * only compared there.
     */
    private static final int RST_AUTH = 1101;

    private LoadingDialog mLoadingDialog;
    private UserBean mUserInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected void initLoadBefore() {
        mLoadingDialog = new LoadingDialog(this);
        titleInfo.setText("账户安全");
        // Keeps a reference to the global user bean; if it is null, initView leaves every label at
        // its layout default and the phone-change tap does nothing.
        mUserInfoBean = App.mUserBean;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The presenter is assigned here, not in initLoadBefore, so every click branch that calls
        // mPresenter depends on initView having run first.
        mPresenter = new AccountSagetyPresenter();
        if (mUserInfoBean != null) {
            tvUserId.setText("" + mUserInfoBean.getMember_id());
            tvBoundPhone.setText("已绑定" + mUserInfoBean.getMember_mobile());
            // Only auth state 3 counts as verified; any other value, including 0, shows the
            // unverified label and the go-verify action.
            if (mUserInfoBean.getMember_auth_state() != 3) {
                tvAuth.setText("未认证");
                tvAuthStatus.setText("去认证");
            } else {
                tvAuth.setText("已认证");
                tvAuthStatus.setText("修改认证");
            }
            // A flag of 1 marks the platform as bound; the selected state set here is what onClick
            // and setDataSuc later read as the bound flag.
            if (mUserInfoBean.getIs_wechat_bind() == 1) {
                tvBdWx.setText("已绑定");
                tvBdWx.setSelected(true);
            } else {
                tvBdWx.setText("绑定");
                tvBdWx.setSelected(false);
            }
            if (mUserInfoBean.getIs_qq_bind() == 1) {
                tvBdQq.setText("已绑定");
                tvBdQq.setSelected(true);
            } else {
                tvBdQq.setText("绑定");
                tvBdQq.setSelected(false);
            }
            if (mUserInfoBean.getIs_weibo_bind() == 1) {
                tvBdWb.setText("已绑定");
                tvBdWb.setSelected(true);
            } else {
                tvBdWb.setText("绑定");
                tvBdWb.setSelected(false);
            }
        }
    }

    @OnClick({R.id.title_back, R.id.tv_bd_wx, R.id.tv_bd_qq, R.id.tv_bd_wb, R.id.tv_copy,R.id.tv_auth_status,R.id.tv_update_phone,R.id.tv_zx,R.id.rl_blacklist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_bd_wx:
                // Only the WeChat branch shows the loading dialog; it is dismissed on a missing
                // client, a login error or cancel, or through onComplete.
                mLoadingDialog.show();
                if (tvBdWx.isSelected()) {
                    mPresenter.getUnBindOther("wechat");
                } else {
                    //微信
                    Platform p = ShareSDK.getPlatform(Wechat.NAME);
                    if (!p.isClientValid()) {
                        ToastUtils.showShort("请安装微信客户端");
                        mLoadingDialog.dismiss();
                        return;
                    }
                    // Removing the cached account forces a fresh authorization, so showUser
                    // returns the profile of whoever logs in now; the listener has to be set
                    // before showUser because results arrive only through it.
                    p.removeAccount(true);
                    p.SSOSetting(false);
                    p.setPlatformActionListener(new MyPlatformActionListener());
                    p.showUser(null);
                }
                break;
            case R.id.tv_bd_qq:
                if (tvBdQq.isSelected()) {
                    mPresenter.getUnBindOther("qq");
                } else {
                    //QQ
                    Platform p1 = ShareSDK.getPlatform(QQ.NAME);
                    if (!p1.isClientValid()) {
                        ToastUtils.showShort("请安装QQ客户端");
                        return;
                    }
                    p1.removeAccount(true);
                    p1.SSOSetting(false);
                    p1.setPlatformActionListener(new MyPlatformActionListener());
                    p1.showUser(null);
                }
                break;
            case R.id.tv_bd_wb:
                if (tvBdWb.isSelected()) {
                    mPresenter.getUnBindOther("weibo");
                } else {
                    //weibo
                    Platform p2 = ShareSDK.getPlatform(SinaWeibo.NAME);
                    if (!p2.isClientValid()) {
                        ToastUtils.showShort("请安装微博客户端");
                        return;
                    }
                    p2.removeAccount(true);
                    p2.SSOSetting(false);
                    p2.setPlatformActionListener(new MyPlatformActionListener());
                    p2.showUser(null);
                }
                break;
            case R.id.tv_copy:
                // Copies whatever the id label currently shows, which is the member id set in
                // initView.
                SystemUtil.copyContent(tvUserId.getText().toString());
                break;
            case R.id.tv_auth_status:
                // The outcome returns to onActivityResult under RST_AUTH.
                startActivityForResult(new Intent(this, AuthenticationActivity.class), RST_AUTH);
                break;
            case R.id.tv_update_phone:
                // The phone extra is read from the user bean, so the tap is ignored when no bean
                // was loaded.
                if (mUserInfoBean == null)
                    return;
                Intent intent2 = new Intent(AccountSafetyActivity.this, UpdatePhoneActivity.class);
                intent2.putExtra("TYPE",1);
                intent2.putExtra("phone",mUserInfoBean.getMember_mobile());
                startActivity(intent2);
                break;
            case R.id.tv_zx:
                //注销协议
                startWeb(URLConstans.ACTIVITYCANCELLATION);
                break;
            case R.id.rl_blacklist:
                startActivity(new Intent(this,ImBlackListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void setDataSuc(String type) {
        // Toggles rather than sets, so it relies on the button state still matching the request
        // that was sent: a successful "qq" bind with tvBdQq unselected makes it selected with
        // "已绑定". Any type other than "wechat" or "qq" falls through to the Weibo button.
        if (type.equals("wechat")) {
            if (tvBdWx.isSelected()) {
                tvBdWx.setText("绑定");
                tvBdWx.setSelected(false);
            } else {
                tvBdWx.setText("已绑定");
                tvBdWx.setSelected(true);
            }
        } else if (type.equals("qq")) {
            if (tvBdQq.isSelected()) {
                tvBdQq.setText("绑定");
                tvBdQq.setSelected(false);
            } else {
                tvBdQq.setText("已绑定");
                tvBdQq.setSelected(true);
            }
        } else {
            if (tvBdWb.isSelected()) {
                tvBdWb.setText("绑定");
                tvBdWb.setSelected(false);
            } else {
                tvBdWb.setText("已绑定");
                tvBdWb.setSelected(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass, so a cancelled return leaves the labels alone; writing state 3
        // into the shared bean keeps initView's state check consistent the next time this screen
        // opens.
        if (resultCode == Activity.RESULT_OK && requestCode == RST_AUTH) {
            tvAuth.setText("已认证");
            tvAuthStatus.setText("修改认证");
            App.mUserBean.setMember_auth_state(3);
        }
    }

    @Override
    public void onComplete() {
        // The null check covers a call that arrives before initLoadBefore has created the dialog.
        if(mLoadingDialog!=null) mLoadingDialog.dismiss();
    }

    /**
     * An inner class, so its callbacks can reach the activity's presenter and loading dialog.
     */
    class MyPlatformActionListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
            String ID = plat.getDb().getUserId();
            String Gender = plat.getDb().getUserGender();
            String ICON = plat.getDb().getUserIcon();
            String NAME = plat.getDb().getUserName();

            // The whole raw platform response is serialized and sent along with the extracted
            // fields.
            String data = JSON.toJSONString(res);
            // Maps "m" to "1" and anything else, including a null or unknown gender, to "2".
            String type2 = "m".equals(Gender) ? "1" : "2";
            String PlatformNname = plat.getDb().getPlatformNname();

            // The platform name picks the type string, which must match the keys setDataSuc
            // compares; a name that matches none of the three sends no request.
            if (PlatformNname.equals(Wechat.NAME)) {
                mPresenter.getBindOther(ID, NAME, ICON, type2, "wechat", data);
            } else if (PlatformNname.equals(QQ.NAME)) {
                mPresenter.getBindOther(ID, NAME, ICON, type2, "qq", data);
            } else if (PlatformNname.equals(SinaWeibo.NAME)) {
                mPresenter.getBindOther(ID, NAME, ICON, type2, "weibo", data);
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // Shows the SDK's error message and closes the dialog, so the screen is not left
            // blocked after a failed login.
            ToastUtils.showShort(throwable.getMessage());
            mLoadingDialog.dismiss();
        }

        @Override
        public void onCancel(Platform platform, int action) {
            mLoadingDialog.dismiss();
        }
    }
}
