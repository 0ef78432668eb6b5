/*
 * Binds QuotationContract.ITracker to a QuotationTracker built from Resources and IAnalytics,
 * which the parent graph has to supply. ActivityScope caches one tracker per subcomponent. Because
 * the fragment builds a new subcomponent on every attach, each attach gets a new tracker.
 */
package br.com.fendelin.ui.policy.quotation.di;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.policy.quotation.QuotationTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.quotation.QuotationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class QuotationFragmentModule {

    @Provides
    @ActivityScope
    static QuotationContract.ITracker provideQuotationTracker(Resources resources, IAnalytics analytics) {
        return new QuotationTracker(resources, analytics);
    }

}
