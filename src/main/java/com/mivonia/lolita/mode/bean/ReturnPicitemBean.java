/*
 * Holds two RetrunPicBean slots, show1 and show2, each read and written independently. Either may
 * be null if never set.
 */
package com.mivonia.lolita.mode.bean;

public class ReturnPicitemBean {

    private RetrunPicBean show1;
    private RetrunPicBean show2;

    public RetrunPicBean getShow1() {
        return show1;
    }

    public void setShow1(RetrunPicBean show1) {
        this.show1 = show1;
    }

    public RetrunPicBean getShow2() {
        return show2;
    }

    public void setShow2(RetrunPicBean show2) {
        this.show2 = show2;
    }
}
