/*
 * Implemented by the application context, from which activities request this subcomponent.
 */
package br.com.fendelin.inspection.presentation.notice.di

interface InspectionNoticeComponentCreator {
    fun plus(inspectionNoticeActivityModule: InspectionNoticeActivityModule): InspectionNoticeActivityComponent
}
