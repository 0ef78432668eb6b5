/*
 * Immutable event that carries an app bar's expanded flag, size and offset, plus a derived
 * fraction of how far the bar is expanded.
 */
package br.com.fendelin.ui.base.event;

public final class AppbarOffsetEvent {

    private final boolean expanded;
    private final int appBarSize;
    private final int offset;

    public AppbarOffsetEvent(final boolean expanded, final int appBarSize, final int offset) {
        this.expanded = expanded;
        this.appBarSize = appBarSize;
        this.offset = offset;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final int getAppBarSize() {
        return this.appBarSize;
    }

    public final int getOffset() {
        return this.offset;
    }

    /**
     * Computes (appBarSize + offset) / appBarSize in float. For example, size 200 and offset -50
     * give 150 / 200 = 0.75. A zero appBarSize yields NaN or infinity.
     */
    public final float getPercentageExpanded() {
        final float total = appBarSize + offset;
        return total / appBarSize;
    }
}
