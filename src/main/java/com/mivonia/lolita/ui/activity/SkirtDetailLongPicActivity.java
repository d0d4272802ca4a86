/*
 * Shows a list of picture URLs in a vertical RecyclerView and scrolls to a chosen picture each
 * time the screen starts. The URLs and start position come from intent extras. Tapping a picture
 * opens SystemUtil's preview, and a long press opens a save dialog for that URL. A one-time tips
 * dialog appears the first time, tracked by a shared-preferences flag. onStart reports to
 * LifeCycleAspect through a static join point built once in the static initializer.
 */
package com.mivonia.lolita.ui.activity;

import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiyDialog;
import com.mivonia.lolita.ui.adapter.PostDetailLongPicAdapter;
import com.mivonia.lolita.ui.dialog.SavePicDialog;
import com.mivonia.lolita.ui.dialog.TipsFirstLookLongPicDialog;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.aop.LifeCycleAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SkirtDetailLongPicActivity extends BaseActivtiyDialog {

    public static final String BUNDLE_PIC_DATA = "bundle_pic_data";
    public static final String BUNDLE_SELECT_POSITION = "bundle_select_position";
    /**
     * Built once when the class loads, then reused for every onStart call.
     */
    private static JoinPoint.StaticPart onStartJoinPoint = null;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_back)
    ImageView title_back;

    private List<String> mPicList;
    private PostDetailLongPicAdapter mAdapter;
    private int mSelectPosition;
    private boolean mFirstLookLongPic;
    private LinearSmoothScroller mSmoothScroller;
    private LinearLayoutManager mLayoutManager;

    static {
        initJoinPoints();
    }

    // Static join point describing onStart, handed to the lifecycle aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SkirtDetailLongPicActivity.java", SkirtDetailLongPicActivity.class);
        // Describes onStart as a method execution; the "4" modifier string matches
        // java.lang.reflect.Modifier.PROTECTED, the same access onStart has here.
        onStartJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.mivonia.lolita.ui.activity.SkirtDetailLongPicActivity", "", "",
                        "", "void"), 110);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_pic_layout;
    }

    @Override
    protected void initLoadBefore() {
        // The BUNDLE_PIC_DATA extra goes to the adapter unchanged; a missing
        // BUNDLE_SELECT_POSITION starts at picture 0.
        mPicList = (List<String>) getIntent().getExtras().getSerializable(BUNDLE_PIC_DATA);
        mSelectPosition = getIntent().getExtras().getInt(BUNDLE_SELECT_POSITION, 0);
        // Defaults to true when the key was never written, so the tips show on first use until
        // showTipsDialog stores false.
        mFirstLookLongPic = SPUtils.getInstance().getBoolean("sp_first_look_long_pic", true);
    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(this);
        // The scroller is bound to mLayoutManager, so the same manager must be set on recyclerView
        // for the scroll vectors to match.
        mSmoothScroller = new LinearSmoothScroller(this) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return mLayoutManager.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START stops with the target picture's top at the top of the list, not
                // just anywhere on screen.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PostDetailLongPicAdapter(mPicList);
        // Long press hands the picture's URL to a save dialog, and a plain tap hands it to the
        // preview.
        mAdapter.setOnLongClickSavePicListener(new PostDetailLongPicAdapter.OnLongClickListener() {
            @Override
            public void onLongClickSavePic(String url) {
                dialogSavePic(url);
            }
        });
        mAdapter.setOnClickPicListener(new PostDetailLongPicAdapter.OnClickPicListener() {
            @Override
            public void onClickPic(String url) {
                SystemUtil.GPreviewBuilder(SkirtDetailLongPicActivity.this, url);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    //长按保存图片
    private void dialogSavePic(String url) {
        SavePicDialog dialog = new SavePicDialog();
        dialog.setPicUrl(url);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    protected void initData() {
        // Decided once from the value read in initLoadBefore.
        if (mFirstLookLongPic) {
            showTipsDialog();
        }
    }

    @Override
    protected void onStart() {
        // The aspect is told before super.onStart, so it runs ahead of the framework's own onStart
        // work.
        JoinPoint point = Factory.makeJP(onStartJoinPoint, this, this);
        LifeCycleAspect.aspectOf().onActivityMethodBefore(point);
        super.onStart();
        // Runs on every onStart, so coming back from the preview or another screen scrolls to
        // mSelectPosition again. The RecyclerView's own scroll to it comes first, so the
        // snap-to-start scroller started after it takes its place.
        recyclerView.smoothScrollToPosition(mSelectPosition);
        mSmoothScroller.setTargetPosition(mSelectPosition);
        mLayoutManager.startSmoothScroll(mSmoothScroller);
    }

    //提示长按保存图片
    private void showTipsDialog() {
        // The flag is written before the dialog is shown, so the tips are not shown again even if
        // the dialog is dismissed at once.
        SPUtils.getInstance().put("sp_first_look_long_pic", false);
        new TipsFirstLookLongPicDialog().show(getSupportFragmentManager(), "");
    }

    @OnClick({R.id.title_back, R.id.iv_scroll_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_scroll_top:
                // Goes back to the first picture; it does not change mSelectPosition, so the next
                // onStart still scrolls back to the chosen one.
                recyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Calling this after super.finish with 0, 0 turns off the close animation for this screen.
        overridePendingTransition(0, 0);
    }
}
