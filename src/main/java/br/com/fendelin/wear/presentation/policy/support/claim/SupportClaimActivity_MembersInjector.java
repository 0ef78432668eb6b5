/*
 * Fills the two injected fields of SupportClaimActivity from Dagger providers. The create factory
 * and the constructor keep one provider per field, and injectMembers, after rejecting a null
 * activity with a NullPointerException, calls get on each provider and assigns the result. The two
 * static helpers do the same for a single field, using a provider passed in.
 */
package br.com.fendelin.wear.presentation.policy.support.claim;

import br.com.fendelin.wear.domain.policy.support.claim.SupportClaimContract;
import br.com.fendelin.wear.presentation.images.WearImagesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportClaimActivity_MembersInjector implements MembersInjector<SupportClaimActivity> {
  private final Provider<SupportClaimContract.IPresenter> presenterProvider;

  private final Provider<WearImagesProvider> imagesProviderProvider;

  public SupportClaimActivity_MembersInjector(
      Provider<SupportClaimContract.IPresenter> presenterProvider,
      Provider<WearImagesProvider> imagesProviderProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled; otherwise
    // a null provider fails later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imagesProviderProvider != null;
    this.imagesProviderProvider = imagesProviderProvider;
  }

  public static MembersInjector<SupportClaimActivity> create(
      Provider<SupportClaimContract.IPresenter> presenterProvider,
      Provider<WearImagesProvider> imagesProviderProvider) {
    return new SupportClaimActivity_MembersInjector(presenterProvider, imagesProviderProvider);
  }

  @Override
  public void injectMembers(SupportClaimActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.imagesProvider = imagesProviderProvider.get();
  }

  public static void injectPresenter(
      SupportClaimActivity instance, Provider<SupportClaimContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImagesProvider(
      SupportClaimActivity instance, Provider<WearImagesProvider> imagesProviderProvider) {
    instance.imagesProvider = imagesProviderProvider.get();
  }
}
