/*
 * Shows a summary section title whose text is split across a regular TextView and a bold TextView.
 * The constructors read the titleText attribute once. The text reaches the two views later, when
 * SummaryTitleView_ binds them.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fendelin.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * This class is responsible to encapsulate the behavior and strings of the titles in the
 * {@link SummaryView} screen.
 */
@EViewGroup(R.layout.view_summary_title)
public class SummaryTitleView extends LinearLayout {

    @ViewById
    TextView title;

    @ViewById
    TextView boldTitle;

    String titleText;

    public SummaryTitleView(Context context) {
        this(context, null);
    }

    public SummaryTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SummaryTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SummaryTitleView(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readStyleAttributes(context, attrs);
    }

    /**
     * When there are no attributes or titleText is not set, titleText stays null. The TypedArray
     * is recycled in finally so it is released even if reading fails.
     */
    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SummaryTitleView,
                0,
                0
        );

        try {
            this.titleText = attributes.getString(R.styleable.SummaryTitleView_titleText);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Both halves take the same color. Call this only after the views are bound, because title and
     * boldTitle are null until then.
     */
    public void setTextColor(final int backgroundColor) {
        title.setTextColor(backgroundColor);
        boldTitle.setTextColor(backgroundColor);
    }
}
