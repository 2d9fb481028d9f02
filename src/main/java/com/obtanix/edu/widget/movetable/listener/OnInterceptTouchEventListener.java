/*
 * Single-method callback that takes a touch MotionEvent and returns a boolean decision.
 */
package com.obtanix.edu.widget.movetable.listener;

import android.view.MotionEvent;

public interface OnInterceptTouchEventListener {
    boolean onInterceptTouchEvent(MotionEvent event);
}
