/*
 * Thin wrappers over the default EventBus: registration that skips a subscriber already
 * registered, plain unregistration, and posting of String arrays as events.
 */
package com.mivonia.lolita.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册、发送
 */
public class EventBusUtil {

    /** Once only: some screens also register themselves (HomeFindBodyFragment.initView). */
    public static void register(Object subscriber) {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * 发送String[]事件，订阅方法为 onMessageEvent(String[])
     */
    public static void post(String... event) {
        // The varargs arrive as one String[] object; post() with no arguments sends an empty
        // array.
        EventBus.getDefault().post(event);
    }
}
