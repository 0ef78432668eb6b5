/*
 * Dagger member injector that fills the dialog's package-private presenter field from a provider;
 * it sits in the same package so it can write that field directly.
 */
package br.com.fendelin.inspection.presentation.exit;

import br.com.fendelin.inspection.domain.exit.InspectionExitContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionExitDialog_MembersInjector implements MembersInjector<InspectionExitDialog> {
	private final Provider<InspectionExitContract.IPresenter> presenterProvider;

	public InspectionExitDialog_MembersInjector(Provider<InspectionExitContract.IPresenter> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public final void injectMembers(InspectionExitDialog instance) {
		// A null target fails fast with a NullPointerException rather than failing on the field
		// write.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<InspectionExitDialog> create(Provider<InspectionExitContract.IPresenter> presenterProvider) {
		return new InspectionExitDialog_MembersInjector(presenterProvider);
	}

	/**
	 * Static variant for callers holding a provider; unlike injectMembers it does not null-check
	 * the instance.
	 */
	public static void injectPresenter(InspectionExitDialog instance, Provider<InspectionExitContract.IPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
