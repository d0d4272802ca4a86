/* Stand-in for vivo push (not served here): the state listener the app implements (0 = success). */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
