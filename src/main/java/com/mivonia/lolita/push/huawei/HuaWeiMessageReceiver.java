/*
 * Subclasses the Huawei push service without overriding anything, so inherited behavior applies.
 */
package com.mivonia.lolita.push.huawei;

import com.huawei.hms.push.HmsMessageService;

public class HuaWeiMessageReceiver extends HmsMessageService{

}
