package com.mivonia.lolita.mode.bean;

/** Span of a matched link in a text: start and end offsets and the target url. */
public class FormatDataBean {
    /**
     * Offsets are stored unchecked, so any range test against the text is up to the caller.
     */
    private int start;
    private int end;
    private String url;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
