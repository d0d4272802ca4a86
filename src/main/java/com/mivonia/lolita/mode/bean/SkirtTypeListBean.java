package com.mivonia.lolita.mode.bean;

public class SkirtTypeListBean {
    public static class SkirtTypeBean {
        private String name;
        private String title;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }
}
