/*
 * Provides the InspectionStatusRepository by passing a SharedPreferences instance from its
 * provider to the module's static provider method. get() runs the chain each time it is called.
 */
package br.com.fendelin.inspection.presentation.widget.status.di;

import android.content.SharedPreferences;

import br.com.fendelin.inspection.data.repository.interfaces.InspectionStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionStatusViewModule_ProvideInspectionStatusRepositoryFactory
    implements Factory<InspectionStatusRepository> {
  private final InspectionStatusViewModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public InspectionStatusViewModule_ProvideInspectionStatusRepositoryFactory(
      InspectionStatusViewModule module, Provider<SharedPreferences> preferencesProvider) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call builds a new InspectionStatusRepositoryImpl over the current SharedPreferences; a
   * null result becomes a NullPointerException with the message below.
   */
  @Override
  public InspectionStatusRepository get() {
    return Preconditions.checkNotNull(
        InspectionStatusViewModule.provideInspectionStatusRepository(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Factory method with the same argument order as the constructor.
   */
  public static Factory<InspectionStatusRepository> create(
      InspectionStatusViewModule module, Provider<SharedPreferences> preferencesProvider) {
    return new InspectionStatusViewModule_ProvideInspectionStatusRepositoryFactory(
        module, preferencesProvider);
  }
}
