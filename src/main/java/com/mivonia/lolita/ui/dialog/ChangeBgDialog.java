/*
 * Shows a bottom-anchored dialog with three text views (tv_pics, tv_default_pic, tv_cancel) and
 * reports the first two to a Click listener supplied by the caller. onCreateDialog builds and
 * styles the Dialog, then binds its views with ButterKnife. It keeps the returned Unbinder so that
 * onDestroyView can release those bindings. Every choice dismisses the dialog first, and the
 * listener is optional: when it is null, the choices only dismiss.
 */
package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivonia.lolita.R;

public class ChangeBgDialog extends DialogFragment {
    @BindView(R.id.tv_pics)
    TextView tvPics;
    @BindView(R.id.tv_default_pic)
    TextView tvDefaultPic;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private Unbinder unbinder;
    /**
     * Optional callback set through setClick; while it is null, tv_pics and tv_default_pic behave
     * like cancel.
     */
    private Click mClick;

    public static ChangeBgDialog newInstance() {
        ChangeBgDialog changeBgDialog = new ChangeBgDialog();
        return changeBgDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
        configDialog(dialog);
        // Binding has to follow configDialog, because ButterKnife looks the views up in the
        // content view that configDialog sets. Bound earlier, the required views would not be
        // found and binding would throw.
        unbinder = ButterKnife.bind(this, dialog);
        initUI();
        return dialog;
    }

    private void configDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_change_bg_layout, null));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    private void initUI() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references and click listeners set up in onCreateDialog; unbinder is
        // non-null here only because onCreateDialog ran before this.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_pics, R.id.tv_default_pic, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pics:
                // The dialog is dismissed before the callback runs, so the callback sees the
                // dialog already closing.
                dismiss();
                if (mClick != null) {
                    mClick.clickPics();
                }
                break;
            case R.id.tv_default_pic:
                dismiss();
                if (mClick != null) {
                    mClick.clickDefault();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setClick(Click click) {
        this.mClick = click;
    }

    public interface Click {
        void clickDefault();

        void clickPics();
    }
}
