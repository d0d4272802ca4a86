/*
 * Shows a consent dialog for the user agreement and the privacy policy that back and outside
 * touches cannot close. onCreateView builds the body text with two coloured, clickable spans, each
 * opening WebH5Activity with a different URL constant. A separate button opens the policy page the
 * same way. Only the consent button closes the dialog: it reports the grant to MobSDK, stores true
 * under the sp_yszc preference key, and then dismisses.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.ui.store.WebH5Activity;
import com.mivonia.lolita.view.CustomLinkMovementMethod;
import com.mob.MobSDK;

/**
 * 隐私政策协议 Dialog
 */

public class PrivacyZcDialog extends BaseDialog<PrivacyZcDialog> {

    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;

    public PrivacyZcDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy_zc,
                null);
        // Binds tvDialogContent and the two button clicks before the text is styled.
        ButterKnife.bind(this, view);

        // setClickSpan applies to the segment appended just before it, so only 《用户协议》 and 《隐私政策》
        // are tappable and the text around them stays plain.
        SpanUtils.with(tvDialogContent)
                .append(mContext.getString(R.string.dialog_yszc))
                .append("《用户协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(mContext, WebH5Activity.class);
                        intent.putExtra(WebH5Activity.URL, URLConstans.AGREEMENT);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Keeps the default link paint, then replaces its colour with the app's
                        // main colour and turns the underline off.
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                        ds.setUnderlineText(false);
                    }
                })
                .append("与")
                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(mContext, WebH5Activity.class);
                        intent.putExtra(WebH5Activity.URL, URLConstans.POLICY);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                        ds.setUnderlineText(false);
                    }
                })
                .append("的全部内容。")
                .create();

        // Without a link movement method, taps never reach the clickable spans.
        tvDialogContent.setMovementMethod(CustomLinkMovementMethod.getInstance());
        // Sets the colour drawn behind a span while it is pressed.
        tvDialogContent.setHighlightColor(ContextCompat.getColor(mContext, R.color.white));

        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Neither back nor an outside touch closes it, so within this class the consent button is
        // the only way to dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_dialog_ckys, R.id.tv_dialog_consent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_ckys://隐私协议
                Intent intent = new Intent(mContext, WebH5Activity.class);
                intent.putExtra(WebH5Activity.URL, URLConstans.POLICY);
                mContext.startActivity(intent);
                break;
            case R.id.tv_dialog_consent://同意
                // The grant is reported and the flag stored before dismiss runs.
                MobSDK.submitPolicyGrantResult(true, null);
                // Stored through SPUtils shared preferences, so the flag persists across app
                // restarts.
                SPUtils.getInstance().put("sp_yszc", true);
                dismiss();
                break;

        }
    }
}
