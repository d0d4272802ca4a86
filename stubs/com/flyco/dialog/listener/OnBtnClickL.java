/* Stand-in for FlycoDialog (not served here): only the members this app calls. */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
