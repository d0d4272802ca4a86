/*
 * Lets the user edit either their nickname or their short profile description, picking the mode by
 * whether a DESC extra was passed: no extra (null) means nickname mode. initLoadBefore reads the
 * extras, initView sets the labels, length cap and field size for the chosen mode, and the Save
 * click checks the trimmed length before calling getUserUpdate with only one of the two text
 * fields filled. On a success code the typed text goes back under CONTENT as the activity result.
 * In nickname mode the shared App.mUserBean is also updated and saved before the screen finishes.
 */
package com.mivonia.lolita.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdateInfoNameActivity extends BaseActivtiy {
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    /**
     * mDesc doubles as the mode flag: null selects nickname mode, while any non-null value, even
     * an empty string, selects description mode.
     */
    private String mName, mDesc;//名字 简介
    public static final String NAME = "name";
    public static final String DESC = "desc";
    /**
     * Key under which the saved text, as typed and not trimmed, is returned in the result intent.
     */
    public static final String CONTENT = "content";
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_info_name;
    }

    @Override
    protected void initLoadBefore() {
        loadingDialog = new LoadingDialog(this);
        // Both extras are read here because initView and onClick branch on them.
        mName = getIntent().getStringExtra(NAME);
        mDesc = getIntent().getStringExtra(DESC);
        titleSave.setText("保存");
        titleSave.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (mDesc == null) {
            titleInfo.setText("修改昵称");
            tvName.setText("我的昵称");
            tvPs.setText("2-10个字符……");
            etName.setText(mName);
            // Puts the cursor after the prefilled nickname; with no NAME extra the field is empty
            // and the cursor sits at 0.
            etName.setSelection(etName.getText().toString().length());
            // The filter caps typed or pasted input at the upper bound of 10 characters; the lower
            // bound of 2 is only checked on save.
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else {
            titleInfo.setText("修改简介 ");
            tvName.setText("简介");
            tvPs.setText("4-30个字符……");
            // Description mode turns the single-line field into a box as wide as the screen and
            // 200dp tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.width = ScreenUtils.getScreenWidth();
            params.height = SizeUtils.dp2px(200);
            etName.setLayoutParams(params);
            etName.setGravity(Gravity.LEFT);
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            // An empty description shows a hint rather than prefilled text, so the cursor is only
            // moved when there is text.
            if (TextUtils.isEmpty(mDesc)) {
                etName.setHint("来吧，概括下自己");
            } else {
                etName.setText(mDesc);
                etName.setSelection(etName.getText().toString().length());
            }
        }
    }

    @OnClick({R.id.title_back, R.id.title_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_save:
                // Checks use the trimmed text, so "  a " trims to "a" (length 1) and is rejected
                // in nickname mode, but the text actually sent is the untrimmed field content.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showShort("输入内容不能为空");
                    return;
                } else if (mDesc == null && etName.getText().toString().trim().length() < 2) {
                    ToastUtils.showShort("请输入2-10个字符");
                    return;
                } else if (mDesc != null && etName.getText().toString().trim().length() < 4) {
                    ToastUtils.showShort("请输入4-30个字符");
                    return;
                }
                // Shown before the request; the observer in getUserUpdate dismisses it.
                loadingDialog.show();
                if (mDesc == null) {
                    // Only the nickname argument carries the text; every other field is sent as an
                    // empty string or zero.
                    getUserUpdate(etName.getText().toString(), "", "", 0, 0, 0, "", "", "", "");
                } else {
                    // Description mode sends the text as personal_desc, with the nickname and all
                    // other fields empty or zero.
                    getUserUpdate("", "", "", 0, 0, 0, etName.getText().toString(), "", "", "");
                }

                break;
        }
    }

    //修改昵称（描述）
    public void getUserUpdate(String member_nickname,
                              String member_sex,
                              String member_birthday,
                              int height,
                              int bust,
                              int waist,
                              String personal_desc,
                              String img_url,
                              String img_avatar,
                              String img_cover) {
        // Results are bound to the activity lifecycle through bindToLife(); the dialog is
        // dismissed in onComplete or onError.
        ServerApi.getUserUpdate(member_nickname, member_sex, member_birthday, height, bust, waist, personal_desc,
                img_url,
                img_avatar,
                img_cover)
                .compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> data) {
                        if (data.getCode() == Constant.CODE_SUC) {
                            Intent intent = new Intent();
                            // The caller receives the raw field text, not the trimmed value that
                            // was validated.
                            intent.putExtra(CONTENT, etName.getText().toString());
                            setResult(Activity.RESULT_OK, intent);
                            // Only a nickname change is copied into the cached user; a new
                            // description is returned to the caller but not cached here.
                            if (mDesc == null && App.mUserBean != null && !TextUtils.isEmpty(etName.getText().toString())) {
                                App.mUserBean.setMember_nickname(etName.getText().toString());
                                // The whole user bean is written back as JSON under "sp_user", so
                                // the stored copy matches the in-memory one.
                                SPUtils.getInstance().put("sp_user", JSON.toJSONString(App.mUserBean));
                            }
                            finish();
                        } else {
                            // A non-success code keeps the screen open and shows the server's
                            // message; onComplete then dismisses the dialog.
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort("请求失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }

}
