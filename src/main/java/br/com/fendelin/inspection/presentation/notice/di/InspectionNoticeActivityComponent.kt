/*
 * Activity-scoped Dagger subcomponent. Its inject call fills the activity's @Inject fields from
 * InspectionNoticeActivityModule and the parent graph.
 */
package br.com.fendelin.inspection.presentation.notice.di

import br.com.fendelin.inspection.presentation.notice.InspectionNoticeActivity
import br.com.fendelin.shared.di.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(
    modules = [ InspectionNoticeActivityModule::class ])
interface InspectionNoticeActivityComponent {
    fun inject(inspectionNoticeActivity: InspectionNoticeActivity): InspectionNoticeActivity
}
