/*
 * Dagger factory that creates the reset-password presenter on demand. get() pulls a repository and
 * both schedulers from their providers, hands them to the module's providePresenter, and rejects a
 * null result; create() and the constructor only store the four collaborators.
 */
package br.com.fendelin.ui.password.reset.di;

import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.ui.password.reset.ResetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ResetPasswordModule_ProvidePresenterFactory implements Factory<ResetPasswordContract.IPresenter> {
  private final ResetPasswordModule module;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public ResetPasswordModule_ProvidePresenterFactory(
      ResetPasswordModule module,
      Provider<UserRepository> repositoryProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // as is and fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public ResetPasswordContract.IPresenter get() {
    // Each call asks every provider again, so any reuse of the presenter comes from how the
    // providers are scoped, not from this factory; a null presenter makes checkNotNull throw
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.providePresenter(
            repositoryProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordContract.IPresenter> create(
      ResetPasswordModule module,
      Provider<UserRepository> repositoryProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new ResetPasswordModule_ProvidePresenterFactory(
        module, repositoryProvider, mainSchedulerProvider, ioSchedulerProvider);
  }
}
