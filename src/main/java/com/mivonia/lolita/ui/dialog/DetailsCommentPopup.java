/*
 * Shows a popup with two text views, tv_dialog_hot and tv_dialog_time, and reports a choice to a
 * PopupCommentListener as an int: 2 for the hot view and 1 for the time view. The chosen view is
 * disabled and the other enabled, so the current choice cannot be tapped again. The type passed to
 * the constructor sets the starting state in setUiBeforShow.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.mivonia.lolita.R;

public class DetailsCommentPopup extends BasePopup<DetailsCommentPopup> {

    /**
     * Starting choice: 2 disables the hot view, and any other value disables the time view. For
     * example, type 1 starts with the time view disabled.
     */
    private int mType;
    @BindView(R.id.tv_dialog_hot)
    TextView tvDialogHot;
    @BindView(R.id.tv_dialog_time)
    TextView tvDialogTime;

    /**
     * Public and also settable through setPopupCommentListener; while it is null, taps change
     * nothing and the popup stays open.
     */
    public PopupCommentListener mPopupCommentListener;


    public DetailsCommentPopup(Context context,  int type) {
        super(context);
        this.mType = type;
    }

    @Override
    public View onCreatePopupView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popup_details_comment, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The same enable pattern as the click handlers, so opening with type 2 looks as if the
        // hot view had just been tapped.
        if (mType == 2) {
            tvDialogHot.setEnabled(false);
            tvDialogTime.setEnabled(true);
        }else{
            tvDialogHot.setEnabled(true);
            tvDialogTime.setEnabled(false);
        }
        // Dims the screen behind the popup while it is shown.
        dimEnabled(true);
    }

    @OnClick({R.id.tv_dialog_hot, R.id.tv_dialog_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_hot:
                if (mPopupCommentListener != null) {
                    // The listener receives 2 before the views swap state and the popup closes.
                    mPopupCommentListener.setOnClick(2);
                    tvDialogHot.setEnabled(false);
                    tvDialogTime.setEnabled(true);
                    dismiss();
                }
                break;
            case R.id.tv_dialog_time:
                if (mPopupCommentListener != null) {
                    // The listener receives 1, and then the hot view becomes tappable again.
                    mPopupCommentListener.setOnClick(1);
                    tvDialogHot.setEnabled(true);
                    tvDialogTime.setEnabled(false);
                    dismiss();
                }
                break;
        }
    }

    public void setPopupCommentListener(PopupCommentListener popupCommentListener) {
        mPopupCommentListener = popupCommentListener;
    }

    public interface PopupCommentListener {
        public void setOnClick(int type);
    }
}
