/*
 * Shows the quotation screen with two buttons, each of which opens a chooser dialog listing home,
 * auto and life destinations plus a cancel row. onAttach builds a subcomponent that fills tracker
 * and urlInfo. Because attach comes before view creation, both fields are set before any click
 * handler can run. onCreateView binds the click handlers through ButterKnife and keeps the
 * Unbinder, which onDestroyView releases. The website button reports a tracking event and then
 * links to each policy type's quotation URL. The know-more button links to fixed information pages
 * instead.
 */
package br.com.fendelin.ui.policy.quotation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.domain.model.WebDestinationVO;
import br.com.fendelin.ui.home.HomeFragment;
import br.com.fendelin.ui.policy.quotation.di.QuotationFragmentComponentCreator;
import br.com.fendelin.ui.policy.quotation.di.QuotationFragmentModule;
import br.com.fendelin.ui.web.WebDestinationChooserFragment_;
import br.com.fendelin.util.Navigation;
import br.com.fendelin.util.UrlInfo;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_new_policy)
public class QuotationFragment extends HomeFragment {

    @Bean
    Navigation navigation;

    @Inject
    QuotationContract.ITracker tracker;

    @Inject
    UrlInfo urlInfo;

    private Unbinder unbinder;

    /**
     * Stores the header flag and selected position under the ARGUMENT_EXPANDED and
     * ARGUMENT_POSITION keys; no code in this class reads them back.
     */
    public static QuotationFragment newInstance(boolean expandedHeader, int selectedPosition){

        QuotationFragment fragment = new QuotationFragment();

        Bundle arguments = new Bundle();
        arguments.putBoolean("ARGUMENT_EXPANDED", expandedHeader);
        arguments.putInt("ARGUMENT_POSITION", selectedPosition);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_policy, container, false);
        // Kept so onDestroyView can detach the click listeners bound here.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // toolbarBg is inherited; Picasso loads the image into it asynchronously, so the view may
        // appear before the background does.
        Picasso.with(getContext()).load(PolicyTypeAsset.NEW.getBackgroundImage()).into(toolbarBg);
    }

    @Override
    public void onDestroyView() {
        // Null when onCreateView never ran, for example if the fragment is destroyed before its
        // view is created.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        // The cast below requires the application object to implement
        // QuotationFragmentComponentCreator, otherwise attach fails with ClassCastException. Each
        // attach builds a new subcomponent and module, so every attach gets fresh tracker and
        // urlInfo values.
        super.onAttach(context);

        ((QuotationFragmentComponentCreator)getActivity().getApplicationContext())
                .plus(new QuotationFragmentModule())
                .inject(this);
    }

    @OnClick(R.id.know_more)
    void onClickKnowMore(View view) {
        // Unlike the website button, this path sends no tracking event.
        showDestinationChooser(view);
    }

    @OnClick(R.id.go_to_website)
    void onClickGoToWebsite(View view) {
        // Tracking fires before the dialog is built, so it is recorded even if the user then
        // cancels.
        tracker.trackOpenQuotation();
        showDestinationChooser(view);
    }

    private void showDestinationChooser(@NonNull final View view) {

        List<WebDestinationVO> items = new ArrayList<>();

        // Both handlers share this method and branch on the clicked view's id. Any id other than
        // go_to_website takes the information-page branch.
        final boolean isQuotationButton = view.getId() == R.id.go_to_website;
        final int dialogTitle = isQuotationButton ? R.string.new_policy_go_to_web_button : R.string.new_policy_help_button;
        // Example: for a go_to_website click, homeUrl is HOME.getQuotationUrl(); for know_more it
        // is the fixed residential page.
        final String homeUrl = isQuotationButton ? PolicyTypeAsset.HOME.getQuotationUrl() : "https://insurer.example/seguro-residencial/";
        final String autoUrl = isQuotationButton ? PolicyTypeAsset.AUTO.getQuotationUrl() : "https://insurer.example/seguro-auto/";
        final String lifeUrl = isQuotationButton ? PolicyTypeAsset.LIFE.getQuotationUrl() : "https://insurer.example/seguro-vida/";

        // Each URL is tagged with a campaign name through urlInfo, such as "internal_home" for
        // this row. The order of the adds sets the order of the rows in the dialog.
        items.add(new WebDestinationVO(R.string.policy_home, urlInfo.getUriFromCampaign(homeUrl, "internal_home"), PolicyTypeAsset.HOME.getQuotationIcon(), PolicyTypeAsset.HOME.getBackgroundColor()));
        items.add(new WebDestinationVO(R.string.policy_auto, urlInfo.getUriFromCampaign(autoUrl, "internal_auto"), PolicyTypeAsset.AUTO.getQuotationIcon(), PolicyTypeAsset.AUTO.getBackgroundColor()));
        items.add(new WebDestinationVO(R.string.policy_life, urlInfo.getUriFromCampaign(lifeUrl, "internal_life"), PolicyTypeAsset.LIFE.getQuotationIcon(), PolicyTypeAsset.LIFE.getBackgroundColor()));
        // The cancel row has a null URI and -1 in place of a colour.
        items.add(new WebDestinationVO(R.string.cancel, null, R.drawable.ic_close_black, -1));

        // The dialog goes on the child fragment manager with an empty tag, so its lifetime is tied
        // to this fragment.
        WebDestinationChooserFragment_.builder()
                .title(getString(dialogTitle))
                .destinations(new ArrayList<>(items))
                .build()
                .show(getChildFragmentManager(), "");
    }

}
