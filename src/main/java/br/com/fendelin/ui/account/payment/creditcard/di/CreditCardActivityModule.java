/*
 * Builds the credit-card screen's dependency chain: Retrofit creates the payment-settings service,
 * the service feeds a repository, and the repository feeds the interactor. The tracker is built
 * separately from Android resources and analytics. Every binding is activity-scoped, so one
 * subcomponent instance reuses a single object of each. The module instance carries the policy id
 * and type chosen when the subcomponent is created.
 */
package br.com.fendelin.ui.account.payment.creditcard.di;

import android.content.res.Resources;

import br.com.fendelin.data.repository.payment.PaymentSettingsRepository;
import br.com.fendelin.data.repository.payment.PaymentSettingsRepositoryImpl;
import br.com.fendelin.domain.account.payment.creditcard.CreditCardContract;
import br.com.fendelin.domain.account.payment.creditcard.CreditCardPaymentInteractor;
import br.com.fendelin.domain.account.payment.creditcard.CreditCardTracker;
import br.com.fendelin.domain.account.payment.creditcard.mapper.CreditCardMapper;
import br.com.fendelin.repository.remote.service.PaymentSettingsService;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.model.PolicyType;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class CreditCardActivityModule {

	/**
	 * These fields are package-visible so a factory in this package can read them directly when it
	 * builds the presenter.
	 */
	String policyId;
	PolicyType policyType;

	public CreditCardActivityModule(String policyId, PolicyType policyType) {
		this.policyId = policyId;
		this.policyType = policyType;
	}

	@Provides
	@ActivityScope
	static CreditCardContract.ITracker provideCreditCardTracker(Resources resources, IAnalytics analytics) {
		return new CreditCardTracker(resources, analytics);
	}

	@Provides
	@ActivityScope
	static CreditCardContract.IInteractor provideCreditCardInteractor(PaymentSettingsRepository repository) {
		// A new mapper is created with each interactor rather than injected, so it cannot be
		// replaced through the graph.
		return new CreditCardPaymentInteractor(repository, new CreditCardMapper());
	}

	@Provides
	@ActivityScope
	static PaymentSettingsRepository providePaymentSettingsRepository(PaymentSettingsService service) {
		return new PaymentSettingsRepositoryImpl(service);
	}

	@Provides
	@ActivityScope
	static PaymentSettingsService providePaymentSettingsService(Retrofit retrofit) {
		// Retrofit is not provided by this module, so the enclosing component must supply it;
		// Retrofit generates the implementation from the interface's annotations.
		return retrofit.create(PaymentSettingsService.class);
	}
}
