/*
 * Shows a full-width sheet pinned to the bottom of the screen with two choices and a cancel entry,
 * and passes the choice to the ItemClick the caller registered. ButterKnife binds the three
 * entries to onViewClicked when the dialog is built and releases them in onDestroyView, and every
 * entry ends by dismissing the fragment.
 */
package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivonia.lolita.R;

/**
 * Bottom sheet asking how to contribute pictures: 发帖晒图 (a post) or 微博返图 (from a Weibo post).
 * The caller decides what each choice opens through ItemClick; every tap dismisses the sheet.
 */
public class SelectReturnPicDialogNew extends DialogFragment {

    public interface ItemClick {
        void clickPostShowPic();

        void clickWbShowPic();
    }

    /**
     * Built once and kept, so a later onCreateDialog on the same instance reuses it and only
     * rebinds the click handlers.
     */
    private Dialog dialog;
    private Unbinder unbinder;
    private ItemClick mItemClick;

    /**
     * Held only in this instance; with none set, a tap just closes the sheet.
     */
    public void setItemClick(ItemClick itemClick) {
        mItemClick = itemClick;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_select_return_pic_new, null));
            // A tap outside closes the sheet without calling ItemClick.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                // This runs after setContentView because the layout was inflated without a parent,
                // so its own root size is ignored and the window supplies full width and content
                // height.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        unbinder = ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_post_show_pic, R.id.tv_wb_show_pic, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_post_show_pic:
                if (mItemClick != null) mItemClick.clickPostShowPic();
                break;
            case R.id.tv_wb_show_pic:
                if (mItemClick != null) mItemClick.clickWbShowPic();
                break;
            case R.id.tv_cancel:
                break;
        }
        dismiss();
    }
}
