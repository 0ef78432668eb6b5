/*
 * Declares the four roles of the inspection status feature. The interactor decides, from a
 * physical and an optional online inspection, which kind of prompt applies, and it records
 * blacklisted ids. The presenter reacts to view events, the view has one update method per prompt
 * state, and the tracker sends banner analytics. The interactor answers through RxJava Single
 * values.
 */
package br.com.fendelin.inspection.domain.status;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.fendelin.shared.model.inspection.OnlineInspection;
import br.com.fendelin.shared.model.inspection.PhysicalInspection;

import io.reactivex.Single;

import java.util.Date;

public interface InspectionStatusContract {

    interface IInteractor {

        /**
         * Emits one InspectionType; the online inspection may be null, and then only the physical
         * one can decide.
         */
        Single<InspectionStatusInteractor.InspectionType> getInspectionType(@NonNull PhysicalInspection inspection, @Nullable OnlineInspection onlineInspection);

        Single<Boolean> saveInspectionToBlacklist(@NonNull String id);

    }

    interface IPresenter {
        void onViewReady();

        void onInspectionNoticeStart();

        void onApprovedViewDismiss();

        void onPendingInspectionStart();

        void onRequiredToRetryInspection();
    }

    interface IView {
        void openOnlineInspection();

        void openPhysicalInspectionNotice();

        void updateOnlineApprovedView();

        void updateOnlinePendingView(@Nullable Date inspectionDate);

        void updateOnlineReprovedView();

        void showPhysicalInspectionNoticeView();

        void clearView();

        void hideView();

        void updateOnlineWaitingView();

        void updateOnlineRetryView();

        void animateViewDismiss();
    }

    interface ITracker {
        void trackPhysicalInspectionBannerClick();

        void trackPhysicalInspectionShowBanner();
    }
}
