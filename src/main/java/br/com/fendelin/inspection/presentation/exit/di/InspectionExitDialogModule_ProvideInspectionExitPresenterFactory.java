/*
 * Dagger factory that builds a new InspectionExitPresenter on each get, pairing the view held by
 * the module with a tracker taken from the provider.
 */
package br.com.fendelin.inspection.presentation.exit.di;

import br.com.fendelin.inspection.domain.exit.InspectionExitContract;
import br.com.fendelin.inspection.presentation.exit.InspectionExitPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionExitDialogModule_ProvideInspectionExitPresenterFactory implements Factory<InspectionExitContract.IPresenter> {
	private final InspectionExitDialogModule module;

	private final Provider<InspectionExitContract.ITracker> trackerProvider;

	public InspectionExitDialogModule_ProvideInspectionExitPresenterFactory(InspectionExitDialogModule module, Provider<InspectionExitContract.ITracker> trackerProvider) {
		assert module != null;
		this.module = module;
		assert trackerProvider != null;
		this.trackerProvider = trackerProvider;
	}

	@Override
	public final InspectionExitContract.IPresenter get() {
		// The tracker provider is asked on every get, so whether presenters share one tracker
		// depends on how that provider scopes it.
		InspectionExitDialogModule module = this.module;
		InspectionExitContract.ITracker tracker = trackerProvider.get();
		// The check cannot fail here because a constructor result is never null; it keeps the
		// non-null contract of provided values.
		return Preconditions.checkNotNull(
				new InspectionExitPresenter(module.view, tracker),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<InspectionExitContract.IPresenter> create(InspectionExitDialogModule module, Provider<InspectionExitContract.ITracker> trackerProvider) {
		return new InspectionExitDialogModule_ProvideInspectionExitPresenterFactory(module, trackerProvider);
	}
}
