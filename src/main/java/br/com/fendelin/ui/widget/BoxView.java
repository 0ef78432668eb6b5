package br.com.fendelin.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * Groups form fields inside a rounded, outlined box. Hiding the box hides everything in it. A
 * background set in XML replaces the outline.
 */
public class BoxView extends LinearLayout {

    public BoxView(Context context) {
        this(context, null);
    }

    public BoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            GradientDrawable outline = new GradientDrawable();
            outline.setCornerRadius(dp(4));
            outline.setStroke((int) dp(1), Color.LTGRAY);
            setBackground(outline);
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
