/*
 * Adapts provideAccountInteractor to Dagger's Factory interface by holding a provider for the
 * Facebook repository. On each get() it pulls a repository from that provider and passes it to the
 * static module method. The result then goes through Preconditions.checkNotNull, so a null from
 * the module fails at once with the given message.
 */
package br.com.fendelin.ui.account.di;

import br.com.fendelin.data.repository.facebook.FacebookRepository;
import br.com.fendelin.domain.account.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new interactor over the provided Facebook repository.
 */
public final class AccountActivityModule_ProvideAccountInteractorFactory
    implements Factory<AccountContract.IInteractor> {
  private final AccountActivityModule module;

  private final Provider<FacebookRepository> facebookRepositoryProvider;

  public AccountActivityModule_ProvideAccountInteractorFactory(
      AccountActivityModule module, Provider<FacebookRepository> facebookRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert facebookRepositoryProvider != null;
    this.facebookRepositoryProvider = facebookRepositoryProvider;
  }

  @Override
  public AccountContract.IInteractor get() {
    // Whether the repository is new on each call depends on the provider passed in; with a scoped
    // provider only the interactor is new.
    return Preconditions.checkNotNull(
        AccountActivityModule.provideAccountInteractor(facebookRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.IInteractor> create(
      AccountActivityModule module, Provider<FacebookRepository> facebookRepositoryProvider) {
    return new AccountActivityModule_ProvideAccountInteractorFactory(
        module, facebookRepositoryProvider);
  }
}
