/* Stand-in for Xiaomi MiPush (not served here): the logger interface the app implements. */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
