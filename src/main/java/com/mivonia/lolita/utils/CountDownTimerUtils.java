/*
 * Wraps Android's CountDownTimer so that the duration, interval and callbacks can be set
 * separately before start(). Each start() cancels any running timer and builds a new one from the
 * current settings, so the setters take effect only on the next start. The delegates are read each
 * time a tick fires, so a delegate swapped mid-run is used from then on.
 */
package com.mivonia.lolita.utils;

import android.os.CountDownTimer;

/**
 * 倒计时：设置总时间、间隔、tick 和完成回调后 start()
 */
public class CountDownTimerUtils {

    private long mMillisInFuture;
    private long mCountDownInterval;
    private TickDelegate mTickDelegate;
    private FinishDelegate mFinishDelegate;
    private CountDownTimer mCountDownTimer;

    public static CountDownTimerUtils getCountDownTimer() {
        // Each call returns a new instance; nothing is shared between callers.
        return new CountDownTimerUtils();
    }

    public void setMillisInFuture(long millisInFuture) {
        this.mMillisInFuture = millisInFuture;
    }

    public void setCountDownInterval(long countDownInterval) {
        this.mCountDownInterval = countDownInterval;
    }

    public void setTickDelegate(TickDelegate tickDelegate) {
        this.mTickDelegate = tickDelegate;
    }

    public void setFinishDelegate(FinishDelegate finishDelegate) {
        this.mFinishDelegate = finishDelegate;
    }

    public void start() {
        cancel();
        mCountDownTimer = new CountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mTickDelegate != null) mTickDelegate.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (mFinishDelegate != null) mFinishDelegate.onFinish();
            }
        }.start();
    }

    public void cancel() {
        // Nulling the field makes cancel() safe to call twice and lets start() call it
        // unconditionally.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
