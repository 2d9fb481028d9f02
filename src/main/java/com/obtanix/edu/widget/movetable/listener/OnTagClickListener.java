/*
 * Callback pair through which a tag's delete and click events deliver its TagInfo.
 */
package com.obtanix.edu.widget.movetable.listener;

import com.obtanix.edu.widget.movetable.TagInfo;

public interface OnTagClickListener {
    void onTagDelete(TagInfo tagInfo);
    void onTagClick(TagInfo tagInfo);
}
