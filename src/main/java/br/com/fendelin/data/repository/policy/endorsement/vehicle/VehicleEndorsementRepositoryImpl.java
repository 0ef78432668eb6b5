package br.com.fendelin.data.repository.policy.endorsement.vehicle;

import br.com.fendelin.data.repository.policy.endorsement.model.VehicleEndorsementConfirmationRequest;
import br.com.fendelin.data.repository.policy.endorsement.model.VehicleEndorsementRequest;
import br.com.fendelin.data.repository.policy.endorsement.model.VehicleEndorsementResponse;
import br.com.fendelin.data.repository.policy.endorsement.remote.service.VehicleEndorsementService;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * This class is responsible for communicate with the data source and
 * offers the business rules for a vehicle endorsement.
 */

public class VehicleEndorsementRepositoryImpl implements VehicleEndorsementRepository {

	/**
	 * Fixed per instance: every call fills the {policy_id} path segment with this value.
	 */
	private final String policyId;
	private final VehicleEndorsementService vehicleEndorsementService;

	/**
	 * Constructor of the repository responsible for make the request
	 * for a vehicle endorsement.
	 *
	 * @param policyId                   Identifier of the policy.
	 * @param vehicleEndorsementService    Vehicle endorsement service.
	 */
	public VehicleEndorsementRepositoryImpl(String policyId, VehicleEndorsementService vehicleEndorsementService) {
		this.policyId = policyId;
		this.vehicleEndorsementService = vehicleEndorsementService;
	}

	/**
	 * The policy comes from the constructor, not the request, so targeting another policy needs
	 * another repository.
	 */
	@Override
	public Single<VehicleEndorsementResponse> sendVehicleEndorsement(VehicleEndorsementRequest request) {
		return vehicleEndorsementService.sendVehicleEndorsement(policyId, request);
	}

	@Override
	public Completable confirmVehicleEndorsement(VehicleEndorsementConfirmationRequest confirmationRequest) {
		// Returns the service Completable as is; the call runs only when subscribed, and its
		// errors pass through unchanged.
		return vehicleEndorsementService.confirmVehicleEndorsement(policyId, confirmationRequest);
	}
}
