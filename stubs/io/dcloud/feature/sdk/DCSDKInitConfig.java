/* Stand-in for the DCloud uni-MP SDK (not served here): only the members this app calls; no runtime reads the settings, so they are not kept. */
package io.dcloud.feature.sdk;

import java.util.List;

public class DCSDKInitConfig {
    public static class Builder {
        public Builder setCapsule(boolean capsule) { return this; }

        public Builder setMenuDefFontSize(String size) { return this; }

        public Builder setMenuDefFontColor(String color) { return this; }

        public Builder setMenuDefFontWeight(String weight) { return this; }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) { return this; }

        public DCSDKInitConfig build() { return new DCSDKInitConfig(); }
    }
}
