/*
 * Custom FrameLayout that renders the single inspection status banner chosen by the presenter.
 * setPolicy must be called first: it stores the policy, empties the layout, injects a presenter
 * bound to that policy and calls onViewReady. Each update method inflates its layout into this
 * view and wires clicks back to the presenter, which then calls the navigation methods here to
 * start activities from the hosting AppCompatActivity. Dismissing the approved banner slides this
 * view out sideways, then the presenter hides it and slides the sibling up into the freed space.
 */
package br.com.fendelin.inspection.presentation.widget.status;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.fendelin.inspection.R;
import br.com.fendelin.inspection.di.InspectionStatusViewComponentCreator;
import br.com.fendelin.inspection.domain.status.InspectionStatusContract;
import br.com.fendelin.inspection.presentation.notice.InspectionNoticeActivity;
import br.com.fendelin.inspection.presentation.onboard.InspectionOnboardActivity;
import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewModule;
import br.com.fendelin.shared.model.PolicyVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class InspectionStatusView extends FrameLayout implements InspectionStatusContract.IView {
    /**
     * Set by injection inside setPolicy and null until then, so any click or presenter call before
     * setPolicy fails.
     */
    @Inject InspectionStatusContract.IPresenter presenter;
    private PolicyVO policy;
    private View animatedSibling;

    public InspectionStatusView(Context context) {
        super(context);
    }

    public InspectionStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InspectionStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InspectionStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setPolicy(@NonNull PolicyVO policy) {
        this.policy = policy;
        // inflate appends to this layout, so the previous banner's children are removed first;
        // without this, banners from repeated calls would stack.
        removeAllViews();
        ((InspectionStatusViewComponentCreator) getContext().getApplicationContext())
                .plus(new InspectionStatusViewModule(this, policy))
                .inject(this);
        presenter.onViewReady();
    }

    public void setAnimatedSibling(@NonNull View sibling) {
        animatedSibling = sibling;
    }

    @Override
    public void clearView() {
        removeAllViews();
    }

    @Override
    public void updateOnlinePendingView(@Nullable Date dueDate) {
        // With this view as the root, inflate attaches the layout and returns this view itself, so
        // findViewById searches all of its children.
        View view = inflate(getContext(), R.layout.inspection_pending, this);
        TextView dueDateText = (TextView)view.findViewById(R.id.inspection_pending_due_date);
        if (dueDate != null) {
            // The date becomes day, month and four-digit year separated by slashes and fills the
            // placeholder in the description string.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd'/'MM'/'yyyy", Locale.getDefault());
            dueDateText.setText(String.format(
                    getContext().getString(R.string.inspection_pending_description),
                    dateFormat.format(dueDate)
            ));
        } else {
            // Without a due date the text is hidden rather than shown with an unfilled template.
            dueDateText.setVisibility(View.GONE);
        }

        view.findViewById(R.id.inspection_pending_start)
                .setOnClickListener(v -> presenter.onPendingInspectionStart());
    }

    @Override
    public void updateOnlineWaitingView() {
        inflate(getContext(), R.layout.inspection_waiting, this);
    }

    @Override
    public void updateOnlineApprovedView() {
        View view = inflate(getContext(), R.layout.inspection_approved, this);
        view.findViewById(R.id.inspection_approved_dismiss)
                .setOnClickListener(v -> {
                    // Slides the whole view right by its own width over 200 ms; the presenter is
                    // told only in onAnimationEnd, so hiding and the sibling animation follow the
                    // slide.
                    animate().translationX(getWidth())
                            .setInterpolator(new AccelerateInterpolator())
                            .setDuration(200L)
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    presenter.onApprovedViewDismiss();
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            })
                            .start();
                });
        
    }

    @Override
    public void animateViewDismiss() {
        if (animatedSibling == null) {
            // When no sibling was set, the parent is animated instead; this cast requires the
            // parent to be a View.
            animatedSibling = (View) getParent();
        }

        // The sibling starts offset down by this view's height and animates back to 0 over 175 ms,
        // so it seems to move up into the space. getHeight still gives the last laid-out height
        // because GONE only takes effect at the next layout pass.
        animatedSibling.setTranslationY(getHeight());
        animatedSibling.animate()
                .translationY(0)
                .setDuration(175L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    @Override
    public void showPhysicalInspectionNoticeView() {
        View view = inflate(getContext(), R.layout.inspection_notice, this);
        // Since inflate returns this view, the listener is set on the whole banner rather than on
        // a child.
        view.setOnClickListener(v -> {
            presenter.onInspectionNoticeStart();
        });

    }

    @Override
    public void openPhysicalInspectionNotice() {
        // The context must be an AppCompatActivity; the result arrives in that activity with
        // request code 326.
        AppCompatActivity activity = (AppCompatActivity)getContext();
        activity.startActivityForResult(InspectionNoticeActivity
                .createIntent(activity, policy.getPolicyNumber()), 326);

    }

    @Override
    public void updateOnlineRetryView() {
        View view = inflate(getContext(), R.layout.inspection_retry, this);
        view.findViewById(R.id.inspection_retry_start).setOnClickListener(v -> {
            presenter.onRequiredToRetryInspection();
        });
    }

    @Override
    public void updateOnlineReprovedView() {
        // A reproved inspection hides this whole view instead of inflating a layout.
        setVisibility(GONE);
    }

    @Override
    public void openOnlineInspection() {
        Context context = getContext();
        Intent i  = InspectionOnboardActivity.createIntent(context, policy.getOnlineInspection());
        ((AppCompatActivity)context).startActivityForResult(i, 326);

    }

    @Override
    public void hideView() {
        setVisibility(GONE);
    }
}
