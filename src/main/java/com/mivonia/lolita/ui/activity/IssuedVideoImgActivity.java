/*
 * Lets the user preview a recorded video and, when the type extra is anything other than 1, pick a
 * cover frame from a strip of eight thumbnails. initLoadBefore reads the path and type extras and
 * sizes the frame slots. initView then builds the strip, starts thumbnail loading and attaches a
 * MediaPlayer that begins looping once the SurfaceView's surface exists. Touching the strip pauses
 * playback, swaps the video for the chosen frame and moves a magnifier over it. Delete or save
 * ends the activity with RESULT_OK and a result Intent, and the lifecycle methods pause, resume
 * and release the player and fetcher.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.jaeger.library.StatusBarUtil;
import com.noober.background.view.BLTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IssuedVideoImgActivity extends BaseActivtiy {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.surface)
    SurfaceView surfaceView;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.title_save)
    BLTextView titleSave;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_img_opt)
    ImageView ivImgOpt;

    /**
     * These are the Intent extra keys: PATH carries the video path given to the player and
     * thumbnail fetcher, and TYPE picks the mode and defaults to 1 when absent.
     */
    public static final String PATH = "PATH";
    public static final String TYPE = "TYPE";

    private MediaPlayer mMediaPlayer;
    private boolean mPausedOnLeave;// playing when the screen paused
    private String mPath;
    private int mType;

    /**
     * Thumbnails are appended in the order their callbacks arrive; the adapter shows this same
     * list, and it is only added to or read on the UI thread.
     */
    private List<Bitmap> mBitmapList = new ArrayList<>();
    private VideImagAdapter mImagAdapter;
    private AliyunIThumbnailFetcher mThumbnailFetcher;
    /**
     * Number of frames in the strip; it sets the grid's span count, the number of thumbnail
     * requests, and the divisor for both the slot width and the slot duration.
     */
    private int mFrameImgSize = 8;
    /**
     * Length of one slot of the video, the total duration divided by the frame count, in the
     * fetcher's duration units; it is set only on the frame-picking path.
     */
    private long mVideoItemLength;
    private int mItemWidth;
    /**
     * Index of the frame under the finger, kept after the touch ends so that save can use it.
     */
    private int mImgPositionOpt;

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoadBefore() {
        // Both extras are read here, before initView tests mType and hands mPath to the player and
        // fetcher.
        mPath = getIntent().getStringExtra(PATH);
        mType = getIntent().getIntExtra(TYPE, 1);

        StatusBarUtil.setTranslucentForImageView(this, 30, null);
        // The translucent status bar lets content draw under it, so the title bar is padded down
        // by the bar's height.
        llTitle.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // Slot width in pixels, assuming the strip spans the screen less 30dp; for example a
        // 1080px screen at density 3 gives (1080 - 90) / 8 = 123 after integer division, and the
        // magnifier is sized to one slot.
        mItemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / mFrameImgSize;
        ViewGroup.LayoutParams layoutParams = ivImgOpt.getLayoutParams();
        layoutParams.width = mItemWidth;
        ivImgOpt.setLayoutParams(layoutParams);
    }

    @Override
    protected void initView() {

        // Type 1 only previews the video with a delete button; any other type swaps delete for
        // save and shows the frame strip and magnifier.
        if (mType != 1) {
            ivDel.setVisibility(View.GONE);
            titleSave.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            ivImgOpt.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(this, mFrameImgSize));
            mImagAdapter = new VideImagAdapter(mBitmapList);
            recyclerView.setAdapter(mImagAdapter);
            setRvData();
        }

        // Dragging over the frame strip picks the frame under the finger as the cover
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Integer division maps the x position to a slot: with 123px slots, x = 500 gives
                // 500 / 123 = 4, the fifth frame.
                mImgPositionOpt = (int) event.getX() / mItemWidth;
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        if (mMediaPlayer.isPlaying()) {
                            mMediaPlayer.pause();
                        }
                        ivImgOpt.setScaleX(1.1f);
                        ivImgOpt.setScaleY(1.1f);
                        // Shifting by half a slot centers the magnifier on the finger.
                        ivImgOpt.setTranslationX(event.getX() - mItemWidth / 2);
                        // Hiding the SurfaceView and showing ivCover replaces the video with the
                        // chosen still; nothing in this class makes the video visible again.
                        surfaceView.setVisibility(View.GONE);
                        ivCover.setVisibility(View.VISIBLE);

                        // Thumbnails arrive asynchronously, so fewer than eight may be loaded yet.
                        // The index is clamped to the last loaded one. With no bitmaps loaded,
                        // there is nothing to show yet.
                        if (mBitmapList.isEmpty()) break;
                        if (mImgPositionOpt > (mBitmapList.size() - 1)) mImgPositionOpt = mBitmapList.size() - 1;
                        ivImgOpt.setImageBitmap(mBitmapList.get(mImgPositionOpt));
                        ivCover.setImageBitmap(mBitmapList.get(mImgPositionOpt));

                        break;

                    case MotionEvent.ACTION_MOVE:

                        // Moves only act while the magnifier is visible, which initView arranges
                        // for types other than 1.
                        if (ivImgOpt.getVisibility() != View.VISIBLE) break;
                        if (mBitmapList.isEmpty()) break;

                        ivImgOpt.setTranslationX(event.getX() - mItemWidth / 2);
                        if (mImgPositionOpt > (mBitmapList.size() - 1)) mImgPositionOpt = mBitmapList.size() - 1;
                        ivImgOpt.setImageBitmap(mBitmapList.get(mImgPositionOpt));
                        ivCover.setImageBitmap(mBitmapList.get(mImgPositionOpt));

                        break;

                    // Lifting the finger only shrinks the magnifier back; the chosen index and
                    // cover stay for save.
                    case MotionEvent.ACTION_UP:
                        ivImgOpt.setScaleX(1f);
                        ivImgOpt.setScaleY(1f);
                        break;
                }
                // Returning false leaves the event unconsumed, so the RecyclerView's own touch
                // handling still runs.
                return false;
            }
        });

        mMediaPlayer = new MediaPlayer(); //实例化
        //设置声音效果，参考文档，多媒体 AudioManager
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        //为了可以播放视频或者EGLsurfaceview 关联
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            /**
             * Surface被创建
             * @param holder
             */
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

                mMediaPlayer.setDisplay(holder);//绑定了 MediaPlayer和SurfaceView的关系
                try {
                    // reset returns the player to idle so setDataSource is allowed each time a
                    // surface is created, including a later one.
                    mMediaPlayer.reset();
                    mMediaPlayer.setDataSource(mPath);
                    mMediaPlayer.setLooping(true);//设置重复播放
                    mMediaPlayer.prepare();//同步准备
                    mMediaPlayer.start();

                } catch (IOException e) {
                    // On failure the player is left unprepared and nothing plays; the error is
                    // only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issued_video_img;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Playback resumes only if onPause found the player playing, so a video paused by touching
        // the strip stays paused.
        if (mMediaPlayer != null && mPausedOnLeave) {
            mMediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A player that never got prepared (no surface yet, or preparing failed) can't pause.
        mPausedOnLeave = mMediaPlayer.isPlaying();
        if (mPausedOnLeave) mMediaPlayer.pause();
    }

    private void setRvData() {

        // The fetcher is created only here, so it stays null in type 1, which onDestroy checks
        // for.
        mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mThumbnailFetcher.addVideoSource(mPath);
        mThumbnailFetcher.setParameters(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(),
                AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, mFrameImgSize);

        // For example, a total duration of 16000 gives slots of 2000.
        mVideoItemLength = mThumbnailFetcher.getTotalDuration() / mFrameImgSize;

        for (int i = 1; i <= mFrameImgSize; i++) {
            // Each request asks for one frame at the middle of slot i: with 2000-long slots the
            // times are 1000, 3000 and so on up to 15000.
            mThumbnailFetcher.requestThumbnailImage(new long[]{(i - 1) * mVideoItemLength + mVideoItemLength / 2}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
                @Override
                public void onThumbnailReady(Bitmap frameBitmap, long time) {
                    // The callback may come off the main thread, so the list and adapter are
                    // changed on the UI thread, where the touch handler also reads them.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBitmapList.add(frameBitmap);
                            mImagAdapter.notifyDataSetChanged();
                        }
                    });
                }

                // A failed frame is simply absent, so the strip can hold fewer than eight bitmaps,
                // and the touch and save code clamp the index for that.
                @Override
                public void onError(int errorCode) {
                }
            });
        }
    }

    @OnClick({R.id.iv_del, R.id.title_back, R.id.title_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.iv_del:
                Intent intent = new Intent();
                // Delete returns RESULT_OK with only the type, and no time or image.
                intent.putExtra("type", mType);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.title_save:
                // Save does nothing until at least one thumbnail has arrived.
                if (mBitmapList.isEmpty()) break;
                // The index is clamped into 0..size-1, because the last touch may lie past the
                // loaded frames or left of the strip.
                mImgPositionOpt = Math.max(0, Math.min(mImgPositionOpt, mBitmapList.size() - 1));
                intent = new Intent();
                intent.putExtra("type", mType);
                // The time is the slot's start divided by 1000: slot 3 with 2000-long slots gives
                // 2000 * 3 / 1000f = 6.0.
                intent.putExtra("time", mVideoItemLength * mImgPositionOpt / 1000f);
                // The chosen frame is scaled to 35dp by 60dp before being put in the Intent.
                intent.putExtra("img", ImageUtils.compressByScale(mBitmapList.get(mImgPositionOpt), SizeUtils.dp2px(35), SizeUtils.dp2px(60)));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The player is stopped first only when it is playing, then released; the fetcher exists
        // only on the frame-picking path.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();//release 释放播放器
        }
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
        }
        super.onDestroy();
    }

    /**
     * Shows each bitmap of mBitmapList in one grid cell; because it wraps that same list,
     * appending a bitmap and calling notifyDataSetChanged is enough to show it.
     */
    class VideImagAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

        public VideImagAdapter(@Nullable List<Bitmap> data) {
            super(R.layout.adapter_isued_video_img, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Bitmap item) {
            ((ImageView) helper.getView(R.id.iv_item_img)).setImageBitmap(item);
        }
    }
}
