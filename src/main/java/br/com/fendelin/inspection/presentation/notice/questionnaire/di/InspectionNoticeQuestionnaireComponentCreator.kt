/*
 * Lets a holder of the parent graph create the questionnaire subcomponent from a module instance.
 */
package br.com.fendelin.inspection.presentation.notice.questionnaire.di

interface InspectionNoticeQuestionnaireComponentCreator {

    fun plus(inspectionNoticeQuestionnaireModule: InspectionNoticeQuestionnaireModule): InspectionNoticeQuestionnaireComponent
}
