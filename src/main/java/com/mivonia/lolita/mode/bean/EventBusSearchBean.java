/*
 * Carries a search key String and an int resultPage, with plain accessors; resultPage reads 0
 * until set.
 */
package com.mivonia.lolita.mode.bean;

public class EventBusSearchBean {
    private String searchKey;
    private int resultPage;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public int getResultPage() {
        return resultPage;
    }

    public void setResultPage(int resultPage) {
        this.resultPage = resultPage;
    }
}
