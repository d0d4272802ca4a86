/* Stand-in for HeyTap (OPPO) push (not served here): the compatible variant; same behaviour as DataMessageCallbackService. */
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
