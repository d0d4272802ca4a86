/*
 * Shows a full-screen, non-cancelable guide dialog that steps through a fixed sequence over sample
 * product images. The host must call setGuideCardWidHeight before the dialog is created, because
 * initUI sizes the cards, the background and the thumbnail strip from the fields that call fills;
 * those fields are also saved and restored across recreation. On first resume a GuideHandler posts
 * message 1, which runs the swipe animation. When the whole animation ends, message 2 arrives 800
 * ms later and shows the date step; taps then move to the recommend step, then the skirt card
 * step, and a final tap dismisses. onPause and onResume pause and resume the animation, and
 * onDestroyView drops pending messages, stops it and unbinds the views.
 */
package com.mivonia.lolita.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.ui.adapter.IntelligenceSkirtPicItemAdapter;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.mivonia.lolita.view.HorizontalRecyclerView;
import com.noober.background.view.BLTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 新人引导
 */
public class IntelligenceGuideDialog extends DialogFragment {

    /**
     * Start delay in milliseconds for the second, third and fourth swings of the card animation;
     * the first swing uses a fixed 1000 ms delay instead.
     */
    private final static long DELAY_TIME = 300;
    /**
     * Length in milliseconds of each swing, and also the wait between the end of the whole
     * animation and message 2.
     */
    private final static long DURATION_TIME = 800;

    // AspectJ join point for newInstance
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Prepares the static join point that newInstance hands to MethodParamsAspect.
        ajc$preClinit();
    }

    @BindView(R.id.view)
    View view;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.iv_skirt_anim)
    ImageView iv_skirt_anim;
    @BindView(R.id.rl_skirt_anim)
    RelativeLayout rlSkirtAnim;
    @BindView(R.id.rl_skirt_card)
    RelativeLayout rlSkirtCard;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.iv_top_gray)
    ImageView iv_top_gray;
    @BindView(R.id.iv_skirt_details)
    ImageView iv_skirt_details;
    @BindView(R.id.iv_skirt_detail_finger)
    ImageView ivSkirtDetailFinger;
    @BindView(R.id.iv_skirt_click)
    ImageView ivSkirtClick;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.recyclerView)
    HorizontalRecyclerView recyclerView;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_dislike)
    TextView tvDislike;
    @BindView(R.id.iv_swip_left)
    ImageView ivSwipLeft;
    @BindView(R.id.cardview_center)
    CardView cardviewCenter;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.tv_date)
    BLTextView tvDate;
    @BindView(R.id.iv_date_finger)
    ImageView ivDateFinger;
    @BindView(R.id.iv_date_desc)
    ImageView ivDateDesc;
    @BindView(R.id.iv_date_get)
    ImageView ivDateGet;
    @BindView(R.id.rl_date_tuijian)
    RelativeLayout rlDateTuijian;
    @BindView(R.id.tv_tuijian)
    BLTextView tvTuijian;
    @BindView(R.id.iv_tuijian_finger)
    ImageView ivTuijianFinger;
    @BindView(R.id.iv_tuijian_recommend)
    ImageView ivTuijianRecommend;
    @BindView(R.id.iv_tuijian_get)
    ImageView ivTuijianGet;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_skirt_click_get)
    ImageView ivSkirtClickGet;
    @BindView(R.id.click_skirt_cardview_center)
    CardView click_skirt_cardview_center;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    /**
     * Created once and reused if onCreateDialog runs again on this same fragment instance.
     */
    private Dialog dialog;
    private Unbinder unbinder;


    /**
     * Single image used for the center card, the detail card and the blurred background.
     */
    private String mSkirtUrl = "https://images.example//uploads/loadmin/product_tmp_imgs/2020-09-29-10-46-09-5f729ff12701f.jpg?x-oss-process=image/resize,w_1200";
    /**
     * Thumbnails shown in the horizontal strip, in this order.
     */
    private String[] childSkirt = {
            "https://images.example//uploads/loadmin/product_tmp_imgs/2020-09-29-10-46-09-5f729ff12701f.jpg?x-oss-process=image/resize,w_1200",
            "https://images.example//uploads/loadmin/product_tmp_imgs/2020-09-29-10-40-43-5f729eabd88ec.jpg?x-oss-process=image/resize,w_1200",
            "https://images.example//uploads/loadmin/product_tmp_imgs/2020-09-29-10-46-22-5f729ffee04fa.jpg?x-oss-process=image/resize,w_1200",
            "https://images.example//uploads/loadmin/product_tmp_imgs/2020-09-29-10-46-40-5f72a010a9081.jpg?x-oss-process=image/resize,w_1200",
            "https://images.example//uploads/loadmin/product_tmp_imgs/2020-09-29-10-40-17-5f729e9114736.jpg?x-oss-process=image/resize,w_1200",
            "https://images.example//uploads/loadmin/product_tmp_imgs/2020-09-29-10-40-14-5f729e8e86591.jpg?x-oss-process=image/resize,w_1200",
            "https://images.example//uploads/loadmin/product_tmp_imgs/2020-09-29-10-40-50-5f729eb2a7f6a.jpg?x-oss-process=image/resize,w_1200",
            "https://images.example//uploads/loadmin/product_tmp_imgs/2020-09-29-10-45-53-5f729fe1a771a.jpg?x-oss-process=image/resize,w_1200",
            "https://images.example//uploads/loadmin/product_tmp_imgs/2020-09-29-10-40-43-5f729eab84f30.jpg?x-oss-process=image/resize,w_1200",
            "https://images.example//uploads/loadmin/product_tmp_imgs/2020-09-29-10-40-31-5f729e9fe03f3.jpg?x-oss-process=image/resize,w_1200",
            "https://images.example//uploads/loadmin/product_tmp_imgs/2020-09-29-10-40-29-5f729e9d6cb72.jpg?x-oss-process=image/resize,w_1200",
            "https://images.example//product_imgs/examine/0ca227719436ae6e42abfe7b81b73cba.jpg?x-oss-process=image/resize,w_1200"
    };

    /**
     * Sizes in pixels computed by setGuideCardWidHeight and read by initUI; each stays 0 if the
     * setter was never called and no saved state exists.
     */
    private int mGuideWid;
    /**
     * A double so the aspect-ratio result keeps its fraction until it is cast to int for the
     * layout params.
     */
    private double mCenterHeight;
    private int mCenterWidth;
    private int mChildItemWidth;
    private int mGuideHeight;
    private int mRvMatchParentHeight;


    private static void ajc$preClinit() {
        Factory factory = new Factory("IntelligenceGuideDialog.java", IntelligenceGuideDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.dialog.IntelligenceGuideDialog", "", "",
                        "", "com.mivonia.lolita.ui.dialog.IntelligenceGuideDialog"), 159);
    }

    public static IntelligenceGuideDialog newInstance() {
        // Builds a join point with no target and no arguments and passes it to MethodParamsAspect
        // before the instance is created.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        IntelligenceGuideDialog dialog = new IntelligenceGuideDialog();
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog and its content view are built only on the first call; later calls reuse them
        // and skip configDialog.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyCommonDialogStyle);
            configDialog(dialog);
        }
        // After recreation the sizes come from the bundle written in onSaveInstanceState, and the
        // current field values act as defaults for any missing key.
        if (savedInstanceState != null) {
            mGuideWid = savedInstanceState.getInt("guide_wid", mGuideWid);
            mGuideHeight = savedInstanceState.getInt("guide_height", mGuideHeight);
            mRvMatchParentHeight = savedInstanceState.getInt("rv_match_parent_height", mRvMatchParentHeight);
            mCenterWidth = savedInstanceState.getInt("center_width", mCenterWidth);
            mCenterHeight = savedInstanceState.getDouble("center_height", mCenterHeight);
            mChildItemWidth = savedInstanceState.getInt("child_item_width", mChildItemWidth);
        }
        // Binding must come before initUI, which touches the bound views; the Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, dialog);
        initUI();
        return dialog;
    }

    private void configDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_intelligence_guide_layout, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Consumes every back-key event, press and release alike. Together with the outside-touch
        // setting, this leaves the final step's button as the only way out.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                else
                    return false;
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(R.color.dialog_bg);
    }

    /**
     * Shows only the swipe-animation group and sizes every card from the computed fields.
     */
    private void initUI() {
        rlSkirtAnim.setVisibility(View.VISIBLE);
        rlDateTuijian.setVisibility(View.GONE);
        rlSkirtCard.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = cardview.getLayoutParams();
        layoutParams.width = mGuideWid;
        layoutParams.height = mGuideHeight;
        cardview.setLayoutParams(layoutParams);


        ViewGroup.LayoutParams paramsClickCard = cardviewCenter.getLayoutParams();
        paramsClickCard.height = (int) mCenterHeight;
        paramsClickCard.width = mCenterWidth;
        cardviewCenter.setLayoutParams(paramsClickCard);

        ViewGroup.LayoutParams paramsDetailCard = click_skirt_cardview_center.getLayoutParams();
        paramsDetailCard.height = (int) mCenterHeight;
        paramsDetailCard.width = mCenterWidth;
        click_skirt_cardview_center.setLayoutParams(paramsDetailCard);


        GlideAppUtil.loadCenterCropAndRoundCornerImg(getContext(), mSkirtUrl, iv_skirt_details,
                SizeUtils.dp2px(12), R.mipmap.default_img);

        ViewGroup.LayoutParams paramsCenter = ivCenter.getLayoutParams();
        paramsCenter.height = (int) mCenterHeight;
        paramsCenter.width = mCenterWidth;
        ivCenter.setLayoutParams(paramsCenter);
        GlideAppUtil.loadCenterCropAndRoundCornerImg(getContext(), mSkirtUrl, ivCenter,
                SizeUtils.dp2px(12), R.mipmap.default_img);


        ViewGroup.LayoutParams params = ivBg.getLayoutParams();
        // Two thirds of the guide height, with the integer division done first: for a height of
        // 1400 px, 1400 / 3 = 466, and times 2 gives 932 rather than 933.
        params.height = mGuideHeight / 3 * 2;
        params.width = mGuideWid;
        ivBg.setLayoutParams(params);
        GlideAppUtil.loadBlurRoundImage(getContext(), mSkirtUrl, ivBg, SizeUtils.dp2px(10), 30, 1);


        // The array is copied into a list because the adapter takes a List.
        List<String> childList = new ArrayList<>();
        for (int i = 0; i < childSkirt.length; i++) {
            childList.add(childSkirt[i]);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        IntelligenceSkirtPicItemAdapter intelligenceSkirtChildItemAdapter =
                new IntelligenceSkirtPicItemAdapter(childList, mChildItemWidth, SizeUtils.dp2px(72));
        recyclerView.setAdapter(intelligenceSkirtChildItemAdapter);
        recyclerView.setEnabled(false);
        recyclerView.setClickable(false);
        rl.requestDisallowInterceptTouchEvent(false);


        RelativeLayout.LayoutParams paramsFinger = (RelativeLayout.LayoutParams) ivSkirtDetailFinger.getLayoutParams();
        // Places the finger 55 dp plus the center card height from the top. At 3 px per dp with a
        // center height of 954.67, 225 + 954.67 - 60 = 1119.67, truncated to 1119.
        paramsFinger.topMargin = (int) (SizeUtils.dp2px(75) + mCenterHeight - SizeUtils.dp2px(20));
        ivSkirtDetailFinger.setLayoutParams(paramsFinger);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume creates the handler and starts the sequence. Later resumes only
        // continue an animation paused by onPause, so the guide never restarts from the beginning.
        if (mMyHandler == null) {
            mMyHandler = new GuideHandler(this);
            mMyHandler.sendEmptyMessage(1);
        } else {
            if (mAnimatorSetAll != null) {
                if (mAnimatorSetAll.isPaused()) {
                    Log.i("todo", "onResume: ");
                    mAnimatorSetAll.resume();
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mAnimatorSetAll != null) {
            // Only a started animation is paused; before message 1 is handled, or after the set
            // has ended, there is nothing to pause.
            if (mAnimatorSetAll.isStarted()) {
                Log.i("todo", "onPause: ");
                mAnimatorSetAll.pause();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateDialog.
        outState.putInt("guide_wid", mGuideWid);
        outState.putInt("guide_height", mGuideHeight);
        outState.putInt("rv_match_parent_height", mRvMatchParentHeight);
        outState.putInt("center_width", mCenterWidth);
        outState.putDouble("center_height", mCenterHeight);
        outState.putInt("child_item_width", mChildItemWidth);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMyHandler != null) {
            // Removing pending messages keeps startGuideAnim and startGuideGet from running
            // against views that unbind is about to clear.
            mMyHandler.removeCallbacksAndMessages(null);
        }
        if (mAnimatorSetAll != null) {
            if (mAnimatorSetAll.isStarted()) {
                // Listeners are removed before cancel because cancel reports an end, and the set's
                // end listener would otherwise post message 2.
                mAnimatorSetAll.removeAllListeners();
                mAnimatorSetAll.cancel();
            }
        }
        unbinder.unbind();
    }

    /**
     * Each button advances the guide one step: the date step's button opens the recommend step,
     * that button opens the skirt card step, and the skirt card's button closes the dialog.
     */
    @OnClick({R.id.iv_date_get, R.id.iv_skirt_click_get, R.id.iv_tuijian_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_skirt_click_get:
                dismiss();
                break;

            case R.id.iv_date_get:
                tuijianGet();
                break;

            case R.id.iv_tuijian_get:
                skirtDetailGet();
                break;

        }
    }

    /**
     * Final step: hides both earlier groups and shows the skirt card, whose button dismisses the
     * dialog.
     */
    private void skirtDetailGet() {
        rlDateTuijian.setVisibility(View.GONE);
        rlSkirtAnim.setVisibility(View.GONE);
        rlSkirtCard.setVisibility(View.VISIBLE);
    }

    /**
     * Second step inside the date and recommend group: swaps the date hint views for the recommend
     * ones.
     */
    private void tuijianGet() {
        tvDate.setVisibility(View.GONE);
        ivDateFinger.setVisibility(View.GONE);
        ivDateDesc.setVisibility(View.GONE);
        ivDateGet.setVisibility(View.GONE);

        tvTuijian.setVisibility(View.VISIBLE);
        ivTuijianFinger.setVisibility(View.VISIBLE);
        ivTuijianRecommend.setVisibility(View.VISIBLE);
        ivTuijianGet.setVisibility(View.VISIBLE);
    }


    // 设置 动画需要的宽高参数
    public void setGuideCardWidHeight(int windowWid, int guideHeight, int rvMatchParentHeight) {
        // Worked example at 3 px per dp, with windowWid 1080, guideHeight 1500 and
        // rvMatchParentHeight 1400. mGuideHeight is capped at 1400, and mCenterWidth is 1080 - 240
        // = 840. mCenterHeight is 840 * 339 / 270 = 1054.67, reduced by the 100 px excess to
        // 954.67. mChildItemWidth is (1080 - 150) / 5 = 186.
        mGuideWid = windowWid;
        if (guideHeight > rvMatchParentHeight) {
            mGuideHeight = rvMatchParentHeight;
        } else {
            mGuideHeight = guideHeight;
        }
        this.mRvMatchParentHeight = rvMatchParentHeight;

        mCenterWidth = windowWid - SizeUtils.dp2px(80);
        // Keeps the center card at a 270:339 width-to-height ratio before any trimming below.
        mCenterHeight = mCenterWidth * 339.0 / 270.0;

        if (guideHeight > rvMatchParentHeight) {
            // When the guide is taller than the list, the center card loses exactly that excess
            // height.
            mCenterHeight = mCenterHeight - (guideHeight - rvMatchParentHeight);
        }

        // A fifth of the width left after 50 dp, using integer division.
        mChildItemWidth = (windowWid - SizeUtils.dp2px(50)) / 5;
    }

    /**
     * Created on the first onResume and kept afterwards; its presence is how onResume tells a
     * first start from a later one.
     */
    private GuideHandler mMyHandler;
    /**
     * The full four-swing sequence; it stays null until message 1 is handled.
     */
    private AnimatorSet mAnimatorSetAll;

    /**
     * First interactive step, reached through message 2: hides the animation and card groups,
     * shows the date hints and sets the recommend hints hidden.
     */
    private void startGuideGet() {
        rlSkirtAnim.setVisibility(View.GONE);
        rlSkirtCard.setVisibility(View.GONE);
        rlDateTuijian.setVisibility(View.VISIBLE);

        tvDate.setVisibility(View.VISIBLE);
        ivDateFinger.setVisibility(View.VISIBLE);
        ivDateDesc.setVisibility(View.VISIBLE);
        ivDateGet.setVisibility(View.VISIBLE);

        tvTuijian.setVisibility(View.GONE);
        ivTuijianFinger.setVisibility(View.GONE);
        ivTuijianRecommend.setVisibility(View.GONE);
        ivTuijianGet.setVisibility(View.GONE);
    }

    private void startGuideAnim() {

        // Rotation pivots at the horizontal middle of a 276 dp span and 436 dp down, so the image
        // swings around that point.
        iv_skirt_anim.setPivotX(SizeUtils.dp2px(276) / 2f);
        iv_skirt_anim.setPivotY(SizeUtils.dp2px(436));


        // Swing to the left; its 1000 ms start delay gives a pause before the first movement.
        ObjectAnimator cardRotationAnimLeft = ObjectAnimator.ofFloat(iv_skirt_anim, "rotation", 0f, -30f);
        AnimatorSet animatorSetLeft = new AnimatorSet();
        animatorSetLeft.playTogether(cardRotationAnimLeft);
        animatorSetLeft.setDuration(DURATION_TIME);
        animatorSetLeft.setStartDelay(1000);
        animatorSetLeft.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each sub-set drops its listeners and cancels its animator when it ends, so this
                // callback does its work a single time.
                animatorSetLeft.removeAllListeners();
                cardRotationAnimLeft.cancel();
            }
        });

        ObjectAnimator cardRotationAnimMid = ObjectAnimator.ofFloat(iv_skirt_anim, "rotation", -30f, 0f);
        final AnimatorSet animatorSetMid = new AnimatorSet();
        animatorSetMid.playTogether(cardRotationAnimMid);
        animatorSetMid.setDuration(DURATION_TIME);
        animatorSetMid.setStartDelay(DELAY_TIME);
        animatorSetMid.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSetMid.removeAllListeners();
                cardRotationAnimMid.cancel();
                // After the card returns to center, the hint image switches to the right-swipe
                // icon before the right swing begins.
                ivSwipLeft.setImageResource(R.mipmap.ic_guide_skirt_swip_right);
            }
        });


        ObjectAnimator cardRotationAnimRight = ObjectAnimator.ofFloat(iv_skirt_anim, "rotation", 0f, 30f);
        final AnimatorSet animatorSetRight = new AnimatorSet();
        animatorSetRight.playTogether(cardRotationAnimRight);
        animatorSetRight.setDuration(DURATION_TIME);
        animatorSetRight.setStartDelay(DELAY_TIME);
        animatorSetRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSetRight.removeAllListeners();
                cardRotationAnimRight.cancel();
            }
        });

        ObjectAnimator cardRotationAnimEnd = ObjectAnimator.ofFloat(iv_skirt_anim, "rotation", 30f, 0f);
        final AnimatorSet animatorSetEnd = new AnimatorSet();
        animatorSetEnd.playTogether(cardRotationAnimEnd);
        animatorSetEnd.setDuration(DURATION_TIME);
        animatorSetEnd.setStartDelay(DELAY_TIME);
        animatorSetEnd.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSetEnd.removeAllListeners();
                cardRotationAnimEnd.cancel();
            }
        });

        mAnimatorSetAll = new AnimatorSet();
        // Played one after another, the four swings take 1000 + 800 ms, then 300 + 800 ms three
        // times, about 5100 ms in all.
        mAnimatorSetAll.playSequentially(animatorSetLeft, animatorSetMid, animatorSetRight, animatorSetEnd);
        mAnimatorSetAll.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Posts message 2 so the date step appears 800 ms after the last swing. mMyHandler
                // is set by then, because this method runs only from that handler.
                mMyHandler.sendEmptyMessageDelayed(2, DURATION_TIME);
                mAnimatorSetAll.removeAllListeners();
            }
        });
        mAnimatorSetAll.start();
    }

    /**
     * Holds the dialog only weakly, so a pending message does not keep a discarded fragment
     * reachable; messages whose dialog is gone are ignored.
     */
    private static class GuideHandler extends Handler {
        private final WeakReference<IntelligenceGuideDialog> handlerWeakReference;

        public GuideHandler(IntelligenceGuideDialog dialog) {
            handlerWeakReference = new WeakReference<IntelligenceGuideDialog>(dialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            IntelligenceGuideDialog guideDialog = handlerWeakReference.get();
            if (guideDialog == null) {
                return;
            }
            // Message 1 runs the swipe animation and message 2 shows the date step; any other
            // value does nothing.
            if (msg.what == 1) {
                // get() returns null once the dialog has been collected, which is checked above.
                guideDialog.startGuideAnim();
            } else if (msg.what == 2) {
                guideDialog.startGuideGet();
            }
        }
    }

}
