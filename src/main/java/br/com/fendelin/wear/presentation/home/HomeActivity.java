/*
 * Shows the user's policies on a watch as a two-dimensional pager and lets a presenter drive what
 * is on screen. onCreate injects the presenter through a subcomponent built around this activity,
 * wires the pager and its dot indicator, then calls onViewReady; onResume and onPause tell the
 * presenter to start and stop listening. The presenter calls back into the view methods here,
 * which either put a splash or no-auth fragment into the content container or hide that container
 * and hand a new policy list to the adapter. Fragment callbacks for selection, claim and quotation
 * either open PolicySupportActivity or go back through the presenter.
 */
package br.com.fendelin.wear.presentation.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.GridViewPager;
import android.view.View;
import android.widget.Toast;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.wear.WearApplication;
import br.com.fendelin.wear.domain.home.HomeContract;
import br.com.fendelin.wear.presentation.auth.NoAuthFragment;
import br.com.fendelin.wear.presentation.home.adapter.PolicyPagerAdapter;
import br.com.fendelin.wear.presentation.home.di.HomeActivityModule;
import br.com.fendelin.wear.presentation.home.loading.SplashFragment;
import br.com.fendelin.wear.presentation.policy.PolicyClaimActionFragment;
import br.com.fendelin.wear.presentation.policy.PolicyFragment;
import br.com.fendelin.wear.presentation.policy.QuotationFragment;
import br.com.fendelin.wear.presentation.policy.support.PolicySupportActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends WearableActivity implements HomeContract.IView,
        NoAuthFragment.AuthFragmentListener,
        PolicyClaimActionFragment.PolicyActionListener,
        PolicyFragment.PolicySelectionListener,
        QuotationFragment.QuotationListener {

    @Inject HomeContract.IPresenter presenter;

    private View content;
    private PolicyPagerAdapter pagerAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Keeps the display on for as long as this window is showing.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((WearApplication) getApplication())
                .getWearAppComponent()
                .plus(new HomeActivityModule(this))
                .inject(this);

        content = findViewById(R.id.content);

        GridViewPager pager = ((GridViewPager) findViewById(R.id.pager));
        // Starts with an empty list, so the adapter shows a single QuotationFragment page until
        // showPolicies supplies data.
        pagerAdapter = new PolicyPagerAdapter(this, getFragmentManager(), new ArrayList<>());
        pager.setAdapter(pagerAdapter);

        DotsPageIndicator dotsPageIndicator = (DotsPageIndicator) findViewById(R.id.page_indicator);
        // getDimension returns pixels as a float; the cast drops the fraction, so 7.5 becomes 7.
        dotsPageIndicator.setDotSpacing((int) getResources().getDimension(R.dimen.dots_spacing));
        dotsPageIndicator.setPager(pager);

        // Runs last because presenter is only set by the injection above, and the view methods it
        // triggers use content and pagerAdapter.
        presenter.onViewReady();
    }

    @Override protected void onResume() {
        super.onResume();
        presenter.onViewVisible();
    }

    @Override protected void onPause() {
        super.onPause();
        presenter.onViewGone();
    }

    @Override
    public void showLoading() {
        content.setVisibility(View.VISIBLE);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.content, SplashFragment.newInstance())
                .commit();
    }

    @Override public void showAuthRequiredMessage() {
        content.setVisibility(View.VISIBLE);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.content, NoAuthFragment.newInstance())
                .commit();
    }

    @Override public void showPolicies(List<WearPolicy> wearPolicyList) {
        // INVISIBLE hides the container but leaves whatever fragment was last placed in it
        // attached.
        content.setVisibility(View.INVISIBLE);
        pagerAdapter.updatePolicies(wearPolicyList);
    }

    @Override public void showCommunicationError() {
        Toast.makeText(this, R.string.wear_communication_error_message, Toast.LENGTH_SHORT).show();
    }

    @Override public void requireLoginOnPhone() {
        presenter.onLoginRequired();
    }

    @Override public void onPolicySelected(WearPolicy policy) {
        Intent intent = new Intent(this, PolicySupportActivity.class);
        intent.putExtras(PolicySupportActivity.createParams(policy));
        startActivity(intent);
    }

    /**
     * Builds the same intent as onPolicySelected, so a claim request opens the same screen.
     */
    @Override public void onPolicyClaimRequired(WearPolicy policy) {
        Intent intent = new Intent(this, PolicySupportActivity.class);
        intent.putExtras(PolicySupportActivity.createParams(policy));
        startActivity(intent);
    }

    @Override public void onQuotationRequired() {
        presenter.onQuotationRequired();
    }
}
