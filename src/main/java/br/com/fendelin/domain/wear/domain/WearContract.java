/*
 * Declares the roles in the wear feature. IApplication is the application-level entry that
 * supplies the view and is told when a wear message arrives. IView can start the app, and
 * IPresenter starts the subscriptions. IInteractor exposes the streams and actions the presenter
 * consumes. ITracker records claim and wear-open events for analytics.
 */
package br.com.fendelin.domain.wear.domain;

import br.com.fendelin.CustomApplication;
import br.com.fendelin.shared.model.wear.ClaimMessage;
import br.com.fendelin.shared.model.wear.StartAppMessage;
import br.com.fendelin.shared.model.wear.WearData;
import br.com.fendelin.shared.model.wear.WearMessage;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface WearContract {
    public interface IApplication {
        void onAppCreated(CustomApplication application);

        IView getView();

        void onWearMessageFound();
    }

    public interface IView {
        void startApp();
    }

    public interface IPresenter {
        void listenWearMessages();

        void listenDataChangesForWear();
    }

    /**
     * The Observables are ongoing streams that the presenter subscribes to. Each Completable
     * signals once, when its update or claim completes or fails.
     */
    public interface IInteractor {
        Observable<WearData> listenDataChangesForWear();

        Completable updateWearData(WearData wearData);

        Observable<ClaimMessage> listenClaimMessage();

        Completable claimSupport(ClaimMessage message);

        Observable<StartAppMessage> listenStartAppMessage();

        Observable<WearMessage> listenTrackWearOpen();
    }

    public interface ITracker {
        void trackClaimRequest(ClaimMessage message);

        void trackClaimRequestSuccess(ClaimMessage message);

        void trackClaimRequestFailed(ClaimMessage message);

        void trackOpenWear();
    }
}
