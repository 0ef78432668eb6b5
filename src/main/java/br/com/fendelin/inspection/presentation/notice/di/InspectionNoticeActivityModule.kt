/*
 * Provides an activity-scoped tracker and presenter, one of each per subcomponent. The view is
 * passed in when the activity builds the module. Resources and IAnalytics come from the parent
 * graph.
 */
package br.com.fendelin.inspection.presentation.notice.di

import android.content.res.Resources
import br.com.fendelin.inspection.domain.notice.InspectionNoticeContract
import br.com.fendelin.inspection.domain.notice.InspectionNoticeTracker
import br.com.fendelin.inspection.presentation.notice.InspectionNoticePresenter
import br.com.fendelin.shared.di.ActivityScope
import br.com.fendelin.shared.domain.tracking.IAnalytics
import dagger.Module
import dagger.Provides

@Module
class InspectionNoticeActivityModule(private val view: InspectionNoticeContract.IView) {

    @ActivityScope
    @Provides
    fun provideInspectionNoticeTracker(
        resources: Resources,
        analytics: IAnalytics): InspectionNoticeContract.ITracker =
        InspectionNoticeTracker(resources, analytics)

    /**
     * The presenter gets the scoped tracker above and the view this module was constructed with.
     */
    @ActivityScope
    @Provides
    fun provideInspectionNoticePresenter(tracker: InspectionNoticeContract.ITracker) : InspectionNoticeContract.IPresenter =
        InspectionNoticePresenter(view, tracker)
}
