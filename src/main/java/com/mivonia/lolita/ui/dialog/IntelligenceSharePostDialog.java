/*
 * Shows a full-screen dialog that renders a shareable poster of one day's intelligence results.
 * The user can close it, save the poster as an image, or open a share dialog for it. Callers
 * obtain it through newInstance, which first reports to the method-parameters aspect. They must
 * then call setPostData before the dialog is created, because onCreateDialog runs initUI, which
 * reads the stored bean and date to fill styled text, a three-column grid of liked items and a QR
 * code. Views are bound with ButterKnife in onCreateDialog and unbound in onDestroyView.
 */
package com.mivonia.lolita.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.MainIntelligenceSkirtResultBean;
import com.mivonia.lolita.main.intelligence.ui.adapter.IntelligenceResultLikeAdapterNew;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.noober.background.view.BLTextView;
import com.tendcloud.tenddata.TCAgent;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressLint("SetTextI18n")
public class IntelligenceSharePostDialog extends DialogFragment {
    /**
     * Static join-point description for newInstance. It is built once in the static initializer
     * and handed to the aspect on every call.
     */
    private static JoinPoint.StaticPart newInstanceStaticPart;

    private Unbinder unbinder;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_intelligence_all_num)
    TextView tvIntelligenceAllNum;
    @BindView(R.id.tv_intelligence_like_num)
    TextView tvIntelligenceLikeNum;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_poster_zhongcao_today_num)
    TextView tvPosterZhongcaoTodayNum;
    @BindView(R.id.rv_poster_today_like)
    RecyclerView rvPosterTodayLike;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_desc)
    TextView tvAppDesc;
    @BindView(R.id.ll_poster)
    LinearLayout llPoster;
    @BindView(R.id.tv_save_poster)
    BLTextView tvSavePoster;
    @BindView(R.id.tv_share_poster)
    BLTextView tvSharePoster;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    /**
     * Created once and reused, so later onCreateDialog calls skip configDialog and return the same
     * dialog.
     */
    private Dialog dialog;

    /**
     * Created on the first share click and kept, so repeat shares show the same dialog over the
     * same poster view.
     */
    private SharePosterTodayZhongCaoDialog mSharePosterDialog;
    private MainIntelligenceSkirtResultBean mPostBean;
    /**
     * Expected to hold three dash-separated parts; initUI turns it into a dot-separated label.
     */
    private String mSelectDate;

    static {
        initStaticParts();
    }

    /**
     * Describes a method-execution of newInstance with no parameters that returns this class. The
     * static block runs it before newInstance can be called.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("IntelligenceSharePostDialog.java", IntelligenceSharePostDialog.class);
        newInstanceStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.dialog.IntelligenceSharePostDialog",
                        "", "", "", "com.mivonia.lolita.ui.dialog.IntelligenceSharePostDialog"), 90);
    }

    /**
     * The join point carries no this, target or argument values, since newInstance takes none.
     */
    public static IntelligenceSharePostDialog newInstance() {
        // Reports the call to the method-parameters aspect
        JoinPoint point = Factory.makeJP(newInstanceStaticPart, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        return new IntelligenceSharePostDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
            configDialog(dialog);
        }
        // Binds the annotated fields to views inside the dialog's content, so the content view
        // must already be set by configDialog. The unbinder returned here is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, dialog);
        initUI();
        return dialog;
    }

    private void configDialog(Dialog dialog) {
        // Removes the title before setContentView, because a window feature must be requested
        // before content is added. The dialog then closes on an outside touch, and its window is
        // fullscreen and fills the screen.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_intelligence_share_poster_new_layout, null));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
    }

    private void initUI() {
        // A null date leaves the layout's own text. Otherwise "Y-M-D" becomes "Y.M.D". Fewer than
        // three parts throws ArrayIndexOutOfBoundsException.
        if (mSelectDate != null) {
            String[] split = mSelectDate.split("-");
            tvDate.setText(split[0] + "." + split[1] + "." + split[2]);
        }

        // Color and size calls style only the piece appended just before them. Here, only the
        // percent (for example "85%") is red and enlarged to 18.
        SpanUtils.with(tvCenter)
                .append("情报处理数量超过了")
                .append(mPostBean.getShare_info().getPercent() + "%")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.red_df))
                .setFontSize(18, true)
                .append("的美少女")
                .create();

        // A space follows the count so that the colored number stays apart from the suffix text.
        SpanUtils.with(tvIntelligenceAllNum)
                .append("当日情报总计 ")
                .append(mPostBean.getAll_num()+" ")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.poster_A58142))
                .append("条")
                .create();

        SpanUtils.with(tvIntelligenceLikeNum)
                .append("当日种草 ")
                .append(mPostBean.getLike_num()+" ")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.poster_A58142))
                .append("条")
                .create();

        rvPosterTodayLike.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Fills the three-column grid with the bean's top liked items.
        IntelligenceResultLikeAdapterNew adapter = new IntelligenceResultLikeAdapterNew(mPostBean.getLike_top());
        rvPosterTodayLike.setAdapter(adapter);

        // Encodes the share URL as a QR code of 125dp square, with the launcher icon as the logo.
        Bitmap bitmap = CodeUtils.createImage(mPostBean.getShare_info().getUrl(),
                SizeUtils.dp2px(125),
                SizeUtils.dp2px(125),
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        ivQrcode.setImageBitmap(bitmap);

        // A bottom margin equal to the navigation bar height is set only when that bar is visible.
        // The cast requires rl_root's layout params to be FrameLayout params.
        if (BarUtils.isNavBarVisible(getActivity())){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl_root.getLayoutParams();
            params.bottomMargin = BarUtils.getNavBarHeight();
        }

        GlideAppUtil.loadImgResId(getContext(), R.mipmap.ic_launcher, ivIcon, 10);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateDialog.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_close, R.id.tv_save_poster, R.id.tv_share_poster})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views and picks the action by view id.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_save_poster:
                // Logs an analytics event through TCAgent. It then renders only the poster layout,
                // not the buttons around it, into a bitmap and hands it to SystemUtil to save.
                TCAgent.onEvent(getContext(), "intel_result_download", "intel_result_download");

                Bitmap bitmap = ImageUtils.view2Bitmap(llPoster);
                SystemUtil.saveBitmapCamera(getContext(),bitmap);
                break;
            case R.id.tv_share_poster:
                TCAgent.onEvent(getContext(), "intel_result_share", "intel_result_share");
                if (mSharePosterDialog == null) {
                    mSharePosterDialog = new SharePosterTodayZhongCaoDialog(getContext(), llPoster);
                }
                mSharePosterDialog.show();
                break;
        }
    }

    /**
     * Stores the data that initUI reads. It must be called before the dialog is created, because
     * initUI reads the bean's share info, counts and list directly.
     */
    public void setPostData(MainIntelligenceSkirtResultBean postBean, String selectDate) {
        mPostBean = postBean;
        mSelectDate = selectDate;
    }
}
