package br.com.fendelin.data.repository.policy.endorsement.model;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents the model for sending a vehicle endorsement
 * confirmation accept or refusal to the backend.
 */

public class VehicleEndorsementConfirmationRequest {

	/**
	 * Gson writes this field under the snake_case key the backend expects, so renaming the Java
	 * field leaves the JSON unchanged.
	 */
	@SerializedName("endorsement_id")
	public String endorsementId;

	public VehicleEndorsementConfirmationRequest(String endorsementId) {
		this.endorsementId = endorsementId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		VehicleEndorsementConfirmationRequest that = (VehicleEndorsementConfirmationRequest) o;

		// Equality is by endorsement id alone; the id is dereferenced here, so it must not be
		// null.
		return endorsementId.equals(that.endorsementId);
	}

	@Override
	public int hashCode() {
		return endorsementId.hashCode();
	}
}
