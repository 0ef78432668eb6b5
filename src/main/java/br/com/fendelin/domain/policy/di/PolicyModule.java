/*
 * Dagger module that turns the shared Retrofit instance into a PolicyService, then wires that
 * service, the cache handler, session data and Retrofit into a PolicyRepositoryImpl. Both
 * providers are static and marked @Singleton, and the repository provider takes the service
 * produced just above it as one of its inputs.
 */
package br.com.fendelin.domain.policy.di;

import android.support.annotation.NonNull;

import br.com.fendelin.android.sdk.api.FendelinApi;
import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.data.repository.policy.PolicyRepositoryImpl;
import br.com.fendelin.data.repository.policy.PolicyService;
import br.com.fendelin.shared.cache.CacheHandler;
import br.com.fendelin.shared.cache.SessionData;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class PolicyModule {

    @Provides
    @Singleton
    static PolicyService providePolicyService(Retrofit retrofit) {
        // Retrofit.create builds a proxy whose methods become HTTP calls described by
        // PolicyService's annotations, using the base URL and converters of the injected Retrofit.
        return retrofit.create(PolicyService.class);
    }

    @Provides
    @Singleton
    static PolicyRepository providePolicyRepository(@NonNull CacheHandler cacheHandler,
                                                    @NonNull SessionData sessionData,
                                                    @NonNull PolicyService policyService,
                                                    @NonNull Retrofit retrofit) {
        // The repository gets the static FendelinApi.GSON instance instead of a Gson built here.
        return new PolicyRepositoryImpl(cacheHandler, sessionData, policyService, retrofit, FendelinApi.GSON);
    }
}
