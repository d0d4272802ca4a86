package com.mivonia.lolita.constant;

import com.mivonia.lolita.mode.bean.NotificationBean;

/**
 * 常量
 */
public class Constant {

    /**
     * 接口请求成功
     */
    public static final int CODE_SUC = 200;

    /**
     * 私信内容违规（发送被拒，提示服务端message）
     */
    public static final int CODE_IM_WF = 10006;

    /**
     * 当前打开的私信对象id，0为没有打开聊天页
     */
    public static long IM_TO_USERID = 0;

    /**
     * 设备号，启动页从sp_uuid读取或新生成
     */
    public static String MIMEI = "";

    /**
     * 消息未读数
     */
    public static NotificationBean.DataBean MNOTIFY_NUM = new NotificationBean.DataBean();

    /**
     * sp 水印开关 true为开启
     */
    public static final String SP_SY_STATE = "sp_sy_state";
}
