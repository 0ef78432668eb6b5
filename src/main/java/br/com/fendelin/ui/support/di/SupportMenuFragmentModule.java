/*
 * Supplies the support menu's presenter and tracker at fragment scope, so one fragment's graph
 * reuses one of each. Building the presenter first resolves provideTracker, which needs IAnalytics
 * from the parent graph, and the scheduler bound under the name IOScheduler.
 */
package br.com.fendelin.ui.support.di;

import br.com.fendelin.domain.support.UserSupportContract;
import br.com.fendelin.shared.di.FragmentScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.support.SupportMenuContract;
import br.com.fendelin.ui.support.SupportMenuPresenter;
import br.com.fendelin.ui.support.SupportMenuTracker;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

@Module
public class SupportMenuFragmentModule {

    @FragmentScope
    @Provides
    static SupportMenuContract.IPresenter providePresenter(UserSupportContract.Interactor interactor, @Named("IOScheduler") Scheduler scheduler, SupportMenuContract.ITracker tracker) {
        return new SupportMenuPresenter(interactor, scheduler, tracker);
    }

    @FragmentScope
    @Provides
    static SupportMenuContract.ITracker provideTracker(IAnalytics analytics) {
        return new SupportMenuTracker(analytics);
    }

}
