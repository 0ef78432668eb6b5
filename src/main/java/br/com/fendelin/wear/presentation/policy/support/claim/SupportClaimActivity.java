/*
 * Runs a watch screen that files a support claim for one policy: the user taps the footer, a
 * 3-second delayed confirmation runs, and unless that timer is tapped the claim goes to the
 * presenter, whose callbacks move the screen to a success or failure result. Every screen change
 * goes through setStatus, which stores a status constant and calls updateViewsForStatus to show,
 * hide or animate the footer, spinner, timer and overlay for that status. The status is saved with
 * the instance state and reapplied without animation after the first layout in onResume. The
 * presenter is injected in onCreate and told when the view becomes visible or gone.
 */
package br.com.fendelin.wear.presentation.policy.support.claim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.wearable.activity.WearableActivity;
import android.support.wearable.view.ConfirmationOverlay;
import android.support.wearable.view.DelayedConfirmationView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.wear.PolicySupport;
import br.com.fendelin.shared.model.wear.WearPolicyType;
import br.com.fendelin.shared.model.wear.WearSupportType;
import br.com.fendelin.wear.WearApplication;
import br.com.fendelin.wear.domain.policy.support.claim.SupportClaimContract;
import br.com.fendelin.wear.presentation.domain.WearPolicyTypeVM;
import br.com.fendelin.wear.presentation.images.WearImagesProvider;
import br.com.fendelin.wear.presentation.policy.support.claim.di.SupportClaimActivityModule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SupportClaimActivity extends WearableActivity implements SupportClaimContract.IView {

    /**
     * Bundle keys shared by createParams, restoreState and onSaveInstanceState, so one key reads a
     * value whether it came from the launch extras or from saved state.
     */
    private static final String ARG_SUPPORT = "SupportClaimActivity.SUPPORT";
    private static final String ARG_POLICY_NUMBER = "SupportClaimActivity.POLICY_NUMEBR";
    private static final String ARG_POLICY_TYPE = "SupportClaimActivity.POLICY_TYPE";
    private static final String ARG_STATUS = "SupportClaimActivity.STATUS_ACTION";

    /**
     * Screen states read by updateViewsForStatus; only their distinct values matter, since they
     * are compared in a switch and stored as an int in the saved state.
     */
    private static final int STATUS_IDLE = 1;
    private static final int STATUS_SENDING = 2;
    private static final int STATUS_FINISHING = 3;
    private static final int STATUS_FINISHING_SUCCESS = 4;
    private static final int STATUS_FINISHING_ERROR = 5;

    @Inject
    SupportClaimContract.IPresenter presenter;

    @Inject
    WearImagesProvider imagesProvider;

    PolicySupport policySupport;
    String policyNumber;
    WearPolicyType policyType;

    TextView description;

    private View footerAction;

    private View footerCancelBackground;

    private View footerCancelAction;

    private ProgressBar actionProgress;

    private DelayedConfirmationView delayedConfirm;

    private View overlay;

    private View rootLayout;

    /**
     * Kept in a field so onResume can attach it to the timer and onPause can detach it.
     */
    private DelayedConfirmationView.DelayedConfirmationListener listener;

    /**
     * Starts idle and is overwritten by restoreState when the launch extras or the saved state
     * carry a status.
     */
    int status = STATUS_IDLE;

    /**
     * Builds the extras that onCreate reads back through restoreState; no status is put here, so a
     * fresh launch starts idle.
     */
    public static Bundle createParams(String policyNumber, WearPolicyType policyType, PolicySupport policySupport) {
        Bundle args = new Bundle();
        args.putString(ARG_POLICY_NUMBER, policyNumber);
        args.putSerializable(ARG_POLICY_TYPE, policyType);
        args.putParcelable(ARG_SUPPORT, policySupport);

        return args;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_claim);
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Launch extras are read first and saved state second, so after a recreation the saved
        // values, including the status, win over the extras.
        restoreState(getIntent().getExtras());
        restoreState(savedInstanceState);

        // The subcomponent built with this activity fills presenter and imagesProvider; both are
        // used just below, so injection must come first.
        WearApplication application = (WearApplication) getApplicationContext();
        application.getWearAppComponent()
                .plus(new SupportClaimActivityModule(this))
                .inject(this);

        rootLayout = findViewById(R.id.root_layout);

        findViewById(R.id.header).setBackgroundColor(ContextCompat.getColor(this, WearPolicyTypeVM.getByType(policyType).getColor()));

        ImageView headerIcon = (ImageView) findViewById(R.id.header_icon);

        // The icon loads on the io scheduler and is set on the main thread; if loading fails, a
        // bundled drawable is shown instead.
        imagesProvider.getSupportIcon(policySupport.getIconId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(headerIcon::setImageBitmap, throwable -> headerIcon.setImageResource(R.drawable.icon_yousegirl));


        //Define the layout according to claim type
        description = (TextView) findViewById(R.id.claim_description);
        // Coverage supports get the coverage text and every other type gets the assistance text,
        // with the support name formatted in; this text is later sent as the claim description.
        int descriptionRes = WearSupportType.COVERAGE.equals(policySupport.type()) ? R.string.claim_description_coverage_default : R.string.claim_description_assistance_default;

        description.setText(getString(descriptionRes, policySupport.name()));

        footerAction = findViewById(R.id.footer_action);
        footerCancelBackground = findViewById(R.id.footer_cancel_action_background);
        footerCancelAction = findViewById(R.id.footer_cancel_action);
        delayedConfirm = (DelayedConfirmationView) findViewById(R.id.delayed_confirm);
        actionProgress = (ProgressBar) findViewById(R.id.action_progress);
        overlay = findViewById(R.id.overlay);

        // A tap locks the footer against further taps, slides the cancel views in, enters the
        // sending state and informs the presenter.
        footerAction.setOnClickListener(v -> {
            footerAction.setClickable(false);
            animateVisibility(footerCancelBackground, true, true);
            animateVisibility(footerCancelAction, true, true);
            setStatus(STATUS_SENDING);
            presenter.onClaimRequired();
        });

        int footerColor = ContextCompat.getColor(this, WearPolicyTypeVM.getByType(policyType).getColor());
        footerCancelBackground.setBackgroundColor(footerColor);
        overlay.setBackgroundColor(footerColor);

        // MULTIPLY tints the spinner's drawable with the given color.
        actionProgress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.yellow_FCAF17), android.graphics.PorterDuff.Mode.MULTIPLY);
        // The timer runs 3000 ms; updateViewsForStatus restarts it from zero whenever the sending
        // state is applied.
        delayedConfirm.setTotalTimeMs(3000);

        this.listener = new DelayedConfirmationView.DelayedConfirmationListener() {
            // Both callbacks act only while sending, so a timer event that arrives after the state
            // has moved on is ignored; finishing submits the claim with the displayed description,
            // while a tap on the timer cancels back to idle.
            @Override public void onTimerFinished(View view) {
                if(status == STATUS_SENDING) {
                    setStatus(STATUS_FINISHING);
                    presenter.claimSupport(policySupport, policyNumber, policyType, description.getText().toString());
                }
            }

            @Override public void onTimerSelected(View view) {
                if(status == STATUS_SENDING) {
                    setStatus(STATUS_IDLE);
                }
            }
        };
    }

    /**
     * Does nothing on a null bundle, which is what savedInstanceState is on a first launch; a
     * missing status falls back to idle.
     */
    private void restoreState(Bundle state) {
        if(state != null) {
            policySupport = state.getParcelable(ARG_SUPPORT);
            policyNumber = state.getString(ARG_POLICY_NUMBER);
            policyType = (WearPolicyType) state.getSerializable(ARG_POLICY_TYPE);
            status = state.getInt(ARG_STATUS, STATUS_IDLE);
        }
    }

    /**
     * With animated false the views jump straight to their final positions; this is used when
     * reapplying a restored status.
     */
    private void updateViewsForStatus(boolean animated) {
        switch (status) {
            case STATUS_IDLE:
                actionProgress.setVisibility(View.INVISIBLE);
                animateVisibility(footerAction, true, animated);

                animateVisibility(footerCancelBackground, false, animated);
                animateVisibility(footerCancelAction, false, animated);
                footerAction.setClickable(true);
                break;
            case STATUS_SENDING:
                actionProgress.setVisibility(View.INVISIBLE);

                // Alpha is reset because the finishing state fades the timer out; without this, a
                // later attempt would run an invisible timer.
                delayedConfirm.setAlpha(1.0f);
                delayedConfirm.setStartTimeMs(0);
                delayedConfirm.start();

                animateVisibility(footerAction, false, animated);
                animateVisibility(footerCancelBackground, true, animated);
                animateVisibility(footerCancelAction, true, animated);

                footerAction.setClickable(false);
                break;
            case STATUS_FINISHING:
                actionProgress.setVisibility(View.VISIBLE);
                // The timer fades out and the spinner stays visible until the presenter reports a
                // result.
                delayedConfirm.animate().alpha(0f).setDuration(250).start();

                break;
            case STATUS_FINISHING_ERROR:
                actionProgress.setVisibility(View.INVISIBLE);
                overlay.animate().alpha(0f).setDuration(250).start();

                // On error the overlay fades away and the screen returns to idle, making the
                // footer tappable again, before the failure dialog appears; the activity stays
                // open.
                setStatus(STATUS_IDLE);
                showResultDialog(false);
                break;
            case STATUS_FINISHING_SUCCESS:
                actionProgress.setVisibility(View.INVISIBLE);
                // On success the overlay fades fully in and all footer views slide out; the dialog
                // then closes the activity when its animation ends.
                overlay.animate().alpha(1.0f).setDuration(250).start();

                animateVisibility(footerAction, false, animated);
                animateVisibility(footerCancelBackground, false, animated);
                animateVisibility(footerCancelAction, false, animated);

                showResultDialog(true);
                break;
        }
    }

    /**
     * Every status change made here is animated; only the restore path in onResume calls
     * updateViewsForStatus without animation.
     */
    private void setStatus(int newStatus) {
        this.status = newStatus;
        updateViewsForStatus(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ARG_SUPPORT, policySupport);
        outState.putString(ARG_POLICY_NUMBER, policyNumber);
        outState.putSerializable(ARG_POLICY_TYPE, policyType);
        // Saving the status lets a recreated screen resume, for example, the sending state instead
        // of falling back to idle.
        outState.putInt(ARG_STATUS, status);
    }

    @Override protected void onResume() {
        super.onResume();

        // View heights are zero before the first layout, and animateVisibility moves views by
        // their height, so the restored state is applied only after layout has run; the listener
        // removes itself, so it fires once per resume.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                updateViewsForStatus(false);
                rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        presenter.onViewVisible();
        // The timer listener is attached only while resumed, so timer events during a pause
        // neither submit nor cancel the claim.
        delayedConfirm.setListener(listener);
    }

    @Override
    protected void onPause() {
        delayedConfirm.setListener(null);
        presenter.onViewGone();
        super.onPause();
    }

    /**
     * Slides a view up by its own height to show it, or down by its height to hide it; for
     * example, a 40-pixel-high view at y 200 being shown moves by -40 to y 160.
     */
    private void animateVisibility(final View view, final boolean visible, boolean animated) {
        final float startY = view.getY();
        final int translation = view.getHeight() * (visible ? -1 : 1);
        BaseInterpolator interpolator = visible ? new DecelerateInterpolator() : new AccelerateInterpolator();

        // Any running slide is cancelled first, which runs its cancel callback and places the view
        // where that slide would have ended.
        view.animate().cancel();
        // The view already has the wanted visibility, so nothing moves; because the animated path
        // marks the view visible as the slide starts, a repeated show request returns here.
        if(visible && view.getVisibility() == View.VISIBLE || !visible && view.getVisibility() == View.INVISIBLE) {
            return;
        }


        if(animated) {
            // The view is made visible at the start so it can be seen while sliding away; it
            // becomes invisible only when the slide ends.
            view.setVisibility(View.VISIBLE);
            view.animate()
                    .translationYBy(translation)
                    .setDuration(500)
                    .setInterpolator(interpolator)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) {
                            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                        }

                        @Override public void onAnimationCancel(Animator animation) {
                            // On cancel the view is put where the slide would have ended, so the
                            // next slide starts from a consistent position.
                            view.setY(startY + translation);
                            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                        }
                    }).start();
        } else {
            // Without animation, a shown view is placed at y 0 and a hidden one is moved one
            // height below its current y.
            float end = view.getY() + view.getHeight();
            view.setY(visible ? 0 : end);
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Shows the platform success or failure animation with a message; only success finishes the
     * activity, once the animation is over.
     */
    private void showResultDialog(boolean success) {
        int type = success ? ConfirmationOverlay.SUCCESS_ANIMATION : ConfirmationOverlay.FAILURE_ANIMATION;
        int message = success ? R.string.claim_success_message : R.string.claim_failed_message;
        new ConfirmationOverlay()
                .setType(type)
                .setMessage(getString(message))
                .setFinishedAnimationListener(() -> {
                    if (success) {
                        exit();
                    }
                })
        .showOn(this);
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Called by the presenter when a claim is requested; entering the sending state starts the
     * confirmation timer.
     */
    @Override public void showSendingDialog() {
        setStatus(STATUS_SENDING);
    }

    /**
     * Called by the presenter when the claim request completes.
     */
    @Override public void showSuccessfulMessage() {
        setStatus(STATUS_FINISHING_SUCCESS);
    }

    /**
     * Called by the presenter when the claim request fails.
     */
    @Override public void showFaultMessage() {
        setStatus(STATUS_FINISHING_ERROR);
    }
}
