package com.mivonia.lolita.mode.bean;

/**
 * Holds a single int flag, is_apply, which defaults to 0 when unset.
 */
public class DialogCheckApplyBean {

    private int is_apply;

    public int getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }
}
