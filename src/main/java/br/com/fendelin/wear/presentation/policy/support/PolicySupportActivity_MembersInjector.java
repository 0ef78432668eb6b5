/*
 * Fills the presenter and image provider fields of PolicySupportActivity by calling get on the
 * providers it was built with. injectMembers sets both fields at once, while the two static
 * methods set one field each from a given provider. All of them write the fields directly, so
 * those fields must stay non-private and reachable from this package.
 */
package br.com.fendelin.wear.presentation.policy.support;

import br.com.fendelin.wear.domain.policy.support.PolicySupportContract;
import br.com.fendelin.wear.presentation.images.WearImagesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolicySupportActivity_MembersInjector implements MembersInjector<PolicySupportActivity> {
  private final Provider<PolicySupportContract.IPresenter> presenterProvider;

  private final Provider<WearImagesProvider> imagesProviderProvider;

  public PolicySupportActivity_MembersInjector(
      Provider<PolicySupportContract.IPresenter> presenterProvider,
      Provider<WearImagesProvider> imagesProviderProvider) {
    // These null checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imagesProviderProvider != null;
    this.imagesProviderProvider = imagesProviderProvider;
  }

  public static MembersInjector<PolicySupportActivity> create(
      Provider<PolicySupportContract.IPresenter> presenterProvider,
      Provider<WearImagesProvider> imagesProviderProvider) {
    return new PolicySupportActivity_MembersInjector(presenterProvider, imagesProviderProvider);
  }

  @Override
  public void injectMembers(PolicySupportActivity instance) {
    // A null activity fails with NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.imagesProvider = imagesProviderProvider.get();
  }

  public static void injectPresenter(
      PolicySupportActivity instance,
      Provider<PolicySupportContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImagesInteractor(
      PolicySupportActivity instance, Provider<WearImagesProvider> imagesProviderProvider) {
    instance.imagesProvider = imagesProviderProvider.get();
  }
}
