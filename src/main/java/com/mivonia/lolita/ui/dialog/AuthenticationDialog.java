/*
 * Asks the user to go to AuthenticationActivity. A checkbox stores the current time under
 * "sp_auth_time" in the default SPUtils preferences while it is checked, and removes that entry
 * when it is unchecked. Cancel only closes the dialog, and OK closes it and opens the activity.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.ui.activity.AuthenticationActivity;
import com.tendcloud.dot.DotOnCheckedChangeListener;

public class AuthenticationDialog extends BaseDialog<AuthenticationDialog> {
    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;

    public AuthenticationDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_authentication, null);
        ButterKnife.bind(this, inflate);
        checkbox.setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Stores the check time in epoch milliseconds, so later readers can measure
                    // how long ago the box was ticked.
                    SPUtils.getInstance().put("sp_auth_time", System.currentTimeMillis());
                } else {
                    // Removing the key, rather than storing zero, leaves no timestamp at all once
                    // the box is unchecked.
                    SPUtils.getInstance().remove("sp_auth_time");
                }
            }
        }));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_ok:
                // The dialog is dismissed before the activity starts, with mContext as the
                // starting context. If mContext is not an Activity, Android needs a new-task flag
                // to start it.
                dismiss();
                mContext.startActivity(new Intent(mContext, AuthenticationActivity.class));
                break;
        }
    }
}
