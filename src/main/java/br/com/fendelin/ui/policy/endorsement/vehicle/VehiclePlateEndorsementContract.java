/*
 * Declares three interfaces that split the endorsement screen into layers. The interactor performs
 * the endorsement calls, and the tracker records analytics events. The presenter takes user input
 * through void callbacks and exposes Observable streams that the views subscribe to for rendering,
 * plus state getters and restorers for configuration changes.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle;

import android.support.annotation.StringRes;

import br.com.fendelin.shared.presentation.model.IrrelevantEvent;
import br.com.fendelin.ui.base.loading.model.LoadingState;
import br.com.fendelin.ui.policy.endorsement.vehicle.model.ValidationMessage;
import br.com.fendelin.ui.policy.endorsement.vehicle.model.VehicleEndorsementState;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface VehiclePlateEndorsementContract {
    interface IInteractor {
        /**
         * Sends the new plate and emits a single String result; the meaning of that string is set
         * by the implementation.
         */
        Single<String> sendVehicleEndorsement(String licensePlate);

        /**
         * Completes with no value once the endorsement for the plate is confirmed, or fails with
         * an error.
         */
        Completable confirmVehicleEndorsement(String licensePlate);
    }

    interface ITracker {
        void trackEndorsementClick();

        /**
         * Receives a string resource id describing why the form was judged invalid.
         */
        void trackEndorsementInvalidForm(@StringRes int analysisStringRes);

        /**
         * The Boolean is boxed, so callers may pass null.
         */
        void trackEndorsementConfirmationClick(Boolean confirmation);

        void trackEndorsementActionClick(String reason);

        void trackSuccessActionClick();

        void trackFailActionClick(Throwable throwable);

        void trackEndorsementSuccessShow();

        void trackEndorsementFailShow();
    }

    interface IPresenter {
        void onViewCreated();

        void onViewDestroyed();

        /**
         * Emits validation messages for the plate field as the user types.
         */
        Observable<ValidationMessage> onLicensePlateEditValidation();

        Observable<IrrelevantEvent> onEnableSubmit();

        void licensePlateChanged(String licensePlate);

        void reasonChanged(String reason);

        void submitClicked();

        Observable<Boolean> onExit();

        Observable<Boolean> onShowSubmitLoading();

        Observable<Boolean> onShowConfirmationSubmitLoading();

        /**
         * The Boolean presumably shows or hides the dialog; callers should check the presenter for
         * its exact meaning.
         */
        Observable<Boolean> onShowConfirmationDialog();

        Observable<Throwable> onShowErrorDialog();

        Observable<IrrelevantEvent> onMakeCall();

        Observable<IrrelevantEvent> onShowEndorsementSuccess();

        Observable<Throwable> onShowEndorsementFailed();

        void failActionClicked();

        void successActionClicked();

        /**
         * The getter and restore pairs let a view save presenter state and hand it back after
         * recreation.
         */
        LoadingState getConfirmationSubmitSaveState();

        void onConfirmationSubmitRestoreState(LoadingState loadingState);

        VehicleEndorsementState getEndorsementSaveState();

        void onEndorsementRestoreState(VehicleEndorsementState state);

        void cancelConfirmationClicked();

        void proceedConfirmationClicked();

        /**
         * The activity sends every Back press here instead of handling it itself.
         */
        void backPressed();

        Observable<Boolean> onShowKeyboard();
    }
}
