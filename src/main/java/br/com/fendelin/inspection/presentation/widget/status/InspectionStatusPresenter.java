/*
 * Decides which inspection status banner the view shows for one policy and routes the banner's
 * user actions back to the view. onViewReady asks the interactor for the inspection type on the
 * subscribe scheduler, then on the observe scheduler switches on that type and on the matching
 * inspection's status to call a single view method. Unmatched cases and errors clear the view. The
 * approved-dismiss path hides and animates the view first, then saves the online inspection id
 * through the interactor. The policy is fixed at construction, so showing another policy needs a
 * new presenter.
 */
package br.com.fendelin.inspection.presentation.widget.status;

import br.com.fendelin.inspection.domain.status.InspectionStatusContract;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.shared.model.inspection.OnlineInspection;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Scheduler;

public class InspectionStatusPresenter implements InspectionStatusContract.IPresenter {

    final PolicyVO policy;

    InspectionStatusContract.IView view;
    InspectionStatusContract.ITracker tracker;

    private InspectionStatusContract.IInteractor interactor;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;
    /**
     * The two schedulers let the caller choose where interactor work runs and where view calls
     * happen; every view call in the subscribe callbacks runs on observeScheduler.
     */
    public InspectionStatusPresenter(InspectionStatusContract.IView view, InspectionStatusContract.IInteractor interactor, PolicyVO policy, Scheduler observeScheduler, Scheduler subscribeScheduler, InspectionStatusContract.ITracker tracker) {
        this.view = view;
        this.interactor = interactor;
        this.policy = policy;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
        this.tracker = tracker;
    }

    @Override
    public void onViewReady() {
        interactor.getInspectionType(policy.getPhysicalInspection(), policy.getOnlineInspection())
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe((inspectionType) -> {
                    switch (inspectionType) {
                        case PHYSICAL:
                            // A physical inspection shows the notice banner only while PENDING,
                            // and the banner is tracked before it is shown; every other status
                            // clears the view.
                            switch (policy.getPhysicalInspection().getInspectionStatus()) {
                                case PENDING:
                                    tracker.trackPhysicalInspectionShowBanner();
                                    view.showPhysicalInspectionNoticeView();
                                    break;
                                default:
                                    view.clearView();
                            }
                            break;
                        case ONLINE:
                            OnlineInspection onlineInspection = policy.getOnlineInspection();
                            // The type can be ONLINE while the policy holds no online inspection,
                            // so that case clears the view instead of dereferencing null.
                            if (onlineInspection != null) {
                                switch(onlineInspection.status()) {
                                    case PENDING:
                                        // Only the pending state carries data to the view, and the
                                        // view also handles a null due date.
                                        view.updateOnlinePendingView(policy.getOnlineInspection().dueDate());
                                        break;
                                    case WAITING:
                                        view.updateOnlineWaitingView();
                                        break;
                                    case APPROVED:
                                        view.updateOnlineApprovedView();
                                        break;
                                    case RETRY:
                                        view.updateOnlineRetryView();
                                        break;
                                    case REPROVED:
                                        view.updateOnlineReprovedView();
                                        break;
                                    default:
                                        view.clearView();

                                }
                            } else {
                                view.clearView();
                            }
                            break;
                        default:
                            view.clearView();
                    }
                }, (throwable) -> {
                    // Any failure in resolving the type is logged and the banner removed, so no
                    // stale banner stays on screen.
                    Crashlytics.logException(throwable);
                    view.clearView();
                });
    }

    @Override
    public void onApprovedViewDismiss() {
        // Hiding and the sibling animation run at once, before the save, so the UI does not wait
        // on the interactor.
        view.hideView();
        view.animateViewDismiss();
        final OnlineInspection inspection = policy.getOnlineInspection();
        // With no online inspection there is no id to save, so the view is cleared and the method
        // returns early.
        if (inspection == null) {
            view.clearView();
            return;
        }
        interactor.saveInspectionToBlacklist(inspection.id())
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribe((result) -> {}, (throwable) -> {
                    view.clearView();
                    Crashlytics.logException(throwable);
                });

    }

    @Override
    public void onRequiredToRetryInspection() {
        // Retrying and starting a pending inspection lead to the same online inspection flow.
        view.openOnlineInspection();
    }

    @Override
    public void onPendingInspectionStart() {
        view.openOnlineInspection();
    }

    @Override
    public void onInspectionNoticeStart() {
        // The click is tracked before navigating away.
        tracker.trackPhysicalInspectionBannerClick();
        view.openPhysicalInspectionNotice();
    }
}
