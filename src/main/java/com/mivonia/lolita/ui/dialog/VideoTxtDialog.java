/*
 * Shows a bottom-anchored dialog with an avatar, a name and a block of text. The four-argument
 * constructor stores the three strings. onCreateView inflates the layout and binds its views.
 * setUiBeforShow then copies the stored strings into those views, so it depends on the binding
 * having run first. A tap on the dismiss view closes the dialog.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

public class VideoTxtDialog extends BottomBaseDialog<VideoTxtDialog> {

    @BindView(R.id.riv_dialog_head)
    RoundedImageView rivDialogHead;
    @BindView(R.id.tv_dialog_name)
    TextView tvDialogName;
    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;
    private String mHead;
    private String mName;
    private String mContent;

    /**
     * This constructor never sets head, name or content, so setUiBeforShow receives nulls for all
     * three.
     */
    public VideoTxtDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public VideoTxtDialog(Context context, String head, String name, String content) {
        super(context);
        mHead = head;
        mName = name;
        mContent = content;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_txt, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // The avatar is loaded from mHead through GlideAppUtil, with R.mipmap.default_img passed
        // in alongside it.
        GlideAppUtil.loadImage(mContext, mHead, R.mipmap.default_img, rivDialogHead);
        tvDialogName.setText(mName);
        tvDialogContent.setText(mContent);
    }

    @OnClick({R.id.tv_dialog_dis})
    public void onClick(View v) {
        int id = v.getId();
        // The binding routes clicks only from tv_dialog_dis here, but the id check keeps other
        // sources from closing the dialog.
        if (id == R.id.tv_dialog_dis) {
            dismiss();
        }

    }

}
