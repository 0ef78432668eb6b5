/*
 * Implements the repository by passing each call straight to the Retrofit service, with no
 * mapping, caching or error handling, so callers get the service's own Completable and errors.
 */
package br.com.fendelin.inspection.data.repository.physical.auto

import br.com.fendelin.inspection.data.repository.physical.auto.request.RatingVehicleInspectionRequest
import io.reactivex.Completable

class AutoPhysicalInspectionRepositoryImpl(private val service: AutoPhysicalInspectionService) :
    AutoPhysicalInspectionRepository {

    override fun reportVehicleInspection(policyNumber: String): Completable {
        return service.reportVehicleInspection(policyNumber)
    }

    override fun sendVehicleInspectionRating(request: RatingVehicleInspectionRequest): Completable {
        return service.sendVehicleInspectionRating(request)
    }
}
