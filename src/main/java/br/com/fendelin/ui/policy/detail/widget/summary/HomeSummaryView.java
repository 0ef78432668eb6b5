/*
 * Summary screen for a home policy. After the base update fills the shared summary, update writes
 * the property's address, type and value into the property section, and updateColor tints that
 * section's title. The annotated fields are bound by HomeSummaryView_, which inflates
 * view_policy_home_summary.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.content.Context;
import android.util.AttributeSet;

import br.com.fendelin.R;
import br.com.fendelin.android.sdk.api.model.AddressVO;
import br.com.fendelin.android.sdk.api.model.HomePolicyDetailVO;
import br.com.fendelin.android.sdk.api.model.PropertyVO;
import br.com.fendelin.ui.util.TextViewUtils;
import br.com.fendelin.util.Utils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_policy_home_summary)
public class HomeSummaryView extends SummaryView {

    ////////////////////////////////////////////////////////////
    // region View Fields
    ////////////////////////////////////////////////////////////

    @ViewById
    SummaryTitleView titleView;

    @ViewById
    SummaryInfoItemView propertyStreetView, propertyNeighborhoodView, propertyCityView,
                        propertyStateView, propertyCepView, propertyTypeView, propertyValueView;

    // endregion

    ////////////////////////////////////////////////////////////
    // region Constructors
    ////////////////////////////////////////////////////////////

    public HomeSummaryView(Context context) {
        super(context);
    }

    public HomeSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // endregion

    ////////////////////////////////////////////////////////////
    // region Public Methods
    ////////////////////////////////////////////////////////////

    @Override
    public void update() {

        // Runs first so the shared sections are filled even when the checks below return early.
        super.update();

        // Skips the work for non-home policies, and also before the views are bound, while
        // propertyStreetView is still null.
        if (summaryPolicy == null || !(summaryPolicy instanceof HomePolicyDetailVO) ||
                propertyStreetView == null) {
            return;
        }

        HomePolicyDetailVO vo = (HomePolicyDetailVO) summaryPolicy;
        PropertyVO property = vo.getProperty();

        // Without a property, the section keeps whatever text it already had.
        if (property == null) {
            return;
        }

        AddressVO address = property.getAddress();

        // With no address, only the type and value rows below are written, and the address rows
        // keep their old text.
        if (address != null) {
            // The street row shows a single string that Utils.getAddress builds from the whole
            // address.
            TextViewUtils.setText(propertyStreetView.getValueTextView(), Utils.getAddress(address));
            TextViewUtils.setText(propertyCepView.getValueTextView(), address.getCep());
            // City and neighborhood are capitalized, while the CEP and state are shown as given.
            TextViewUtils.setTextCapitalized(propertyCityView.getValueTextView(), address.getCity());
            TextViewUtils.setTextCapitalized(propertyNeighborhoodView.getValueTextView(), address.getNeighborhood());
            TextViewUtils.setText(propertyStateView.getValueTextView(), address.getState());
        }

        TextViewUtils.setText(propertyTypeView.getValueTextView(), property.getPropertyType());
        TextViewUtils.setText(propertyValueView.getValueTextView(), property.getPropertyValue());
    }

    @Override
    protected void updateColor(int color) {
        titleView.setTextColor(color);
    }

    // endregion
}
