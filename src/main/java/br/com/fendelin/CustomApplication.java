/*
 * Starts the phone app. onCreate builds the root Dagger component and injects the application's
 * own fields, then sets up fonts, SDKs, event buses, the API client, analytics, push, the
 * advertising id and the wear link in a fixed order, each step using objects filled earlier. The
 * @Bean fields are already set by CustomApplication_ before this onCreate runs, while the @Inject
 * fields are set only once appComponent.inject has run. After that the application hands out child
 * components: hero and inspection ones stay in fields until released, while every other plus
 * returns a fresh child and keeps nothing.
 */
package br.com.fendelin;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDexApplication;

import br.com.fendelin.data.repository.device.DeviceRepository;
import br.com.fendelin.domain.analytics.AnalyticsHandler;
import br.com.fendelin.domain.analytics.AppLifecycleAnalyticsHandler;
import br.com.fendelin.domain.analytics.tracker.MixpanelTracker;
import br.com.fendelin.domain.api.ApiHandler;
import br.com.fendelin.domain.download.DownloadManagerBean;
import br.com.fendelin.domain.push.PushTokenControl;
import br.com.fendelin.domain.support.UserSupport;
import br.com.fendelin.domain.wear.WearComponent;
import br.com.fendelin.domain.wear.WearDataApplication;
import br.com.fendelin.domain.wear.WearModule;
import br.com.fendelin.hero.di.HeroComponentCreator;
import br.com.fendelin.hero.domain.di.HeroComponent;
import br.com.fendelin.hero.domain.di.HeroModule;
import br.com.fendelin.inspection.di.InspectionComponentCreator;
import br.com.fendelin.inspection.di.InspectionStatusViewComponentCreator;
import br.com.fendelin.inspection.domain.di.InspectionComponent;
import br.com.fendelin.inspection.domain.di.InspectionModule;
import br.com.fendelin.inspection.presentation.notice.di.InspectionNoticeActivityComponent;
import br.com.fendelin.inspection.presentation.notice.di.InspectionNoticeActivityModule;
import br.com.fendelin.inspection.presentation.notice.di.InspectionNoticeComponentCreator;
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireComponent;
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireComponentCreator;
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireModule;
import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewComponent;
import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewModule;
import br.com.fendelin.presentation.notification.di.NotificationCenterActivityComponent;
import br.com.fendelin.presentation.notification.di.NotificationCenterActivityComponentCreator;
import br.com.fendelin.presentation.notification.di.NotificationCenterActivityModule;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.cache.CacheHandler;
import br.com.fendelin.shared.domain.tracking.AnalyticsModule;
import br.com.fendelin.ui.account.di.AccountActivityComponent;
import br.com.fendelin.ui.account.di.AccountActivityComponentCreator;
import br.com.fendelin.ui.account.di.AccountActivityModule;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityComponent;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityComponentCreator;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityModule;
import br.com.fendelin.ui.account.payment.creditcard.di.policylist.PolicyListFragmentComponent;
import br.com.fendelin.ui.account.payment.creditcard.di.policylist.PolicyListFragmentComponentCreator;
import br.com.fendelin.ui.account.payment.creditcard.di.policylist.PolicyListFragmentModule;
import br.com.fendelin.ui.base.event.EventBusHelper;
import br.com.fendelin.ui.base.event.EventHandlerActivityLifecycle;
import br.com.fendelin.ui.base.event.activity.ActivityEventBusHandler_;
import br.com.fendelin.ui.invite.di.InviteComponent;
import br.com.fendelin.ui.invite.di.InviteComponentCreator;
import br.com.fendelin.ui.invite.di.InviteModule;
import br.com.fendelin.ui.onboard.di.OnboardingActivityComponent;
import br.com.fendelin.ui.onboard.di.OnboardingActivityComponentCreator;
import br.com.fendelin.ui.onboard.di.OnboardingActivityModule;
import br.com.fendelin.ui.password.change.di.PasswordChangeActivityComponent;
import br.com.fendelin.ui.password.change.di.PasswordChangeActivityComponentCreator;
import br.com.fendelin.ui.password.change.di.PasswordChangeActivityModule;
import br.com.fendelin.ui.password.reset.di.ResetPasswordComponent;
import br.com.fendelin.ui.password.reset.di.ResetPasswordComponentCreator;
import br.com.fendelin.ui.password.reset.di.ResetPasswordModule;
import br.com.fendelin.ui.policy.di.PolicyFragmentComponent;
import br.com.fendelin.ui.policy.di.PolicyFragmentComponentCreator;
import br.com.fendelin.ui.policy.di.PolicyFragmentModule;
import br.com.fendelin.ui.policy.di.detail.widget.summary.SummaryViewComponent;
import br.com.fendelin.ui.policy.di.detail.widget.summary.SummaryViewComponentCreator;
import br.com.fendelin.ui.policy.di.detail.widget.summary.SummaryViewModule;
import br.com.fendelin.ui.policy.di.fragment.support.SupportFragmentComponent;
import br.com.fendelin.ui.policy.di.fragment.support.SupportFragmentComponentCreator;
import br.com.fendelin.ui.policy.di.fragment.support.SupportFragmentModule;
import br.com.fendelin.ui.policy.di.widget.support.SupportWidgetComponent;
import br.com.fendelin.ui.policy.di.widget.support.SupportWidgetComponentCreator;
import br.com.fendelin.ui.policy.di.widget.support.SupportWidgetModule;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityComponent;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityComponentCreator;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityModule;
import br.com.fendelin.ui.policy.quotation.di.QuotationFragmentComponent;
import br.com.fendelin.ui.policy.quotation.di.QuotationFragmentComponentCreator;
import br.com.fendelin.ui.policy.quotation.di.QuotationFragmentModule;
import br.com.fendelin.ui.policy.support.claim.description.di.ClaimDescriptionComponent;
import br.com.fendelin.ui.policy.support.claim.description.di.ClaimDescriptionComponentCreator;
import br.com.fendelin.ui.policy.support.claim.description.di.ClaimDescriptionModule;
import br.com.fendelin.ui.policy.support.claim.feedback.di.ClaimFeedbackComponent;
import br.com.fendelin.ui.policy.support.claim.feedback.di.ClaimFeedbackComponentCreator;
import br.com.fendelin.ui.policy.support.claim.feedback.di.ClaimFeedbackModule;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailComponent;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailComponentCreator;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailModule;
import br.com.fendelin.ui.web.di.destination.WebDestinationComponent;
import br.com.fendelin.ui.web.di.destination.WebDestinationComponentCreator;
import br.com.fendelin.ui.web.di.destination.WebDestinationModule;
import br.com.fendelin.ui.web.di.view.WebViewComponent;
import br.com.fendelin.ui.web.di.view.WebViewComponentCreator;
import br.com.fendelin.ui.web.di.view.WebViewModule;
import br.com.fendelin.ui.widget.menu.di.MenuComponent;
import br.com.fendelin.ui.widget.menu.di.MenuComponentCreator;
import br.com.fendelin.ui.widget.menu.di.MenuModule;

import com.facebook.FacebookSdk;
import com.google.android.gms.iid.InstanceID;
import com.karumi.dexter.Dexter;
import com.urbanairship.Autopilot;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EApplication;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The phone app's Application (the manifest names the generated CustomApplication_). It builds the
 * root Dagger graph and starts the app-wide services, and it is the *ComponentCreator that screens
 * reach by casting the application context: each plus builds a new child of the root component.
 */
@EApplication
public class CustomApplication extends MultiDexApplication implements
        AccountActivityComponentCreator,
        ClaimDescriptionComponentCreator,
        ClaimFeedbackComponentCreator,
        ClaimStatusDetailComponentCreator,
        CreditCardActivityComponentCreator,
        HeroComponentCreator,
        InspectionComponentCreator,
        InspectionNoticeComponentCreator,
        InspectionNoticeQuestionnaireComponentCreator,
        InspectionStatusViewComponentCreator,
        InviteComponentCreator,
        MenuComponentCreator,
        NotificationCenterActivityComponentCreator,
        OnboardingActivityComponentCreator,
        PasswordChangeActivityComponentCreator,
        PolicyFragmentComponentCreator,
        PolicyListFragmentComponentCreator,
        QuotationFragmentComponentCreator,
        ResetPasswordComponentCreator,
        SummaryViewComponentCreator,
        SupportFragmentComponentCreator,
        SupportWidgetComponentCreator,
        VehiclePlateEndorsementActivityComponentCreator,
        WebDestinationComponentCreator,
        WebViewComponentCreator {

    /**
     * The same token MixpanelTracker opens its client with, so both analytics stacks report to one
     * project.
     */
    private static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";

    /**
     * Asset path that Calligraphy uses for any text whose view sets no fontPath attribute of its
     * own.
     */
    private static final String DEFAULT_FONT_PATH = "fonts/FelbridgePro-Regular.otf";

    @Inject
    DownloadManagerBean downloadManagerBean;

    /**
     * Counts app open and close: it is handed to the activity lifecycle callbacks and told about
     * backgrounding in onTrimMemory.
     */
    @Inject
    AppLifecycleAnalyticsHandler appLifecycleAnalyticsHandler;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    AuthProvider authProvider;

    @Inject
    CacheHandler cacheHandler;

    @Inject
    DeviceRepository deviceRepository;

    /**
     * Shared by apiHandler and pushTokenControl, and initialised in onCreate between the two
     * hand-offs.
     */
    @Inject
    UserSupport userSupport;

    @Inject
    @Named("IOScheduler")
    Scheduler ioScheduler;

    @Bean
    ApiHandler apiHandler;

    @Bean
    AnalyticsHandler analyticsHandler;

    @Bean
    MixpanelTracker mixpanelTracker;

    @Bean
    PushTokenControl pushTokenControl;

    /**
     * Root of the graph and null before onCreate. Every plus method dereferences it, so calling
     * any of them earlier throws a NullPointerException.
     */
    private AppComponent appComponent;

    /**
     * Child of the root built with the wear module and assigned last in onCreate, so it stays null
     * until then.
     */
    private WearComponent wearComponent;

    /**
     * Held between plus and release, so every screen of one hero or inspection flow shares the
     * same scoped component.
     */
    private HeroComponent heroComponent;

    private InspectionComponent inspectionComponent;

    /**
     * Works from any Context in the process because it casts the application context. If the
     * application is some other class, the cast throws a ClassCastException.
     */
    public static CustomApplication getInstance(Context context) {
        return (CustomApplication) context.getApplicationContext();
    }

    /**
     * The graph is built and injected first: everything after it, and the receivers and screens
     * that Airship's take-off and the wear link may start, read it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // AppModule is built from this application and AnalyticsModule from the Mixpanel token.
        // Both modules are created here once, so the whole root graph shares those two instances.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .analyticsModule(new AnalyticsModule(MIXPANEL_TOKEN))
                .build();
        // Fills the @Inject fields. The lifecycle callbacks, bus registration, API handler, push
        // and ad-id steps below read them, so none of those steps may move above this call.
        appComponent.inject(this);

        // Calligraphy's default config gives text DEFAULT_FONT_PATH unless a view sets
        // R.attr.fontPath to another asset.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(DEFAULT_FONT_PATH)
                .setFontAttrId(R.attr.fontPath)
                .build());

        // No SDK content provider runs here, so the Facebook SDK is initialised explicitly.
        FacebookSdk.sdkInitialize(this);

        // Dexter 2.x asks for permissions (the inspection's camera) only once initialised.
        Dexter.initialize(this);

        // Registers @EventHandler activities and their presenters on the bus, and counts app
        // open/close.
        registerActivityLifecycleCallbacks(
                new EventHandlerActivityLifecycle(appLifecycleAnalyticsHandler));
        // downloadManagerBean is an injected field, so it can only be passed to the bus helper
        // after the inject call above.
        EventBusHelper.maybeRegisterEventBus(downloadManagerBean);
        // Follows the activities' own buses, through which permission requests (calls) go.
        ActivityEventBusHandler_.getInstance_(this).setup();

        // Must run after inject, because it reads authProvider, cacheHandler and userSupport and
        // takes two objects from appComponent.
        setUpApiHandler();

        // The analytics trackers must be set up before the push token, which reaches Mixpanel.
        analyticsHandler.setup(this);
        // init runs after apiHandler has received userSupport and before pushTokenControl is given
        // the same instance.
        userSupport.init();
        // pushTokenControl is a @Bean, not injected, so its collaborators, the IOScheduler among
        // them, are passed by hand here. inject must come before setup.
        pushTokenControl.inject(this, userSupport, InstanceID.getInstance(this), mixpanelTracker,
                apiHandler, ioScheduler);
        pushTokenControl.setup();

        // Failing is expected without Google Play services; the ad id then stays INVALID_AD_ID.
        deviceRepository.updateAdId()
                .subscribeOn(ioScheduler)
                .subscribe(Functions.EMPTY_ACTION,
                        throwable -> Timber.w(throwable, "Advertising id not updated"));

        Autopilot.automaticTakeOff(this);

        // One WearDataApplication object fills two roles in WearModule: the application itself
        // and, through getView, its view.
        final WearDataApplication wearDataApplication = WearDataApplication.create();
        wearComponent = appComponent.plus(
                new WearModule(wearDataApplication, wearDataApplication.getView()));
        // onAppCreated is called only after wearComponent has been stored, so anything it triggers
        // can already reach getWearComponent.
        wearComponent.provideWearApplication().onAppCreated(this);
    }

    /**
     * Once the last screen is hidden the app counts as closed, even if a stop was missed.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only this exact level counts. Every other level, more severe ones included, only reaches
        // super.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            appLifecycleAnalyticsHandler.onAppBackgroundState();
        }
    }

    /**
     * The setters must run before create, which hands their values to the old API client.
     */
    private void setUpApiHandler() {
        apiHandler.setAuthProvider(authProvider);
        apiHandler.setCacheHandler(cacheHandler);
        // notificationRepository and authInteractor come from the root component. onCreate calls
        // this method once, so apiHandler keeps whatever that single call returned.
        apiHandler.setNotificationRepository(appComponent.notificationRepository());
        apiHandler.setAuthInteractor(appComponent.authInteractor());
        apiHandler.setUserSupport(userSupport);
        // The API host comes from the api_host string resource, and this application is passed as
        // the context.
        apiHandler.create(this, getString(R.string.api_host));
        // Registered on the bus only after create, so any event it receives finds the client
        // already built.
        EventBusHelper.maybeRegisterEventBus(apiHandler);
    }

    /**
     * Null until onCreate has built the component, so code that runs earlier in the process gets
     * null.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Null until the last step of onCreate has built the wear component.
     */
    public WearComponent getWearComponent() {
        return wearComponent;
    }

    /**
     * Null before the first plus(HeroModule) and again after releaseHeroComponent.
     */
    @Override
    public HeroComponent getHeroComponent() {
        return heroComponent;
    }

    @Override
    public HeroComponent plus(HeroModule heroModule) {
        // Replaces any hero component already held. A second plus before release leaves earlier
        // screens on the old component while getHeroComponent returns the new one.
        heroComponent = appComponent.plus(heroModule);
        return heroComponent;
    }

    @Override
    public void releaseHeroComponent() {
        // Only drops this reference: holders of the component keep using it, and the next plus
        // builds a fresh one.
        heroComponent = null;
    }

    /**
     * Same lifecycle as the hero component: null before plus and again after release.
     */
    @Override
    public InspectionComponent getInspectionComponent() {
        return inspectionComponent;
    }

    @Override
    public InspectionComponent plus(InspectionModule inspectionModule) {
        // Overwrites any previous inspection component, just as plus(HeroModule) does for the hero
        // flow.
        inspectionComponent = appComponent.plus(inspectionModule);
        return inspectionComponent;
    }

    @Override
    public void releaseInspectionComponent() {
        inspectionComponent = null;
    }

    /**
     * Per-screen components are not stored. Each call returns a new child of the root, so two
     * screens never share a scoped object and nothing here needs releasing.
     */
    @Override
    public AccountActivityComponent plus(AccountActivityModule accountActivityModule) {
        return appComponent.plus(accountActivityModule);
    }

    @Override
    public ClaimDescriptionComponent plus(ClaimDescriptionModule claimDescriptionModule) {
        return appComponent.plus(claimDescriptionModule);
    }

    @Override
    public ClaimFeedbackComponent plus(ClaimFeedbackModule claimFeedbackModule) {
        return appComponent.plus(claimFeedbackModule);
    }

    @Override
    public ClaimStatusDetailComponent plus(ClaimStatusDetailModule claimStatusDetailModule) {
        return appComponent.plus(claimStatusDetailModule);
    }

    @Override
    public CreditCardActivityComponent plus(CreditCardActivityModule creditCardActivityModule) {
        return appComponent.plus(creditCardActivityModule);
    }

    @Override
    public InspectionNoticeActivityComponent plus(
            InspectionNoticeActivityModule inspectionNoticeActivityModule) {
        // A child of the root, not of the held inspection component, so objects scoped to the
        // inspection component cannot be reached through it.
        return appComponent.plus(inspectionNoticeActivityModule);
    }

    @Override
    public InspectionNoticeQuestionnaireComponent plus(
            InspectionNoticeQuestionnaireModule inspectionNoticeQuestionnaireModule) {
        return appComponent.plus(inspectionNoticeQuestionnaireModule);
    }

    @Override
    public InspectionStatusViewComponent plus(
            InspectionStatusViewModule inspectionStatusViewModule) {
        // Also rooted at appComponent rather than inspectionComponent, so it can be built whether
        // or not an inspection flow is running.
        return appComponent.plus(inspectionStatusViewModule);
    }

    @Override
    public InviteComponent plus(InviteModule inviteModule) {
        return appComponent.plus(inviteModule);
    }

    @Override
    public MenuComponent plus(MenuModule menuModule) {
        return appComponent.plus(menuModule);
    }

    @Override
    public NotificationCenterActivityComponent plus(
            NotificationCenterActivityModule notificationCenterActivityModule) {
        return appComponent.plus(notificationCenterActivityModule);
    }

    @Override
    public OnboardingActivityComponent plus(OnboardingActivityModule onboardingActivityModule) {
        return appComponent.plus(onboardingActivityModule);
    }

    @Override
    public PasswordChangeActivityComponent plus(
            PasswordChangeActivityModule passwordChangeActivityModule) {
        return appComponent.plus(passwordChangeActivityModule);
    }

    @Override
    public PolicyFragmentComponent plus(PolicyFragmentModule policyFragmentModule) {
        return appComponent.plus(policyFragmentModule);
    }

    @Override
    public PolicyListFragmentComponent plus(PolicyListFragmentModule policyListFragmentModule) {
        return appComponent.plus(policyListFragmentModule);
    }

    @Override
    public QuotationFragmentComponent plus(QuotationFragmentModule quotationFragmentModule) {
        return appComponent.plus(quotationFragmentModule);
    }

    @Override
    public ResetPasswordComponent plus(ResetPasswordModule resetPasswordModule) {
        return appComponent.plus(resetPasswordModule);
    }

    @Override
    public SummaryViewComponent plus(SummaryViewModule summaryViewModule) {
        // A new child of the root on every call, so each summary view built this way gets its own
        // scoped objects.
        return appComponent.plus(summaryViewModule);
    }

    @Override
    public SupportFragmentComponent plus(SupportFragmentModule supportFragmentModule) {
        return appComponent.plus(supportFragmentModule);
    }

    @Override
    public SupportWidgetComponent plus(SupportWidgetModule supportWidgetModule) {
        return appComponent.plus(supportWidgetModule);
    }

    @Override
    public VehiclePlateEndorsementActivityComponent plus(
            VehiclePlateEndorsementActivityModule vehiclePlateEndorsementActivityModule) {
        return appComponent.plus(vehiclePlateEndorsementActivityModule);
    }

    @Override
    public WebDestinationComponent plus(WebDestinationModule webDestinationModule) {
        return appComponent.plus(webDestinationModule);
    }

    @Override
    public WebViewComponent plus(WebViewModule webViewModule) {
        // Like the other per-screen creators, this keeps no reference, so the returned component
        // lives only as long as its caller holds it.
        return appComponent.plus(webViewModule);
    }
}
