/*
 * Adapts the wave side bar's index listener to a letter-change listener for the country list,
 * without changing how touches are handled.
 */
package com.mivonia.lolita.view.ZAList;

import android.content.Context;
import android.util.AttributeSet;

import com.mivonia.lolita.view.WaveSideBar;

/**
 * A-Z wave index bar of the country list; reports the touched letter.
 */
public class AZWaveSideBarView extends WaveSideBar {

    public AZWaveSideBarView(Context context) {
        super(context);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        // A null listener clears the one set in the base class. Otherwise each selected item is
        // forwarded through a method reference.
        setOnSelectIndexItemListener(listener == null ? null : listener::onLetterChange);
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
