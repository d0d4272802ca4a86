/*
 * Shows a dialog where the user picks one of three range options (all, Lolita, JK), highlights the
 * current choice, and reports the chosen value and label to a listener. Callers create it with
 * newInstance, then pass the current value through setmSelectValue and a callback through
 * setSelectTagListener before showing it. onCreateDialog builds the dialog once, binds the views,
 * and calls initUI to map the stored value to a highlighted option. Taps on options only move the
 * selected state; confirm calls ensure, which reads that state back and notifies the listener.
 */
package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.ui.fragment.MainHomeIntelligenceFragmentNew;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

/**
 * 介绍：选择范围
 */
public class MainSelectRangeDialog extends DialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_lolita)
    BLTextView tvLolita;
    @BindView(R.id.tv_jk)
    BLTextView tvJk;
    @BindView(R.id.tv_all)
    BLTextView tvAll;
    @BindView(R.id.tv_reset)
    BLTextView tvReset;
    @BindView(R.id.tv_ensure)
    BLTextView tvEnsure;
    @BindView(R.id.ll_root)
    BLRelativeLayout llRoot;
    private Unbinder unbinder;
    private Dialog dialog;
    /**
     * Index that initUI uses to choose the highlighted option (0 all, 1 Lolita, 2 JK); if
     * mSelectValue matches nothing, the default 1 leaves Lolita highlighted.
     */
    private int mSelectTag =1;
    /**
     * mContent and mValue are parallel arrays where the same index is the same option. They are
     * static, so every instance shares them.
     */
    public static String[] mContent = {"全部", "Lolita", "JK"};
    public static String[] mValue = {"all", "lolita", "JK"};
    private MainHomeIntelligenceFragmentNew.IDialogSelectRange selectTagListener;
    /**
     * The current value, compared case-insensitively against mValue; it is set by setmSelectValue
     * and overwritten by ensure.
     */
    private String mSelectValue;
    private String mSelectText;

    /**
     * No argument bundle is used, so all state comes through the setters after creation.
     */
    public static MainSelectRangeDialog newInstance() {
        MainSelectRangeDialog fragment = new MainSelectRangeDialog();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("todo2","onActivityCreated: ");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("todo2","onCreateView: ");
        // Delegates to the default, so the visible content is the dialog built in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.i("todo2","onCreateDialog: ");
        // The dialog is cached in a field and built only once per instance, but binding and initUI
        // run on every call, so the highlight is refreshed from mSelectValue each time.
        if (dialog == null) {
            Log.i("todo2","dialog == null: ");
            dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
            configDialog(dialog);
        }
        // Views are looked up in the dialog's window, so this must follow setContentView in
        // configDialog; a missing required id throws here.
        unbinder = ButterKnife.bind(this,dialog);
        // Must run after binding, because it writes to the bound views.
        initUI();
        return dialog;
    }

    private void configDialog(Dialog dialog) {
        // Android requires window features to be requested before setContentView, so this order
        // cannot be swapped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_main_range_select_layout, null));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
    }


    /**
     * Resets labels and selection, then looks up mSelectValue in mValue. Example: "Lolita" matches
     * "lolita" at i = 1, so only tvLolita is selected; a null value matches nothing and keeps
     * mSelectTag unchanged.
     */
    private void initUI() {
        tvAll.setText(mContent[0]);
        tvLolita.setText(mContent[1]);
        tvJk.setText(mContent[2]);
        tvAll.setSelected(false);
        tvLolita.setSelected(false);
        tvJk.setSelected(false);
        for (int i = 0; i < mValue.length; i++) {
            if (mValue[i].equalsIgnoreCase(mSelectValue)){
                mSelectTag = i;
            }
        }
        // A tag outside 0..2 selects no case, leaving all three options unselected.
        switch (mSelectTag) {
            case 0:
                tvAll.setSelected(true);
                break;
            case 1:
                tvLolita.setSelected(true);
                break;
            case 2:
                tvJk.setSelected(true);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("todo2","onDestroyView: ");
        unbinder.unbind();
    }

    /**
     * Option taps only flip the selected flags so that one option stays selected; nothing is
     * reported until confirm. Reset selects "all" and sets the tag to 1.
     */
    @OnClick({R.id.iv_close, R.id.tv_lolita, R.id.tv_jk, R.id.tv_all, R.id.tv_reset, R.id.tv_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closes without notifying the listener.
                this.dismiss();
                break;
            case R.id.tv_lolita:
                tvLolita.setSelected(true);
                tvAll.setSelected(false);
                tvJk.setSelected(false);
                break;
            case R.id.tv_jk:
                tvLolita.setSelected(false);
                tvAll.setSelected(false);
                tvJk.setSelected(true);
                break;
            case R.id.tv_all:
                tvLolita.setSelected(false);
                tvAll.setSelected(true);
                tvJk.setSelected(false);
                break;
            case R.id.tv_reset:
                tvAll.setSelected(true);
                tvLolita.setSelected(false);
                tvJk.setSelected(false);
                mSelectTag = 1;
                break;
            case R.id.tv_ensure:
                ensure();
                break;
        }
    }

    /**
     * Checks all, Lolita and JK in order, and each later match overwrites the earlier one. If
     * nothing is selected, the previous value and text are kept, and the text may still be null.
     * The dialog is not dismissed here.
     */
    private void ensure() {
        if (tvAll.isSelected()) {
            mSelectTag = 1;
            mSelectText = tvAll.getText().toString();
            mSelectValue = mValue[0];
        }
        if (tvLolita.isSelected()) {
            mSelectTag = 2;
            mSelectText = tvLolita.getText().toString();
            mSelectValue = mValue[1];
        }
        if (tvJk.isSelected()) {
            mSelectTag = 3;
            mSelectText = tvJk.getText().toString();
            mSelectValue = mValue[2];
        }
        // With no listener set, the choice is stored in the fields but nobody is told.
        if (selectTagListener != null) {
            selectTagListener.selectTag(mSelectValue, mSelectText);
        }
    }

    public void setSelectTagListener(MainHomeIntelligenceFragmentNew.IDialogSelectRange selectTagListener) {
        this.selectTagListener = selectTagListener;
    }

    /**
     * Must be called before the dialog is created for initUI to highlight this value.
     */
    public void setmSelectValue(String mSelectValue) {
        this.mSelectValue = mSelectValue;
    }

}
