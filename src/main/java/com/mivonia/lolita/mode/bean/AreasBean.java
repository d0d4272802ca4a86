/*
 * Holds a tree of areas. Each AreaListBean has a name and a child list of the same type, to any
 * depth, and gives its name to the picker library through getPickerViewText.
 */
package com.mivonia.lolita.mode.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class AreasBean {
    private List<AreaListBean> area_list;

    public List<AreaListBean> getArea_list() {
        // A null area_list gives a new empty list on each call, and that list is not kept.
        return area_list == null ? new ArrayList<>() : area_list;
    }

    public void setArea_list(List<AreaListBean> area_list) {
        this.area_list = area_list;
    }

    public static class AreaListBean implements IPickerViewData {
        private String area_name;
        private List<AreaListBean> child;

        /**
         * Returns area_name unchanged, null included. That is the text the picker receives for
         * this entry.
         */
        @Override
        public String getPickerViewText() {
            return area_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public List<AreaListBean> getChild() {
            // An area with no children gives an empty list instead of null, so a recursive walk
            // ends without a null check.
            return child == null ? new ArrayList<>() : child;
        }

        public void setChild(List<AreaListBean> child) {
            this.child = child;
        }
    }
}
