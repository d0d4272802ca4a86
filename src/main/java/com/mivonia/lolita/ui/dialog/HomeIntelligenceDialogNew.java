/*
 * Shows a centred dialog with no title, offering four entries that each open a different activity,
 * plus a close icon. onCreateDialog builds and configures the Dialog and binds the annotated views
 * and click method to it. onDestroyView releases those bindings. Every handled click ends by
 * dismissing the fragment.
 */
package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivonia.lolita.R;
import com.mivonia.lolita.ui.activity.AddSingleProductActivity;
import com.mivonia.lolita.ui.activity.AddStoreActivity;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.activity.ReturnPicActivity;

public class HomeIntelligenceDialogNew extends DialogFragment {

    private Dialog dialog;
    private Unbinder unbinder;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog is cached in the field, so a repeat onCreateDialog on the same instance
        // reuses the existing window; binding still runs each time and gives a fresh unbinder.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
            configDialog(dialog);
        }
        unbinder = ButterKnife.bind(this, dialog);
        return dialog;
    }

    private void configDialog(Dialog dialog) {
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_home_intelligence_layout, null));
        dialog.setCanceledOnTouchOutside(true);
        // Gravity is set on the window's attributes before the dialog is shown, which places it in
        // the middle of the screen.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the click listeners set up in onCreateDialog.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_show_pic, R.id.ll_from_wb, R.id.ll_add_product, R.id.ll_add_brand, R.id.iv_close})
    public void onViewClicked(View view) {
        // For example, tapping ll_add_brand opens AddStoreActivity and then dismisses, while
        // tapping iv_close opens nothing and only dismisses.
        switch (view.getId()) {
            case R.id.ll_show_pic:
                startActivity(new Intent(getContext(), IssuedActivity.class));
                break;
            case R.id.ll_from_wb:
                startActivity(new Intent(getContext(), ReturnPicActivity.class));
                break;
            case R.id.ll_add_product:
                startActivity(new Intent(getContext(), AddSingleProductActivity.class));
                break;
            case R.id.ll_add_brand:
                startActivity(new Intent(getContext(), AddStoreActivity.class));
                break;
            case R.id.iv_close:
                break;
        }
        dismiss();
    }

    @BindView(R.id.ll_show_pic)
    RelativeLayout llShowPic;
    @BindView(R.id.ll_from_wb)
    RelativeLayout llFromWb;
    @BindView(R.id.ll_add_product)
    RelativeLayout llAddProduct;
    @BindView(R.id.ll_add_brand)
    RelativeLayout llAddBrand;

    @BindView(R.id.iv_close)
    ImageView ivClose;
}
