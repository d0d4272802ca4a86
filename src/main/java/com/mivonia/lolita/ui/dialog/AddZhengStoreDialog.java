/*
 * Collects a brand name, and for type 1 also a product name, checks them, and submits them as
 * either a new product or a new brand. The type given to the constructor is read in three places.
 * setUiBeforShow hides the product-name views for type 2. onClick requires the product name only
 * for type 1. getData sends the product request for type 1 and the brand request for any other
 * value.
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddZhengStoreDialog extends BaseDialog {

    @BindView(R.id.et_dialog_ppm)
    BLEditText etDialogPpm;
    @BindView(R.id.tv_dialog_dpm)
    TextView tvDialogDpm;
    @BindView(R.id.et_dialog_dpm)
    BLEditText etDialogDpm;
    /**
     * 1 means product plus brand. Any other value is treated as brand only, though only 2 hides
     * the product-name views.
     */
    private int mType;

    public AddZhengStoreDialog(Context context, int type) {
        super(context);
        mType = type;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_zheng_store_layout, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Only an outside tap is disabled here; back-key cancel is left at its default.
        setCanceledOnTouchOutside(false);
        if (mType == 2) {
            tvDialogDpm.setVisibility(View.GONE);
            etDialogDpm.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_submit:
                // Validation trims the input, so a field holding only spaces counts as empty. The
                // request in getData sends the untrimmed text.
                if (TextUtils.isEmpty(etDialogPpm.getText().toString().trim())) {
                    ToastUtils.showShort("请输入品牌名");
                    return;
                }
                if (mType == 1 && TextUtils.isEmpty(etDialogDpm.getText().toString().trim())) {
                    ToastUtils.showShort("请输入单品名");
                    return;
                }

                // The dialog is dismissed right after getData subscribes, without waiting for the
                // reply; the server message is toasted later by onNext.
                getData();
                dismiss();
                break;
        }

    }


    public void getData() {
        Observable<SimpleResponse<Void>> observable;
        if (mType == 1) {
            // The product request takes the product name first and the brand name second.
            observable = ServerApi.getAddProduct(etDialogDpm.getText().toString(), etDialogPpm.getText().toString());
        } else {
            observable = ServerApi.getAddBrand(etDialogPpm.getText().toString());
        }
        observable.subscribe(new Observer<SimpleResponse<Void>>() {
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
        });
    }
}
