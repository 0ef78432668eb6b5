/*
 * Injects the fragment's view model field from a provider. injectMembers rejects a null instance,
 * while injectViewModel sets the field on the given instance without that check. Each call asks
 * the provider again, so whether instances are shared depends on the provider.
 */
package br.com.fendelin.ui.policy.support.claim.status.detail;

import br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimActivityStatusFragment_MembersInjector implements MembersInjector<ClaimActivityStatusFragment> {
  private final Provider<ClaimStatusDetailContract.ModelView> viewModelProvider;

  public ClaimActivityStatusFragment_MembersInjector(
      Provider<ClaimStatusDetailContract.ModelView> viewModelProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider gets through
    // unnoticed until get() is called.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ClaimActivityStatusFragment> create(
      Provider<ClaimStatusDetailContract.ModelView> viewModelProvider) {
      return new ClaimActivityStatusFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public final void injectMembers(ClaimActivityStatusFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectViewModel(ClaimActivityStatusFragment instance,
      Provider<ClaimStatusDetailContract.ModelView> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
