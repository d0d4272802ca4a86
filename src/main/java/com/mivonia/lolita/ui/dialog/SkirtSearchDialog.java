/*
 * Collects names in a dialog and submits them to the server as either a new product or a new
 * brand, chosen by the type given to the constructor. With type 2 the second input and its caption
 * are hidden before showing; with type 1 both inputs must be filled. Submitting validates the
 * fields, starts the request in getData and dismisses at once. The server's message appears as a
 * toast when the response arrives.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.noober.background.view.BLEditText;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SkirtSearchDialog extends BaseDialog {

    /**
     * 1 requires both fields and uses the product call. 2 hides the second field and uses the
     * brand call. Any other value also uses the brand call but keeps the second field visible.
     */
    private int mType;
    @BindView(R.id.et_dialog_ppm)
    BLEditText etDialogPpm;
    @BindView(R.id.tv_dialog_dpm)
    TextView tvDialogDpm;
    @BindView(R.id.et_dialog_dpm)
    BLEditText etDialogDpm;

    public SkirtSearchDialog(Context context,int type) {
        super(context);
        mType = type;
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_skirt_search, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_submit:
               // The text is trimmed only for this check, so whitespace-only input is rejected,
               // but getData sends the untrimmed text.
               if (TextUtils.isEmpty(etDialogPpm.getText().toString().trim())) {
                    ToastUtils.showShort("请输入品牌名");
                    return;
                }else if (mType == 1&&TextUtils.isEmpty(etDialogDpm.getText().toString().trim())){
                    ToastUtils.showShort("请输入单品名");
                    return;
                }
                // dismiss follows getData right away, so the dialog closes before the response
                // arrives; the toast from onNext still appears afterwards.
                getData();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void setUiBeforShow() {
        // Touches outside do not close this dialog; only the cancel and submit labels do.
        setCanceledOnTouchOutside(false);
        if (mType == 2){
            tvDialogDpm.setVisibility(View.GONE);
            etDialogDpm.setVisibility(View.GONE);
        }
    }

    public void getData() {
        // Only onNext acts. Errors are dropped with no message, and the Disposable is not kept, so
        // dismissing the dialog does not cancel the request.
        Observer<SimpleResponse<Void>> observer = new Observer<SimpleResponse<Void>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
                ToastUtils.showShort(response.getMessage());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        if (mType == 1) {
            // Argument order is the second field first, then etDialogPpm.
            ServerApi.getAddProduct(etDialogDpm.getText().toString(), etDialogPpm.getText().toString()).subscribe(observer);
        } else {
            ServerApi.getAddBrand(etDialogPpm.getText().toString()).subscribe(observer);
        }
    }
}
