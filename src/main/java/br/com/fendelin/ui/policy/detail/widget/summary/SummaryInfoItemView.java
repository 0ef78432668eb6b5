/*
 * Labelled value row built on a RelativeLayout, with label, value and toggle text views bound by
 * id. It reads its custom XML attributes once, at construction, and exposes the value view plus a
 * stream of edit clicks. EditClickListener feeds that stream by pushing into editClicks.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.shared.presentation.model.IrrelevantEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_summary_info_item)
public class SummaryInfoItemView extends RelativeLayout {

    ////////////////////////////////////////////////////////////
    // region View Fields
    ////////////////////////////////////////////////////////////

    @ViewById
    TextView labelTextView, valueTextView, toggleTextView;

    // endregion

    ////////////////////////////////////////////////////////////
    // region XML Attributes
    ////////////////////////////////////////////////////////////

    String labelText;
    String hintText;
    boolean editable;
    int maxLines;
    boolean collapsible;
    String defaultValue;
    String expandedValue;

    // endregion

    ////////////////////////////////////////////////////////////
    // region Fields
    ////////////////////////////////////////////////////////////

    PublishSubject<IrrelevantEvent> editClicks = PublishSubject.create();

    // endregion

    ////////////////////////////////////////////////////////////
    // region Constructors
    ////////////////////////////////////////////////////////////

    public SummaryInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The one- and two-argument constructors chain to this one; the API 21 constructor reads
        // the attributes itself.
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, so this constructor
     * must not be called on older devices.
     */
    @TargetApi(21)
    public SummaryInfoItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    public SummaryInfoItemView(Context context) {
        // With null attributes, readAttributes falls back to its defaults.
        this(context, null);
    }

    public SummaryInfoItemView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so no theme style is applied.
        this(context, attrs, 0);
    }

    // endregion

    ////////////////////////////////////////////////////////////
    // region Private Methods
    ////////////////////////////////////////////////////////////

    private void readAttributes(Context context, AttributeSet attrs) {

        // Obtain attributes
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SummaryInfoItemView, 0, 0);

        // Absent string attributes come back null; editable and collapsible default to false, and
        // maxLines defaults to 1.
        try {
            labelText = array.getString(R.styleable.SummaryInfoItemView_labelText);
            hintText = array.getString(R.styleable.SummaryInfoItemView_hintText);
            editable = array.getBoolean(R.styleable.SummaryInfoItemView_editable, false);
            maxLines = array.getInt(R.styleable.SummaryInfoItemView_maxLines, 1);
            collapsible = array.getBoolean(R.styleable.SummaryInfoItemView_collapsible, false);
            defaultValue = array.getString(R.styleable.SummaryInfoItemView_defaultValue);
            expandedValue = array.getString(R.styleable.SummaryInfoItemView_expandedValue);
        } finally {
            // The TypedArray is recycled in the finally block, so it is released even if a read
            // throws.
            array.recycle();
        }
    }

    // endregion

    ////////////////////////////////////////////////////////////
    // region Public Methods
    ////////////////////////////////////////////////////////////

    public TextView getValueTextView() {
        // Returns null until the @ViewById fields are bound.
        return valueTextView;
    }

    public void setValueText(String value) {
        // Call this only once the views are bound; before that, valueTextView is null and this
        // call throws.
        valueTextView.setText(value);
    }

    public Observable<IrrelevantEvent> onEditClicked() {
        // Returned as an Observable so callers can subscribe but cannot emit through this
        // reference.
        return editClicks;
    }

    // endregion
}
