/*
 * Submits a finished inspection by first reporting it for the policy and then sending its rating;
 * only a failure of the report reaches the caller.
 */
package br.com.fendelin.inspection.domain.notice.questionnaire

import br.com.fendelin.inspection.data.repository.physical.auto.AutoPhysicalInspectionRepository
import br.com.fendelin.inspection.data.repository.physical.auto.request.RatingVehicleInspectionRequest
import io.reactivex.Completable

class InspectionNoticeQuestionnaireInteractor(autoPhysicalInspectionRepository: AutoPhysicalInspectionRepository) :
    InspectionNoticeQuestionnaireContract.IInteractor {

    private val repository = autoPhysicalInspectionRepository

    override fun sendInspectionFinished(policyNumber: String, rating: Int, comment: String): Completable {

        // An empty comment becomes null, so "" sends comment = null while "ok" sends "ok".
        val commentInspection = if (comment.isNotEmpty()) comment else null

        // andThen starts the rating call only after the report completes. A report error ends the
        // chain, but a rating error is swallowed and the chain still completes.
        return repository.reportVehicleInspection(policyNumber)
            .andThen(
                repository.sendVehicleInspectionRating(RatingVehicleInspectionRequest(policyNumber, rating, commentInspection))
                    .onErrorResumeNext { Completable.complete() }
            )
    }
}
