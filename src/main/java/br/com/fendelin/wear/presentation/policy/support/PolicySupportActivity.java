/*
 * Shows the support options available for one policy on a watch, letting the presenter load the
 * list and opening the claim screen for a chosen option. The policy arrives as an intent extra
 * built by createParams and is saved and restored under the same key across recreation. Dagger
 * injection in onCreate supplies the presenter and image provider before either is used. onResume
 * starts the presenter and subscribes to list clicks, onPause stops both, and the presenter calls
 * back through showSupportList, showClaimScreen and exit.
 */
package br.com.fendelin.wear.presentation.policy.support;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.wearable.activity.WearableActivity;
import android.view.WindowManager;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.wear.PolicySupport;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.wear.WearApplication;
import br.com.fendelin.wear.domain.policy.support.PolicySupportContract;
import br.com.fendelin.wear.presentation.domain.WearPolicyTypeVM;
import br.com.fendelin.wear.presentation.images.WearImagesProvider;
import br.com.fendelin.wear.presentation.policy.support.claim.SupportClaimActivity;
import br.com.fendelin.wear.presentation.policy.support.di.PolicySupportActivityModule;
import br.com.fendelin.wear.presentation.policy.support.widget.PolicySupportListView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PolicySupportActivity extends WearableActivity implements PolicySupportContract.IView {

    @Inject
    PolicySupportContract.IPresenter presenter;

    @Inject
    WearImagesProvider imagesProvider;

    private WearPolicy policy;

    private PolicySupportListView supportListView;

    private CompositeDisposable subscriptions = new CompositeDisposable();

    public static Bundle createParams(WearPolicy policy) {
        Bundle params = new Bundle();
        params.putParcelable("PolicySupportActivity.POLICY", policy);
        return params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_support);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.policy = getIntent().getParcelableExtra("PolicySupportActivity.POLICY");
        if (savedInstanceState != null) {
            // On recreation the saved copy replaces the intent extra; both are written under the
            // same key.
            this.policy = savedInstanceState.getParcelable("PolicySupportActivity.POLICY");
        }

        ((WearApplication)getApplicationContext()).getWearAppComponent()
                .plus(new PolicySupportActivityModule(this)).inject(this);

        WearPolicyTypeVM policyTypeVM = WearPolicyTypeVM.getByType(this.policy.type());
        if(policyTypeVM != null){
            // Policy types with no view-model keep the root's layout-defined background.
            findViewById(R.id.root_layout).setBackgroundColor(ContextCompat.getColor(this, policyTypeVM.getColor()));
        }

        supportListView = findViewById(R.id.policy_list);
        supportListView.injectImagesProvider(this.imagesProvider);
        // Starting with an empty list gives the view a valid state until the presenter delivers
        // the real one.
        supportListView.setSupportList(new ArrayList<PolicySupport>());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("PolicySupportActivity.POLICY", policy);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh CompositeDisposable is needed because onPause disposes the previous one, and a
        // disposed composite at once disposes anything added to it.
        this.subscriptions = new CompositeDisposable();
        presenter.onViewVisible(policy);
        // Each tapped support goes to the presenter, which answers with showClaimScreen; errors
        // from the click stream are only logged.
        subscriptions.add(supportListView.clickSupport()
                .subscribe(support -> presenter.onClaimRequired(support),
                        e -> Timber.e(e, "Error on support list click")));
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onViewGone();
        if(subscriptions != null && !subscriptions.isDisposed()){
            this.subscriptions.dispose();
        }
    }

    @Override
    public void showSupportList(List<PolicySupport> supports) {
        supportListView.setSupportList(supports);
    }

    @Override
    public void showClaimScreen(PolicySupport support) {
        Intent claimIntent = new Intent(this, SupportClaimActivity.class);
        // The claim screen receives the policy's number and type together with the chosen support,
        // not the whole policy.
        claimIntent.putExtras(SupportClaimActivity.createParams(policy.number(), policy.type(), support));
        startActivity(claimIntent);
    }

    @Override
    public void exit() {
        finish();
    }
}
