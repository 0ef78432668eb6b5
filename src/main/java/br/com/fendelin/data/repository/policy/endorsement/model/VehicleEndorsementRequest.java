/*
 * Builds the request body for a vehicle endorsement by wrapping a license plate in a nested
 * Vehicle object, so Gson writes it as a "vehicle" object holding a "license_plate" field.
 * Equality and hash codes pass down to Vehicle, which compares plate strings, so two requests for
 * the same plate are equal.
 */
package br.com.fendelin.data.repository.policy.endorsement.model;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents the model for sending request of
 * vehicle endorsement to the backend.
 */

public class VehicleEndorsementRequest {

	@SerializedName("vehicle")
	private Vehicle vehicle;

	public VehicleEndorsementRequest(String licensePlate) {
		this.vehicle = new Vehicle(licensePlate);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		VehicleEndorsementRequest that = (VehicleEndorsementRequest) o;

		return vehicle.equals(that.vehicle);
	}

	@Override
	public int hashCode() {
		return vehicle.hashCode();
	}

	/**
	 * The plate can only be reached through this nested object; nothing outside the package can
	 * read it back.
	 */
	static class Vehicle {

		@SerializedName("license_plate")
		private String licensePlate;

		public Vehicle(String licensePlate) {
			this.licensePlate = licensePlate;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			Vehicle vehicle = (Vehicle) o;

			return licensePlate.equals(vehicle.licensePlate);
		}

		@Override
		public int hashCode() {
			return licensePlate.hashCode();
		}

	}
}
