/*
 * Stand-in for the two-way grid library, which no package registry serves: the grid view the
 * layout names, an android.widget.GridView underneath.
 */
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Scrolls vertically only, as android.widget.GridView does, unlike the library's grid, which can
 * also scroll horizontally.
 */
public class TwoWayGridView extends TwoWayAbsListView {

    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
