package br.com.fendelin.wear.di;

import android.content.Context;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;
import br.com.fendelin.wear.domain.auth.AuthContract;
import br.com.fendelin.wear.domain.auth.di.AuthModule;
import br.com.fendelin.wear.domain.auth.di.AuthModule_ProvidesAuthInteractorFactory;
import br.com.fendelin.wear.domain.home.HomeContract;
import br.com.fendelin.wear.domain.launch.AppLauncherContract;
import br.com.fendelin.wear.domain.policy.WearPolicyContract;
import br.com.fendelin.wear.domain.policy.di.WearPolicyModule;
import br.com.fendelin.wear.domain.policy.di.WearPolicyModule_ProvidesWearPolicyInteractorFactory;
import br.com.fendelin.wear.domain.policy.support.PolicySupportContract;
import br.com.fendelin.wear.domain.policy.support.claim.SupportClaimContract;
import br.com.fendelin.wear.presentation.home.HomeActivity;
import br.com.fendelin.wear.presentation.home.HomeActivity_MembersInjector;
import br.com.fendelin.wear.presentation.home.di.HomeActivityComponent;
import br.com.fendelin.wear.presentation.home.di.HomeActivityModule;
import br.com.fendelin.wear.presentation.home.di.HomeActivityModule_ProvidesHomePresenterFactory;
import br.com.fendelin.wear.presentation.home.di.HomeActivityModule_ProvidesHomeTrackerFactory;
import br.com.fendelin.wear.presentation.images.WearImagesProvider;
import br.com.fendelin.wear.presentation.policy.support.PolicySupportActivity;
import br.com.fendelin.wear.presentation.policy.support.PolicySupportActivity_MembersInjector;
import br.com.fendelin.wear.presentation.policy.support.claim.SupportClaimActivity;
import br.com.fendelin.wear.presentation.policy.support.claim.SupportClaimActivity_MembersInjector;
import br.com.fendelin.wear.presentation.policy.support.claim.di.SupportClaimActivityComponent;
import br.com.fendelin.wear.presentation.policy.support.claim.di.SupportClaimActivityModule;
import br.com.fendelin.wear.presentation.policy.support.claim.di.SupportClaimActivityModule_ProvidesPolicySupportInteractorFactory;
import br.com.fendelin.wear.presentation.policy.support.claim.di.SupportClaimActivityModule_ProvidesSupportClaimPresenterFactory;
import br.com.fendelin.wear.presentation.policy.support.di.PolicySupportActivityComponent;
import br.com.fendelin.wear.presentation.policy.support.di.PolicySupportActivityModule;
import br.com.fendelin.wear.presentation.policy.support.di.PolicySupportActivityModule_ProvidesPolicySupportInteractorFactory;
import br.com.fendelin.wear.presentation.policy.support.di.PolicySupportActivityModule_ProvidesPolicySupportPresenterFactory;

import com.patloew.rxwear.RxWear;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Providers wrapped in DoubleCheck hold one instance for this component's lifetime. The unwrapped
 * ones (wearPolicyInteractor, authInteractor, wearImagesProvider) create a new instance on every
 * get.
 */
public final class DaggerWearAppComponent implements WearAppComponent {
  private Provider<Context> context;

  private Provider<RxWear> rxWear;

  private Provider<WearDataRepository> wearDataRepository;

  private Provider<WearPolicyContract.IInteractor> wearPolicyInteractor;

  private Provider<AuthContract.IInteractor> authInteractor;

  private Provider<AppLauncherContract.IInteractor> appLauncherInteractor;

  private Provider<Scheduler> ioScheduler;

  private Provider<Scheduler> mainScheduler;

  private Provider<WearImagesProvider> wearImagesProvider;

  /**
   * The assert only runs with assertions enabled; build() has already rejected a missing
   * WearAppModule.
   */
  private DaggerWearAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.context =
        DoubleCheck.provider(WearAppModule_ProvidesContextFactory.create(builder.wearAppModule));

    this.rxWear =
        DoubleCheck.provider(WearAppModule_ProvideRxWearFactory.create(builder.wearAppModule, context));

    this.wearDataRepository =
        DoubleCheck.provider(
            WearAppModule_ProvidesWearDataRepositoryFactory.create(builder.wearAppModule, rxWear));

    // Not scoped: every injection point gets a new interactor, although all of them share the
    // single repository.
    this.wearPolicyInteractor =
        WearPolicyModule_ProvidesWearPolicyInteractorFactory.create(
            builder.wearPolicyModule, wearDataRepository);

    this.authInteractor =
        AuthModule_ProvidesAuthInteractorFactory.create(builder.authModule, wearDataRepository);

    // Scoped, unlike the other interactors, so all activities share one launcher interactor.
    this.appLauncherInteractor =
        DoubleCheck.provider(
            WearAppModule_ProvideAppLauncherInteractorFactory.create(
                builder.wearAppModule, wearDataRepository));

    this.ioScheduler =
        DoubleCheck.provider(WearAppModule_ProvideIoSchedulerFactory.create(builder.wearAppModule));

    this.mainScheduler =
        DoubleCheck.provider(
            WearAppModule_ProvideMainSchedulerFactory.create(builder.wearAppModule));

    // Not scoped: PolicySupportActivity and SupportClaimActivity injections each get their own
    // WearImagesProvider.
    this.wearImagesProvider =
        WearAppModule_ProvideWearImagesProviderFactory.create(
            builder.wearAppModule, wearDataRepository);
  }

  /**
   * Every plus call builds a new subcomponent with its own scoped presenter. The subcomponent
   * reads this component's providers, so app-wide singletons stay shared across activities.
   */
  @Override
  public final HomeActivityComponent plus(HomeActivityModule homeActivityModule) {

    return new HomeActivityComponentImpl(homeActivityModule);
  }

  @Override
  public final PolicySupportActivityComponent plus(PolicySupportActivityModule module) {

    return new PolicySupportActivityComponentImpl(module);
  }

  @Override
  public final SupportClaimActivityComponent plus(SupportClaimActivityModule module) {

    return new SupportClaimActivityComponentImpl(module);
  }

  private final class HomeActivityComponentImpl implements HomeActivityComponent {
    private final HomeActivityModule homeActivityModule;

    private Provider<HomeContract.ITracker> homeTracker;

    private Provider<HomeContract.IPresenter> homePresenter;

    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    private HomeActivityComponentImpl(HomeActivityModule homeActivityModule) {
      this.homeActivityModule = Preconditions.checkNotNull(homeActivityModule);
      initialize(this.homeActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivityModule homeActivityModule) {

      // The tracker and presenter are single per HomeActivityComponentImpl instance, not per app;
      // a new plus call gives new ones.
      this.homeTracker =
          DoubleCheck.provider(
              HomeActivityModule_ProvidesHomeTrackerFactory.create(
                  homeActivityModule, wearDataRepository, ioScheduler));

      this.homePresenter =
          DoubleCheck.provider(
              HomeActivityModule_ProvidesHomePresenterFactory.create(
                  homeActivityModule,
                  wearPolicyInteractor,
                  authInteractor,
                  appLauncherInteractor,
                  homeTracker,
                  mainScheduler,
                  ioScheduler));

      // The injector keeps the provider, so the presenter is created when the activity is
      // injected, not here.
      this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(homePresenter);
    }

    @Override
    public final void inject(HomeActivity activity) {
      homeActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class PolicySupportActivityComponentImpl implements PolicySupportActivityComponent {
    private final PolicySupportActivityModule policySupportActivityModule;

    private Provider<PolicySupportContract.IInteractor> policySupportInteractor;

    private Provider<PolicySupportContract.IPresenter> policySupportPresenter;

    private MembersInjector<PolicySupportActivity> policySupportActivityMembersInjector;

    private PolicySupportActivityComponentImpl(
        PolicySupportActivityModule policySupportActivityModule) {
      this.policySupportActivityModule = Preconditions.checkNotNull(policySupportActivityModule);
      initialize(this.policySupportActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PolicySupportActivityModule policySupportActivityModule) {

      // Unscoped, but the presenter that takes it is scoped, so it is created once per
      // subcomponent through that presenter.
      this.policySupportInteractor =
          PolicySupportActivityModule_ProvidesPolicySupportInteractorFactory.create(
              policySupportActivityModule, wearPolicyInteractor);

      this.policySupportPresenter =
          DoubleCheck.provider(
              PolicySupportActivityModule_ProvidesPolicySupportPresenterFactory.create(
                  policySupportActivityModule,
                  policySupportInteractor,
                  authInteractor,
                  mainScheduler,
                  ioScheduler));

      this.policySupportActivityMembersInjector =
          PolicySupportActivity_MembersInjector.create(policySupportPresenter, wearImagesProvider);
    }

    @Override
    public final void inject(PolicySupportActivity activity) {
      policySupportActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class SupportClaimActivityComponentImpl implements SupportClaimActivityComponent {
    private final SupportClaimActivityModule supportClaimActivityModule;

    private Provider<SupportClaimContract.IInteractor> supportClaimInteractor;

    private Provider<SupportClaimContract.IPresenter> supportClaimPresenter;

    private MembersInjector<SupportClaimActivity> supportClaimActivityMembersInjector;

    private SupportClaimActivityComponentImpl(
        SupportClaimActivityModule supportClaimActivityModule) {
      this.supportClaimActivityModule = Preconditions.checkNotNull(supportClaimActivityModule);
      initialize(this.supportClaimActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SupportClaimActivityModule supportClaimActivityModule) {

      // The claim interactor takes the repository directly, not the policy interactor as the
      // support screen's does.
      this.supportClaimInteractor =
          SupportClaimActivityModule_ProvidesPolicySupportInteractorFactory.create(
              supportClaimActivityModule, wearDataRepository);

      this.supportClaimPresenter =
          DoubleCheck.provider(
              SupportClaimActivityModule_ProvidesSupportClaimPresenterFactory.create(
                  supportClaimActivityModule,
                  supportClaimInteractor,
                  authInteractor,
                  mainScheduler,
                  ioScheduler));

      this.supportClaimActivityMembersInjector =
          SupportClaimActivity_MembersInjector.create(supportClaimPresenter, wearImagesProvider);
    }

    @Override
    public final void inject(SupportClaimActivity activity) {
      supportClaimActivityMembersInjector.injectMembers(activity);
    }
  }

  public static final class Builder {
    private WearAppModule wearAppModule;

    private AuthModule authModule;

    private WearPolicyModule wearPolicyModule;

    private Builder() {}

    /**
     * Only WearAppModule is required, because it needs the Application; AuthModule and
     * WearPolicyModule fall back to no-argument instances.
     */
    public final WearAppComponent build() {
      if (wearAppModule == null) {
        throw new IllegalStateException(WearAppModule.class.getCanonicalName() + " must be set");
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (wearPolicyModule == null) {
        this.wearPolicyModule = new WearPolicyModule();
      }
      return new DaggerWearAppComponent(this);
    }

    public Builder wearAppModule(WearAppModule wearAppModule) {
      // The setters reject null immediately, so a null module fails at the call site rather than
      // in build().
      this.wearAppModule = Preconditions.checkNotNull(wearAppModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder wearPolicyModule(WearPolicyModule wearPolicyModule) {
      this.wearPolicyModule = Preconditions.checkNotNull(wearPolicyModule);
      return this;
    }
  }
}
