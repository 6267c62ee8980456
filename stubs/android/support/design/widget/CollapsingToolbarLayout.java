/*
 * Stand-in for the design library's CollapsingToolbarLayout: the served library has no static
 * a(CollapsingToolbarLayout, int), which ToolbarOffsetListener calls. Through it the layout takes
 * the offset of its app bar and moves its content by it.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(CollapsingToolbarLayout layout, int offset) {
        layout.setTranslationY(offset);
    }
}
