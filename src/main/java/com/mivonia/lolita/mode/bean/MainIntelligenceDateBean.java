/*
 * Plain bean of one date string and two ints, day and state, each with a getter and setter. The
 * ints read 0 and the string reads null until set.
 */
package com.mivonia.lolita.mode.bean;

public class MainIntelligenceDateBean {
    private String date;
    private int day;
    private int state;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
