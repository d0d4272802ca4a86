/*
 * A Handler that holds its owner only through a WeakReference and forwards each message to a
 * HandleMessageListener while the owner is still reachable. Once the owner has been collected, the
 * next message clears the listener and later messages are dropped. sendMsg wraps a what code and
 * an object into a pooled Message for this handler.
 */
package com.mivonia.lolita.utils;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 描述：弱引用持有对象的 Handler
 */

public class WeakReferenceHandlerUtils<T> extends Handler {
    //弱引用，对象被回收后不再回调
    private WeakReference<T>      mActivity;
    private HandleMessageListener listener;

    public WeakReferenceHandlerUtils(T t) {
        mActivity = new WeakReference<>(t);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // Checked per message, so once the owner is gone even a newly set listener is never
        // called.
        if (mActivity.get() != null) {
            if (listener != null) {
                listener.handleMessage(msg);
            }
        } else {
            //防止内存泄漏
            listener = null;
        }
    }

    public HandleMessageListener getListener() {
        return listener;
    }

    public void setListener(HandleMessageListener listener) {
        this.listener = listener;
    }

    public void sendMsg(int what, Object des) {
        // obtainMessage takes a Message from the shared pool already targeted at this handler.
        Message message = obtainMessage();
        message.what = what;
        message.obj = des;
        sendMessage(message);
    }

    public interface HandleMessageListener {
        void handleMessage(Message msg);
    }
}
