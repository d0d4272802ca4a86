/*
 * Real-name verification screen: the title bar's save view is restyled as an outlined confirm
 * button, and pressing it checks the name and ID-number inputs. Valid input is sent through
 * ServerApi.getRealAuth while a loading dialog shows. On a success code the activity returns
 * RESULT_OK, marks the shared user's auth state as 3 and finishes. The dialog is dismissed by
 * either onError or onComplete.
 */
package com.mivonia.lolita.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.noober.background.drawable.DrawableCreator;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 实名认证
 */

public class AuthenticationActivity extends BaseActivtiy {
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sfz)
    EditText etSfz;
    private LoadingDialog mLoadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initLoadBefore() {
        // Created here so save() can show it; titleSave is hidden by default in the layout path
        // and is made visible to act as the confirm button.
        mLoadingDialog = new LoadingDialog(this);
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        titleSave.setTextSize(14);
        titleSave.setText("确定");
        titleSave.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        // Outline-only background: 2dp corners and a 1dp stroke in the same color as the text,
        // with no fill set.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(2))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ContextCompat.getColor(this, R.color.black_3b))
                .build();
        titleSave.setBackground(drawable);
        titleInfo.setText("实名认证");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Both ids arrive through the generated binding's debounced listeners; any other id falls
     * through the switch with no effect.
     */
    @OnClick({R.id.title_back, R.id.title_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_save:
                save();
                break;
        }
    }

    private void save() {
        // Trimming first means a name of only spaces is rejected.
        if(TextUtils.isEmpty(etName.getText().toString().trim())){
            ToastUtils.showShort("请输入姓名");
            return;
        }
        // Only the length is checked, and on the untrimmed text: e.g. " 12345678901234567" (a
        // space plus 17 characters) is 18 long, passes, and is sent with the space.
        if(TextUtils.isEmpty(etSfz.getText().toString().trim())||etSfz.getText().toString().length() != 18){
            ToastUtils.showShort("请输入正确的身份证号码");
            return;
        }
        mLoadingDialog.show();
        // The untrimmed input strings are what reach the server.
        ServerApi.getRealAuth(etName.getText().toString(),etSfz.getText().toString()).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
                // On success the result is set and finish() is called, but execution continues, so
                // the server message at the end is toasted for success and failure alike.
                if(response.getCode() == Constant.CODE_SUC){
                    setResult(RESULT_OK);
                    // Writes into the app-wide user object so other code reading App.mUserBean
                    // sees auth state 3.
                    App.mUserBean.setMember_auth_state(3);
                    finish();
                }
                ToastUtils.showShort(response.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only closes the dialog; no message is shown to the user.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}
