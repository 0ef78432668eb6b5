/*
 * Dagger factory for the claim status presenter. Each get() builds a new ClaimStatusPresenter from
 * the module's view and an interactor taken from the provider. Preconditions.checkNotNull throws a
 * NullPointerException if that result is null.
 */
package br.com.fendelin.ui.policy.support.claim.status.di;

import br.com.fendelin.ui.policy.support.claim.status.ClaimStatusContract;
import br.com.fendelin.ui.policy.support.claim.status.ClaimStatusPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClaimStatusModule_ProvidePresenterFactory implements Factory<ClaimStatusContract.IPresenter> {
  private final ClaimStatusModule module;

  private final Provider<ClaimStatusContract.IInteractor> interactorProvider;

  public ClaimStatusModule_ProvidePresenterFactory(
      ClaimStatusModule module, Provider<ClaimStatusContract.IInteractor> interactorProvider) {
    // Asserts run only when the JVM has assertions enabled; otherwise a null argument is stored
    // without complaint.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ClaimStatusContract.IPresenter get() {
    // No caching happens here; any scoping comes from the interactor provider.
    return Preconditions.checkNotNull(
        new ClaimStatusPresenter(module.view, interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClaimStatusContract.IPresenter> create(
      ClaimStatusModule module, Provider<ClaimStatusContract.IInteractor> interactorProvider) {
    return new ClaimStatusModule_ProvidePresenterFactory(module, interactorProvider);
  }
}
