package com.mivonia.lolita.mode.bean;

/**
 * Wraps one ContributionPicBean as data; getData returns it unchanged, null if unset.
 */
public class ContributionPicResponseBean {
    private ContributionPicBean data;

    public ContributionPicBean getData() {
        return data;
    }

    public void setData(ContributionPicBean data) {
        this.data = data;
    }
}
