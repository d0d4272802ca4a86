/*
 * Plays the video whose path arrives in the intent and sends a path back when one of the two
 * buttons is tapped. initLoadBefore reads the path before initView uses it. Playback pauses with
 * the activity and is stopped before the activity is destroyed.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;

/**
 * Shows the video picked in IssuedActivity (VIDEO_PATH) and hands it back as "crop_path" with
 * RESULT_OK. 取消 returns an empty crop_path, which makes IssuedActivity drop the video.
 */
public class IssuedVideoCropActivity extends BaseActivtiy {
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String CROP_PATH = "crop_path";

    @BindView(R.id.video_view)
    VideoView videoView;

    private String mPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issued_video_crop;
    }

    @Override
    protected void initLoadBefore() {
        // Null when the caller passes no VIDEO_PATH extra; initView then starts nothing, and
        // tv_next returns a null path.
        mPath = getIntent().getStringExtra(VIDEO_PATH);
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(mPath)) {
            videoView.setVideoPath(mPath);
            // Playback restarts at the end, so the video repeats until the screen closes.
            videoView.setOnPreparedListener(mp -> mp.setLooping(true));
            videoView.start();
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_cancel, R.id.tv_next})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_cancel:
                intent.putExtra(CROP_PATH, "");
                break;
            case R.id.tv_next:
                intent.putExtra(CROP_PATH, mPath);
                break;
        }
        // Both buttons report RESULT_OK, so the caller tells them apart only by whether the
        // returned path is empty.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the player is stopped while the view still exists.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
