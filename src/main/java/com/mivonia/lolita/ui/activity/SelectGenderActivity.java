/*
 * Lets the user pick a gender, with woman as the default, sends the choice to the server, and then
 * opens LabelActivity. Tapping either row flips isWoman and swaps the text colours and left icons
 * of the two labels. The next button sends "2" for woman or "1" for man. On a success code the
 * in-memory user gets the new value and is saved as JSON under "sp_user". The system back key does
 * nothing here, so only the title back view closes the page.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.utils.SystemUtil;
import com.noober.background.view.BLTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
* @description 选择性别页面
*/
public class SelectGenderActivity extends BaseActivtiy {



    @BindView(R.id.tv_next)
    BLTextView tvNext;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.tv_man)
    TextView tvMan;
    //默认为女
    private boolean isWoman = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_gender_layout;
    }

    @Override
    protected void initLoadBefore() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_man, R.id.ll_woman, R.id.tv_next,R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                //关闭当前页面
                finish();
                break;
            case R.id.ll_man: //选择男
                // For example, tapping the man row and then next sends "1".
                isWoman = false;
                tvMan.setTextColor(getResources().getColor(R.color.color_app_main));
                SystemUtil.setTextViewLeftDrawable(tvMan,R.mipmap.person_man);
                tvWoman.setTextColor(getResources().getColor(R.color.black_3b));
                SystemUtil.setTextViewLeftDrawable(tvWoman,R.mipmap.perfect_woman);
                break;
            case R.id.ll_woman: //选择女
                isWoman = true;
                tvWoman.setTextColor(getResources().getColor(R.color.color_app_main));
                SystemUtil.setTextViewLeftDrawable(tvWoman,R.mipmap.person_woman);
                tvMan.setTextColor(getResources().getColor(R.color.black_3b));
                SystemUtil.setTextViewLeftDrawable(tvMan,R.mipmap.perfect_man);
                break;
            case R.id.tv_next:
                //点击下一步接口对接
                ensureGender(isWoman?"2":"1");
                break;
        }
    }

    private void ensureGender(final String member_sex) {
        // Only member_sex carries a value; every other argument is an empty string or zero.
        ServerApi.getUserUpdate("", member_sex, "", 0, 0, 0, "", "", "","")
                .compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            // member_sex is always "1" or "2" as set by onViewClicked, so parseInt
                            // gets a digit.
                            App.mUserBean.setMember_sex(Integer.parseInt(member_sex));
                            // Saving right after the update keeps the stored copy in step with
                            // App.mUserBean.
                            SPUtils.getInstance().put("sp_user", JSON.toJSONString(App.mUserBean));
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                        // This runs after either branch, so a rejected update still shows its
                        // message and then opens LabelActivity.
                        setUserUpdate();
                    }

                    // A network error leaves the user on this page with no message.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    private void setUserUpdate() {
        // This page is not finished here, so it stays in the back stack below LabelActivity.
        startActivity(new Intent(this,LabelActivity.class));
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键

    }
}
