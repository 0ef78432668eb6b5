/*
 * Supplies the questionnaire screen's dependency chain to Dagger. A Retrofit-built service feeds a
 * repository, the repository feeds the interactor, and the interactor joins a tracker and two
 * schedulers in the presenter. The view and policy number are not bindings in the graph: they
 * enter through the module's constructor and reach only the presenter. Every provider is
 * activity-scoped, so each component instance reuses one object per type.
 */
package br.com.fendelin.inspection.presentation.notice.questionnaire.di

import android.content.res.Resources
import br.com.fendelin.inspection.data.repository.physical.auto.AutoPhysicalInspectionRepository
import br.com.fendelin.inspection.data.repository.physical.auto.AutoPhysicalInspectionRepositoryImpl
import br.com.fendelin.inspection.data.repository.physical.auto.AutoPhysicalInspectionService
import br.com.fendelin.inspection.domain.notice.questionnaire.InspectionNoticeQuestionnaireContract
import br.com.fendelin.inspection.domain.notice.questionnaire.InspectionNoticeQuestionnaireInteractor
import br.com.fendelin.inspection.domain.notice.questionnaire.InspectionNoticeQuestionnaireTracker
import br.com.fendelin.inspection.presentation.notice.questionnaire.InspectionNoticeQuestionnairePresenter
import br.com.fendelin.shared.di.ActivityScope
import br.com.fendelin.shared.domain.tracking.IAnalytics
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import javax.inject.Named
import retrofit2.Retrofit

/**
 * Each module instance carries one view and one policy number, so one instance binds one screen.
 */
@Module
class InspectionNoticeQuestionnaireModule(
    private val view: InspectionNoticeQuestionnaireContract.IView,
    private val policyNumber: String
) {

    @ActivityScope
    @Provides
    fun provideAutoPhysicalInspectionService(retrofit: Retrofit): AutoPhysicalInspectionService {
        // Retrofit generates the service implementation from the interface's annotations.
        return retrofit.create(AutoPhysicalInspectionService::class.java)
    }

    @ActivityScope
    @Provides
    fun provideAutoPhysicalInspectionRepository(service: AutoPhysicalInspectionService): AutoPhysicalInspectionRepository {
        return AutoPhysicalInspectionRepositoryImpl(service)
    }

    @ActivityScope
    @Provides
    fun provideInspectionNoticeQuestionnaireInteractor(autoPhysicalInspectionRepository: AutoPhysicalInspectionRepository): InspectionNoticeQuestionnaireContract.IInteractor {
        return InspectionNoticeQuestionnaireInteractor(autoPhysicalInspectionRepository)
    }

    @ActivityScope
    @Provides
    fun provideInspectionNoticeQuestionnaireTracker(
        resources: Resources,
        analytics: IAnalytics
    ): InspectionNoticeQuestionnaireContract.ITracker {
        // No provider here creates Resources or IAnalytics, so both must already be bound in the
        // enclosing graph.
        return InspectionNoticeQuestionnaireTracker(resources, analytics)
    }

    @ActivityScope
    @Provides
    fun provideInspectionNoticeQuestionnairePresenter(@Named("MainScheduler") mainScheduler: Scheduler,
                                                      @Named("IOScheduler") ioScheduler: Scheduler,
                                                      interactor: InspectionNoticeQuestionnaireContract.IInteractor,
                                                      tracker: InspectionNoticeQuestionnaireContract.ITracker): InspectionNoticeQuestionnaireContract.IPresenter {
        // Argument order matters: the main scheduler comes before the IO scheduler, and each comes
        // from its own @Named binding.
        return InspectionNoticeQuestionnairePresenter(
                view,
                policyNumber,
                mainScheduler, ioScheduler,
                interactor,
                tracker
        )
    }
}
