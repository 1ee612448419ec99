package com.lanralor.plugin;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Handed in by the game through GDActivity.setControlListener; returning true consumes the event.
 */
public interface IActivityControlListener {
    boolean dispatchKeyEvent(KeyEvent event);

    boolean dispatchGenericMotionEvent(MotionEvent event);
}
