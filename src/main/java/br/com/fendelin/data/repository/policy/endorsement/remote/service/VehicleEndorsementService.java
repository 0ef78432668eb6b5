package br.com.fendelin.data.repository.policy.endorsement.remote.service;

import br.com.fendelin.data.repository.policy.endorsement.model.VehicleEndorsementConfirmationRequest;
import br.com.fendelin.data.repository.policy.endorsement.model.VehicleEndorsementRequest;
import br.com.fendelin.data.repository.policy.endorsement.model.VehicleEndorsementResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Service interface used to communicate for
 * handling a vehicle endorsement.
 */

public interface VehicleEndorsementService {

	/**
	 * Post notification to the backend with the policy identifier, vehicle license plate
	 * for further vehicle endorsement.
	 */
	@POST("policies/auto/{policy_id}/vehicle_endorsements")
	Single<VehicleEndorsementResponse> sendVehicleEndorsement(@Path("policy_id") String policyIdentifier,
	                                                          @Body VehicleEndorsementRequest vehicleEndorsementRequest);

	/**
	 * Post information to the backend to accept or decline
	 * a vehicle endorsement previously sent. No need to read the response body.
	 */
	@POST("policies/auto/{policy_id}/endorsement_approvals")
	Completable confirmVehicleEndorsement(@Path("policy_id") String policyIdentifier,
	                                      @Body VehicleEndorsementConfirmationRequest vehicleEndorsementConfirmationRequest);
}
