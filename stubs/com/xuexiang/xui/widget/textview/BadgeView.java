/*
 * Stand-in for XUI's BadgeView (com.xuexiang.xui), which no registry reached here serves: a
 * TextView that shows a count and can be shown or hidden.
 */
package com.xuexiang.xui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class BadgeView extends TextView {
    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
