/*
 * Shows a centred dialog with confirm and cancel buttons. Confirm opens a fixed web page through
 * the hosting BaseActivtiy's startWeb, and both buttons dismiss the dialog. The Dialog is cached
 * in a field and built only when the field is empty. onDestroyView releases the bindings and
 * clears the cache, so the next onCreateDialog builds a new dialog.
 */
package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;

public class CopyToWeixinDialog extends DialogFragment{
    private Unbinder unbinder;
    private Dialog dialog;
    /**
     * Page address that confirm passes to startWeb.
     */
    private String mStepToWx = "https://static.example/uploads/contribution_help/contribution_help_h5/weixin_gongzhonghao.html";
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reuses the cached dialog when onCreateDialog runs again before onDestroyView has cleared
        // it.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
            configDialog(dialog);
        }
        // Binding runs on every call, even for a cached dialog, so onDestroyView always unbinds
        // the latest binding.
        unbinder = ButterKnife.bind(this, dialog);

        return dialog;
    }

    private void configDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_copy_to_weixin_layout, null));
        // Touches outside the dialog do not close it; only the two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        dialog = null;
    }

    // 关闭dialog
    @OnClick({R.id.tv_ensure, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ensure:
                // The cast requires the hosting Context to be a BaseActivtiy, or it throws
                // ClassCastException. A null context skips the page but still dismisses the
                // dialog.
                if (getContext() != null) ((BaseActivtiy)getContext()).startWeb(mStepToWx);
                // 继续执行，关闭dialog
            case R.id.tv_cancle:
                this.dismiss();
                break;
        }
    }
}
