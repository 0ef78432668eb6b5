/*
 * Body of the rating call; comment defaults to null.
 */
package br.com.fendelin.inspection.data.repository.physical.auto.request

data class RatingVehicleInspectionRequest(
    val auto_policy_number: String,
    val rate: Int,
    val comment: String? = null
)
