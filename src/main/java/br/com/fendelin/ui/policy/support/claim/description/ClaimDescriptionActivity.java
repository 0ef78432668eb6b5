/*
 * Lets the user write a description for a claim and submit it. The annotation-processed subclass
 * loads the claim extra before this onCreate runs, and it binds the views when the layout is set.
 * onCreate then injects the presenter through a module built from this view and the claim, maps
 * the server field named description to the input layout, and calls onViewReady. The presenter
 * drives the screen through the view methods: loading indicator, validation and server errors, the
 * feedback screen and closing. onDestroy tells the presenter that the view is gone.
 */
package br.com.fendelin.ui.policy.support.claim.description;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.ui.base.view.BaseGreyModalActivity;
import br.com.fendelin.ui.policy.support.claim.description.di.ClaimDescriptionComponentCreator;
import br.com.fendelin.ui.policy.support.claim.description.di.ClaimDescriptionModule;
import br.com.fendelin.ui.policy.support.claim.feedback.ClaimFeedbackActivity_;
import br.com.fendelin.ui.util.ImageUtils;
import br.com.fendelin.ui.util.TextViewUtils;
import br.com.fendelin.ui.util.ViewUtils;
import br.com.fendelin.util.FieldErrorHandler;

import javax.inject.Inject;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ClaimDescriptionActivity extends BaseGreyModalActivity implements ClaimDescriptionContract.IView {

    @ViewById
    TextView claimTitle;

    @ViewById
    EditText claimDescription;

    @ViewById
    TextInputLayout claimDescriptionInputLayout;

    @ViewById
    ImageView image;

    @Extra
    ClaimVO claimVO;

    @Inject
    ClaimDescriptionContract.IPresenter presenter;
    private FieldErrorHandler fieldErrorHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting the layout first makes the generated subclass bind the views, so they exist when
        // the presenter fills them below.
        setContentView(R.layout.activity_claim_description);

        final ClaimDescriptionComponentCreator creator = (ClaimDescriptionComponentCreator) getApplicationContext();
        // claimVO is already set at this point by the subclass's loadExtras, which runs before
        // this onCreate.
        creator.plus(new ClaimDescriptionModule(this, claimVO)).inject(this);


        // Server errors for the field named description are shown on this input layout.
        fieldErrorHandler = new FieldErrorHandler.Builder()
                .withField("description", claimDescriptionInputLayout).build();

        presenter.onViewReady();
    }

    @Override
    public void onClientException(ClientException e) {
        // When the field handler returns false, meaning it did not handle the error, the error
        // falls through to the base activity's handling.
        if (!fieldErrorHandler.handleError(e.getErrorVO())){
            super.onClientException(e);
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        // No retry action is passed.
        handleException(throwable, null);
    }

    @Override
    public void showDescriptionEmptyError() {
        // The message appears on the same input layout that server-side field errors use.
        claimDescriptionInputLayout.setError(getString(R.string.validation_claim_description_mandatory));
    }

    @Override
    public void hideLoading() {
        ViewUtils.hideLoading();
    }

    @Override
    public void showLoading() {
        ViewUtils.showLoading();
    }

    @Override
    public void openClaimFeedbackScreen(@NonNull ClaimVO claimVO, @NonNull String description) {
        ClaimFeedbackActivity_.intent(this)
                .claimVO(claimVO)
                .description(description)
                .start();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told after the base class's own teardown has run.
        presenter.onViewGone();
    }

    @Override
    public void setTitle(@NonNull String claimTitleText) {
        TextViewUtils.setText(claimTitle, claimTitleText);

    }

    @Override
    public void setIcon(@NonNull String claimIconUrl, @NonNull PolicyTypeAsset policyTypeAsset) {
        ImageUtils.withPicasso(this)
                .loadIconUrl(claimIconUrl, policyTypeAsset)
                .into(image);
    }
}
