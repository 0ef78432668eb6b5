package br.com.fendelin.data.repository.policy.endorsement.model;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents the model for receiving a
 * response from a vehicle endorsement request to the backend.
 */

public class VehicleEndorsementResponse {

	/**
	 * Gson fills this from the backend key "id", exposed here as the endorsement id.
	 */
	@SerializedName("id")
	private String endorsementId;

	public VehicleEndorsementResponse(String endorsementId) {
		this.endorsementId = endorsementId;
	}

	public String getEndorsementId() {
		return endorsementId;
	}
}
