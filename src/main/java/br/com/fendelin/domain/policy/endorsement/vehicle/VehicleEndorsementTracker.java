/*
 * Turns steps of the licence-plate change flow into analytics events: each track method builds one
 * private PlatformEvent subclass and hands it to the analytics field inherited from
 * FeatureTracker. The event names are fields of the tracker, and the event classes are inner
 * (non-static) classes so their constructors can read those names. Vehicle data for the first
 * click comes from the VehicleEndorsementExtra given at construction.
 */
package br.com.fendelin.domain.policy.endorsement.vehicle;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementContract;
import br.com.fendelin.ui.policy.endorsement.vehicle.model.VehicleEndorsementExtra;

public class VehicleEndorsementTracker extends FeatureTracker implements VehiclePlateEndorsementContract.ITracker {
    /**
     * Read only by trackEndorsementClick, so a null extra goes unnoticed until that method runs
     * and throws a NullPointerException.
     */
    private VehicleEndorsementExtra endorsementExtra;

    private final String clickEventName = "Change License Plate Click";
    private final String sentEventName = "Change License Plate Sent";
    private final String errorEventName = "Change License Plate Error";
    private final String confirmEventName = "Change License Plate Confirm";
    private final String successEventName = "Change License Plate Success";
    private final String detailEventName = "Change License Plate Detail";
    private final String failEventName = "Change License Plate Fail";
    private final String callEventName = "Change License Plate Call";

    public VehicleEndorsementTracker(Resources resources, IAnalytics analytics, VehicleEndorsementExtra endorsementExtra) {
        super(resources, analytics);
        this.endorsementExtra = endorsementExtra;
    }

    @Override
    public void trackEndorsementClick() {
        // The extra's maker, model, year and monthly cost become the Car Brand, Car Model, Car
        // Year and Policy Price parameters, in that order.
        analytics.track(new EndorsementClickEvent(
                endorsementExtra.vehicleMaker(),
                endorsementExtra.vehicleModel(),
                endorsementExtra.vehicleYear(),
                endorsementExtra.monthlyCost()));
    }

    @Override
    public void trackEndorsementActionClick(String plate) {
        // The typed plate is recorded under the Motive key of the Sent event.
        analytics.track(new EndorsementActionClickEvent(plate));
    }

    @Override
    public void trackEndorsementInvalidForm(@StringRes int message) {
        // The string resource id is resolved through Resources, so the event carries the message
        // text rather than the id; an unknown id throws Resources.NotFoundException.
        analytics.track(new EndorsementInvalidFormEvent(resources.getString(message)));
    }

    @Override
    public void trackEndorsementConfirmationClick(Boolean accepted) {
        // The Boolean is unboxed inside the event constructor, so passing null throws a
        // NullPointerException there and no event is logged.
        analytics.track(new EndorsementConfirmationClickEvent(accepted));
    }

    @Override
    public void trackEndorsementSuccessShow() {
        // Success, fail and detail events carry only a name, so all three share
        // LicencePlateEndorsementEvent.
        analytics.track(new LicencePlateEndorsementEvent(successEventName));
    }

    @Override
    public void trackEndorsementFailShow() {
        analytics.track(new LicencePlateEndorsementEvent(failEventName));
    }

    @Override
    public void trackSuccessActionClick() {
        analytics.track(new LicencePlateEndorsementEvent(detailEventName));
    }


    @Override
    public void trackFailActionClick(Throwable error) {
        // Throwable.getMessage may be null, in which case null is passed to addParameter as the
        // Error value.
        analytics.track(new EndorsementFailActionClickEvent(error));
    }

    private class EndorsementClickEvent extends PlatformEvent {
        private final String carBrandKey = "Car Brand";
        private final String carModelKey = "Car Model";
        private final String carYearKey = "Car Year";
        private final String policyPriceKey = "Policy Price";

        EndorsementClickEvent(@NonNull String carBrand, @NonNull String carModel, @NonNull String carYear, @NonNull String policyPrice) {
            super(clickEventName);
            addParameter(carBrandKey, carBrand);
            addParameter(carModelKey, carModel);
            addParameter(carYearKey, carYear);
            addParameter(policyPriceKey, policyPrice);
        }
    }

    private class EndorsementActionClickEvent extends PlatformEvent {
        private final String motiveKey = "Motive";

        EndorsementActionClickEvent(@NonNull String motive) {
            super(sentEventName);
            addParameter(motiveKey, motive);
        }
    }

    private class EndorsementInvalidFormEvent extends PlatformEvent {
        private final String errorKey = "Error";

        EndorsementInvalidFormEvent(@NonNull String error) {
            super(errorEventName);
            addParameter(errorKey, error);
        }
    }

    private class EndorsementConfirmationClickEvent extends PlatformEvent {
        private final String acceptedKey = "Accepted";

        EndorsementConfirmationClickEvent(@NonNull Boolean accepted) {
            super(confirmEventName);
            // Example: true is sent as the string True and false as False.
            addParameter(acceptedKey, accepted ? "True" : "False");
        }
    }

    private class LicencePlateEndorsementEvent extends PlatformEvent {

        /**
         * The name passes straight through, so each caller picks which of the tracker's event
         * names is sent.
         */
        LicencePlateEndorsementEvent(String eventName) {
            super(eventName);
        }
    }

    private class EndorsementFailActionClickEvent extends PlatformEvent {
        private final String errorKey = "Error";

        EndorsementFailActionClickEvent(@NonNull Throwable error) {
            super(callEventName);
            addParameter(errorKey, error.getMessage());
        }
    }

}
