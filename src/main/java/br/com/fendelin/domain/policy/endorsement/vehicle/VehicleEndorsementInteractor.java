/*
 * Bridges the vehicle-plate endorsement screen contract to VehicleEndorsementRepository. Sending
 * wraps a licence plate in a request and reduces the reply to its endorsement id; confirming wraps
 * an endorsement id, the same kind of value sending emits, in a confirmation request. No state is
 * held beyond the repository.
 */
package br.com.fendelin.domain.policy.endorsement.vehicle;

import br.com.fendelin.data.repository.policy.endorsement.model.VehicleEndorsementConfirmationRequest;
import br.com.fendelin.data.repository.policy.endorsement.model.VehicleEndorsementRequest;
import br.com.fendelin.data.repository.policy.endorsement.vehicle.VehicleEndorsementRepository;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementContract;

import io.reactivex.Completable;
import io.reactivex.Single;

public class VehicleEndorsementInteractor implements VehiclePlateEndorsementContract.IInteractor {
    VehicleEndorsementRepository repository;

    public VehicleEndorsementInteractor(VehicleEndorsementRepository repository) {
        this.repository = repository;
    }

    @Override
    public Single<String> sendVehicleEndorsement(String licencePlate) {
        VehicleEndorsementRequest vehicleEndorsementRequest = new VehicleEndorsementRequest(licencePlate);
        // RxJava 2 map rejects null results, so a response without an endorsement id makes the
        // Single fail with a NullPointerException instead of emitting null.
        return repository.sendVehicleEndorsement(vehicleEndorsementRequest).map(response -> response.getEndorsementId());
    }

    @Override
    public Completable confirmVehicleEndorsement(String endorsementId) {
        return repository.confirmVehicleEndorsement(new VehicleEndorsementConfirmationRequest(endorsementId));
    }
}
