/*
 * Holds a serializable tree of areas, each with a name, an int id and child areas of the same
 * type, and exposes each area's name as picker text.
 */
package com.mivonia.lolita.mode.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreasNewBean implements Serializable {

    private List<AreaListBean> area_list;

    public List<AreaListBean> getArea_list() {
        // Returns a fresh empty list when unset, so items added to that result are not kept.
        return area_list == null ? new ArrayList<>() : area_list;
    }

    public void setArea_list(List<AreaListBean> area_list) {
        this.area_list = area_list;
    }

    public static class AreaListBean implements IPickerViewData, Serializable {

        private String area_name;
        private int area_id;

        private List<AreaListBean> child;

        public String getArea_name() {
            return area_name == null ? "" : area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public List<AreaListBean> getChild() {
            return child == null ? new ArrayList<>() : child;
        }

        public void setChild(List<AreaListBean> child) {
            this.child = child;
        }

        @Override
        public String getPickerViewText() {
            // Returns the raw name, which can be null, unlike getArea_name, which turns null into
            // an empty string.
            return this.area_name;
        }
    }
}
