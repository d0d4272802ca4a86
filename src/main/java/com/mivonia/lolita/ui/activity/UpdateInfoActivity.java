/*
 * Lets the user view and edit their profile. On start it shows a loading view and asks the
 * presenter for the area tree, and only when setUserArea receives that tree does it request the
 * user's info, which setUserInfo then draws. Taps go through onClick, which either edits in place
 * (gender sheet, birthday and year pickers) or opens another screen with a request code that
 * onActivityResult later matches. Most edits are sent at once through getUserUpdate's ten string
 * arguments, with empty strings in the positions not being changed. mUserInfo is the shared
 * profile state: setUserInfo sets it, and the pickers and results patch it.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.AreasBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.contract.UpdateInfoContract;
import com.mivonia.lolita.mode.presenter.UpdateInfoPresenter;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UpdateInfoActivity extends BaseActivtiy<UpdateInfoPresenter> implements UpdateInfoContract.View {
    /**
     * Extra key under which SelectLocationActivity returns the location as one string that
     * onActivityResult splits on "-" into three parts.
     */
    public static final String BUNDLE_LOCATION = "bundle_location";
    public static final String USER_HEAD = "user_head";
    public static final String USER_NAME = "user_name";
    public static final String USER_DESC = "user_desc";
    /**
     * Request codes for startActivityForResult. They share one switch in onActivityResult with
     * PictureConfig.CHOOSE_REQUEST, so all of these values must stay distinct.
     */
    public static final int NAMECODE = 99;
    public static final int DESCCODE = 100;
    public static final int TAGSCODE = 101;
    public static final int REFRESHDATA = 102;
    public static final int REQUEST_LOCATION = 103;

    @BindView(R.id.title_info) TextView titleInfo;
    @BindView(R.id.title_line) View titleLine;

    @BindView(R.id.ll_loading) LinearLayout llLoading;
    @BindView(R.id.riv_head) RoundedImageView rivHead;
    @BindView(R.id.iv_frame) ImageView ivFrame;
    @BindView(R.id.tv_txk) TextView tvTxk;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_gender) TextView tvGender;
    @BindView(R.id.tv_desc) TextView tvDesc;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_birthday) TextView tvBirthday;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_label) TextView tvLabel;

    /**
     * Null until setUserInfo runs, and that happens only after the area list has arrived, so
     * handlers that can run earlier check it for null.
     */
    private UserBean mUserInfo;

    /**
     * Area tree flattened for a three-level picker: options1Items holds the top-level entries,
     * options2Items[i] holds the child names of entry i, and options3Items[i][j] holds the names
     * under child j. The indexes line up across the three lists.
     */
    private List<AreasBean.AreaListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private int mProvinceid;
    private int mCityid;
    private int mAreaid;

    /**
     * Gender choices for the action sheet. Index 0 ("男") is sent as "1" and the other as "2",
     * which matches setUserInfo showing "男" only for sex 1.
     */
    private String[] stringItems = {"男", "女"};
    /**
     * Local path of the last picked avatar. It stays null if no image was picked, and
     * onBackPressed returns it as it is.
     */
    private String mImgHead;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void initLoadBefore() {
        showLoading(llLoading);
        titleInfo.setText("编辑个人资料");
        titleLine.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mPresenter = new UpdateInfoPresenter();
    }

    @Override
    protected void initData() {
        // Only the area list is fetched here; the user info request is made from setUserArea, so
        // the two loads run one after the other.
        mPresenter.getUserArea();
    }

    @OnClick({R.id.title_back, R.id.rl_head, R.id.rl_name, R.id.rl_gender, R.id.rl_desc,
            R.id.rl_address, R.id.rl_birthday,R.id.rl_time,R.id.rl_label,R.id.riv_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.rl_head:
                // When UpdateInfoTxkActivity returns RESULT_OK, REFRESHDATA makes the whole
                // profile reload, which refreshes the frame name and image.
                Intent intent = new Intent(this, UpdateInfoTxkActivity.class);
                startActivityForResult(intent, REFRESHDATA);
                break;
            case R.id.rl_name:
                Intent intentName = new Intent(this, UpdateInfoNameActivity.class);
                // Current name goes out under "name"; the edited text comes back under "content".
                intentName.putExtra("name", tvName.getText().toString());
                startActivityForResult(intentName, NAMECODE);
                break;

            case R.id.rl_gender:
                ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
                dialog.isTitleShow(true).title("性别修改").show();
                dialog.setOnOperItemClickL((view1, parent, position, id) -> {
                    tvGender.setText(stringItems[position]);
                    String gender;
                    // Maps the chosen label to the sex code: "男" gives "1" and anything else gives
                    // "2".
                    if(stringItems[position].equals("男")){
                        gender = "1";
                    }else {
                        gender = "2";
                    }
                    // The gender code goes in the second argument. The label is updated before the
                    // request is sent, so it shows the choice even before the server answers.
                    mPresenter.getUserUpdate("",gender,"","","","","","","","");
                    dialog.dismiss();
                });
                break;
            case R.id.rl_desc:
                Intent intentDesc = new Intent(this, UpdateInfoNameActivity.class);
                intentDesc.putExtra("desc", tvDesc.getText().toString());
                startActivityForResult(intentDesc, DESCCODE);
                break;
            case R.id.rl_address:
                Intent address = new Intent(this, SelectLocationActivity.class);
                startActivityForResult(address, REQUEST_LOCATION);
                break;
            case R.id.rl_birthday:
                Calendar calendar = Calendar.getInstance();
                try {
                    // Seeds the picker from the stored "yyyy-MM-dd" value. For example,
                    // "1995-07-20" sets year 1995, month index 6 (July) and day 20. If the user
                    // info or the date is null, or a part does not parse, the exception is caught
                    // and the picker opens on today.
                    String[] date = mUserInfo.getMember_birthday().split("-");
                    if(date != null && date.length == 3){
                        calendar.set(Integer.parseInt(date[0]),Integer.parseInt(date[1])-1,Integer.parseInt(date[2]));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                Calendar minCalendar = Calendar.getInstance();
                // Calendar months are zero-based, so this lower bound is 1 February 1950; the
                // upper bound is the current moment.
                minCalendar.set(1950,1,1);

                Calendar maxCalendar = Calendar.getInstance();
                maxCalendar.setTime(TimeUtils.millis2Date(System.currentTimeMillis()));
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date1, v) -> {
                    // Formats as "yyyy-MM-dd" so the stored value splits back into three parts the
                    // next time the picker opens.
                    tvBirthday.setText(TimeUtils.date2String(date1,"yyyy-MM-dd"));
                    if(mUserInfo != null){
                        mUserInfo.setMember_birthday(tvBirthday.getText().toString());
                    }
                    mPresenter.getUserUpdate("", "", tvBirthday.getText().toString(), "", "", "","","","","");
                }).setDate(calendar).setRangDate(minCalendar,maxCalendar);
                TimePickerView timePickerView = timePickerBuilder.build();
                timePickerView.show();
                break;
            case R.id.rl_time:
                Calendar calendarTime = Calendar.getInstance();
                // A stored join year of 0 is treated as unset, and the picker then opens on the
                // current year. Only YEAR is changed; the month and day stay as today's.
                if(mUserInfo != null && mUserInfo.getMember_add_clique_time() != 0){
                    calendarTime.set(Calendar.YEAR,mUserInfo.getMember_add_clique_time());
                }
                Calendar minCalendarTime = Calendar.getInstance();
                minCalendarTime.set(1950,1,1);

                Calendar maxCalendarTime = Calendar.getInstance();
                maxCalendarTime.setTime(TimeUtils.millis2Date(System.currentTimeMillis()));
                // Only the first of the six setType flags is true, so the picker shows just a year
                // column. The result is formatted as "yyyy" (for example "2018"), stored as an int
                // and sent as the ninth argument, together with the current birthday text in the
                // third.
                TimePickerBuilder timePickerBuilderTime = new TimePickerBuilder(this, (date2, v) -> {
                    String formatDate = TimeUtils.date2String(date2,"yyyy");
                    tvTime.setText(formatDate);
                    if(mUserInfo != null){
                        mUserInfo.setMember_add_clique_time(Integer.parseInt(formatDate));
                    }
                    mPresenter.getUserUpdate("", "", tvBirthday.getText().toString(), "", "", "", "", "", tvTime.getText().toString(), "");
                }).setType(new boolean[]{true, false, false, false, false, false})
                        .setDate(calendarTime).setRangDate(minCalendarTime,maxCalendarTime);
                TimePickerView timePickerViewTime = timePickerBuilderTime.build();
                timePickerViewTime.show();
                break;
            case R.id.rl_label:
                Intent labelIntent = new Intent(this, LabelActivity.class);
                labelIntent.putExtra("type", 1);
                // Passes null when the profile has not loaded yet; otherwise it passes the raw
                // comma-separated tags.
                labelIntent.putExtra("label", mUserInfo == null ? null : mUserInfo.getMember_tags());
                startActivityForResult(labelIntent, TAGSCODE);
                break;
            case R.id.riv_head:
                startPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the gallery for a single image with the camera off. The image is cropped to a fixed
     * 1:1 frame and not compressed, and the result arrives in onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void startPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//缓存
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)// 是否裁剪
                .showCropFrame(true) //是否显示裁剪框
                .showCropGrid(false)//是否显示裁剪网格
                .isDragFrame(true)//是否可拖动裁剪框
                .withAspectRatio(1, 1)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .compress(false)
                .freeStyleCropEnabled(false) // 裁剪框是否可拖拽
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void setUserInfo(UserBean userInfoBean) {
        mUserInfo = userInfoBean;
        GlideAppUtil.loadImage(this, userInfoBean.getMember_avatar(), R.mipmap.default_head, rivHead);
        tvName.setText(userInfoBean.getMember_nickname());
        tvDesc.setText(userInfoBean.getMember_signature());
        // Any sex value other than 1 is shown as "女".
        if(userInfoBean.getMember_sex() == 1) {
            tvGender.setText("男");
        }else {
            tvGender.setText("女");
        }
        tvBirthday.setText(userInfoBean.getMember_birthday());

        // Cleared first: this runs again after REFRESHDATA, and the parts below are appended.
        tvAddress.setText("");
        if(!TextUtils.isEmpty(userInfoBean.getMember_province())) {
            tvAddress.append(userInfoBean.getMember_province() + " ");
        }
        if(!TextUtils.isEmpty(userInfoBean.getMember_city())) {
            tvAddress.append(userInfoBean.getMember_city() + " ");
        }
        if(!TextUtils.isEmpty(userInfoBean.getMember_area())) {
            tvAddress.append(userInfoBean.getMember_area());
        }

        tvTime.setText(""+userInfoBean.getMember_add_clique_time());
        // Tags are stored comma-separated and shown space-separated, so "a,b" is displayed as "a
        // b".
        tvLabel.setText(userInfoBean.getMember_tags().replace(",", " "));
        tvTxk.setText(TextUtils.isEmpty(userInfoBean.getFrame_name()) ? "未使用":userInfoBean.getFrame_name());
        // The frame overlay is shown only when a frame image URL is present; otherwise it is
        // hidden so an earlier frame does not linger after a refresh.
        if(!TextUtils.isEmpty(userInfoBean.getFrame_image())) {
            ivFrame.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(this,userInfoBean.getFrame_image(),0,ivFrame);
        }else {
            ivFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserArea(List<AreasBean.AreaListBean> areaList) {
        // Requests the user info before flattening; setUserInfo does not read the option lists.
        mPresenter.getUserInfo();
        options1Items.addAll(areaList);
        // Walks the tree three levels deep. For example, one entry with two children that hold
        // three and four names gives options2Items [[c1, c2]] and options3Items [[3 names], [4
        // names]]. The lists are appended to, not cleared, on each call.
        for (int i = 0; i < areaList.size(); i++) {
            ArrayList<String> options2Items_tmp = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_tmp = new ArrayList<>();
            for (int j = 0; j < areaList.get(i).getChild().size(); j++) {
                options2Items_tmp.add(areaList.get(i).getChild().get(j).getArea_name());
                //该城市的所有地区列表
                ArrayList<String> cityList = new ArrayList<>();
                for (int k = 0; k < areaList.get(i).getChild().get(j).getChild().size(); k++){
                    cityList.add(areaList.get(i).getChild().get(j).getChild().get(k).getArea_name());
                }
                options3Items_tmp.add(cityList);
            }
            options2Items.add(options2Items_tmp);
            options3Items.add(options3Items_tmp);
        }
    }

    @Override
    public void setUserUpdate() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case NAMECODE:
                    String contentName = data.getStringExtra("content");
                    // A missing "content" extra keeps the text already shown.
                    tvName.setText(contentName == null ? tvName.getText().toString() : contentName);
                    break;
                case DESCCODE:
                    String contentDesc = data.getStringExtra("content");
                    tvDesc.setText(contentDesc == null ? tvDesc.getText().toString() : contentDesc);
                    break;
                case TAGSCODE:
                    if(mUserInfo != null){
                        String label = data.getStringExtra("label");
                        // Keeps the comma form in mUserInfo so the next LabelActivity launch
                        // receives it, and shows a space-separated copy.
                        mUserInfo.setMember_tags(label);
                        tvLabel.setText(label == null ?tvLabel.getText().toString(): label.replace(",", " "));
                    }
                    break;
                case REFRESHDATA :
                    // Reloads the profile; setUserInfo then rewrites every field, including the
                    // address, which it clears first.
                    mPresenter.getUserInfo();
                    break;
                case REQUEST_LOCATION:
                    if(data!=null){
                        // For example, "A-B-C" is shown as "A B C" and sent as C, B, A in the
                        // fourth to sixth arguments. Any other number of parts is ignored.
                        String [] location_str = data.getStringExtra(BUNDLE_LOCATION).split("-");
                        if(location_str.length==3){
                            tvAddress.setText(location_str[0]+" "+location_str[1]+" "+location_str[2]);
                            mPresenter.getUserUpdate("", "", "", location_str[2], location_str[1], location_str[0], "", "","","");

                        }
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> mImgList = PictureSelector.obtainMultipleResult(data);
                    if (null != mImgList && mImgList.size() > 0) {
                        if (mImgList.get(0).isCompressed()) {
                            mImgHead = mImgList.get(0).getCompressPath();
                            GlideAppUtil.loadImage(this, mImgHead, R.mipmap.default_head, rivHead);
                        } else {
                            if (mImgList.get(0).getCutPath().contains("content://")) {
                                Uri cropPath = Uri.parse(mImgList.get(0).getCutPath());
                                File file = UriUtils.uri2File(cropPath);
                                mImgHead = file.getAbsolutePath();
                            }else {
                                mImgHead = mImgList.get(0).getCutPath();
                            }
                            GlideAppUtil.loadImage(this, mImgHead, R.mipmap.default_head, rivHead);
                        }
                        // Re-encodes the picked image as JPEG under a timestamp name in the
                        // external cache. If saving fails, the original path is uploaded instead.
                        String filePath = getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                        if(ImageUtils.save(ImageUtils.getBitmap(mImgHead),filePath, Bitmap.CompressFormat.JPEG)){
                            mPresenter.getUserUpdate("", "", "", "", "", "", "", filePath, "","");
                        }else {
                            mPresenter.getUserUpdate("", "", "", "", "", "", "", mImgHead, "","");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK with the head path, name and description. The title_back tap
        // also comes through here.
        Intent intent = new Intent();
        intent.putExtra(USER_HEAD, mImgHead);
        intent.putExtra(USER_NAME, tvName.getText().toString());
        intent.putExtra(USER_DESC, tvDesc.getText().toString());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onComplete() {

    }

}
