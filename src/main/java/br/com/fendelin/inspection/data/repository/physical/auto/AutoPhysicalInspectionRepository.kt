/*
 * Declares the two remote auto physical inspection calls: reporting an inspection for a policy and
 * sending its rating.
 */
package br.com.fendelin.inspection.data.repository.physical.auto

import br.com.fendelin.inspection.data.repository.physical.auto.request.RatingVehicleInspectionRequest
import io.reactivex.Completable

interface AutoPhysicalInspectionRepository {

    fun reportVehicleInspection(policyNumber: String): Completable

    fun sendVehicleInspectionRating(request: RatingVehicleInspectionRequest): Completable
}
