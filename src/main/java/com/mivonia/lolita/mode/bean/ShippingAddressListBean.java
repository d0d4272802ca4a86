/*
 * Wraps a list of shipping address entries, each with a recipient name, phone, province, city,
 * detail address, id and an is_default int.
 */
package com.mivonia.lolita.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShippingAddressListBean {
    private List<ShippingAddressBean> list;

    /**
     * Returns a new empty ArrayList when no list was set, so callers can loop without a null
     * check; that list is not stored.
     */
    public List<ShippingAddressBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<ShippingAddressBean> list) { this.list = list; }

    /**
     * Only the entry is Serializable, not the wrapping list bean, so a single address can go into
     * a Serializable extra while the outer object cannot. is_default is an int, not a boolean.
     */
    public static class ShippingAddressBean implements Serializable {
        private String address;
        private String city;
        private int id;
        private int is_default;
        private String phone;
        private String province;
        private String realname;

        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getIs_default() { return is_default; }
        public void setIs_default(int is_default) { this.is_default = is_default; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getProvince() { return province; }
        public void setProvince(String province) { this.province = province; }
        public String getRealname() { return realname; }
        public void setRealname(String realname) { this.realname = realname; }
    }
}
