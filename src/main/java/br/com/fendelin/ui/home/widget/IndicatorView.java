/*
 * Indicator item that shows a policy icon and a title. Taps on the icon are relayed to a listener
 * saved by setOnClickListener. The icon and title fields are assigned by IndicatorView_ after
 * inflation, which then calls initClickListener. Both bind overloads therefore need a view that
 * has finished inflating.
 */
package br.com.fendelin.ui.home.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.shared.model.PolicyVO;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.pagenavigator_insurance_indicator)
public class IndicatorView extends FrameLayout {

    /**
     * Holds the listener given to setOnClickListener. The override keeps it off the FrameLayout
     * itself, so only icon taps reach it.
     */
    View.OnClickListener clickListener;

    @ViewById
    ImageView iconView;

    @ViewById
    TextView titleView;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @AfterViews
    final void initClickListener() {
        // The field is read at tap time, so a listener set after this runs still receives clicks.
        // With no listener set, the tap is ignored. The icon is passed as the clicked view.
        iconView.setOnClickListener(it -> {
            if (clickListener != null) {
                clickListener.onClick(iconView);
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public void bind(PolicyTypeAsset policyTypeAsset) {
        iconView.setBackgroundResource(policyTypeAsset.getIcon());
        titleView.setText(policyTypeAsset.getTitle());
    }

    /**
     * The title comes from the policy rather than the asset, while the icon still comes from the
     * asset.
     */
    public void bind(PolicyVO prePurchase, PolicyTypeAsset policyTypeAsset) {
        iconView.setBackgroundResource(policyTypeAsset.getIcon());
        titleView.setText(prePurchase.getTitle());
    }
}
