/* Stand-in for Banner 1.4 (not served here): only the members this app calls. */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** @param position 0-based index into the banner's images */
    void OnBannerClick(int position);
}
