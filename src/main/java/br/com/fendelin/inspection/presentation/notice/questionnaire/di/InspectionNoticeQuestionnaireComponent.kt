/*
 * Declares the activity-scoped Dagger subcomponent that builds the questionnaire graph from its
 * module and fills a fragment's injected fields.
 */
package br.com.fendelin.inspection.presentation.notice.questionnaire.di

import br.com.fendelin.inspection.presentation.notice.questionnaire.InspectionNoticeQuestionnaireFragment
import br.com.fendelin.shared.di.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [InspectionNoticeQuestionnaireModule::class])
interface InspectionNoticeQuestionnaireComponent {

    /**
     * Dagger returns the same fragment instance it was given.
     */
    fun inject(inspectionNoticeQuestionnaireFragment: InspectionNoticeQuestionnaireFragment): InspectionNoticeQuestionnaireFragment
}
