/*
 * Shows a tip image in a dialog fragment that only its close button can dismiss. newInstance
 * reports itself to MethodParamsAspect before creating the fragment. onCreateDialog builds the
 * dialog, binds views through ButterKnife, then sizes the image from the screen width.
 * onDestroyView releases the bindings.
 */
package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TipsFirstLikeSkirtDialog extends DialogFragment {

    // join point of newInstance() handed to the method-params aspect
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.iv_tips)
    ImageView ivTips;

    private Unbinder unbinder;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point for newInstance once, when the class loads, so each newInstance
     * call only wraps it in a JoinPoint with no target and no arguments.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TipsFirstLikeSkirtDialog.java", TipsFirstLikeSkirtDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.dialog.TipsFirstLikeSkirtDialog", "", "",
                        "", "com.mivonia.lolita.ui.dialog.TipsFirstLikeSkirtDialog"), 34);
    }

    public TipsFirstLikeSkirtDialog() {
    }

    public static TipsFirstLikeSkirtDialog newInstance() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(joinPoint);
        TipsFirstLikeSkirtDialog frg = new TipsFirstLikeSkirtDialog();
        return frg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Order matters: the content view must exist before ButterKnife searches the dialog for
        // iv_tips and iv_close, and initUI reads ivTips, so it must run after binding.
        Dialog mDialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
        configDialog(mDialog);
        unbinder = ButterKnife.bind(this, mDialog);
        initUI();
        return mDialog;
    }

    private void configDialog(Dialog dialog) {
        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_tips_first_like_skirt_layout, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed on both its down and up events, so with outside touches
                // also disabled, the close button is the only way out.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                return false;
            }
        });
    }

    private void initUI() {
        // Width is the screen width less 96dp, and height keeps a fixed ratio; e.g. a 1080px
        // screen at density 3 gives 1080 - 288 = 792 wide and 792 / 1.484… truncated to 533 high.
        int mImageWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96);
        int mImageHeight = (int)(mImageWidth / 1.4840425531914894);
        ViewGroup.LayoutParams imageParams = ivTips.getLayoutParams();
        imageParams.width = mImageWidth;
        imageParams.height = mImageHeight;
        ivTips.setLayoutParams(imageParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
