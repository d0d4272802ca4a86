/* Stand-in for the Aliyun short-video SDK (not served here): only the constant this app uses. */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode { SCALE }
