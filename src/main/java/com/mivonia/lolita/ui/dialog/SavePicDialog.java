/*
 * Shows a centred dialog fragment that previews a picture and lets the user save it or cancel. The
 * URL must be set with setPicUrl before the dialog is created, because onCreateDialog loads the
 * preview only once. ButterKnife binds against the dialog and is unbound in onDestroyView. Saving
 * downloads the picture only when storage write permission is already granted; otherwise it shows
 * a refusal toast or asks for the permission, and the dialog closes in each of these cases.
 */
package com.mivonia.lolita.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cc.shinichi.library.tool.image.DownloadPictureUtil;
import cc.shinichi.library.tool.ui.ToastUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public class SavePicDialog extends DialogFragment {

    /**
     * Null or empty means no preview is loaded and tapping save does nothing.
     */
    private String mPicUrl;

    /**
     * Takes no arguments; the URL arrives later through setPicUrl.
     */
    public static SavePicDialog newInstance() {
        SavePicDialog instance = new SavePicDialog();
        return instance;
    }

    private Unbinder unbinder;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.tv_cancel)
    BLTextView tvCancel;
    @BindView(R.id.tv_save)
    BLTextView tvSave;
    @BindView(R.id.ll_root)
    BLLinearLayout llRoot;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //创建一个dialog
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
        //配置dialog
        configDialog(dialog);
        // Must run after configDialog has set the content view, because the bound views are looked
        // up inside it.
        unbinder = ButterKnife.bind(this, dialog);
        initUI();
        return dialog;
    }

    private void configDialog(Dialog dialog) {
        // Has to come before setContentView, since window features cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_save_pic_layout, null));
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        // 275 x 350 dp; at a density of 3 that is 825 x 1050 px.
        params.width = SizeUtils.dp2px(275);
        params.height = SizeUtils.dp2px(350);
    }

    private void initUI() {
        if (!TextUtils.isEmpty(mPicUrl)){
            // Loads the preview with rounded corners of 5 dp.
            GlideAppUtil.loadRoundCornerImg(getContext(), mPicUrl, ivSave, SizeUtils.dp2px(5));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateDialog; calling unbind twice on the same binding throws.
        unbinder.unbind();
    }

    /**
     * Call this before the dialog is shown so that initUI and savePic can see the URL.
     */
    public void setPicUrl(String mPicUrl) {
        this.mPicUrl = mPicUrl;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_save:
                savePic();
                break;
        }
    }

    private void savePic() {
        if (!TextUtils.isEmpty(mPicUrl)){
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // True when the user has refused before without choosing not to be asked again. In
                // that case only the toast appears and no request is made.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //提示用户已拒绝存储权限
                    ToastUtil.getInstance()._short(getContext(), "您拒绝了存储权限，下载失败！");
                } else {
                    //主动申请权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else {
                downloadCurrentImg();
            }
            // Dismiss runs on all three branches, so the dialog closes even while a permission
            // request is still pending.
            dismiss();
        }
    }

    private void downloadCurrentImg() {
        // Hands the application context, not the fragment's own, together with the URL to the
        // download helper.
        DownloadPictureUtil.downloadPicture(getContext().getApplicationContext(), mPicUrl);
    }

}
