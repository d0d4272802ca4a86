/*
 * Lets the user choose one of two request types for a post and sends the choice to the server. The
 * radio group sets mPosition, which indexes mStrings. The save button dismisses the dialog and
 * sends the stored post id with the chosen string through ServerApi.getEssenceApply. The server's
 * message is always shown as a toast.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.tendcloud.dot.DotGroupRadioOnCheckedChangeListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ApplyJxSelectDialog extends BaseDialog<ApplyJxSelectDialog> {
    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.rb_dialog1)
    RadioButton rbDialog1;
    @BindView(R.id.rb_dialog2)
    RadioButton rbDialog2;
    @BindView(R.id.rg_dialog)
    RadioGroup rgDialog;
    @BindView(R.id.tv_dialog_save)
    TextView tvDialogSave;

    /**
     * mStrings is indexed by mPosition, which is only ever 0 or 1, so the two arrays have to stay
     * in step; if nothing is checked, index 0 sends "snapshot".
     */
    private String[] mStrings = {"snapshot", "repo"};
    private int mPosition = 0;
    private int mPostId;

    public ApplyJxSelectDialog(Context context, int postId) {
        super(context);
        this.mPostId = postId;
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_apply_jx_select, null);
        ButterKnife.bind(this, inflate);
        rgDialog.setOnCheckedChangeListener(DotGroupRadioOnCheckedChangeListener.getOnCheckChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
            }
        }));
        // The checked id is compared with rbDialog1 only. Any other id, including rbDialog2 or the
        // -1 that comes from clearing the check, gives 1. For example, checking rbDialog2 makes
        // save send "repo".
        rgDialog.setOnCheckedChangeListener(DotGroupRadioOnCheckedChangeListener.getOnCheckChangeListener((radioGroup, id) -> {
            if (rbDialog1.getId() == id) {
                mPosition = 0;
            } else {
                mPosition = 1;
            }
        }));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    private void getEssenceApply(int postId, String type) {
        ServerApi.getEssenceApply(postId, type)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
                        // Only the success code dismisses the dialog, but the message is shown as
                        // a toast for every reply.
                        if (simpleResponse.getCode() == Constant.CODE_SUC) {
                            dismiss();
                        }
                        ToastUtils.showShort(simpleResponse.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs after a normal onNext and not after onError, so the
                        // button is turned back on only when the stream ends without an error.
                        tvDialogSave.setEnabled(true);
                    }
                });
    }

    @OnClick({R.id.tv_dialog_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_save:
                dismiss();
                // mPosition is read when the button is clicked, so the last radio choice made
                // before save is the one that is sent.
                getEssenceApply(mPostId, mStrings[mPosition]);
                break;
        }
    }
}
