/*
 * Shows one claim in a dialog. onAttach reads the ClaimVO from the arguments and builds a
 * dependency component that injects the presenter. onViewCreated then asks the presenter to fill
 * the views, and the two button handlers pass clicks on to it. The presenter calls back through
 * the view methods to set the title, description and icon, to pick the coverage or assistance
 * layout, to open the claim description screen and to dismiss the dialog. Create it through
 * newInstance, because onAttach reads the claim under that argument key and casts the application
 * context to the component creator.
 */
package br.com.fendelin.ui.policy.support;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.ui.base.view.butter.ButterDialogFragment;
import br.com.fendelin.ui.policy.di.fragment.support.SupportFragmentComponentCreator;
import br.com.fendelin.ui.policy.di.fragment.support.SupportFragmentModule;
import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionActivity_;
import br.com.fendelin.ui.util.ImageUtils;
import br.com.fendelin.ui.util.LayoutPropertyUtils;
import br.com.fendelin.ui.util.TextViewUtils;
import br.com.fendelin.util.HtmlCompat;
import br.com.fendelin.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

public class SupportFragment extends ButterDialogFragment implements SupportFragmentContract.IView {

    @Inject
    SupportFragmentContract.IPresenter presenter;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.price_description)
    TextView priceDescription;

    @BindView(R.id.claim_assistance_description_label)
    TextView claimAssistanceDescriptionLabel;

    @BindView(R.id.claim_coverage_description_label)
    TextView claimCoverageDescriptionLabel;

    @BindView(R.id.image)
    ImageView image;

    public SupportFragment() {
        // Removes the dialog's title area; the theme argument 0 keeps the default theme for that
        // style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    public static SupportFragment newInstance(@NonNull ClaimVO claimVO) {
        SupportFragment fragment = new SupportFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onAttach reads; getArguments() would be null without this
        // bundle, and the claim would be null under any other key.
        bundle.putParcelable("ARGUMENT_CLAIM", claimVO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain every id bound in the view binding, including both buttons, or
        // the binding throws when it looks them up.
        return onCreateButterView(R.layout.dialog_claim, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the views exist, so the presenter's setters find bound fields; the presenter
        // itself was injected earlier, in onAttach.
        presenter.onViewReady();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The window can be null, so the animation style is applied only when a window exists.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The claim from newInstance goes into the module together with this view, so the injected
        // presenter works on exactly this claim.
        ClaimVO claimVO = getArguments().getParcelable("ARGUMENT_CLAIM");
        // The application object must implement the component creator interface, or this cast
        // throws ClassCastException.
        SupportFragmentComponentCreator componentCreator = ((SupportFragmentComponentCreator) getContext().getApplicationContext());
        SupportFragmentModule module = new SupportFragmentModule(this, claimVO);

        // Injection happens here, before onCreateView and onViewCreated in the fragment lifecycle,
        // so presenter is set when onViewReady is called.
        componentCreator.plus(module).inject(this);
    }

    @OnClick(R.id.claim_button)
    void onClickClaim() {
        presenter.onStartClaim();
    }

    @OnClick(R.id.close_button)
    void onClickClose() {
        presenter.onCloseDialog();
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void startClaim(@NonNull ClaimVO claimVO) {
        // Opens the claim description screen with the claim as an extra; it uses getActivity(), so
        // the presenter calls it before dismissing the dialog.
        ClaimDescriptionActivity_.intent(getActivity())
                .claimVO(claimVO)
                .start();
    }

    @Override
    public void setTitle(@NonNull String titleClaim) {
        title.setText(titleClaim);
    }

    @Override
    public void setDescription(@NonNull String descriptionClaim) {
        // Text rejected by StringUtils.hasCharacter leaves the description view unchanged;
        // accepted text is parsed as HTML, so markup in the claim description is rendered.
        if (StringUtils.hasCharacter(descriptionClaim)) {
            description.setText(HtmlCompat.fromHtml(descriptionClaim));
        }
    }

    @Override
    public void setCoverageClaim(@Nullable String priceClaim, boolean isCoveredDescriptionNotEmpty) {
        // Coverage layout: the assistance label is hidden and the price and its caption are shown.
        LayoutPropertyUtils.getInstance().setGone(claimAssistanceDescriptionLabel).setVisible(price, priceDescription);
        // The flag comes from the presenter and is true only when the description is neither null
        // nor empty; otherwise the description and coverage label are left as they are.
        if (isCoveredDescriptionNotEmpty) {
            LayoutPropertyUtils.getInstance().setVisible(description, claimCoverageDescriptionLabel);
        }
        // priceClaim is passed on unchanged, null included.
        TextViewUtils.setText(price, priceClaim);

    }

    @Override
    public void setAssistanceClaim(boolean isCoveredDescriptionNotEmpty) {
        // Mirror image of setCoverageClaim: the coverage label, price and caption are hidden, and
        // the assistance label appears with the description only when the flag is true.
        LayoutPropertyUtils.getInstance().setGone(claimCoverageDescriptionLabel, price, priceDescription);
        if (isCoveredDescriptionNotEmpty) {
            LayoutPropertyUtils.getInstance().setVisible(description, claimAssistanceDescriptionLabel);
        }
    }

    @Override
    public void setIcon(@NonNull String iconUrl, @NonNull PolicyType policyType) {
        // The policy type is mapped to an asset that the icon loader receives together with the
        // URL.
        final PolicyTypeAsset asset = PolicyTypeAsset.fromType(policyType);

        ImageUtils.withPicasso(getContext())
                .loadIconUrl(iconUrl, asset)
                .into(image);


    }
}
