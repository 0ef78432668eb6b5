/*
 * Hosts the inspection upload flow in one fragment container: the questionnaire, then an upload
 * progress screen, then a success or failure screen. It builds its Dagger component from the
 * application and injects the presenter, then turns fragment callbacks into presenter calls and
 * presenter view commands into fragment swaps or calls on the current fragment. Those calls reach
 * the fragment only when it is the right screen type and are skipped otherwise. Closing the
 * success screen returns RESULT_OK and finishes.
 */
package br.com.fendelin.inspection.presentation.upload;

import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import br.com.fendelin.inspection.R;
import br.com.fendelin.inspection.data.model.Questionnaire;
import br.com.fendelin.inspection.di.InspectionComponentCreator;
import br.com.fendelin.inspection.domain.questionnaire.InspectionUploadContract;
import br.com.fendelin.inspection.presentation.exit.InspectionExitDialog;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogComponent;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogModule;
import br.com.fendelin.inspection.presentation.upload.di.InspectionUploadActivityComponent;
import br.com.fendelin.inspection.presentation.upload.di.InspectionUploadActivityModule;
import br.com.fendelin.inspection.presentation.upload.screen.InspectionQuestionnaireScreen;
import br.com.fendelin.inspection.presentation.upload.screen.InspectionUploadScreen;
import br.com.fendelin.inspection.presentation.upload.widget.YesNoQuestionView;
import br.com.fendelin.shared.presentation.CalligraphyActivity;

import javax.inject.Inject;

public class InspectionUploadActivity extends CalligraphyActivity implements InspectionUploadContract.IView, InspectionExitDialog.InspectionExitDialogComponentCreator,
        InspectionQuestionnaireFragment.OnSendInspectionQuestionnaire, InspectionUploadFailedFragment.RetryListener, InspectionUploadSuccessFragment.OnCloseUploadScreen,
        UploadProgressFragment.UploadProgressListener {

    public static final int UPLOAD_REQUEST_CODE = 762;

    @Inject
    InspectionUploadContract.IPresenter presenter;

    /**
     * Built in onCreate and kept so plus() can later create the exit dialog's subcomponent from
     * it.
     */
    private InspectionUploadActivityComponent component;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inspection_upload);

        // The module gets this activity as the view, so the injected presenter talks back through
        // the IView methods below.
        InspectionUploadActivityModule presentationModule = new InspectionUploadActivityModule(this);
        // Fails with ClassCastException if the application does not implement
        // InspectionComponentCreator.
        InspectionComponentCreator creator = (InspectionComponentCreator) getApplicationContext();
        component = creator.getInspectionComponent().plus(presentationModule);
        // Must run before any presenter call. The fragment callbacks below rely on presenter being
        // set.
        component.inject(this);

        // On recreation the fragment manager restores the fragment that was shown, so the
        // questionnaire is added only on a fresh start. Without this check a restored progress or
        // result screen would be replaced.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame_root, new InspectionQuestionnaireFragment())
                    .commit();
        }
    }

    @Nullable private Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame_root);
    }

    /**
     * Returns null when the container holds another fragment or none, so presenter commands sent
     * at the wrong stage do nothing.
     */
    @Nullable private InspectionQuestionnaireScreen currentQuestionnaireScreen() {
        Fragment fragment = currentFragment();
        return fragment instanceof InspectionQuestionnaireScreen ? (InspectionQuestionnaireScreen) fragment : null;
    }

    @Nullable private InspectionUploadScreen currentUploadScreen() {
        Fragment fragment = currentFragment();
        return fragment instanceof InspectionUploadScreen ? (InspectionUploadScreen) fragment : null;
    }

    @Override public void onTermsChecked(Boolean enable) {
        presenter.onTermsAccepted(enable);
    }

    @Override public void onUserRequestedSendForm(YesNoQuestionView.Answer lowerOrTurbined, YesNoQuestionView.Answer modifiedEngine, String additionalInfo) {
        Questionnaire questionnaire = Questionnaire.create(toBoolean(lowerOrTurbined), toBoolean(modifiedEngine), additionalInfo);

        presenter.onUserRequestedSendForm(questionnaire);
    }

    @Override public void validate(YesNoQuestionView.Answer lowerOrTurbined, YesNoQuestionView.Answer modifiedEngine, Boolean termsChecked) {
        presenter.validateRequiredQuestionnaireFields(toBoolean(lowerOrTurbined), toBoolean(modifiedEngine), termsChecked);
    }

    /**
     * Maps a missing answer to null, YES to true and any other answer to false. This lets the
     * presenter tell an unanswered question apart from a "no".
     */
    private static Boolean toBoolean(YesNoQuestionView.Answer answer) {
        return answer == null ? null : YesNoQuestionView.Answer.YES.equals(answer);
    }

    @Override public void showUploadProgressScreen() {
        replaceFragment(new UploadProgressFragment(), R.anim.enter_with_alpha, R.anim.exit_with_alpha);
    }

    /**
     * Does nothing if the questionnaire is no longer on screen.
     */
    @Override public void disableSendQuestionnaireButton() {
        InspectionQuestionnaireScreen screen = currentQuestionnaireScreen();
        if (screen != null) screen.disableSendButton();
    }

    @Override public void enableSendQuestionnaireButton() {
        InspectionQuestionnaireScreen screen = currentQuestionnaireScreen();
        if (screen != null) screen.enableSendButton();
    }

    @Override public void showExitConfirmation() {
        InspectionExitDialog dialog = new InspectionExitDialog();
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Relies on component being set in onCreate, so the exit dialog must not request its component
     * before then.
     */
    @Override public InspectionExitDialogComponent plus(InspectionExitDialogModule module) {
        return component.plus(module);
    }

    @Override public void publishProgress(int current, int total) {
        InspectionUploadScreen screen = currentUploadScreen();
        if (screen != null) screen.publishProgress(current, total);
    }

    @Override public void showUploadErrorScreen() {
        InspectionUploadScreen screen = currentUploadScreen();
        if (screen != null) screen.startFailedAnimation();
    }

    @Override public void showUploadSuccessScreen() {
        InspectionUploadScreen screen = currentUploadScreen();
        if (screen != null) screen.startSuccessAnimation();
    }

    /**
     * commitAllowingStateLoss lets a swap triggered after the state is saved, such as when an
     * upload ends in the background, go through instead of throwing IllegalStateException. The
     * cost is that the swap may be lost if the activity is recreated.
     */
    private void replaceFragment(Fragment fragment, @AnimRes int enterAnimation, @AnimRes int exitAnimation) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation)
                .replace(R.id.content_frame_root, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * super is not called, so back never finishes the activity directly. The presenter decides
     * what happens, for example showExitConfirmation.
     */
    @Override public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override public void onUploadProgressViewReady() {
        presenter.onUploadProgressViewReady();
    }

    @Override public void onUploadProgressViewNotReady() {
        presenter.onUploadProgressViewNotReady();
    }

    /**
     * The progress screen calls this when its success animation ends, after
     * showUploadSuccessScreen has started it. Only then does the success screen slide in.
     */
    @Override public void onSuccessAnimationFinished() {
        replaceFragment(new InspectionUploadSuccessFragment(), R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override public void onFailedAnimationFinished() {
        replaceFragment(new InspectionUploadFailedFragment(), R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override public void retry() {
        presenter.onRequestRetry();
    }

    /**
     * The only path here that sets RESULT_OK before finishing.
     */
    @Override public void onClosedSuccessScreen() {
        setResult(RESULT_OK);
        finish();
    }

}
