/*
 * Factory that builds the screen's tracker on each get() by fetching Android Resources and the
 * analytics service from their providers and passing both to provideTracker. It keeps no tracker
 * of its own between calls.
 */
package br.com.fendelin.hero.presentation.contact.di;

import android.content.res.Resources;

import br.com.fendelin.hero.domain.contact.EditHeroContactContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditHeroContactActivityModule_ProvideTrackerFactory
    implements Factory<EditHeroContactContract.ITracker> {
  private final EditHeroContactActivityModule module;

  /**
   * Supplies the Resources the tracker receives on each get().
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public EditHeroContactActivityModule_ProvideTrackerFactory(
      EditHeroContactActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // Checked only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final EditHeroContactContract.ITracker get() {
    // Resources is fetched before analytics; a null tracker from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator taking the module, the Resources provider and the analytics provider in that
   * order.
   */
  public static Factory<EditHeroContactContract.ITracker> create(
      EditHeroContactActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new EditHeroContactActivityModule_ProvideTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
