/*
 * Carries a created order's long id and its price string; both field types serialize by default,
 * so the whole bean survives Java serialization.
 */
package com.mivonia.lolita.mode.bean;

import java.io.Serializable;

/** A created order on its way to PayActivity. */
public class SkirtCreateOrderBean implements Serializable {
    private long order_id;
    private String price;

    public long getOrder_id() { return order_id; }
    public void setOrder_id(long order_id) { this.order_id = order_id; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
}
