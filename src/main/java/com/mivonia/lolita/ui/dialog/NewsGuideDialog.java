/*
 * Non-cancellable guide dialog with a single button. Tapping it opens IssuedActivity, passing the
 * bean's content and source code 11, but only when a bean was given and UserAnswerUtils allows
 * posting. The dialog is dismissed in either case.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.MainCheckUserFirstBean;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.utils.UserAnswerUtils;

/**
 * 介绍：新用户引导发文弹窗
 */
public class NewsGuideDialog extends BaseDialog<NewsGuideDialog> {
    private MainCheckUserFirstBean mMainCheckUserFirstBean;

    public NewsGuideDialog(MainCheckUserFirstBean mainCheckUserFirstBean, Context context) {
        super(context);
        this.mMainCheckUserFirstBean = mainCheckUserFirstBean;
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_news_guide, null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Back and outside taps cannot close it, so the button is the only exit in this code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.iv_dialog_go)
    public void onClick(View v){
        int vId = v.getId();
        if (vId == R.id.iv_dialog_go) {
            // Short-circuit: canPost is asked only when the bean is non-null; if either check
            // fails, no activity starts.
            if (mMainCheckUserFirstBean!=null&& UserAnswerUtils.getInstance().canPost(mContext)){
                Intent intent = new Intent();
                intent.setClass(mContext,IssuedActivity.class);
                intent.putExtra("content",mMainCheckUserFirstBean.getContent());
                // Key spelled as it is here; the receiving screen must use the same string.
                intent.putExtra("frome_source",11);
                mContext.startActivity(intent);
            }
            // Runs whether or not the activity was started.
            dismiss();
        }
    }
}
