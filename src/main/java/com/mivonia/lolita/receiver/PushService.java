/*
 * Subclasses the JPush common service with no overrides, relying entirely on inherited behavior.
 */
package com.mivonia.lolita.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
