/*
 * Defines the application-scoped object graph, assembled from eight modules and marked @Singleton,
 * so each @Singleton binding in those modules is built at most once per component instance and
 * then shared. Every member is one of three kinds. No-argument provision methods hand graph
 * objects to code that Dagger does not construct. Inject methods fill the @Inject members of
 * objects created elsewhere. Plus methods each open a subcomponent around a feature module.
 * Subcomponents see every binding of this graph, so they reuse its singletons rather than getting
 * copies, and none can be opened until this component exists.
 */
package br.com.fendelin;

import br.com.fendelin.domain.api.ApiHandler;
import br.com.fendelin.domain.auth.AuthInteractor;
import br.com.fendelin.domain.auth.di.AuthModule;
import br.com.fendelin.domain.download.DownloadManagerBean;
import br.com.fendelin.domain.notification.di.NotificationCenterModule;
import br.com.fendelin.domain.policy.di.PolicyModule;
import br.com.fendelin.domain.push.receiver.FendelinGCMReceiver;
import br.com.fendelin.domain.push.urbanairship.CustomAirshipReceiver;
import br.com.fendelin.domain.support.UserSupport;
import br.com.fendelin.domain.support.di.UserSupportModule;
import br.com.fendelin.domain.wear.WearComponent;
import br.com.fendelin.domain.wear.WearModule;
import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;
import br.com.fendelin.hero.domain.di.HeroComponent;
import br.com.fendelin.hero.domain.di.HeroModule;
import br.com.fendelin.inspection.domain.di.InspectionComponent;
import br.com.fendelin.inspection.domain.di.InspectionModule;
import br.com.fendelin.inspection.presentation.notice.di.InspectionNoticeActivityComponent;
import br.com.fendelin.inspection.presentation.notice.di.InspectionNoticeActivityModule;
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireComponent;
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireModule;
import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewComponent;
import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewModule;
import br.com.fendelin.presentation.notification.di.NotificationCenterActivityComponent;
import br.com.fendelin.presentation.notification.di.NotificationCenterActivityModule;
import br.com.fendelin.repository.RepoModule;
import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.repository.remote.RemoteModule;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.cache.CacheHandler;
import br.com.fendelin.shared.cache.SessionData;
import br.com.fendelin.shared.domain.tracking.AnalyticsModule;
import br.com.fendelin.ui.account.di.AccountActivityComponent;
import br.com.fendelin.ui.account.di.AccountActivityModule;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityComponent;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityModule;
import br.com.fendelin.ui.account.payment.creditcard.di.policylist.PolicyListFragmentComponent;
import br.com.fendelin.ui.account.payment.creditcard.di.policylist.PolicyListFragmentModule;
import br.com.fendelin.ui.home.di.HomeActivityComponent;
import br.com.fendelin.ui.home.di.HomeActivityModule;
import br.com.fendelin.ui.invite.di.InviteComponent;
import br.com.fendelin.ui.invite.di.InviteModule;
import br.com.fendelin.ui.login.di.LoginComponent;
import br.com.fendelin.ui.login.di.LoginModule;
import br.com.fendelin.ui.onboard.di.OnboardingActivityComponent;
import br.com.fendelin.ui.onboard.di.OnboardingActivityModule;
import br.com.fendelin.ui.password.change.di.PasswordChangeActivityComponent;
import br.com.fendelin.ui.password.change.di.PasswordChangeActivityModule;
import br.com.fendelin.ui.password.forget.PasswordForgetActivity;
import br.com.fendelin.ui.password.reset.di.ResetPasswordComponent;
import br.com.fendelin.ui.password.reset.di.ResetPasswordModule;
import br.com.fendelin.ui.policy.di.PolicyFragmentComponent;
import br.com.fendelin.ui.policy.di.PolicyFragmentModule;
import br.com.fendelin.ui.policy.di.detail.widget.summary.SummaryViewComponent;
import br.com.fendelin.ui.policy.di.detail.widget.summary.SummaryViewModule;
import br.com.fendelin.ui.policy.di.fragment.support.SupportFragmentComponent;
import br.com.fendelin.ui.policy.di.fragment.support.SupportFragmentModule;
import br.com.fendelin.ui.policy.di.widget.support.SupportWidgetComponent;
import br.com.fendelin.ui.policy.di.widget.support.SupportWidgetModule;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityComponent;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityModule;
import br.com.fendelin.ui.policy.quotation.di.QuotationFragmentComponent;
import br.com.fendelin.ui.policy.quotation.di.QuotationFragmentModule;
import br.com.fendelin.ui.policy.support.claim.description.di.ClaimDescriptionComponent;
import br.com.fendelin.ui.policy.support.claim.description.di.ClaimDescriptionModule;
import br.com.fendelin.ui.policy.support.claim.feedback.di.ClaimFeedbackComponent;
import br.com.fendelin.ui.policy.support.claim.feedback.di.ClaimFeedbackModule;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailComponent;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailModule;
import br.com.fendelin.ui.signup.di.SignUpFragmentComponent;
import br.com.fendelin.ui.signup.di.SignUpFragmentModule;
import br.com.fendelin.ui.splash.di.SplashComponent;
import br.com.fendelin.ui.splash.di.SplashModule;
import br.com.fendelin.ui.web.di.destination.WebDestinationComponent;
import br.com.fendelin.ui.web.di.destination.WebDestinationModule;
import br.com.fendelin.ui.web.di.view.WebViewComponent;
import br.com.fendelin.ui.web.di.view.WebViewModule;
import br.com.fendelin.ui.widget.menu.di.MenuComponent;
import br.com.fendelin.ui.widget.menu.di.MenuModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The phone app's root graph. CustomApplication builds it once at start (DaggerAppComponent); the
 * screens reach it through the application, mostly through its *ComponentCreator interfaces.
 */
@Singleton
@Component(modules = {AppModule.class, RepoModule.class, RemoteModule.class, AnalyticsModule.class,
        AuthModule.class, PolicyModule.class, UserSupportModule.class,
        NotificationCenterModule.class})
public interface AppComponent {

    // A provision method returns the same object on each call only where its binding is scoped.
    // SessionData, for one, is @Singleton in AppModule, so every caller shares one instance.
    CacheHandler cacheHandler();

    AuthProvider authProvider();

    SessionData sessionData();

    // Exposed so that code without injection can get the same singleton that AppModule builds from
    // the default preferences.
    HeroSettingsRepository heroSettingsRepository();

    AuthInteractor authInteractor();

    NotificationRepository notificationRepository();

    UserSupport userSupport();

    // Members injection sets the argument's @Inject fields and methods from this graph and returns
    // that same instance, so the call can be chained.
    CustomApplication inject(CustomApplication application);

    // Receivers are instantiated by the system, not by Dagger, so their @Inject fields stay null
    // until they pass themselves to these methods.
    CustomAirshipReceiver inject(CustomAirshipReceiver receiver);

    FendelinGCMReceiver inject(FendelinGCMReceiver receiver);

    // The password-forget screen is injected straight from this graph with no subcomponent of its
    // own, so it can use only bindings visible here.
    PasswordForgetActivity inject(PasswordForgetActivity activity);

    // ApiHandler is filled in by members injection too, so whoever creates it must call this
    // before using its injected fields.
    ApiHandler inject(ApiHandler apiHandler);

    // The same singleton that AppModule builds from the download service and AuthProvider.
    DownloadManagerBean downloadManager();

    // Each plus call builds a fresh subcomponent from the module passed in. Objects that module
    // holds live only as long as that subcomponent, while bindings from this graph are shared with
    // it.
    LoginComponent plus(LoginModule loginModule);

    SignUpFragmentComponent plus(SignUpFragmentModule signUpFragmentModule);

    HomeActivityComponent plus(HomeActivityModule homeActivityModule);

    // Feature-level subcomponents are opened the same way as the screen ones, and the caller must
    // supply their modules.
    InspectionComponent plus(InspectionModule inspectionModule);

    HeroComponent plus(HeroModule heroModule);

    InspectionStatusViewComponent plus(InspectionStatusViewModule inspectionStatusViewModule);

    SupportWidgetComponent plus(SupportWidgetModule supportWidgetModule);

    SupportFragmentComponent plus(SupportFragmentModule supportFragmentModule);

    ClaimDescriptionComponent plus(ClaimDescriptionModule claimDescriptionModule);

    ClaimFeedbackComponent plus(ClaimFeedbackModule claimFeedbackModule);

    // Wear support is a subcomponent as well, so whatever WearModule needs beyond its own bindings
    // must resolve from this graph.
    WearComponent plus(WearModule wearModule);

    InviteComponent plus(InviteModule inviteModule);

    MenuComponent plus(MenuModule menuModule);

    // Dagger checks at build time that each subcomponent's dependencies resolve from its module
    // plus this graph. A binding that a screen needs must therefore be added either to that
    // screen's module or to one of the eight modules listed above.
    PolicyFragmentComponent plus(PolicyFragmentModule policyFragmentModule);

    SummaryViewComponent plus(SummaryViewModule summaryViewModule);

    PasswordChangeActivityComponent plus(PasswordChangeActivityModule passwordChangeActivityModule);

    AccountActivityComponent plus(AccountActivityModule accountActivityModule);

    OnboardingActivityComponent plus(OnboardingActivityModule onboardingActivityModule);

    QuotationFragmentComponent plus(QuotationFragmentModule quotationFragmentModule);

    WebDestinationComponent plus(WebDestinationModule webDestinationModule);

    CreditCardActivityComponent plus(CreditCardActivityModule creditCardActivityModule);

    // Declared on this root graph, so a PolicyListFragmentComponent opened here sees the root
    // bindings and its own module, not those of CreditCardActivityModule.
    PolicyListFragmentComponent plus(PolicyListFragmentModule policyListFragmentModule);

    WebViewComponent plus(WebViewModule webViewModule);

    SplashComponent plus(SplashModule splashModule);

    ClaimStatusDetailComponent plus(ClaimStatusDetailModule claimStatusDetailModule);

    InspectionNoticeQuestionnaireComponent plus(
            InspectionNoticeQuestionnaireModule inspectionNoticeQuestionnaireModule);

    InspectionNoticeActivityComponent plus(
            InspectionNoticeActivityModule inspectionNoticeActivityModule);

    ResetPasswordComponent plus(ResetPasswordModule resetPasswordModule);

    VehiclePlateEndorsementActivityComponent plus(
            VehiclePlateEndorsementActivityModule vehiclePlateEndorsementActivityModule);

    NotificationCenterActivityComponent plus(
            NotificationCenterActivityModule notificationCenterActivityModule);
}
