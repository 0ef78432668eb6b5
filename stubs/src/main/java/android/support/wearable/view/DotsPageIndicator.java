/*
 * Stand-in for the Wearable Support Library's DotsPageIndicator (android.support.wearable),
 * written for this project because the library is not served here: one dot per page of the
 * pager's row on screen (row 0), the dot of the page on screen filled, the others faded.
 */
package android.support.wearable.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotsPageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotSpacing;
    private GridViewPager pager;

    public DotsPageIndicator(Context context) {
        super(context);
    }

    public DotsPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotsPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDotSpacing(int spacing) {
        dotSpacing = spacing;
        invalidate();
    }

    public void setPager(GridViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    invalidate();
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getRowCount() == 0) {
            return;
        }
        int dots = pager.getAdapter().getColumnCount(0);
        float radius = Math.max(1, dotSpacing / 4f);
        float x = (getWidth() - (dots - 1) * dotSpacing) / 2f;
        for (int i = 0; i < dots; i++) {
            paint.setColor(i == 0 ? Color.WHITE : Color.argb(0x80, 0xff, 0xff, 0xff));
            canvas.drawCircle(x + i * dotSpacing, getHeight() / 2f, radius, paint);
        }
    }
}
