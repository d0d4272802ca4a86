package com.mivonia.lolita.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.AreasBean;
import com.mivonia.lolita.mode.contract.PerfectContract;
import com.mivonia.lolita.mode.presenter.PerfectPresenter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * 完善资料（新用户引导第一步）
 * Opened after the first login (LoginActivity, UpdatePhoneActivity) with no extras. The new user
 * sets an avatar, a nickname and a birthday; "下一步" saves them and opens SelectGenderActivity,
 * which leads on to LabelActivity (how did you hear of us) and then MainActivity.
 */
public class PerfectDataActivity extends BaseActivtiy<PerfectPresenter> implements PerfectContract.View {

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    private LoadingDialog mLoadingDialog;

    /**
     * Local file of the picked avatar; null while the user keeps the current one.
     */
    private String mImgHead;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_data;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText(R.string.s1_perfect_title);
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initView() {
        // The presenter is created here, before any click can reach onViewClicked, which calls
        // mPresenter.
        mPresenter = new PerfectPresenter();
        // A third-party login already brings a name and an avatar, which the user may keep.
        if (App.mUserBean != null) {
            etName.setText(App.mUserBean.getMember_nickname());
            // Puts the cursor after the prefilled name, so typing adds to it rather than going
            // before it.
            etName.setSelection(etName.getText().length());
            GlideAppUtil.loadImage(this, App.mUserBean.getMember_avatar(), R.mipmap.default_head, rivHead);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.riv_head, R.id.rl_birthday, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_head:
                startPhoto();
                break;
            case R.id.rl_birthday:
                selectBirthday();
                break;
            case R.id.tv_next:
                // Trimmed, so a name of spaces only counts as empty and is refused.
                String nickname = etName.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showShort(getString(R.string.s1_perfect_nickname_hint));
                    return;
                }
                // Stays up until onComplete dismisses it. A failed update leaves the user on this
                // screen.
                mLoadingDialog.show();
                // ServerApi.getUserUpdate's order: nickname, sex, birthday, area/city/province
                // ids, signature, avatar file, join year, tags. Empty values leave a field as it
                // is; the gender is asked on the next screen.
                mPresenter.getUserUpdate(nickname, "", tvBirthday.getText().toString(), 0, 0, 0,
                        "", mImgHead, "", "");
                break;
        }
    }

    /**
     * One picture from the gallery, cropped square, as UpdateInfoActivity picks the avatar.
     */
    private void startPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .showCropFrame(true)
                .showCropGrid(false)
                .isDragFrame(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .compress(false)
                .freeStyleCropEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Dates from 1 Feb 1950 up to today; the picker opens on the chosen date or on today.
     */
    private void selectBirthday() {
        Calendar calendar = Calendar.getInstance();
        String birthday = tvBirthday.getText().toString();
        if (!TextUtils.isEmpty(birthday)) {
            // Parsed with the same "yyyy-MM-dd" pattern that the picker below writes into
            // tvBirthday.
            calendar.setTime(TimeUtils.string2Date(birthday, "yyyy-MM-dd"));
        }
        Calendar minCalendar = Calendar.getInstance();
        // Calendar months count from 0, so 1 is February. The time of day is left as now.
        minCalendar.set(1950, 1, 1);
        // Left at the current instant, so a birthday in the future can't be chosen.
        Calendar maxCalendar = Calendar.getInstance();
        TimePickerView timePickerView = new TimePickerBuilder(this,
                (date, v) -> tvBirthday.setText(TimeUtils.date2String(date, "yyyy-MM-dd")))
                .setDate(calendar)
                .setRangDate(minCalendar, maxCalendar)
                .build();
        timePickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result for another request leaves the current avatar and mImgHead
        // untouched.
        if (resultCode != Activity.RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        List<LocalMedia> imgList = PictureSelector.obtainMultipleResult(data);
        if (imgList == null || imgList.isEmpty()) {
            return;
        }
        String path;
        if (imgList.get(0).isCompressed()) {
            path = imgList.get(0).getCompressPath();
        } else if (imgList.get(0).getCutPath().contains("content://")) {
            File file = UriUtils.uri2File(Uri.parse(imgList.get(0).getCutPath()));
            path = file.getAbsolutePath();
        } else {
            path = imgList.get(0).getCutPath();
        }
        GlideAppUtil.loadImage(this, path, R.mipmap.default_head, rivHead);
        // Uploaded as a JPEG copy in the cache, or as the crop itself if the copy fails.
        String filePath = getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
        mImgHead = ImageUtils.save(ImageUtils.getBitmap(path), filePath, Bitmap.CompressFormat.JPEG) ? filePath : path;
    }

    @Override
    public void setUserUpdate() {
        // The cached user gets the new name and birthday; LabelActivity later refreshes the whole
        // profile, avatar included, from the server.
        if (App.mUserBean != null) {
            App.mUserBean.setMember_nickname(etName.getText().toString().trim());
            // Only a chosen date is written, so an empty field keeps the cached birthday.
            if (!TextUtils.isEmpty(tvBirthday.getText())) {
                App.mUserBean.setMember_birthday(tvBirthday.getText().toString());
            }
            // Keeps the stored "sp_user" JSON the same as App.mUserBean.
            SPUtils.getInstance().put("sp_user", JSON.toJSONString(App.mUserBean));
        }
        // This screen is not finished, so Back from the gender screen returns here.
        startActivity(new Intent(this, SelectGenderActivity.class));
    }

    /**
     * Required by PerfectContract; this screen asks for no area, since the profile update takes
     * area ids that the area list does not carry.
     */
    @Override
    public void setUserArea(List<AreasBean.AreaListBean> mList) {

    }

    @Override
    public void onComplete() {
        mLoadingDialog.dismiss();
    }
}
