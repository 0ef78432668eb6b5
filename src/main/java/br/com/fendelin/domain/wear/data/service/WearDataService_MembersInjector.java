/*
 * Fills the two injected fields of a WearDataService from stored providers. injectMembers rejects
 * a null target. It then takes a new value from each provider on every call, so the instance gets
 * whatever each provider returns at that moment. The static helpers each set a single field and
 * skip the null check.
 */
package br.com.fendelin.domain.wear.data.service;

import br.com.fendelin.domain.wear.data.repository.interfaces.WearDataServiceListener;
import br.com.fendelin.domain.wear.domain.WearContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WearDataService_MembersInjector implements MembersInjector<WearDataService> {
  private final Provider<WearDataServiceListener> listenerProvider;

  private final Provider<WearContract.IApplication> applicationProvider;

  public WearDataService_MembersInjector(
      Provider<WearDataServiceListener> listenerProvider,
      Provider<WearContract.IApplication> applicationProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored, and the failure shows up only when injectMembers calls get() on it.
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * This factory only wraps the constructor, so both providers are kept and reused by every later
   * injectMembers call.
   */
  public static MembersInjector<WearDataService> create(
      Provider<WearDataServiceListener> listenerProvider,
      Provider<WearContract.IApplication> applicationProvider) {
    return new WearDataService_MembersInjector(listenerProvider, applicationProvider);
  }

  @Override
  public final void injectMembers(WearDataService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.listener = listenerProvider.get();
    instance.application = applicationProvider.get();
  }

  public static void injectWearDataServiceListener(
      WearDataService instance, Provider<WearDataServiceListener> listenerProvider) {
    instance.listener = listenerProvider.get();
  }

  public static void injectWearDataApplication(
      WearDataService instance, Provider<WearContract.IApplication> applicationProvider) {
    instance.application = applicationProvider.get();
  }
}
