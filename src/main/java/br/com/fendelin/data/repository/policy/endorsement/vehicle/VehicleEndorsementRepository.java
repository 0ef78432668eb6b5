package br.com.fendelin.data.repository.policy.endorsement.vehicle;

import br.com.fendelin.data.repository.policy.endorsement.model.VehicleEndorsementConfirmationRequest;
import br.com.fendelin.data.repository.policy.endorsement.model.VehicleEndorsementRequest;
import br.com.fendelin.data.repository.policy.endorsement.model.VehicleEndorsementResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * This class is responsible for communicate with the data source and
 * offers the business rules for a vehicle endorsement.
 */

public interface VehicleEndorsementRepository {

	/**
	 * This method will make a request to send a vehicle endorsement using the policy id.
	 */
	Single<VehicleEndorsementResponse> sendVehicleEndorsement(VehicleEndorsementRequest request);

	/**
	 * This method will make a request to approve or decline using the policy id.
	 */
	Completable confirmVehicleEndorsement(VehicleEndorsementConfirmationRequest vehicleEndorsementConfirmationRequest);

}
