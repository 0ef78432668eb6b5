/*
 * Dagger factory that assembles a CreditCardPresenter directly instead of calling a module method.
 * It reads the policy id and type from the module's package-visible fields and pulls the
 * interactor, tracker and two schedulers from providers. It also creates a new view mapper on each
 * call. Each get() returns a new presenter unless a caching provider wraps this factory.
 */
package br.com.fendelin.ui.account.payment.creditcard.di;

import br.com.fendelin.domain.account.payment.creditcard.CreditCardContract;
import br.com.fendelin.ui.account.payment.creditcard.CreditCardPresenter;
import br.com.fendelin.ui.account.payment.creditcard.mapper.CreditCardViewMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreditCardActivityModule_ProvideCreditCardPresenterFactory
    implements Factory<CreditCardContract.IPresenter> {
  private final CreditCardActivityModule module;

  private final Provider<CreditCardContract.IInteractor> interactorProvider;

  private final Provider<CreditCardContract.ITracker> trackerProvider;

  /**
   * Both providers supply the same Scheduler type and are told apart only by position. The
   * presenter receives them in this order, so swapping them swaps the role each scheduler plays.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> otherSchedulerProvider;

  public CreditCardActivityModule_ProvideCreditCardPresenterFactory(
      CreditCardActivityModule module,
      Provider<CreditCardContract.IInteractor> interactorProvider,
      Provider<CreditCardContract.ITracker> trackerProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> otherSchedulerProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert otherSchedulerProvider != null;
    this.otherSchedulerProvider = otherSchedulerProvider;
  }

  @Override
  public CreditCardContract.IPresenter get() {
    CreditCardActivityModule module = this.module;
    // All dependencies are fetched before the constructor runs, in this order. If any provider
    // throws, no presenter is created.
    CreditCardContract.IInteractor interactor = interactorProvider.get();
    CreditCardContract.ITracker tracker = trackerProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    Scheduler otherScheduler = otherSchedulerProvider.get();
    // The argument order must match the CreditCardPresenter constructor. policyId and policyType
    // are whatever the module held when the subcomponent was created, and they may be null if it
    // was built with nulls.
    return Preconditions.checkNotNull(
        new CreditCardPresenter(
            module.policyId,
            module.policyType,
            interactor,
            tracker,
            new CreditCardViewMapper(),
            scheduler,
            otherScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring entry point; it forwards all five arguments unchanged to the constructor.
   */
  public static Factory<CreditCardContract.IPresenter> create(
      CreditCardActivityModule module,
      Provider<CreditCardContract.IInteractor> interactorProvider,
      Provider<CreditCardContract.ITracker> trackerProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> otherSchedulerProvider) {
    return new CreditCardActivityModule_ProvideCreditCardPresenterFactory(
        module, interactorProvider, trackerProvider, schedulerProvider, otherSchedulerProvider);
  }
}
