/*
 * Shows a bottom-styled dialog fragment that closes when the user taps its ll_root view or touches
 * outside it. newInstance reports itself to MethodParamsAspect before creating the fragment.
 * onCreateDialog inflates the layout, binds the root click through ButterKnife and returns the
 * dialog, and onDestroyView releases the binding. Back presses are not intercepted here.
 */
package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TipsFirstLookLongPicDialog extends DialogFragment {

    // join point of newInstance() handed to the method-params aspect
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private Unbinder unbinder;

    static {
        ajc$preClinit();
    }

    /**
     * Built once when the class loads; each newInstance call wraps this static part in a join
     * point with no target and no arguments.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TipsFirstLookLongPicDialog.java", TipsFirstLookLongPicDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.dialog.TipsFirstLookLongPicDialog", "",
                        "", "", "com.mivonia.lolita.ui.dialog.TipsFirstLookLongPicDialog"), 26);
    }

    public TipsFirstLookLongPicDialog(){}

    public static TipsFirstLookLongPicDialog newInstance() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(joinPoint);
        return new TipsFirstLookLongPicDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
        configDialog(mDialog);
        // Binding must follow configDialog, since ll_root is looked up inside the content view set
        // there.
        unbinder = ButterKnife.bind(this, mDialog);
        initUI();
        return mDialog;
    }

    private void configDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_long_pic_layout, null);
        dialog.setContentView(contentView);
        // Touches outside the window also cancel it, in addition to a tap on ll_root.
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
    }

    private void initUI() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_root)
    public void onViewClicked() {
        dismiss();
    }
}
