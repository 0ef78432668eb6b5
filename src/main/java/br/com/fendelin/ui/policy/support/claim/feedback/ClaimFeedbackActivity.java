/*
 * Shows the screen that follows a submitted claim. On creation it lays out the view, gets its
 * presenter through the application's component creator, and hands the claim and description to
 * the presenter so they are tracked. The presenter calls openHomeScreen when the user asks to
 * return home.
 */
package br.com.fendelin.ui.policy.support.claim.feedback;

import android.content.Intent;
import android.os.Bundle;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.ui.base.view.BaseMenuActivity;
import br.com.fendelin.ui.home.HomeActivity_;
import br.com.fendelin.ui.policy.support.claim.feedback.di.ClaimFeedbackComponentCreator;
import br.com.fendelin.ui.policy.support.claim.feedback.di.ClaimFeedbackModule;

import javax.inject.Inject;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class ClaimFeedbackActivity extends BaseMenuActivity implements ClaimFeedbackContract.IView {

    @Inject
    ClaimFeedbackContract.IPresenter presenter;

    @Extra
    ClaimVO claimVO;

    @Extra
    String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_claim_feedback);

        ((ClaimFeedbackComponentCreator) getApplicationContext())
            .plus(new ClaimFeedbackModule(this))
            .inject(this);

        // presenter is only set by the inject chain above, so this call must stay after it.
        // claimVO and description come from intent extras and stay null when those extras are
        // absent.
        presenter.onViewReady(claimVO, description);
    }

    @Override
    public void onMenuReady() {

    }

    @Override
    public void openHomeScreen() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing home activity forward and finishes the
        // activities above it, rather than stacking a new copy.
        HomeActivity_.intent(this)
            .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start();
    }
}
