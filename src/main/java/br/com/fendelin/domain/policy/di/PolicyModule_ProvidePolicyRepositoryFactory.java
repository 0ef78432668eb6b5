/*
 * Supplies PolicyRepository by holding one Provider per dependency and, on each get(), pulling a
 * value from each of the four and passing them to the static PolicyModule.providePolicyRepository.
 * Instances come from create() or the constructor, which only store the providers. get() itself
 * keeps no reference to the repository it returns.
 */
package br.com.fendelin.domain.policy.di;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.data.repository.policy.PolicyService;
import br.com.fendelin.shared.cache.CacheHandler;
import br.com.fendelin.shared.cache.SessionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PolicyModule_ProvidePolicyRepositoryFactory
		implements Factory<PolicyRepository> {
	private final PolicyModule module;

	private final Provider<CacheHandler> cacheHandlerProvider;
	private final Provider<SessionData> sessionDataProvider;
	private final Provider<PolicyService> policyServiceProvider;
	private final Provider<Retrofit> retrofitProvider;

	public PolicyModule_ProvidePolicyRepositoryFactory(
			PolicyModule module,
			Provider<CacheHandler> cacheHandlerProvider,
			Provider<SessionData> sessionDataProvider,
			Provider<PolicyService> policyServiceProvider,
			Provider<Retrofit> retrofitProvider) {
		// These asserts run only when the JVM has assertions enabled; otherwise a null provider is
		// stored silently and fails later inside get().
		assert module != null;
		this.module = module;
		assert cacheHandlerProvider != null;
		this.cacheHandlerProvider = cacheHandlerProvider;
		assert sessionDataProvider != null;
		this.sessionDataProvider = sessionDataProvider;
		assert policyServiceProvider != null;
		this.policyServiceProvider = policyServiceProvider;
		assert retrofitProvider != null;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public final PolicyRepository get() {
		// Preconditions.checkNotNull throws a NullPointerException with this message if the module
		// method returns null, so get() never hands back a null repository.
		return Preconditions.checkNotNull(
				PolicyModule.providePolicyRepository(
						cacheHandlerProvider.get(),
						sessionDataProvider.get(),
						policyServiceProvider.get(),
						retrofitProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<PolicyRepository> create(
			PolicyModule module,
			Provider<CacheHandler> cacheHandlerProvider,
			Provider<SessionData> sessionDataProvider,
			Provider<PolicyService> policyServiceProvider,
			Provider<Retrofit> retrofitProvider) {
		return new PolicyModule_ProvidePolicyRepositoryFactory(
				module,
				cacheHandlerProvider,
				sessionDataProvider,
				policyServiceProvider,
				retrofitProvider);
	}
}
