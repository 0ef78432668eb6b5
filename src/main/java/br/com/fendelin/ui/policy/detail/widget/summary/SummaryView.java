/*
 * Base for the policy summary screens. Subclasses supply the layout, and this class fills the
 * shared items from a PolicyDetail, styles the header from a PolicyVO and handles two document
 * downloads. Once the views are bound, injectAndUpdate injects the repository, download manager
 * and tracker, then calls update. setSummaryPolicy only stores data, so it must be called before
 * binding or be followed by update. updateWithPolicy acts at once and also supplies the policy
 * that the click handlers need. The policy color reaches subclasses through updateColor.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.android.sdk.api.model.AddressVO;
import br.com.fendelin.android.sdk.api.model.ContactInfoVO;
import br.com.fendelin.android.sdk.api.model.PersonVO;
import br.com.fendelin.android.sdk.api.model.PolicyDetail;
import br.com.fendelin.android.sdk.api.model.PolicyMiniSummaryVO;
import br.com.fendelin.android.sdk.api.type.DateType;
import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.download.DownloadManagerBean;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.ui.policy.detail.widget.ShadowedToolbarScrollView;
import br.com.fendelin.ui.policy.di.detail.widget.summary.SummaryViewComponentCreator;
import br.com.fendelin.ui.policy.di.detail.widget.summary.SummaryViewModule;
import br.com.fendelin.ui.util.TextViewUtils;
import br.com.fendelin.util.Utils;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * This class is the base class for all summaries of the policies.
 *
 * It is abstract, so subclasses define the layout.
 */
@EViewGroup
public abstract class SummaryView extends FrameLayout {

    /**
     * The data that update reads; while it is null, update writes nothing.
     */
    protected PolicyDetail summaryPolicy;

    @Inject
    PolicyRepository policyRepository;

    @Inject
    DownloadManagerBean downloadManager;

    @Inject
    SummaryViewContract.ITracker tracker;

    @ViewById
    ShadowedToolbarScrollView scrollView;

    @ViewById
    TextView assetTitleLabel;

    @ViewById
    TextView policyTitleLabel;

    @ViewById
    ImageView summaryIcon;

    @ViewById
    SummaryInfoItemView policyNumberItem;

    @ViewById
    SummaryInfoItemView issueDateItem;

    @ViewById
    SummaryInfoItemView validityItem;

    @ViewById
    SummaryInfoItemView monthlyCostItem;

    @ViewById
    SummaryTitleView firstSectionTitle;

    @ViewById
    SummaryTitleView secondSectionTitle;

    @ViewById
    SummaryTitleView thirdSectionTitle;

    @ViewById
    SummaryInfoItemView nameItem;

    @ViewById
    SummaryInfoItemView emailItem;

    @ViewById
    SummaryInfoItemView nationalityItem;

    @ViewById
    SummaryInfoItemView cpfItem;

    @ViewById
    SummaryInfoItemView birthDateItem;

    @ViewById
    SummaryInfoItemView salaryRangeItem;

    @ViewById
    SummaryInfoItemView occupationItem;

    @ViewById
    SummaryInfoItemView addressItem;

    @ViewById
    SummaryInfoItemView neighborhoodItem;

    @ViewById
    SummaryInfoItemView cityItem;

    @ViewById
    SummaryInfoItemView stateItem;

    @ViewById
    SummaryInfoItemView cepItem;

    @ViewById
    SummaryInfoItemView contactNameItem;

    @ViewById
    SummaryInfoItemView contactEmailItem;

    @ViewById
    SummaryInfoItemView contactPhoneItem;

    /**
     * Set only by updateWithPolicy. While it is null, neither click handler tracks anything and
     * the policy download does nothing.
     */
    private PolicyVO policy;

    public SummaryView(Context context) {
        super(context);
    }

    public SummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast throws unless the application implements SummaryViewComponentCreator. Because
     * update runs here, after binding, a summary policy stored beforehand is shown without a
     * further call.
     */
    @AfterViews
    final void injectAndUpdate() {
        ((SummaryViewComponentCreator) getContext().getApplicationContext())
                .plus(new SummaryViewModule()).inject(this);

        update();
    }

    /**
     * Empty lifecycle hooks for subclasses to override.
     */
    public void onViewResumed() {
    }

    public void onViewPaused() {
    }

    @Click(R.id.downloadCallToAction)
    final void onDownloadClick() {
        // Tracks first, then asks the repository for the document URL and passes it to the
        // authenticated download as a PDF.
        if (policy != null) {
            tracker.trackDownloadPolicy(policy.getPolicyType());

            final String policyDocumentUrl =
                    policyRepository.getPolicyDocumentUrl(policy);
            downloadManager.downloadAuthenticated(policyDocumentUrl, "application/pdf");
        }
    }

    @Click(R.id.conditionsCallToAction)
    final void onConditionsClick() {
        // Tracking and download have separate guards. Tracking needs the policy from
        // updateWithPolicy, and the terms download needs summaryPolicy, so either can happen
        // without the other.
        if (policy != null) {
            tracker.trackOpenGeneralConditions(policy.getPolicyType());
        }

        if (summaryPolicy != null) {
            downloadManager.downloadUnauthenticated(summaryPolicy.getTermsAndConditions(),
                    "application/pdf");
        }
    }

    /**
     * This method is responsable for update the screen
     * to the data that is currently in the object.
     */
    public void update() {
        // A null policyNumberItem means the views are not bound yet, so the call is skipped and
        // injectAndUpdate repeats it after binding. Only items whose source object is present are
        // written; the others keep their earlier text.
        if ((summaryPolicy != null) && (policyNumberItem != null)) {
            final PolicyMiniSummaryVO policyInfo = summaryPolicy.getPolicy();
            final DateType effectiveFrom = policyInfo.getEffectiveFrom();
            final DateType effectiveUntil = policyInfo.getEffectiveUntil();

            final PersonVO personInfo = summaryPolicy.getInsuredPerson();

            final AddressVO addressInfo = summaryPolicy.getInsuredPersonAddress();

            //First section - Basic Policy info
            TextViewUtils.setText(policyNumberItem.getValueTextView(),
                    policyInfo.getPolicyNumber());
            TextViewUtils.setText(issueDateItem.getValueTextView(),
                    policyInfo.getIssueDate());

            TextViewUtils.setText(monthlyCostItem.getValueTextView(),
                    policyInfo.getMonthlyCost());


            // The validity range needs both ends; if either date is missing, the item keeps its
            // previous text. From the values "A" and "B" it shows "A a B".
            if (effectiveFrom != null && effectiveUntil != null) {
                final String from = effectiveFrom.getUxValue();
                final String until = effectiveUntil.getUxValue();
                final String fromUntil = String.format("%s a %s", from, until);
                validityItem.setValueText(fromUntil);
            }

            //Third section - Insured info
            if (personInfo != null) {
                // Contact fields come from the insured person, so they are filled only when both
                // the person and its contact info are present.
                final ContactInfoVO contactInfo = personInfo.getContactInfo();

                TextViewUtils.setTextCapitalized(nameItem.getValueTextView(),
                        personInfo.getName());
                TextViewUtils.setText(cpfItem.getValueTextView(),
                        personInfo.getCpf());
                TextViewUtils.setText(birthDateItem.getValueTextView(),
                        personInfo.getDateOfBirth());
                TextViewUtils.setText(emailItem.getValueTextView(),
                        personInfo.getEmail());
                TextViewUtils.setText(nationalityItem.getValueTextView(),
                        personInfo.getNationality());
                TextViewUtils.setText(salaryRangeItem.getValueTextView(),
                        personInfo.getSalaryRange());
                TextViewUtils.setText(occupationItem.getValueTextView(),
                        personInfo.getOccupation());

                if (contactInfo != null) {
                    TextViewUtils.setTextCapitalized(contactNameItem.getValueTextView(),
                            contactInfo.getContactName());
                    TextViewUtils.setText(contactEmailItem.getValueTextView(),
                            contactInfo.getContactEmail());
                    TextViewUtils.setText(contactPhoneItem.getValueTextView(),
                            contactInfo.getContactTelefone());
                }
            }

            //Address info
            if (addressInfo != null) {
                // The address fields depend only on addressInfo, so they are filled even when
                // personInfo is null.
                TextViewUtils.setTextCapitalized(addressItem.getValueTextView(),
                        Utils.getAddress(addressInfo));
                TextViewUtils.setTextCapitalized(neighborhoodItem.getValueTextView(),
                        addressInfo.getNeighborhood());
                TextViewUtils.setTextCapitalized(cityItem.getValueTextView(),
                        addressInfo.getCity());
                TextViewUtils.setText(stateItem.getValueTextView(),
                        addressInfo.getState());
                TextViewUtils.setText(cepItem.getValueTextView(),
                        addressInfo.getCep());
            }
        }
    }

    /**
     * Only stores the data; the screen changes on the next update call.
     */
    public void setSummaryPolicy(PolicyDetail policy) {
        this.summaryPolicy = policy;
    }

    public void updateWithPolicy(final PolicyVO policy) {
        this.policy = policy;

        // PolicyTypeAsset gives the title, icon and color for the policy's type. Unlike update,
        // this method writes views with no binding check, so call it only after the views are
        // bound.
        final PolicyTypeAsset policyTypeAsset = PolicyTypeAsset.fromType(policy.getPolicyType());
        final int resolvedBackgroundColor = policyTypeAsset.getResolvedBackgroundColor(getContext());

        policyTitleLabel.setText(policy.getTitle());
        assetTitleLabel.setText(policyTypeAsset.getTitle());
        // Picasso loads the icon in the background and sets it on summaryIcon when it is ready.
        Picasso.with(getContext()).load(policyTypeAsset.getSummaryIcon()).into(summaryIcon);

        assetTitleLabel.setTextColor(resolvedBackgroundColor);
        firstSectionTitle.setTextColor(resolvedBackgroundColor);
        secondSectionTitle.setTextColor(resolvedBackgroundColor);
        thirdSectionTitle.setTextColor(resolvedBackgroundColor);

        // The same resolved color tints the asset title and all three section titles, and
        // subclasses then receive it through updateColor.
        updateColor(resolvedBackgroundColor);
    }

    /**
     * Pass the color attached to the current policy to the implementing view.
     *
     * @param policyColor the color from the policy asset.
     */
    protected abstract void updateColor(final int policyColor);
}
