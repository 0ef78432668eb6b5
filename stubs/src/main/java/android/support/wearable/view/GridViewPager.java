/*
 * Stand-in for the Wearable Support Library's GridViewPager (android.support.wearable), written
 * for this project because the library is not served here. It holds every page of its adapter, each
 * in a container of its own size with the row's background, laid out as a grid of rows and columns
 * with the first page, row 0 column 0, on screen. There is no swiping between pages.
 */
package android.support.wearable.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GridViewPager extends ViewGroup {

    private final List<Page> pages = new ArrayList<>();
    private GridPagerAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(GridPagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            clear();
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    public GridPagerAdapter getAdapter() {
        return adapter;
    }

    /** Drops the pages shown and makes one for each row and column the adapter has now. */
    private void populate() {
        clear();
        for (int row = 0; row < adapter.getRowCount(); row++) {
            for (int column = 0; column < adapter.getColumnCount(row); column++) {
                FrameLayout container = new FrameLayout(getContext());
                container.setId(View.generateViewId());
                container.setBackground(adapter.getBackgroundForRow(row));
                addView(container);
                pages.add(new Page(container, row, column, adapter.instantiateItem(container, row, column)));
            }
        }
        adapter.finishUpdate(this);
    }

    private void clear() {
        for (Page page : pages) {
            adapter.destroyItem(page.container, page.row, page.column, page.item);
        }
        if (!pages.isEmpty()) {
            adapter.finishUpdate(this);
        }
        pages.clear();
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int pageWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int pageHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(pageWidth, pageHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (Page page : pages) {
            int x = page.column * width;
            int y = page.row * height;
            page.container.layout(x, y, x + width, y + height);
        }
    }

    private static final class Page {

        final ViewGroup container;
        final int row;
        final int column;
        final Object item;

        Page(ViewGroup container, int row, int column, Object item) {
            this.container = container;
            this.row = row;
            this.column = column;
            this.item = item;
        }
    }
}
