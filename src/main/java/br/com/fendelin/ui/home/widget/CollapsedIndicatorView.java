/*
 * Indicator variant for the collapsed toolbar, inflated from its own layout. After the inherited
 * bind sets the icon and title from a PolicyTypeAsset, it forces the title visible.
 */
package br.com.fendelin.ui.home.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.PolicyTypeAsset;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.pagenavigator_insurance_indicator_collapsed)
public class CollapsedIndicatorView extends IndicatorView {

    public CollapsedIndicatorView(Context context) {
        super(context);
    }

    public CollapsedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsedIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public CollapsedIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(PolicyTypeAsset policyTypeAsset) {
        // The base bind sets only the icon background and the text. Visibility is set afterwards
        // so the title shows even if the layout or earlier code hid it.
        super.bind(policyTypeAsset);

        titleView.setVisibility(View.VISIBLE);
    }
}
