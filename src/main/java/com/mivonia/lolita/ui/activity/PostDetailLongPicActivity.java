/*
 * Shows a vertical list of picture URLs and smooth-scrolls to the chosen one so that it lands at
 * the top of the screen. initLoadBefore reads the list, start position and tips flag; initView
 * needs that list for the adapter, so it must run after. initData shows a tips dialog once per
 * install, using a boolean preference that is cleared when shown. Each onStart scrolls to the
 * stored position again, and the header buttons either close the screen or scroll back to the
 * first picture.
 */
package com.mivonia.lolita.ui.activity;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiyDialog;
import com.mivonia.lolita.ui.adapter.PostDetailLongPicAdapter;
import com.mivonia.lolita.ui.dialog.TipsFirstLookLongPicDialog;

import java.util.List;

public class PostDetailLongPicActivity extends BaseActivtiyDialog {

    public static final String BUNDLE_PIC_DATA = "bundle_pic_data";
    public static final String BUNDLE_SELECT_POSITION = "bundle_select_position";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<String> mPicList;
    private int mSelectPosition;
    private boolean mFirstLookLongPic;
    private LinearLayoutManager mLayoutManager;
    private LinearSmoothScroller mSmoothScroller;

    private PostDetailLongPicAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_pic_layout;
    }

    @Override
    protected void initLoadBefore() {
        // The list must arrive as a Serializable under BUNDLE_PIC_DATA; it is kept and later
        // handed to the adapter.
        mPicList = (List<String>) getIntent().getExtras().getSerializable(BUNDLE_PIC_DATA);
        // With no position supplied this is 0, so the scroll in onStart targets the first picture.
        mSelectPosition = getIntent().getExtras().getInt(BUNDLE_SELECT_POSITION, 0);
        // A missing key reads as true, so a first visit shows the tips dialog.
        mFirstLookLongPic = SPUtils.getInstance().getBoolean("sp_first_look_long_pic", true);
    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(this);
        // 目标图片对齐到顶部
        mSmoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return mLayoutManager.computeScrollVectorForPosition(targetPosition);
            }
        };
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PostDetailLongPicAdapter(mPicList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        if (mFirstLookLongPic)
            showTipsDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //滚动到对应图片
        mSmoothScroller.setTargetPosition(mSelectPosition);
        // Since this runs on every onStart, coming back to the screen jumps to mSelectPosition
        // again rather than staying where the user left off.
        mLayoutManager.startSmoothScroll(mSmoothScroller);
    }

    private void showTipsDialog() {
        // The flag is written before the dialog shows, so later visits skip the tips.
        SPUtils.getInstance().put("sp_first_look_long_pic", false);
        TipsFirstLookLongPicDialog dialog = new TipsFirstLookLongPicDialog();
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void finish() {
        // Clears Glide's in-memory image cache on exit, releasing the bitmaps this screen loaded.
        Glide.get(getApplicationContext()).clearMemory();
        super.finish();
        // Zero resources turn off the closing animation.
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.title_back, R.id.iv_scroll_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_scroll_top:
                // This uses the RecyclerView's default smooth scroll, not mSmoothScroller, so the
                // top-snap setting does not apply here.
                recyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
