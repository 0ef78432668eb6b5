/*
 * Supplies PolicyService: on each get() it asks the Retrofit provider for an instance and passes
 * it to the static PolicyModule.providePolicyService, which builds the Retrofit proxy.
 */
package br.com.fendelin.domain.policy.di;

import br.com.fendelin.data.repository.policy.PolicyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PolicyModule_ProvidePolicyServiceFactory
		implements Factory<PolicyService> {
	private final PolicyModule module;

	private final Provider<Retrofit> retrofitProvider;

	public PolicyModule_ProvidePolicyServiceFactory(
			PolicyModule module, Provider<Retrofit> retrofitProvider) {
		assert module != null;
		this.module = module;
		assert retrofitProvider != null;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public final PolicyService get() {
		// A null from the module method becomes a NullPointerException with the given message
		// instead of being returned.
		return Preconditions.checkNotNull(
				PolicyModule.providePolicyService(retrofitProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<PolicyService> create(
			PolicyModule module, Provider<Retrofit> retrofitProvider) {
		return new PolicyModule_ProvidePolicyServiceFactory(
				module, retrofitProvider);
	}
}
