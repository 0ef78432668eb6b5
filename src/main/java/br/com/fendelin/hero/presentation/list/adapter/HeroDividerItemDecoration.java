/*
 * Paints a horizontal divider under each visible hero row after the children are drawn. A row
 * counts as a hero row when it contains a hero_name view; other rows get no divider. Each line
 * starts at the name view's left edge, ends at the parent's inner right edge, and is as tall as
 * the drawable's intrinsic height.
 */
package br.com.fendelin.hero.presentation.list.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.fendelin.hero.R;

public class HeroDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once and reused for every row, with only its bounds changing.
     */
    private Drawable divider;

    public HeroDividerItemDecoration(Context context){
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = 0;
        // Stops at the right padding so the line does not run under it.
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Null when the child has no hero_name view, which skips that child.
            View nameView = child.findViewById(R.id.hero_name);

            if (nameView != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // getLeft is measured within the name view's own parent.
                left = nameView.getLeft();
                // Example: child bottom 200, bottomMargin 0 and intrinsic height 2 give a divider
                // from y 200 to 202.
                int top  = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                // Bounds must be set before each draw because the one drawable is shared by all
                // rows.
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }

    }

}
