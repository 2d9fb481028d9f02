/*
 * Callback reporting a TextView's selection state, plus a hook for setting its default edit color.
 */
package com.obtanix.edu.widget.movetable.listener;

import android.widget.TextView;

public interface OnTagSelectListener {
    void onTagSelect(boolean isSelected, TextView textView);

    void onSetEditDefaultColor(TextView textView);
}
