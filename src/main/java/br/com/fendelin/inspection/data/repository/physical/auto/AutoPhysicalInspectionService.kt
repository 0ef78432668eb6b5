/*
 * Retrofit interface for the vehicle inspection endpoints.
 */
package br.com.fendelin.inspection.data.repository.physical.auto

import br.com.fendelin.inspection.data.repository.physical.auto.request.RatingVehicleInspectionRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AutoPhysicalInspectionService {

    /**
     * The policy number fills the path segment and no body is sent, whereas the rating call below
     * posts the whole request object as its body.
     */
    @POST("policies/auto/{policy_number}/vehicle_inspection_reports")
    fun reportVehicleInspection(@Path("policy_number") policyNumber: String): Completable

    @POST("ratings/vehicle_inspection")
    fun sendVehicleInspectionRating(@Body request: RatingVehicleInspectionRequest): Completable
}
