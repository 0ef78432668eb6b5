/*
 * Dagger factory that supplies the exit tracker by calling the module's static provider method
 * with a Resources and an IAnalytics taken from their providers on each get.
 */
package br.com.fendelin.inspection.presentation.exit.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.domain.exit.InspectionExitContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionExitDialogModule_ProvideInspectionExitTrackerFactory implements Factory<InspectionExitContract.ITracker> {
	private final InspectionExitDialogModule module;

	private final Provider<Resources> resourcesProvider;

	private final Provider<IAnalytics> analyticsProvider;

	public InspectionExitDialogModule_ProvideInspectionExitTrackerFactory(InspectionExitDialogModule module, Provider<Resources> resourcesProvider, Provider<IAnalytics> analyticsProvider) {
		assert module != null;
		this.module = module;
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
		assert analyticsProvider != null;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public final InspectionExitContract.ITracker get() {
		// Both dependencies are fetched anew on each call, and a null from the provider method
		// raises a NullPointerException with this message instead of reaching callers.
		return Preconditions.checkNotNull(
				InspectionExitDialogModule.provideInspectionExitTracker(resourcesProvider.get(), analyticsProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * This class does no caching: each get builds a new tracker, so reuse of one instance within
	 * the scope depends on how the caller wraps the factory.
	 */
	public static Factory<InspectionExitContract.ITracker> create(InspectionExitDialogModule module, Provider<Resources> resourcesProvider, Provider<IAnalytics> analyticsProvider) {
		return new InspectionExitDialogModule_ProvideInspectionExitTrackerFactory(module, resourcesProvider, analyticsProvider);
	}
}
