/*
 * Holds a list of ContributionUserBean entries; getList returns a new, unstored empty list when
 * the field is null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class LibraryContributionListBean {
    private List<ContributionUserBean> list;

    public List<ContributionUserBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ContributionUserBean> list) {
        this.list = list;
    }
}
