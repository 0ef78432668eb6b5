/*
 * Wires the application's object graph. A Builder gathers module instances, initialize turns each
 * binding into a Provider in dependency order, and the component then returns shared objects from
 * accessor methods and fills fields of activities, fragments, views and receivers through inject
 * methods. Most providers are wrapped with DoubleCheck, so each creates one instance on its first
 * get() and returns that same instance afterwards. Each plus method builds an inner component that
 * reads this instance's providers directly and adds screen-level providers, which are cached per
 * inner instance. Nothing is constructed while wiring, which lets a DelegateFactory placeholder
 * close the loop between the HTTP client's auth interceptor and the auth service.
 */
package br.com.fendelin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import br.com.fendelin.data.notification.NotificationCenterRepository;
import br.com.fendelin.data.repository.deeplink.BranchIORepository;
import br.com.fendelin.data.repository.device.DeviceRepository;
import br.com.fendelin.data.repository.facebook.FacebookRepository;
import br.com.fendelin.data.repository.facebook.FacebookService;
import br.com.fendelin.data.repository.invite.InviteRepository;
import br.com.fendelin.data.repository.payment.PaymentSettingsRepository;
import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.data.repository.policy.PolicyService;
import br.com.fendelin.data.repository.policy.endorsement.remote.service.VehicleEndorsementService;
import br.com.fendelin.data.repository.policy.endorsement.vehicle.VehicleEndorsementRepository;
import br.com.fendelin.data.repository.signup.SignUpRepository;
import br.com.fendelin.data.repository.support.UserSupportRepository;
import br.com.fendelin.domain.account.AccountContract;
import br.com.fendelin.domain.account.payment.creditcard.CreditCardContract;
import br.com.fendelin.domain.analytics.AppLifecycleAnalyticsHandler;
import br.com.fendelin.domain.api.ApiHandler;
import br.com.fendelin.domain.auth.AuthInteractor;
import br.com.fendelin.domain.auth.di.AuthModule;
import br.com.fendelin.domain.auth.di.AuthModule_ProvideAuthInteractorFactory;
import br.com.fendelin.domain.download.DownloadManagerBean;
import br.com.fendelin.domain.download.DownloadManagerService;
import br.com.fendelin.domain.invite.InviteContract;
import br.com.fendelin.domain.notification.CenterNotificationMapper;
import br.com.fendelin.domain.notification.NotificationCenterContract;
import br.com.fendelin.domain.notification.di.NotificationCenterModule;
import br.com.fendelin.domain.notification.di.NotificationCenterModule_ProvideCenterNotificationMapperFactory;
import br.com.fendelin.domain.notification.di.NotificationCenterModule_ProvideNotificationCenterInteractorFactory;
import br.com.fendelin.domain.notification.di.NotificationCenterModule_ProvideNotificationCenterRepositoryFactory;
import br.com.fendelin.domain.notification.interfaces.NotificationProvider;
import br.com.fendelin.domain.policy.di.PolicyModule;
import br.com.fendelin.domain.policy.di.PolicyModule_ProvidePolicyRepositoryFactory;
import br.com.fendelin.domain.policy.di.PolicyModule_ProvidePolicyServiceFactory;
import br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailContract;
import br.com.fendelin.domain.push.receiver.FendelinGCMReceiver;
import br.com.fendelin.domain.push.receiver.FendelinGCMReceiver_MembersInjector;
import br.com.fendelin.domain.push.urbanairship.CustomAirshipReceiver;
import br.com.fendelin.domain.push.urbanairship.CustomAirshipReceiver_MembersInjector;
import br.com.fendelin.domain.signup.SignUpContract;
import br.com.fendelin.domain.support.UserSupport;
import br.com.fendelin.domain.support.UserSupportContract;
import br.com.fendelin.domain.support.di.UserSupportModule;
import br.com.fendelin.domain.support.di.UserSupportModule_ProvideAssetsReaderFactory;
import br.com.fendelin.domain.support.di.UserSupportModule_ProvideUserSupportFactory;
import br.com.fendelin.domain.support.di.UserSupportModule_ProvideUserSupportInteractorFactory;
import br.com.fendelin.domain.support.di.UserSupportModule_ProvideUserSupportRepositoryFactory;
import br.com.fendelin.domain.tracking.tracker.app.IAppTracker;
import br.com.fendelin.domain.wear.WearComponent;
import br.com.fendelin.domain.wear.WearDataApplication;
import br.com.fendelin.domain.wear.WearDataApplication_MembersInjector;
import br.com.fendelin.domain.wear.WearModule;
import br.com.fendelin.domain.wear.WearModule_ProvideRxWearFactory;
import br.com.fendelin.domain.wear.WearModule_ProvideWearDataApplicationFactory;
import br.com.fendelin.domain.wear.WearModule_ProvideWearDataInteractorFactory;
import br.com.fendelin.domain.wear.WearModule_ProvideWearDataPresenterFactory;
import br.com.fendelin.domain.wear.WearModule_ProvideWearDataTrackerFactory;
import br.com.fendelin.domain.wear.WearModule_ProvideWearMessageListenerFactory;
import br.com.fendelin.domain.wear.WearModule_ProvideWearRepositoryFactory;
import br.com.fendelin.domain.wear.data.repository.interfaces.WearDataServiceListener;
import br.com.fendelin.domain.wear.data.repository.interfaces.WearRepository;
import br.com.fendelin.domain.wear.data.service.WearDataService;
import br.com.fendelin.domain.wear.data.service.WearDataService_MembersInjector;
import br.com.fendelin.domain.wear.domain.WearContract;
import br.com.fendelin.hero.data.repository.interfaces.GeolocationRepository;
import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;
import br.com.fendelin.hero.data.repository.local.LocationService;
import br.com.fendelin.hero.data.repository.mapper.HeroContactMapper;
import br.com.fendelin.hero.data.repository.mapper.HeroMapper;
import br.com.fendelin.hero.data.repository.remote.services.HeroService;
import br.com.fendelin.hero.domain.contact.EditHeroContactContract;
import br.com.fendelin.hero.domain.di.HeroComponent;
import br.com.fendelin.hero.domain.di.HeroModule;
import br.com.fendelin.hero.domain.di.HeroModule_ProvideGeolocationRepositoryFactory;
import br.com.fendelin.hero.domain.di.HeroModule_ProvideHeroMapperFactory;
import br.com.fendelin.hero.domain.di.HeroModule_ProvideHeroRepositoryFactory;
import br.com.fendelin.hero.domain.di.HeroModule_ProvideHeroServiceFactory;
import br.com.fendelin.hero.domain.di.HeroModule_ProvideLocationServiceFactory;
import br.com.fendelin.hero.domain.di.HeroModule_ProvidePhoneValidatorFactory;
import br.com.fendelin.hero.domain.list.ListHeroContract;
import br.com.fendelin.hero.domain.onboarding.HeroOnboardingContract;
import br.com.fendelin.hero.domain.shortcut.HeroShortcutManager;
import br.com.fendelin.hero.presentation.contact.EditHeroContactActivity;
import br.com.fendelin.hero.presentation.contact.EditHeroContactActivity_MembersInjector;
import br.com.fendelin.hero.presentation.contact.di.EditHeroContactActivityComponent;
import br.com.fendelin.hero.presentation.contact.di.EditHeroContactActivityModule;
import br.com.fendelin.hero.presentation.contact.di.EditHeroContactActivityModule_ProvideHeroContactMapperFactory;
import br.com.fendelin.hero.presentation.contact.di.EditHeroContactActivityModule_ProvideInteractorFactory;
import br.com.fendelin.hero.presentation.contact.di.EditHeroContactActivityModule_ProvideLocalPhoneFormatterFactory;
import br.com.fendelin.hero.presentation.contact.di.EditHeroContactActivityModule_ProvidePresenterFactory;
import br.com.fendelin.hero.presentation.contact.di.EditHeroContactActivityModule_ProvideTrackerFactory;
import br.com.fendelin.hero.presentation.list.ListHeroActivity;
import br.com.fendelin.hero.presentation.list.ListHeroActivity_MembersInjector;
import br.com.fendelin.hero.presentation.list.di.ListHeroActivityComponent;
import br.com.fendelin.hero.presentation.list.di.ListHeroActivityModule;
import br.com.fendelin.hero.presentation.list.di.ListHeroActivityModule_ProvideHeroActivityInteractorFactory;
import br.com.fendelin.hero.presentation.list.di.ListHeroActivityModule_ProvideHeroActivityPresenterFactory;
import br.com.fendelin.hero.presentation.list.di.ListHeroActivityModule_ProvideHeroActivityTrackerFactory;
import br.com.fendelin.hero.presentation.onboarding.HeroOnboardingActivity;
import br.com.fendelin.hero.presentation.onboarding.HeroOnboardingActivity_MembersInjector;
import br.com.fendelin.hero.presentation.onboarding.di.HeroOnboardingActivityComponent;
import br.com.fendelin.hero.presentation.onboarding.di.HeroOnboardingActivityModule;
import br.com.fendelin.hero.presentation.onboarding.di.HeroOnboardingActivityModule_ProvideOnboardingInteractorFactory;
import br.com.fendelin.hero.presentation.onboarding.di.HeroOnboardingActivityModule_ProvideOnboardingPresenterFactory;
import br.com.fendelin.hero.presentation.onboarding.di.HeroOnboardingActivityModule_ProvideOnboardingTrackerFactory;
import br.com.fendelin.inspection.data.repository.interfaces.InspectionStatusRepository;
import br.com.fendelin.inspection.data.repository.interfaces.OnlineInspectionRepository;
import br.com.fendelin.inspection.data.repository.physical.auto.AutoPhysicalInspectionRepository;
import br.com.fendelin.inspection.data.repository.physical.auto.AutoPhysicalInspectionService;
import br.com.fendelin.inspection.data.repository.remote.service.OnlineInspectionService;
import br.com.fendelin.inspection.domain.di.InspectionComponent;
import br.com.fendelin.inspection.domain.di.InspectionModule;
import br.com.fendelin.inspection.domain.di.InspectionModule_ProvideOnlineInspectionRepositoryFactory;
import br.com.fendelin.inspection.domain.di.InspectionModule_ProvideOnlineInspectionServiceFactory;
import br.com.fendelin.inspection.domain.exit.InspectionExitContract;
import br.com.fendelin.inspection.domain.notice.InspectionNoticeContract;
import br.com.fendelin.inspection.domain.notice.questionnaire.InspectionNoticeQuestionnaireContract;
import br.com.fendelin.inspection.domain.onboard.InspectionOnboardContract;
import br.com.fendelin.inspection.domain.picture.InspectionPictureContract;
import br.com.fendelin.inspection.domain.questionnaire.InspectionUploadContract;
import br.com.fendelin.inspection.domain.status.InspectionStatusContract;
import br.com.fendelin.inspection.domain.warning.InspectionDialogContract;
import br.com.fendelin.inspection.presentation.InspectionPictureActivity;
import br.com.fendelin.inspection.presentation.InspectionPictureActivity_MembersInjector;
import br.com.fendelin.inspection.presentation.exit.InspectionExitDialog;
import br.com.fendelin.inspection.presentation.exit.InspectionExitDialog_MembersInjector;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogComponent;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogModule;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogModule_ProvideInspectionExitPresenterFactory;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogModule_ProvideInspectionExitTrackerFactory;
import br.com.fendelin.inspection.presentation.model.PictureMapper;
import br.com.fendelin.inspection.presentation.notice.InspectionNoticeActivity;
import br.com.fendelin.inspection.presentation.notice.InspectionNoticeActivity_MembersInjector;
import br.com.fendelin.inspection.presentation.notice.di.InspectionNoticeActivityComponent;
import br.com.fendelin.inspection.presentation.notice.di.InspectionNoticeActivityModule;
import br.com.fendelin.inspection.presentation.notice.di.InspectionNoticeActivityModule_ProvideInspectionNoticePresenterFactory;
import br.com.fendelin.inspection.presentation.notice.di.InspectionNoticeActivityModule_ProvideInspectionNoticeTrackerFactory;
import br.com.fendelin.inspection.presentation.notice.questionnaire.InspectionNoticeQuestionnaireFragment;
import br.com.fendelin.inspection.presentation.notice.questionnaire.InspectionNoticeQuestionnaireFragment_MembersInjector;
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireComponent;
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireModule;
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireModule_ProvideAutoPhysicalInspectionRepositoryFactory;
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireModule_ProvideAutoPhysicalInspectionServiceFactory;
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnaireInteractorFactory;
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnairePresenterFactory;
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnaireTrackerFactory;
import br.com.fendelin.inspection.presentation.onboard.InspectionOnboardActivity;
import br.com.fendelin.inspection.presentation.onboard.InspectionOnboardActivity_MembersInjector;
import br.com.fendelin.inspection.presentation.onboard.di.InspectionOnboardActivityComponent;
import br.com.fendelin.inspection.presentation.onboard.di.InspectionOnboardActivityModule;
import br.com.fendelin.inspection.presentation.onboard.di.InspectionOnboardActivityModule_ProvideInspectionOnboardPresenterFactory;
import br.com.fendelin.inspection.presentation.onboard.di.InspectionOnboardActivityModule_ProvideInspectionOnboardTrackerFactory;
import br.com.fendelin.inspection.presentation.picture.di.InspectionPictureActivityComponent;
import br.com.fendelin.inspection.presentation.picture.di.InspectionPictureActivityModule;
import br.com.fendelin.inspection.presentation.picture.di.InspectionPictureActivityModule_ProvideInspectionPictureInteractorFactory;
import br.com.fendelin.inspection.presentation.picture.di.InspectionPictureActivityModule_ProvideInspectionPictureTrackerFactory;
import br.com.fendelin.inspection.presentation.picture.di.InspectionPictureActivityModule_ProvideInspectionPresenterFactory;
import br.com.fendelin.inspection.presentation.picture.di.InspectionPictureActivityModule_ProvidePictureMapperFactory;
import br.com.fendelin.inspection.presentation.upload.InspectionUploadActivity;
import br.com.fendelin.inspection.presentation.upload.InspectionUploadActivity_MembersInjector;
import br.com.fendelin.inspection.presentation.upload.di.InspectionUploadActivityComponent;
import br.com.fendelin.inspection.presentation.upload.di.InspectionUploadActivityModule;
import br.com.fendelin.inspection.presentation.upload.di.InspectionUploadActivityModule_ProvideInspectionUploadInteractorFactory;
import br.com.fendelin.inspection.presentation.upload.di.InspectionUploadActivityModule_ProvideInspectionUploadPresenterFactory;
import br.com.fendelin.inspection.presentation.upload.di.InspectionUploadActivityModule_ProvideInspectionUploadTrackerFactory;
import br.com.fendelin.inspection.presentation.warning.InspectionDialog;
import br.com.fendelin.inspection.presentation.warning.InspectionDialog_MembersInjector;
import br.com.fendelin.inspection.presentation.warning.di.InspectionDialogComponent;
import br.com.fendelin.inspection.presentation.warning.di.InspectionDialogModule;
import br.com.fendelin.inspection.presentation.warning.di.InspectionDialogModule_ProvideInspectionDialogPresenterFactory;
import br.com.fendelin.inspection.presentation.warning.di.InspectionDialogModule_ProvideTrackerFactory;
import br.com.fendelin.inspection.presentation.widget.status.InspectionStatusView;
import br.com.fendelin.inspection.presentation.widget.status.InspectionStatusView_MembersInjector;
import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewComponent;
import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewModule;
import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewModule_ProvideInspectionStatusInteractorFactory;
import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewModule_ProvideInspectionStatusPresenterFactory;
import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewModule_ProvideInspectionStatusRepositoryFactory;
import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewModule_ProvideInspectionTrackerFactory;
import br.com.fendelin.presentation.notification.NotificationCenterActivity;
import br.com.fendelin.presentation.notification.NotificationCenterActivity_MembersInjector;
import br.com.fendelin.presentation.notification.di.NotificationCenterActivityComponent;
import br.com.fendelin.presentation.notification.di.NotificationCenterActivityModule;
import br.com.fendelin.presentation.notification.di.NotificationCenterActivityModule_ProvideNotificationCenterPresenterFactory;
import br.com.fendelin.presentation.notification.di.NotificationCenterActivityModule_ProvideNotificationCenterTrackerFactory;
import br.com.fendelin.repository.RepoModule;
import br.com.fendelin.repository.RepoModule_ProvideAuthRepositoryFactory;
import br.com.fendelin.repository.RepoModule_ProvideImagesRepositoryFactory;
import br.com.fendelin.repository.RepoModule_ProvideNotificationRepositoryFactory;
import br.com.fendelin.repository.RepoModule_ProvideUploadRepositoryFactory;
import br.com.fendelin.repository.RepoModule_ProvideUserRepositoryFactory;
import br.com.fendelin.repository.contact.ContactModule;
import br.com.fendelin.repository.contact.ContactModule_ProvideContactRepositoryFactory;
import br.com.fendelin.repository.contact.ContactRepository;
import br.com.fendelin.repository.interfaces.AuthRepository;
import br.com.fendelin.repository.interfaces.ImagesRepository;
import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.repository.interfaces.UploadRepository;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.repository.remote.RemoteModule;
import br.com.fendelin.repository.remote.RemoteModule_ProvideAuthInterceptorFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideAuthProviderFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideAuthServiceFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideCacheHandlerFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideCacheSecurePreferencesFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideExceptionMapperFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideGsonFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideHttpLoggingInterceptorFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideImagesServiceFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideMainSecurePreferencesFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideOkHttpClientFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideRetrofitFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideSignUpServiceFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideUploadServiceFactory;
import br.com.fendelin.repository.remote.RemoteModule_ProvideUserServiceFactory;
import br.com.fendelin.repository.remote.interceptor.AuthInterceptor;
import br.com.fendelin.repository.remote.map.ResponseErrorMapper;
import br.com.fendelin.repository.remote.service.AuthService;
import br.com.fendelin.repository.remote.service.ImagesService;
import br.com.fendelin.repository.remote.service.PaymentSettingsService;
import br.com.fendelin.repository.remote.service.SignUpService;
import br.com.fendelin.repository.remote.service.UploadService;
import br.com.fendelin.repository.remote.service.UserService;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.cache.CacheHandler;
import br.com.fendelin.shared.cache.SessionData;
import br.com.fendelin.shared.data.repository.permission.PermissionRepository;
import br.com.fendelin.shared.data.repository.permission.PermissionRepositoryModule;
import br.com.fendelin.shared.data.repository.permission.PermissionRepositoryModule_ProvidePermissionRepositoryFactory;
import br.com.fendelin.shared.data.repository.permission.PermissionRepositoryModule_ProvideRxPermissionsFactory;
import br.com.fendelin.shared.domain.tracking.AnalyticsModule;
import br.com.fendelin.shared.domain.tracking.AnalyticsModule_ProvideAnalyticsFactory;
import br.com.fendelin.shared.domain.tracking.AnalyticsModule_ProvideMixpanelAPIFactory;
import br.com.fendelin.shared.domain.tracking.AnalyticsModule_ProvidesMixPanelTrackerFactory;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.ITrackerAgent;
import br.com.fendelin.shared.preference.SecurePreferences;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;
import br.com.fendelin.shared.presentation.phone.PhoneValidator;
import br.com.fendelin.shared.util.Navigation;
import br.com.fendelin.ui.account.AccountActivity;
import br.com.fendelin.ui.account.AccountActivity_MembersInjector;
import br.com.fendelin.ui.account.di.AccountActivityComponent;
import br.com.fendelin.ui.account.di.AccountActivityModule;
import br.com.fendelin.ui.account.di.AccountActivityModule_ProvideAccountInteractorFactory;
import br.com.fendelin.ui.account.di.AccountActivityModule_ProvideAccountPresenterFactory;
import br.com.fendelin.ui.account.di.AccountActivityModule_ProvideAccountTrackerFactory;
import br.com.fendelin.ui.account.di.AccountActivityModule_ProvideCallbackManagerFactory;
import br.com.fendelin.ui.account.di.AccountActivityModule_ProvideFacebookRepositoryFactory;
import br.com.fendelin.ui.account.di.AccountActivityModule_ProvideFacebookServiceFactory;
import br.com.fendelin.ui.account.di.AccountActivityModule_ProvideLoginManagerFactory;
import br.com.fendelin.ui.account.payment.creditcard.CreditCardEditorFragment;
import br.com.fendelin.ui.account.payment.creditcard.CreditCardEditorFragment_MembersInjector;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityComponent;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityModule;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityModule_ProvideCreditCardInteractorFactory;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityModule_ProvideCreditCardPresenterFactory;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityModule_ProvideCreditCardTrackerFactory;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityModule_ProvidePaymentSettingsRepositoryFactory;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityModule_ProvidePaymentSettingsServiceFactory;
import br.com.fendelin.ui.account.payment.creditcard.di.policylist.PolicyListFragmentComponent;
import br.com.fendelin.ui.account.payment.creditcard.di.policylist.PolicyListFragmentModule;
import br.com.fendelin.ui.account.payment.creditcard.di.policylist.PolicyListFragmentModule_ProvidePolicyListPresenterFactory;
import br.com.fendelin.ui.account.payment.creditcard.policylist.PolicyListContract;
import br.com.fendelin.ui.account.payment.creditcard.policylist.PolicyListFragment;
import br.com.fendelin.ui.account.payment.creditcard.policylist.PolicyListFragment_MembersInjector;
import br.com.fendelin.ui.base.view.BaseMenuActivity;
import br.com.fendelin.ui.base.view.BaseMenuActivity_MenuDependencies_MembersInjector;
import br.com.fendelin.ui.base.view.DrawerMenuFragment;
import br.com.fendelin.ui.base.view.DrawerMenuFragment_MembersInjector;
import br.com.fendelin.ui.home.HomeActivity;
import br.com.fendelin.ui.home.HomeActivity_MembersInjector;
import br.com.fendelin.ui.home.HomeContract;
import br.com.fendelin.ui.home.di.HomeActivityComponent;
import br.com.fendelin.ui.home.di.HomeActivityModule;
import br.com.fendelin.ui.home.di.HomeActivityModule_ProvideHomePresenterFactory;
import br.com.fendelin.ui.home.di.HomeActivityModule_ProvideHomeTrackerFactory;
import br.com.fendelin.ui.invite.InviteFragment;
import br.com.fendelin.ui.invite.InviteFragment_MembersInjector;
import br.com.fendelin.ui.invite.di.InviteComponent;
import br.com.fendelin.ui.invite.di.InviteModule;
import br.com.fendelin.ui.invite.di.InviteModule_ProvideAppInstalledInfoFactory;
import br.com.fendelin.ui.invite.di.InviteModule_ProvideAppShareInfoFactory;
import br.com.fendelin.ui.invite.di.InviteModule_ProvideInviteInteractorFactory;
import br.com.fendelin.ui.invite.di.InviteModule_ProvideInvitePresenterFactory;
import br.com.fendelin.ui.invite.di.InviteModule_ProvideInviteRepositoryFactory;
import br.com.fendelin.ui.invite.di.InviteModule_ProvideInviteTrackerFactory;
import br.com.fendelin.ui.login.LoginContract;
import br.com.fendelin.ui.login.LoginFragment;
import br.com.fendelin.ui.login.LoginFragment_MembersInjector;
import br.com.fendelin.ui.login.di.LoginComponent;
import br.com.fendelin.ui.login.di.LoginModule;
import br.com.fendelin.ui.login.di.LoginModule_ProvideLoginPresenterFactory;
import br.com.fendelin.ui.login.di.LoginModule_ProvideLoginTrackerFactory;
import br.com.fendelin.ui.onboard.OnboardingActivity;
import br.com.fendelin.ui.onboard.OnboardingActivity_MembersInjector;
import br.com.fendelin.ui.onboard.OnboardingContract;
import br.com.fendelin.ui.onboard.di.OnboardingActivityComponent;
import br.com.fendelin.ui.onboard.di.OnboardingActivityModule;
import br.com.fendelin.ui.onboard.di.OnboardingActivityModule_ProvideOnboardingTrackerFactory;
import br.com.fendelin.ui.password.change.PasswordChangeActivity;
import br.com.fendelin.ui.password.change.PasswordChangeActivity_MembersInjector;
import br.com.fendelin.ui.password.change.PasswordChangeContract;
import br.com.fendelin.ui.password.change.di.PasswordChangeActivityComponent;
import br.com.fendelin.ui.password.change.di.PasswordChangeActivityModule;
import br.com.fendelin.ui.password.change.di.PasswordChangeActivityModule_ProvidePasswordChangeTrackerFactory;
import br.com.fendelin.ui.password.forget.PasswordForgetActivity;
import br.com.fendelin.ui.password.forget.PasswordForgetActivity_MembersInjector;
import br.com.fendelin.ui.password.forget.PasswordForgetContract;
import br.com.fendelin.ui.password.forget.PasswordForgetFragment;
import br.com.fendelin.ui.password.forget.PasswordForgetFragment_MembersInjector;
import br.com.fendelin.ui.password.forget.di.PasswordForgetComponent;
import br.com.fendelin.ui.password.forget.di.PasswordForgetModule;
import br.com.fendelin.ui.password.forget.di.PasswordForgetModule_ProvidePresenterFactory;
import br.com.fendelin.ui.password.reset.PasswordResetActivity;
import br.com.fendelin.ui.password.reset.PasswordResetActivity_MembersInjector;
import br.com.fendelin.ui.password.reset.ResetPasswordContract;
import br.com.fendelin.ui.password.reset.di.ResetPasswordComponent;
import br.com.fendelin.ui.password.reset.di.ResetPasswordModule;
import br.com.fendelin.ui.password.reset.di.ResetPasswordModule_ProvidePresenterFactory;
import br.com.fendelin.ui.policy.PolicyContract;
import br.com.fendelin.ui.policy.PolicyFragment;
import br.com.fendelin.ui.policy.PolicyFragment_MembersInjector;
import br.com.fendelin.ui.policy.detail.widget.summary.SummaryView;
import br.com.fendelin.ui.policy.detail.widget.summary.SummaryViewContract;
import br.com.fendelin.ui.policy.detail.widget.summary.SummaryView_MembersInjector;
import br.com.fendelin.ui.policy.di.PolicyFragmentComponent;
import br.com.fendelin.ui.policy.di.PolicyFragmentModule;
import br.com.fendelin.ui.policy.di.PolicyFragmentModule_ProvideTrackerFactory;
import br.com.fendelin.ui.policy.di.detail.widget.summary.SummaryViewComponent;
import br.com.fendelin.ui.policy.di.detail.widget.summary.SummaryViewModule;
import br.com.fendelin.ui.policy.di.detail.widget.summary.SummaryViewModule_ProvideTrackerFactory;
import br.com.fendelin.ui.policy.di.fragment.support.SupportFragmentComponent;
import br.com.fendelin.ui.policy.di.fragment.support.SupportFragmentModule;
import br.com.fendelin.ui.policy.di.fragment.support.SupportFragmentModule_ProvideSupportFragmentPresenterFactory;
import br.com.fendelin.ui.policy.di.fragment.support.SupportFragmentModule_ProvideTrackerFactory;
import br.com.fendelin.ui.policy.di.widget.support.SupportWidgetComponent;
import br.com.fendelin.ui.policy.di.widget.support.SupportWidgetModule;
import br.com.fendelin.ui.policy.di.widget.support.SupportWidgetModule_ProvideSupportWidgetPresenterFactory;
import br.com.fendelin.ui.policy.di.widget.support.SupportWidgetModule_ProvideTrackerFactory;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehicleEndorsementResultFragment;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehicleEndorsementResultFragment_MembersInjector;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementActivity;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementActivity_MembersInjector;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementContract;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementEditFragment;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementEditFragment_MembersInjector;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityComponent;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityModule;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityModule_ProvideInteractorFactory;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityModule_ProvideLicensePlateFormatterFactory;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityModule_ProvidePresenterFactory;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityModule_ProvideRepositoryFactory;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityModule_ProvideTrackerFactory;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityModule_ProvideVehicleServiceFactory;
import br.com.fendelin.ui.policy.endorsement.vehicle.formatter.LicensePlateFormatter;
import br.com.fendelin.ui.policy.quotation.QuotationContract;
import br.com.fendelin.ui.policy.quotation.QuotationFragment;
import br.com.fendelin.ui.policy.quotation.QuotationFragment_MembersInjector;
import br.com.fendelin.ui.policy.quotation.di.QuotationFragmentComponent;
import br.com.fendelin.ui.policy.quotation.di.QuotationFragmentModule;
import br.com.fendelin.ui.policy.quotation.di.QuotationFragmentModule_ProvideQuotationTrackerFactory;
import br.com.fendelin.ui.policy.support.SupportFragment;
import br.com.fendelin.ui.policy.support.SupportFragmentContract;
import br.com.fendelin.ui.policy.support.SupportFragment_MembersInjector;
import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionActivity;
import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionActivity_MembersInjector;
import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionContract;
import br.com.fendelin.ui.policy.support.claim.description.di.ClaimDescriptionComponent;
import br.com.fendelin.ui.policy.support.claim.description.di.ClaimDescriptionModule;
import br.com.fendelin.ui.policy.support.claim.description.di.ClaimDescriptionModule_ProvideInteractorFactory;
import br.com.fendelin.ui.policy.support.claim.description.di.ClaimDescriptionModule_ProvideSupportFragmentPresenterFactory;
import br.com.fendelin.ui.policy.support.claim.description.di.ClaimDescriptionModule_ProvideSupportFragmentTrackerFactory;
import br.com.fendelin.ui.policy.support.claim.feedback.ClaimFeedbackActivity;
import br.com.fendelin.ui.policy.support.claim.feedback.ClaimFeedbackActivity_MembersInjector;
import br.com.fendelin.ui.policy.support.claim.feedback.ClaimFeedbackContract;
import br.com.fendelin.ui.policy.support.claim.feedback.di.ClaimFeedbackComponent;
import br.com.fendelin.ui.policy.support.claim.feedback.di.ClaimFeedbackModule;
import br.com.fendelin.ui.policy.support.claim.feedback.di.ClaimFeedbackModule_ProvideSupportFragmentPresenterFactory;
import br.com.fendelin.ui.policy.support.claim.feedback.di.ClaimFeedbackModule_ProvideTrackerFactory;
import br.com.fendelin.ui.policy.support.claim.status.ClaimStatusContract;
import br.com.fendelin.ui.policy.support.claim.status.detail.ClaimActivityStatusFragment;
import br.com.fendelin.ui.policy.support.claim.status.detail.ClaimActivityStatusFragment_MembersInjector;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailComponent;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailModule;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailModule_ProvideInteractorFactory;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailModule_ProvidePresenterFactory;
import br.com.fendelin.ui.policy.support.claim.status.di.ClaimStatusComponent;
import br.com.fendelin.ui.policy.support.claim.status.di.ClaimStatusModule;
import br.com.fendelin.ui.policy.support.claim.status.di.ClaimStatusModule_ProvideInteractorFactory;
import br.com.fendelin.ui.policy.support.claim.status.di.ClaimStatusModule_ProvidePresenterFactory;
import br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea;
import br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea_MembersInjector;
import br.com.fendelin.ui.policy.widget.support.SupportWidgetContract;
import br.com.fendelin.ui.policy.widget.support.SupportWidgetView;
import br.com.fendelin.ui.policy.widget.support.SupportWidgetView_MembersInjector;
import br.com.fendelin.ui.signup.SignUpFragment;
import br.com.fendelin.ui.signup.SignUpFragment_MembersInjector;
import br.com.fendelin.ui.signup.di.SignUpFragmentComponent;
import br.com.fendelin.ui.signup.di.SignUpFragmentModule;
import br.com.fendelin.ui.signup.di.SignUpFragmentModule_ProvideSignUpPresenterFactory;
import br.com.fendelin.ui.signup.di.SignUpFragmentModule_ProvideSignUpRepositoryFactory;
import br.com.fendelin.ui.signup.di.SignUpFragmentModule_ProvideSignUpTrackerFactory;
import br.com.fendelin.ui.splash.SplashActivity;
import br.com.fendelin.ui.splash.SplashActivity_MembersInjector;
import br.com.fendelin.ui.splash.SplashContract;
import br.com.fendelin.ui.splash.di.SplashComponent;
import br.com.fendelin.ui.splash.di.SplashModule;
import br.com.fendelin.ui.splash.di.SplashModule_ProvideAppInstallationFactory;
import br.com.fendelin.ui.splash.di.SplashModule_ProvideBranchIORepositoryFactory;
import br.com.fendelin.ui.splash.di.SplashModule_ProvideHeroShortcutManagerFactory;
import br.com.fendelin.ui.splash.di.SplashModule_ProvidePresenterFactory;
import br.com.fendelin.ui.support.SupportMenuContract;
import br.com.fendelin.ui.support.SupportMenuFragment;
import br.com.fendelin.ui.support.SupportMenuFragment_MembersInjector;
import br.com.fendelin.ui.support.di.SupportMenuFragmentComponent;
import br.com.fendelin.ui.support.di.SupportMenuFragmentModule;
import br.com.fendelin.ui.support.di.SupportMenuFragmentModule_ProvidePresenterFactory;
import br.com.fendelin.ui.support.di.SupportMenuFragmentModule_ProvideTrackerFactory;
import br.com.fendelin.ui.util.AppInstalledInfo;
import br.com.fendelin.ui.util.AppShare;
import br.com.fendelin.ui.web.WebDestinationChooserContract;
import br.com.fendelin.ui.web.WebDestinationChooserFragment;
import br.com.fendelin.ui.web.WebDestinationChooserFragment_MembersInjector;
import br.com.fendelin.ui.web.WebViewActivity;
import br.com.fendelin.ui.web.WebViewActivity_MembersInjector;
import br.com.fendelin.ui.web.WebViewContract;
import br.com.fendelin.ui.web.di.destination.WebDestinationComponent;
import br.com.fendelin.ui.web.di.destination.WebDestinationModule;
import br.com.fendelin.ui.web.di.destination.WebDestinationModule_ProvideWebDestinationTrackerFactory;
import br.com.fendelin.ui.web.di.view.WebViewComponent;
import br.com.fendelin.ui.web.di.view.WebViewModule;
import br.com.fendelin.ui.web.di.view.WebViewModule_ProvideWebViewPresenterFactory;
import br.com.fendelin.ui.widget.menu.IMenuTracker;
import br.com.fendelin.ui.widget.menu.di.MenuComponent;
import br.com.fendelin.ui.widget.menu.di.MenuModule;
import br.com.fendelin.ui.widget.menu.di.MenuModule_ProvideMenuTrackerFactory;
import br.com.fendelin.util.AppInstallation;
import br.com.fendelin.util.AssetsReader;
import br.com.fendelin.util.UrlInfo;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.patloew.rxwear.RxWear;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Can only be created through builder().build(), because the constructor is private. The inner
 * component classes are non-static, so each one keeps a reference to the instance that created it
 * and reads its Provider fields directly. An inner component therefore shares every app-level
 * singleton of its parent, while two separate DaggerAppComponent instances share nothing. Every
 * field below is assigned inside initialize and only read afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Cached hero settings store backed by defaultSharedPreferences. The same instance is returned
     * by heroSettingsRepository() and passed to the hero onboarding interactor, the drawer menu
     * injector and the splash presenter.
     */
    private Provider<HeroSettingsRepository> heroSettingsRepositoryProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new interactor. Its three consumers (the
     * UserSupport factory, the home presenter and the support menu presenter) therefore hold
     * different interactor objects, all sitting on the one cached userSupportRepository.
     */
    private Provider<UserSupportContract.Interactor> userSupportInteractor;

    /**
     * Lifecycle analytics handler built from appTracker; its only consumer is the
     * CustomApplication injector.
     */
    private Provider<AppLifecycleAnalyticsHandler> appLifecycleAnalyticsHandler;

    /**
     * Read only by the UserSupport factory; every other consumer of an Android context takes
     * applicationContext instead.
     */
    private Provider<Application> application;

    /**
     * Cached notification store over defaultSharedPreferences, shared by the auth interceptor,
     * auth repository and notification provider, and returned by notificationRepository().
     */
    private Provider<NotificationRepository> notificationRepositoryProvider;

    /**
     * Gson-based error mapper handed only to the Retrofit factory, so every service built from
     * retrofit shares it.
     */
    private Provider<ResponseErrorMapper> exceptionMapper;

    /**
     * Assigned first in initialize because many later factories capture it: both secure preference
     * stores, resources, the Mixpanel client, the assets reader, the notification provider and, in
     * inner components, the location service, RxWear and the wear data application injector.
     */
    private Provider<Context> applicationContext;

    /**
     * Starts as a DelegateFactory placeholder and is replaced inside initialize by the real cached
     * provider; the auth interceptor keeps the placeholder, every later reader gets the real
     * provider.
     */
    private Provider<AuthService> authServiceProvider;

    /**
     * Navigation helper shared by the inspection notice activity, the vehicle endorsement result
     * fragment and the notification center activity.
     */
    private Provider<Navigation> navigation;

    /**
     * Read by the CustomApplication injector and the UrlInfo factory; nothing else depends on it.
     */
    private Provider<DeviceRepository> deviceRepository;

    /**
     * clientId, clientSecret and hostname share the type Provider<String>, so the value a consumer
     * gets is fixed by which field initialize passes, not by the type. clientId and clientSecret
     * reach only the auth provider factory.
     */
    private Provider<String> clientId;

    /**
     * App-level injector for PasswordForgetActivity, which needs only the user repository.
     * PasswordForgetFragment is injected separately, through the child of the onboarding activity
     * component.
     */
    private MembersInjector<PasswordForgetActivity> passwordForgetActivityMembersInjector;

    /**
     * Download manager bean; one instance is returned by downloadManager() and handed to the
     * CustomApplication and SummaryView injectors.
     */
    private Provider<DownloadManagerBean> downloadManagerBeanProvider;

    /**
     * Passed only to the Retrofit factory, so every remote service in this class and its inner
     * components targets this one host.
     */
    private Provider<String> hostname;

    /**
     * ioScheduler, mainScheduler and computationScheduler share the type Provider<Scheduler>.
     * Passing the wrong field to a factory compiles without complaint but changes which scheduler
     * the consumer uses.
     */
    private Provider<Scheduler> ioScheduler;

    /**
     * Cached notification center interactor shared by the home, splash and notification center
     * presenters, so any state held inside it is common to all three screens.
     */
    private Provider<NotificationCenterContract.IInteractor> notificationCenterInteractor;

    /**
     * Injector for the push receiver; it holds the same notificationProvider as the GCM receiver
     * injector.
     */
    private MembersInjector<CustomAirshipReceiver> customAirshipReceiverMembersInjector;

    /**
     * Android Resources derived from applicationContext; paired with analytics in most tracker
     * factories.
     */
    private Provider<Resources> resources;

    /**
     * Mixpanel-backed tracking agent; its only consumer is the analytics factory.
     */
    private Provider<ITrackerAgent> trackerAgent;

    /**
     * Cache handler backed by cacheSecurePreferences; shared by the auth provider, policy
     * repository and CustomApplication, and returned by cacheHandler().
     */
    private Provider<CacheHandler> cacheHandlerProvider;

    /**
     * Upload repository read only by the inspection component's online inspection repository.
     */
    private Provider<UploadRepository> uploadRepository;

    /**
     * Single default SharedPreferences instance behind the hero settings, notification, Rx
     * preference, notification center and inspection status stores; it is also injected into
     * HomeActivity and CustomApplication.
     */
    private Provider<SharedPreferences> defaultSharedPreferences;

    /**
     * Single cached Retrofit instance. Every remote service in this file, including those created
     * inside inner components, is built from it and so shares the host, Gson, OkHttp client and
     * auth interceptor.
     */
    private Provider<Retrofit> retrofit;

    private Provider<String> clientSecret;

    /**
     * Analytics facade passed, usually with resources, to the app tracker and to nearly every
     * screen tracker factory in the inner components.
     */
    private Provider<IAnalytics> analytics;

    /**
     * Builds notifications for incoming pushes; the only dependency of both push receiver
     * injectors.
     */
    private Provider<NotificationProvider> notificationProvider;

    /**
     * Cached policy repository reused by the home presenter, the claim status, claim description
     * and claim status detail interactors, the wear interactor and the SummaryView injector.
     */
    private Provider<PolicyRepository> policyRepository;

    /**
     * Main-thread scheduler handed to presenters and, in a few places, directly to fragments and
     * activities.
     */
    private Provider<Scheduler> mainScheduler;

    /**
     * Derived from the device repository and shared by the menu dependencies, onboarding,
     * quotation and web view screens.
     */
    private Provider<UrlInfo> urlInfo;

    /**
     * Rx wrapper over defaultSharedPreferences, read only by the user support repository factory.
     */
    private Provider<RxSharedPreferences> rxSharedPreferences;

    /**
     * Cached user repository, one of the most widely read bindings: password forget and reset,
     * hero onboarding and list, invite, home and drawer menu code all receive this one instance.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Sign-up service read only by the sign-up fragment's inner component.
     */
    private Provider<SignUpService> signUpService;

    /**
     * Cached auth provider built from mainSecurePreferences, cacheHandlerProvider, clientId and
     * clientSecret. It is returned by authProvider() and read by the auth interceptor, auth
     * repository, download manager bean, CustomApplication and several inner-component presenters
     * and interactors.
     */
    private Provider<AuthProvider> authProviderProvider;

    /**
     * Cached UserSupport returned by userSupport() and injected into CustomApplication and
     * SupportMenuFragment.
     */
    private Provider<UserSupport> userSupportProvider;

    /**
     * Download service whose only consumer is the download manager bean factory.
     */
    private Provider<DownloadManagerService> downloadManagerService;

    /**
     * Holds the eight providers CustomApplication needs; inject(CustomApplication) applies them to
     * an instance created elsewhere rather than creating one.
     */
    private MembersInjector<CustomApplication> customApplicationMembersInjector;

    /**
     * Logging interceptor given only to the OkHttp factory, together with isDebuggable.
     */
    private Provider<HttpLoggingInterceptor> httpLoggingInterceptor;

    /**
     * Injector for the GCM receiver; it shares notificationProvider with the push receiver
     * injector.
     */
    private MembersInjector<FendelinGCMReceiver> fendelinGCMReceiverMembersInjector;

    /**
     * Mixpanel client created from applicationContext; only the tracker agent factory reads it.
     */
    private Provider<MixpanelAPI> mixpanelAPI;

    /**
     * User service on the shared Retrofit, read only by the user repository factory.
     */
    private Provider<UserService> userServiceProvider;

    /**
     * Mapper shared by the notification provider and the notification center interactor, so both
     * convert notifications with the same instance.
     */
    private Provider<CenterNotificationMapper> centerNotificationMapper;

    /**
     * App-wide phone formatter. The edit-hero-contact activity receives a separate formatter from
     * its own module, while that component's contact mapper uses this one.
     */
    private Provider<PhoneFormatter> phoneFormatter;

    /**
     * User support repository over Rx preferences, an assets reader and Gson; cached, so every
     * unwrapped userSupportInteractor sits on this one object.
     */
    private Provider<UserSupportRepository> userSupportRepository;

    /**
     * OkHttp client holding the auth interceptor and logging interceptor; Retrofit is its only
     * consumer.
     */
    private Provider<OkHttpClient> okHttpClient;

    /**
     * App-level tracker whose only consumer is the lifecycle analytics handler factory.
     */
    private Provider<IAppTracker> appTracker;

    /**
     * Unwrapped, so each get() makes a new reader; its only consumer is the cached user support
     * repository factory.
     */
    private Provider<AssetsReader> assetsReader;

    /**
     * Notification center store over default preferences and Gson, shared by the notification
     * provider and the notification center interactor.
     */
    private Provider<NotificationCenterRepository> notificationCenterRepository;

    /**
     * Session data with no graph dependencies; shared by the user and policy repositories, the
     * Facebook repository, the account activity injector and the policy list presenter.
     */
    private Provider<SessionData> sessionDataProvider;

    /**
     * Images service on the shared Retrofit, read only by the images repository factory.
     */
    private Provider<ImagesService> imagesService;

    /**
     * Policy service on the shared Retrofit; the policy repository receives both it and Retrofit
     * itself.
     */
    private Provider<PolicyService> policyService;

    /**
     * Cached auth interactor returned by authInteractor() and passed to the login presenter and
     * the wear interactor.
     */
    private Provider<AuthInteractor> authInteractorProvider;

    /**
     * Debug flag read only by the OkHttp factory; how the flag is applied is decided inside that
     * module method.
     */
    private Provider<Boolean> isDebuggable;

    /**
     * mainSecurePreferences and cacheSecurePreferences share a type but come from different
     * RemoteModule methods. Main feeds the auth provider and cache feeds the cache handler;
     * swapping them would still compile.
     */
    private Provider<SecurePreferences> mainSecurePreferences;

    /**
     * Single Gson instance read by the error mapper, Retrofit, the user support repository and the
     * notification center repository.
     */
    private Provider<Gson> gson;

    /**
     * Read only by the vehicle plate endorsement presenter factory.
     */
    private Provider<Scheduler> computationScheduler;

    /**
     * Images repository whose single consumer is the wear interactor.
     */
    private Provider<ImagesRepository> imagesRepository;

    /**
     * Upload service on the shared Retrofit, read only by the upload repository factory.
     */
    private Provider<UploadService> uploadService;

    /**
     * Interceptor placed into the OkHttp client. It receives the auth service through a
     * placeholder because that service itself depends on the client.
     */
    private Provider<AuthInterceptor> authInterceptor;

    /**
     * Cached auth repository built on the real auth service; it backs the auth interactor, the
     * user repository and the sign-up repository.
     */
    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<SecurePreferences> cacheSecurePreferences;

  /**
   * Private so that only Builder.build() calls it, after build() has made every module field
   * non-null; all wiring happens here, before the instance is returned to any caller.
   */
  private DaggerAppComponent(Builder builder) {
      initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
      // Evaluated only when the JVM runs with assertions enabled; build() passes its own builder,
      // so the value is non-null in practice.
      assert builder != null;
      // Each create() call stores the Provider objects it is given, so a field must be assigned
      // before it is passed on; handing over a field that is still null would store null in the
      // factory and fail only later, at get(). The statements below are therefore kept in
      // dependency order.
      this.applicationContext = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
      // The cache handler gets its own secure preference store, separate from the main store built
      // two statements later, though both derive from the same application context.
      this.cacheSecurePreferences = DoubleCheck.provider(RemoteModule_ProvideCacheSecurePreferencesFactory.create(builder.remoteModule, applicationContext));
      // Built right after its store so the auth provider, which takes it, can follow.
      this.cacheHandlerProvider = DoubleCheck.provider(RemoteModule_ProvideCacheHandlerFactory.create(builder.remoteModule, cacheSecurePreferences));
      this.mainSecurePreferences = DoubleCheck.provider(RemoteModule_ProvideMainSecurePreferencesFactory.create(builder.remoteModule, applicationContext));
      // The two credentials go, together with the main secure store and cache handler, into the
      // auth provider, which is the only consumer of either string.
      this.clientId = DoubleCheck.provider(AppModule_ProvideClientIdFactory.create(builder.appModule));
      this.clientSecret = DoubleCheck.provider(AppModule_ProvideClientSecretFactory.create(builder.appModule));
      // Every input of the auth provider was assigned on the lines above; moving this statement
      // higher would capture null providers.
      this.authProviderProvider = DoubleCheck.provider(RemoteModule_ProvideAuthProviderFactory.create(builder.remoteModule, mainSecurePreferences, cacheHandlerProvider, clientId, clientSecret));
      this.sessionDataProvider = DoubleCheck.provider(AppModule_ProvideSessionDataFactory.create(builder.appModule));
      // Default preferences are created before everything that reads them: hero settings next,
      // then the notification repository, the Rx wrapper and the notification center repository
      // further down.
      this.defaultSharedPreferences = DoubleCheck.provider(AppModule_ProvideDefaultSharedPreferencesFactory.create(builder.appModule));
      this.heroSettingsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideHeroSettingsRepositoryFactory.create(builder.appModule, defaultSharedPreferences));
      this.hostname = DoubleCheck.provider(AppModule_ProvideHostnameFactory.create(builder.appModule));
      // Gson is built before the error mapper, Retrofit, the user support repository and the
      // notification center repository, all of which capture it.
      this.gson = DoubleCheck.provider(RemoteModule_ProvideGsonFactory.create(builder.remoteModule));
      this.isDebuggable = DoubleCheck.provider(AppModule_ProvideIsDebuggableFactory.create(builder.appModule));
      // Logging interceptor and debug flag both have to exist before the OkHttp client statement
      // that takes them.
      this.httpLoggingInterceptor = DoubleCheck.provider(RemoteModule_ProvideHttpLoggingInterceptorFactory.create(builder.remoteModule));
      // The notification repository must exist before the auth interceptor and the auth
      // repository, which both take it.
      this.notificationRepositoryProvider = DoubleCheck.provider(RepoModule_ProvideNotificationRepositoryFactory.create(builder.repoModule, defaultSharedPreferences));
      // The graph contains a loop: the OkHttp client needs the auth interceptor, the interceptor
      // needs the auth service, the auth service needs Retrofit, and Retrofit needs the OkHttp
      // client. An empty DelegateFactory stands in for the auth service provider so the
      // interceptor factory can capture a non-null Provider now; the real provider is attached a
      // few statements later.
      this.authServiceProvider = new DelegateFactory<>();
      // Receives the placeholder, not the real auth service provider; the placeholder forwards to
      // the real one once setDelegatedProvider has run below.
      this.authInterceptor = DoubleCheck.provider(RemoteModule_ProvideAuthInterceptorFactory.create(builder.remoteModule, authProviderProvider, notificationRepositoryProvider, authServiceProvider));
      // The client is assembled from the debug flag, the logging interceptor and the auth
      // interceptor, which already holds the placeholder.
      this.okHttpClient = DoubleCheck.provider(RemoteModule_ProvideOkHttpClientFactory.create(builder.remoteModule, isDebuggable, httpLoggingInterceptor, authInterceptor));
      // Created before Retrofit, which takes it as one of its inputs; the same scheduler is later
      // handed to many presenters.
      this.ioScheduler = DoubleCheck.provider(AppModule_ProvideIOSchedulerFactory.create(builder.appModule));
      this.exceptionMapper = DoubleCheck.provider(RemoteModule_ProvideExceptionMapperFactory.create(builder.remoteModule, gson));
      // Retrofit combines the hostname, Gson, the OkHttp client, the I/O scheduler and the error
      // mapper; every service built from it inherits all five.
      this.retrofit = DoubleCheck.provider(RemoteModule_ProvideRetrofitFactory.create(builder.remoteModule, hostname, gson, okHttpClient, ioScheduler, exceptionMapper));
      // A local handle to the placeholder is kept because the field is overwritten on the next
      // line; without it the placeholder held by the interceptor could not be reached and would
      // stay empty.
      DelegateFactory<AuthService> authServiceDelegate = (DelegateFactory<AuthService>) authServiceProvider;
      // The field now holds the real cached provider, so the auth repository and the rest of this
      // method use it directly while the interceptor keeps the placeholder.
      this.authServiceProvider = DoubleCheck.provider(RemoteModule_ProvideAuthServiceFactory.create(builder.remoteModule, retrofit));
      // Points the placeholder at the real provider, closing the loop. This has to run before
      // anything calls get() on the auth interceptor; since it runs inside the constructor, no
      // outside caller can reach the component earlier. A DelegateFactory whose delegate was never
      // set throws IllegalStateException from get().
      authServiceDelegate.setDelegatedProvider(authServiceProvider);
      // Uses the real auth service together with the auth provider and notification repository, so
      // it must come after the placeholder is resolved.
      this.authRepositoryProvider = DoubleCheck.provider(RepoModule_ProvideAuthRepositoryFactory.create(builder.repoModule, authServiceProvider, authProviderProvider, notificationRepositoryProvider));
      // One auth interactor serves authInteractor(), the login presenter and the wear interactor,
      // so all three share its state.
      this.authInteractorProvider = DoubleCheck.provider(AuthModule_ProvideAuthInteractorFactory.create(builder.authModule, authRepositoryProvider));
      this.application = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
      // Rx preferences wrap the same default SharedPreferences instance used by the other stores,
      // so values written through either view are stored in one file.
      this.rxSharedPreferences = DoubleCheck.provider(AppModule_ProvideRxSharedPreferencesFactory.create(builder.appModule, defaultSharedPreferences));
      // Not wrapped in DoubleCheck, so every get() builds a new AssetsReader.
      this.assetsReader = UserSupportModule_ProvideAssetsReaderFactory.create(builder.userSupportModule, applicationContext);
      // User support repository reads from Rx preferences, bundled assets through the reader, and
      // Gson; being cached, it is the single data source for every user support interactor.
      this.userSupportRepository = DoubleCheck.provider(UserSupportModule_ProvideUserSupportRepositoryFactory.create(builder.userSupportModule, rxSharedPreferences, assetsReader, gson));
      // Also unwrapped, so the UserSupport factory on the next line, the home presenter and the
      // support menu presenter each receive a separate interactor instance, all over the same
      // cached repository.
      this.userSupportInteractor = UserSupportModule_ProvideUserSupportInteractorFactory.create(builder.userSupportModule, userSupportRepository);
      // UserSupport is built from the Application and one interactor; it is cached, returned by
      // userSupport() and injected into CustomApplication and SupportMenuFragment.
      this.userSupportProvider = DoubleCheck.provider(UserSupportModule_ProvideUserSupportFactory.create(builder.userSupportModule, application, userSupportInteractor));
      this.downloadManagerService = DoubleCheck.provider(AppModule_ProvideDownloadManagerServiceFactory.create(builder.appModule));
      // Pairs the download service with the auth provider; returned by downloadManager() and
      // injected into CustomApplication and SummaryView.
      this.downloadManagerBeanProvider = DoubleCheck.provider(AppModule_ProvideDownloadManagerBeanFactory.create(builder.appModule, downloadManagerService, authProviderProvider));
      // Resources come from the application context and feed the app tracker and most screen
      // trackers.
      this.resources = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule, applicationContext));
      // The analytics chain runs Mixpanel client, then tracker agent, then IAnalytics. Each stage
      // is cached, so every tracker in this file and its inner components reports through one
      // Mixpanel client.
      this.mixpanelAPI = DoubleCheck.provider(AnalyticsModule_ProvideMixpanelAPIFactory.create(builder.analyticsModule, applicationContext));
      this.trackerAgent = DoubleCheck.provider(AnalyticsModule_ProvidesMixPanelTrackerFactory.create(builder.analyticsModule, mixpanelAPI));
      this.analytics = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(builder.analyticsModule, trackerAgent));
      // App tracker combines resources and analytics; its only consumer is the lifecycle analytics
      // handler built next.
      this.appTracker = DoubleCheck.provider(AppModule_ProvideAppTrackerFactory.create(builder.appModule, resources, analytics));
      this.appLifecycleAnalyticsHandler = DoubleCheck.provider(AppModule_ProvideAppLifecycleAnalyticsHandlerFactory.create(builder.appModule, appTracker));
      // Device repository has no graph dependencies; it must exist before the CustomApplication
      // injector and the UrlInfo factory, which both capture it.
      this.deviceRepository = DoubleCheck.provider(AppModule_ProvideDeviceRepositoryFactory.create(builder.appModule));
      // CustomApplication receives eight providers here, and each had to be assigned above, which
      // is why this line sits after user support, the lifecycle handler and the device repository.
      this.customApplicationMembersInjector = CustomApplication_MembersInjector.create(downloadManagerBeanProvider, appLifecycleAnalyticsHandler, defaultSharedPreferences, authProviderProvider, cacheHandlerProvider, deviceRepository, userSupportProvider, ioScheduler);
      // Notification center repository stores its data in default preferences, serialized with
      // Gson.
      this.notificationCenterRepository = DoubleCheck.provider(NotificationCenterModule_ProvideNotificationCenterRepositoryFactory.create(builder.notificationCenterModule, defaultSharedPreferences, gson));
      this.centerNotificationMapper = DoubleCheck.provider(NotificationCenterModule_ProvideCenterNotificationMapperFactory.create(builder.notificationCenterModule));
      // Notification provider gathers the application context, the notification repository, the
      // center repository, the mapper and the I/O scheduler.
      this.notificationProvider = DoubleCheck.provider(AppModule_ProvideNotificationBuilderFactory.create(builder.appModule, applicationContext, notificationRepositoryProvider, notificationCenterRepository, centerNotificationMapper, ioScheduler));
      // Both receivers are handed the same cached notificationProvider, so a push reaching either
      // receiver is handled by one shared instance.
      this.customAirshipReceiverMembersInjector = CustomAirshipReceiver_MembersInjector.create(notificationProvider);
      this.fendelinGCMReceiverMembersInjector = FendelinGCMReceiver_MembersInjector.create(notificationProvider);
      this.userServiceProvider = DoubleCheck.provider(RemoteModule_ProvideUserServiceFactory.create(builder.remoteModule, retrofit));
      // The user repository depends on the auth repository and session data, so it must follow
      // both.
      this.userRepositoryProvider = DoubleCheck.provider(RepoModule_ProvideUserRepositoryFactory.create(builder.repoModule, userServiceProvider, sessionDataProvider, authRepositoryProvider));
      // Captures the cached user repository, so every PasswordForgetActivity injected here
      // receives that same object.
      this.passwordForgetActivityMembersInjector = PasswordForgetActivity_MembersInjector.create(userRepositoryProvider);
      this.mainScheduler = DoubleCheck.provider(AppModule_ProvideMainSchedulerFactory.create(builder.appModule));
      this.signUpService = DoubleCheck.provider(RemoteModule_ProvideSignUpServiceFactory.create(builder.remoteModule, retrofit));
      // Policy service comes from the shared Retrofit and must precede the repository that takes
      // it.
      this.policyService = DoubleCheck.provider(PolicyModule_ProvidePolicyServiceFactory.create(builder.policyModule, retrofit));
      // Policy repository gets Retrofit directly as well as the policy service built from it, plus
      // the cache handler and session data.
      this.policyRepository = DoubleCheck.provider(PolicyModule_ProvidePolicyRepositoryFactory.create(builder.policyModule, cacheHandlerProvider, sessionDataProvider, policyService, retrofit));
      // Shares the center repository and mapper with the notification provider, so the
      // notification center screen and incoming pushes work on the same stored data.
      this.notificationCenterInteractor = DoubleCheck.provider(NotificationCenterModule_ProvideNotificationCenterInteractorFactory.create(builder.notificationCenterModule, notificationCenterRepository, centerNotificationMapper));
      this.uploadService = DoubleCheck.provider(RemoteModule_ProvideUploadServiceFactory.create(builder.remoteModule, retrofit));
      // Wired here so the inspection component's online inspection repository can capture it.
      this.uploadRepository = DoubleCheck.provider(RepoModule_ProvideUploadRepositoryFactory.create(builder.repoModule, uploadService));
      this.phoneFormatter = DoubleCheck.provider(AppModule_ProvidePhoneFormatterFactory.create(builder.appModule));
      this.imagesService = DoubleCheck.provider(RemoteModule_ProvideImagesServiceFactory.create(builder.remoteModule, retrofit));
      // Images repository exists only for the wear interactor.
      this.imagesRepository = DoubleCheck.provider(RepoModule_ProvideImagesRepositoryFactory.create(builder.repoModule, imagesService));
      // UrlInfo is derived from the device repository, so that repository must be assigned first.
      this.urlInfo = DoubleCheck.provider(AppModule_ProvideUrlInfoFactory.create(builder.appModule, deviceRepository));
      this.navigation = DoubleCheck.provider(AppModule_ProvideNavigationFactory.create(builder.appModule));
      // Computation scheduler, last to be wired since nothing in this method depends on it.
      this.computationScheduler = DoubleCheck.provider(AppModule_ProvideComputationSchedulerFactory.create(builder.appModule));
  }

  /**
   * The first call builds the cache handler and its secure preferences; later calls return the
   * same object.
   */
  @Override
  public CacheHandler cacheHandler() {
    return cacheHandlerProvider.get();
  }

  /**
   * The first call builds the auth provider with its secure store, cache handler and credentials;
   * later calls return that instance, the same one the interceptor and repositories hold.
   */
  @Override
  public AuthProvider authProvider() {
    return authProviderProvider.get();
  }

  /**
   * Returns the single SessionData shared with the user, policy and Facebook repositories.
   */
  @Override
  public SessionData sessionData() {
    return sessionDataProvider.get();
  }

  /**
   * Returns the instance the splash presenter, drawer menu and hero onboarding interactor also
   * use.
   */
  @Override
  public HeroSettingsRepository heroSettingsRepository() {
    return heroSettingsRepositoryProvider.get();
  }

  /**
   * Returns the shared auth interactor. The first call reaches the auth service, which in turn
   * builds Retrofit, the OkHttp client and the auth interceptor.
   */
  @Override
  public AuthInteractor authInteractor() {
    return authInteractorProvider.get();
  }

  /**
   * Returns the same notification repository the auth interceptor and notification provider were
   * built with.
   */
  @Override
  public NotificationRepository notificationRepository() {
    return notificationRepositoryProvider.get();
  }

  /**
   * Returns the cached UserSupport; the interactor inside it is not the one the home or support
   * menu presenters receive.
   */
  @Override
  public UserSupport userSupport() {
    return userSupportProvider.get();
  }

  /**
   * Fills the fields of an existing CustomApplication and returns the same object, so the call can
   * be chained.
   */
  @Override
  public CustomApplication inject(CustomApplication arg0) {
    customApplicationMembersInjector.injectMembers(arg0);
    return arg0;
  }

  /**
   * Sets the notification provider on an existing receiver and returns that receiver.
   */
  @Override
  public CustomAirshipReceiver inject(CustomAirshipReceiver arg0) {
    customAirshipReceiverMembersInjector.injectMembers(arg0);
    return arg0;
  }

  @Override
  public FendelinGCMReceiver inject(FendelinGCMReceiver arg0) {
    fendelinGCMReceiverMembersInjector.injectMembers(arg0);
    return arg0;
  }

  /**
   * Injects only the user repository into the activity and returns it.
   */
  @Override
  public PasswordForgetActivity inject(PasswordForgetActivity arg0) {
    passwordForgetActivityMembersInjector.injectMembers(arg0);
    return arg0;
  }

  /**
   * ApiHandler gets a no-op injector: nothing is set on it and the argument comes back unchanged.
   */
  @Override
  public ApiHandler inject(ApiHandler arg0) {
    MembersInjectors.<ApiHandler>noOp().injectMembers(arg0);
    return arg0;
  }

  /**
   * Returns the cached bean; the first call also builds the download service and the auth provider
   * if needed.
   */
  @Override
  public DownloadManagerBean downloadManager() {
    return downloadManagerBeanProvider.get();
  }

  /**
   * Each call creates a new login component with its own cached tracker and presenter; callers
   * that want the same presenter again must keep the returned component.
   */
  @Override
  public LoginComponent plus(LoginModule loginModule) {
    return new LoginComponentImpl(loginModule);
  }

  /**
   * A new sign-up component per call, so each call also gets a new sign-up repository over the
   * shared auth objects.
   */
  @Override
  public SignUpFragmentComponent plus(SignUpFragmentModule signUpFragmentModule) {
    return new SignUpFragmentComponentImpl(signUpFragmentModule);
  }

  /**
   * The home component is itself a parent: its plus methods create dialog, support menu and claim
   * status components.
   */
  @Override
  public HomeActivityComponent plus(HomeActivityModule homeActivityModule) {
    return new HomeActivityComponentImpl(homeActivityModule);
  }

  /**
   * Each call yields a new inspection component with its own online inspection repository; picture
   * and upload components share that repository only when created from the same inspection
   * component.
   */
  @Override
  public InspectionComponent plus(InspectionModule inspectionModule) {
    return new InspectionComponentImpl(inspectionModule);
  }

  /**
   * Each hero component owns one hero service, repository, location service, geolocation
   * repository, validator and mapper, shared by the onboarding, edit-contact and list components
   * it creates.
   */
  @Override
  public HeroComponent plus(HeroModule heroModule) {
    return new HeroComponentImpl(heroModule);
  }

  /**
   * New view component per call, with its own cached inspection status repository.
   */
  @Override
  public InspectionStatusViewComponent plus(InspectionStatusViewModule inspectionStatusViewModule) {
    return new InspectionStatusViewComponentImpl(inspectionStatusViewModule);
  }

  @Override
  public SupportWidgetComponent plus(SupportWidgetModule supportWidgetModule) {
    return new SupportWidgetComponentImpl(supportWidgetModule);
  }

  @Override
  public SupportFragmentComponent plus(SupportFragmentModule supportFragmentModule) {
    return new SupportFragmentComponentImpl(supportFragmentModule);
  }

  @Override
  public ClaimDescriptionComponent plus(ClaimDescriptionModule claimDescriptionModule) {
    return new ClaimDescriptionComponentImpl(claimDescriptionModule);
  }

  @Override
  public ClaimFeedbackComponent plus(ClaimFeedbackModule claimFeedbackModule) {
    return new ClaimFeedbackComponentImpl(claimFeedbackModule);
  }

  /**
   * Each wear component caches its own wear application, RxWear client and repository, so calling
   * this twice creates two RxWear clients.
   */
  @Override
  public WearComponent plus(WearModule wearModule) {
    return new WearComponentImpl(wearModule);
  }

  @Override
  public InviteComponent plus(InviteModule inviteModule) {
    return new InviteComponentImpl(inviteModule);
  }

  /**
   * New menu component per call; its drawer tracker is cached only inside that component.
   */
  @Override
  public MenuComponent plus(MenuModule menuModule) {
    return new MenuComponentImpl(menuModule);
  }

  @Override
  public PolicyFragmentComponent plus(PolicyFragmentModule policyFragmentModule) {
    return new PolicyFragmentComponentImpl(policyFragmentModule);
  }

  @Override
  public SummaryViewComponent plus(SummaryViewModule summaryViewModule) {
    return new SummaryViewComponentImpl(summaryViewModule);
  }

  @Override
  public PasswordChangeActivityComponent plus(PasswordChangeActivityModule passwordChangeActivityModule) {
    return new PasswordChangeActivityComponentImpl(passwordChangeActivityModule);
  }

  /**
   * Each call creates fresh Facebook LoginManager and CallbackManager objects through the module.
   */
  @Override
  public AccountActivityComponent plus(AccountActivityModule accountActivityModule) {
    return new AccountActivityComponentImpl(accountActivityModule);
  }

  @Override
  public OnboardingActivityComponent plus(OnboardingActivityModule onboardingActivityModule) {
    return new OnboardingActivityComponentImpl(onboardingActivityModule);
  }

  @Override
  public QuotationFragmentComponent plus(QuotationFragmentModule quotationFragmentModule) {
    return new QuotationFragmentComponentImpl(quotationFragmentModule);
  }

  @Override
  public WebDestinationComponent plus(WebDestinationModule webDestinationModule) {
    return new WebDestinationComponentImpl(webDestinationModule);
  }

  @Override
  public CreditCardActivityComponent plus(CreditCardActivityModule creditCardActivityModule) {
    return new CreditCardActivityComponentImpl(creditCardActivityModule);
  }

  @Override
  public PolicyListFragmentComponent plus(PolicyListFragmentModule policyListFragmentModule) {
    return new PolicyListFragmentComponentImpl(policyListFragmentModule);
  }

  @Override
  public WebViewComponent plus(WebViewModule webViewModule) {
    return new WebViewComponentImpl(webViewModule);
  }

  /**
   * New splash component per call; its presenter is cached only inside it.
   */
  @Override
  public SplashComponent plus(SplashModule splashModule) {
    return new SplashComponentImpl(splashModule);
  }

  @Override
  public ClaimStatusDetailComponent plus(ClaimStatusDetailModule claimStatusDetailModule) {
    return new ClaimStatusDetailComponentImpl(claimStatusDetailModule);
  }

  @Override
  public InspectionNoticeQuestionnaireComponent plus(
      InspectionNoticeQuestionnaireModule inspectionNoticeQuestionnaireModule) {
    return new InspectionNoticeQuestionnaireComponentImpl(inspectionNoticeQuestionnaireModule);
  }

  @Override
  public InspectionNoticeActivityComponent plus(
      InspectionNoticeActivityModule inspectionNoticeActivityModule) {
    return new InspectionNoticeActivityComponentImpl(inspectionNoticeActivityModule);
  }

  @Override
  public ResetPasswordComponent plus(ResetPasswordModule resetPasswordModule) {
    return new ResetPasswordComponentImpl(resetPasswordModule);
  }

  /**
   * Each call gives a new component whose one presenter is shared by the activity and both
   * fragments it injects.
   */
  @Override
  public VehiclePlateEndorsementActivityComponent plus(
      VehiclePlateEndorsementActivityModule vehiclePlateEndorsementActivityModule) {
    return new VehiclePlateEndorsementActivityComponentImpl(vehiclePlateEndorsementActivityModule);
  }

  @Override
  public NotificationCenterActivityComponent plus(
      NotificationCenterActivityModule notificationCenterActivityModule) {
    return new NotificationCenterActivityComponentImpl(notificationCenterActivityModule);
  }

  /**
   * Entry point for creating the component; build() decides which modules are mandatory.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before construction. Modules left unset are created with their
   * no-argument constructors in build(), except AppModule and AnalyticsModule, which must be
   * supplied.
   */
  public static final class Builder {
    private AppModule appModule;

    private RepoModule repoModule;

    private RemoteModule remoteModule;

    private AnalyticsModule analyticsModule;

    private AuthModule authModule;

    private PolicyModule policyModule;

    private UserSupportModule userSupportModule;

    private NotificationCenterModule notificationCenterModule;

    private Builder() {
    }

    /**
     * Checks and defaults modules in a fixed order, then constructs the component. Example:
     * builder().appModule(a).analyticsModule(m).build() succeeds and fills in new RepoModule,
     * RemoteModule, AuthModule, PolicyModule, UserSupportModule and NotificationCenterModule
     * objects. Calling build() again on the same builder gives a separate component that reuses
     * those same module objects.
     */
    public AppComponent build() {
      // A missing AppModule stops the build before any default module is created.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (repoModule == null) {
        this.repoModule = new RepoModule();
      }
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      // Checked after the repo and remote defaults are stored, so a build that fails here still
      // leaves those two fields set on the builder; the exception message is AnalyticsModule's
      // canonical name followed by "must be set".
      if (analyticsModule == null) {
        throw new IllegalStateException(AnalyticsModule.class.getCanonicalName() + " must be set");
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (policyModule == null) {
        this.policyModule = new PolicyModule();
      }
      if (userSupportModule == null) {
        this.userSupportModule = new UserSupportModule();
      }
      if (notificationCenterModule == null) {
        this.notificationCenterModule = new NotificationCenterModule();
      }
      // Hands this builder to the private constructor, which reads every module field during
      // initialize.
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException; calling a setter twice keeps the last module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder repoModule(RepoModule repoModule) {
      this.repoModule = Preconditions.checkNotNull(repoModule);
      return this;
    }

    public Builder remoteModule(RemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder policyModule(PolicyModule policyModule) {
      this.policyModule = Preconditions.checkNotNull(policyModule);
      return this;
    }

    public Builder userSupportModule(UserSupportModule userSupportModule) {
      this.userSupportModule = Preconditions.checkNotNull(userSupportModule);
      return this;
    }

    public Builder notificationCenterModule(NotificationCenterModule notificationCenterModule) {
      this.notificationCenterModule = Preconditions.checkNotNull(notificationCenterModule);
      return this;
    }
  }

  /**
   * Login screen component: a tracker from resources and analytics, a presenter from the shared
   * auth interactor, the main scheduler and that tracker, and an injector that sets the presenter
   * on LoginFragment.
   */
  private final class LoginComponentImpl implements LoginComponent {
    private Provider<LoginContract.IPresenter> presenterProvider;

    private Provider<LoginContract.ITracker> trackerProvider;

    private MembersInjector<LoginFragment> loginFragmentMembersInjector;

    /**
     * Rejects a null module before wiring; every inner component in this file does the same and
     * none falls back to a default module.
     */
    private LoginComponentImpl(LoginModule loginModule) {
      Preconditions.checkNotNull(loginModule);
      initialize(loginModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginModule loginModule) {
      // Tracker first, since the presenter factory on the next line captures trackerProvider.
      this.trackerProvider = DoubleCheck.provider(LoginModule_ProvideLoginTrackerFactory.create(loginModule, resources, analytics));
      // The presenter receives the main scheduler but no I/O scheduler from this graph.
      this.presenterProvider = DoubleCheck.provider(LoginModule_ProvideLoginPresenterFactory.create(loginModule, authInteractorProvider, mainScheduler, trackerProvider));
      this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(presenterProvider);
    }

    /**
     * Sets the cached presenter on the fragment and returns it; injecting a second fragment
     * through this component gives it the same presenter.
     */
    @Override
    public LoginFragment inject(LoginFragment arg0) {
      loginFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Sign-up component: its repository joins the shared auth repository, sign-up service and auth
   * provider, and the presenter combines that repository with a tracker.
   */
  private final class SignUpFragmentComponentImpl implements SignUpFragmentComponent {
    private Provider<SignUpContract.IPresenter> presenterProvider;

    private Provider<SignUpRepository> signUpRepositoryProvider;

    private MembersInjector<SignUpFragment> signUpFragmentMembersInjector;

    private Provider<SignUpContract.ITracker> trackerProvider;

    private SignUpFragmentComponentImpl(SignUpFragmentModule signUpFragmentModule) {
      Preconditions.checkNotNull(signUpFragmentModule);
      initialize(signUpFragmentModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SignUpFragmentModule signUpFragmentModule) {
      // Repository comes first because the presenter, two statements down, captures it.
      this.signUpRepositoryProvider = DoubleCheck.provider(SignUpFragmentModule_ProvideSignUpRepositoryFactory.create(signUpFragmentModule, authRepositoryProvider, signUpService, authProviderProvider));
      this.trackerProvider = DoubleCheck.provider(SignUpFragmentModule_ProvideSignUpTrackerFactory.create(signUpFragmentModule, resources, analytics));
      this.presenterProvider = DoubleCheck.provider(SignUpFragmentModule_ProvideSignUpPresenterFactory.create(signUpFragmentModule, signUpRepositoryProvider, trackerProvider));
      this.signUpFragmentMembersInjector = SignUpFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public SignUpFragment inject(SignUpFragment arg0) {
      signUpFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Home screen component. Its presenter takes seven providers, among them a freshly built user
   * support interactor rather than the one held by UserSupport.
   */
  private final class HomeActivityComponentImpl implements HomeActivityComponent {
    private Provider<HomeContract.IPresenter> presenterProvider;

    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    private Provider<HomeContract.ITracker> trackerProvider;

    private HomeActivityComponentImpl(HomeActivityModule homeActivityModule) {
      Preconditions.checkNotNull(homeActivityModule);
      initialize(homeActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivityModule homeActivityModule) {
      this.trackerProvider = DoubleCheck.provider(HomeActivityModule_ProvideHomeTrackerFactory.create(homeActivityModule, resources, analytics));
      // Receives both userSupportProvider and userSupportInteractor; because the interactor
      // provider is unwrapped, the interactor given here is a different object from the one inside
      // UserSupport.
      this.presenterProvider = DoubleCheck.provider(HomeActivityModule_ProvideHomePresenterFactory.create(homeActivityModule, ioScheduler, mainScheduler, policyRepository, notificationCenterInteractor, userSupportProvider, userRepositoryProvider, userSupportInteractor));
      // HomeActivity also receives the default SharedPreferences and the tracker directly, not
      // only through the presenter.
      this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(trackerProvider, defaultSharedPreferences, presenterProvider);
    }

    @Override
    public HomeActivity inject(HomeActivity arg0) {
      homeActivityMembersInjector.injectMembers(arg0);
      return arg0;
    }

    @Override
    public InspectionDialogComponent plus(InspectionDialogModule inspectionDialogModule) {
      return new InspectionDialogComponentImpl(inspectionDialogModule);
    }

    @Override
    public SupportMenuFragmentComponent plus(SupportMenuFragmentModule supportMenuFragmentModule) {
      return new SupportMenuFragmentComponentImpl(supportMenuFragmentModule);
    }

    @Override
    public ClaimStatusComponent plus(ClaimStatusModule claimStatusModule) {
      return new ClaimStatusComponentImpl(claimStatusModule);
    }

    /**
     * Dialog component: a tracker and a presenter built only from that tracker. Although nested in
     * the home component, it reads only app-level resources and analytics.
     */
    private final class InspectionDialogComponentImpl implements InspectionDialogComponent {
      private MembersInjector<InspectionDialog> inspectionDialogMembersInjector;

      private Provider<InspectionDialogContract.IPresenter> presenterProvider;

      private Provider<InspectionDialogContract.ITracker> trackerProvider;

      private InspectionDialogComponentImpl(InspectionDialogModule inspectionDialogModule) {
        Preconditions.checkNotNull(inspectionDialogModule);
        initialize(inspectionDialogModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final InspectionDialogModule inspectionDialogModule) {
        this.trackerProvider = DoubleCheck.provider(InspectionDialogModule_ProvideTrackerFactory.create(inspectionDialogModule, resources, analytics));
        this.presenterProvider = DoubleCheck.provider(InspectionDialogModule_ProvideInspectionDialogPresenterFactory.create(inspectionDialogModule, trackerProvider));
        this.inspectionDialogMembersInjector = InspectionDialog_MembersInjector.create(presenterProvider);
      }

      @Override
      public InspectionDialog inject(InspectionDialog arg0) {
        inspectionDialogMembersInjector.injectMembers(arg0);
        return arg0;
      }
    }

    /**
     * Support menu component. Its tracker takes analytics without resources, and its presenter
     * receives the I/O scheduler but not the main scheduler.
     */
    private final class SupportMenuFragmentComponentImpl implements SupportMenuFragmentComponent {
      private Provider<SupportMenuContract.IPresenter> presenterProvider;

      private Provider<SupportMenuContract.ITracker> trackerProvider;

      private MembersInjector<SupportMenuFragment> supportMenuFragmentMembersInjector;

      private SupportMenuFragmentComponentImpl(SupportMenuFragmentModule supportMenuFragmentModule) {
        Preconditions.checkNotNull(supportMenuFragmentModule);
        initialize(supportMenuFragmentModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SupportMenuFragmentModule supportMenuFragmentModule) {
        this.trackerProvider = DoubleCheck.provider(SupportMenuFragmentModule_ProvideTrackerFactory.create(supportMenuFragmentModule, analytics));
        // Another new user support interactor is produced when this presenter is first built.
        this.presenterProvider = DoubleCheck.provider(SupportMenuFragmentModule_ProvidePresenterFactory.create(supportMenuFragmentModule, userSupportInteractor, ioScheduler, trackerProvider));
        // The fragment also gets the app-wide UserSupport, which holds a different interactor than
        // the presenter does.
        this.supportMenuFragmentMembersInjector = SupportMenuFragment_MembersInjector.create(userSupportProvider, presenterProvider);
      }

      @Override
      public SupportMenuFragment inject(SupportMenuFragment arg0) {
        supportMenuFragmentMembersInjector.injectMembers(arg0);
        return arg0;
      }
    }

    /**
     * Claim status component: interactor over the shared policy repository, presenter over that
     * interactor, injected into the ClaimStatusArea view.
     */
    private final class ClaimStatusComponentImpl implements ClaimStatusComponent {
      private MembersInjector<ClaimStatusArea> claimStatusAreaMembersInjector;

      private Provider<ClaimStatusContract.IPresenter> presenterProvider;

      private Provider<ClaimStatusContract.IInteractor> interactorProvider;

      private ClaimStatusComponentImpl(ClaimStatusModule claimStatusModule) {
        Preconditions.checkNotNull(claimStatusModule);
        initialize(claimStatusModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ClaimStatusModule claimStatusModule) {
        this.interactorProvider = DoubleCheck.provider(ClaimStatusModule_ProvideInteractorFactory.create(claimStatusModule, policyRepository));
        this.presenterProvider = DoubleCheck.provider(ClaimStatusModule_ProvidePresenterFactory.create(claimStatusModule, interactorProvider));
        this.claimStatusAreaMembersInjector = ClaimStatusArea_MembersInjector.create(presenterProvider);
      }

      @Override
      public ClaimStatusArea inject(ClaimStatusArea arg0) {
        claimStatusAreaMembersInjector.injectMembers(arg0);
        return arg0;
      }
    }
  }

  /**
   * Inspection component: holds one online inspection service and repository, shared by the
   * picture and upload components it creates; the onboard components it creates do not use them.
   */
  private final class InspectionComponentImpl implements InspectionComponent {
    private Provider<OnlineInspectionService> onlineInspectionServiceProvider;

    private Provider<OnlineInspectionRepository> onlineInspectionRepositoryProvider;

    private InspectionComponentImpl(InspectionModule inspectionModule) {
      Preconditions.checkNotNull(inspectionModule);
      initialize(inspectionModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InspectionModule inspectionModule) {
      // The service comes from the shared Retrofit, and the repository on the next line combines
      // it with the app-wide upload repository.
      this.onlineInspectionServiceProvider = DoubleCheck.provider(InspectionModule_ProvideOnlineInspectionServiceFactory.create(inspectionModule, retrofit));
      this.onlineInspectionRepositoryProvider = DoubleCheck.provider(InspectionModule_ProvideOnlineInspectionRepositoryFactory.create(inspectionModule, onlineInspectionServiceProvider, uploadRepository));
    }

    @Override
    public InspectionPictureActivityComponent plus(
        InspectionPictureActivityModule inspectionPictureActivityModule) {
      return new InspectionPictureActivityComponentImpl(inspectionPictureActivityModule);
    }

    @Override
    public InspectionUploadActivityComponent plus(
        InspectionUploadActivityModule inspectionUploadActivityModule) {
      return new InspectionUploadActivityComponentImpl(inspectionUploadActivityModule);
    }

    @Override
    public InspectionOnboardActivityComponent plus(
        InspectionOnboardActivityModule inspectionOnboardActivityModule) {
      return new InspectionOnboardActivityComponentImpl(inspectionOnboardActivityModule);
    }

    /**
     * Inspection onboard component: a tracker and a presenter built from it, injected into
     * InspectionOnboardActivity.
     */
    private final class InspectionOnboardActivityComponentImpl implements InspectionOnboardActivityComponent {
      private Provider<InspectionOnboardContract.ITracker> trackerProvider;

      private Provider<InspectionOnboardContract.IPresenter> presenterProvider;

      private MembersInjector<InspectionOnboardActivity> inspectionOnboardActivityMembersInjector;

      private InspectionOnboardActivityComponentImpl(
          InspectionOnboardActivityModule inspectionOnboardActivityModule) {
        Preconditions.checkNotNull(inspectionOnboardActivityModule);
        initialize(inspectionOnboardActivityModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final InspectionOnboardActivityModule inspectionOnboardActivityModule) {
        this.trackerProvider = DoubleCheck.provider(InspectionOnboardActivityModule_ProvideInspectionOnboardTrackerFactory.create(inspectionOnboardActivityModule, resources, analytics));
        this.presenterProvider = DoubleCheck.provider(InspectionOnboardActivityModule_ProvideInspectionOnboardPresenterFactory.create(inspectionOnboardActivityModule, trackerProvider));
        this.inspectionOnboardActivityMembersInjector = InspectionOnboardActivity_MembersInjector.create(presenterProvider);
      }

      @Override
      public InspectionOnboardActivity inject(InspectionOnboardActivity arg0) {
        inspectionOnboardActivityMembersInjector.injectMembers(arg0);
        return arg0;
      }
    }

    /**
     * Upload screen component: interactor over the parent's online inspection repository, a
     * tracker, and a presenter that takes both main and I/O schedulers.
     */
    private final class InspectionUploadActivityComponentImpl implements InspectionUploadActivityComponent {
      private Provider<InspectionUploadContract.IInteractor> interactorProvider;

      private Provider<InspectionUploadContract.IPresenter> presenterProvider;

      private Provider<InspectionUploadContract.ITracker> trackerProvider;

      private MembersInjector<InspectionUploadActivity> inspectionUploadActivityMembersInjector;

      private InspectionUploadActivityComponentImpl(
          InspectionUploadActivityModule inspectionUploadActivityModule) {
        Preconditions.checkNotNull(inspectionUploadActivityModule);
        initialize(inspectionUploadActivityModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final InspectionUploadActivityModule inspectionUploadActivityModule) {
        this.interactorProvider = DoubleCheck.provider(InspectionUploadActivityModule_ProvideInspectionUploadInteractorFactory.create(inspectionUploadActivityModule, onlineInspectionRepositoryProvider));
        this.trackerProvider = DoubleCheck.provider(InspectionUploadActivityModule_ProvideInspectionUploadTrackerFactory.create(inspectionUploadActivityModule, resources, analytics));
        this.presenterProvider = DoubleCheck.provider(InspectionUploadActivityModule_ProvideInspectionUploadPresenterFactory.create(inspectionUploadActivityModule, interactorProvider, trackerProvider, mainScheduler, ioScheduler));
        this.inspectionUploadActivityMembersInjector = InspectionUploadActivity_MembersInjector.create(presenterProvider);
      }

      /**
       * Creates an exit dialog component nested in this upload component. It is a separate class
       * from the one nested in the picture component, though both wire the same tracker and
       * presenter factories.
       */
      @Override
      public InspectionExitDialogComponent plus(
          InspectionExitDialogModule inspectionExitDialogModule) {
        return new InspectionExitDialogComponentImpl(inspectionExitDialogModule);
      }

      @Override
      public InspectionUploadActivity inject(InspectionUploadActivity arg0) {
        inspectionUploadActivityMembersInjector.injectMembers(arg0);
        return arg0;
      }

      /**
       * Exit dialog component for the upload flow: tracker from resources and analytics, presenter
       * from that tracker.
       */
      private final class InspectionExitDialogComponentImpl implements InspectionExitDialogComponent {
        private Provider<InspectionExitContract.IPresenter> presenterProvider;

        private Provider<InspectionExitContract.ITracker> trackerProvider;

        private MembersInjector<InspectionExitDialog> inspectionExitDialogMembersInjector;

        private InspectionExitDialogComponentImpl(
            InspectionExitDialogModule inspectionExitDialogModule) {
          Preconditions.checkNotNull(inspectionExitDialogModule);
          initialize(inspectionExitDialogModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final InspectionExitDialogModule inspectionExitDialogModule) {
          this.trackerProvider = DoubleCheck.provider(InspectionExitDialogModule_ProvideInspectionExitTrackerFactory.create(inspectionExitDialogModule, resources, analytics));
          this.presenterProvider = DoubleCheck.provider(InspectionExitDialogModule_ProvideInspectionExitPresenterFactory.create(inspectionExitDialogModule, trackerProvider));
          this.inspectionExitDialogMembersInjector = InspectionExitDialog_MembersInjector.create(presenterProvider);
        }

        @Override
        public InspectionExitDialog inject(InspectionExitDialog arg0) {
          inspectionExitDialogMembersInjector.injectMembers(arg0);
          return arg0;
        }
      }
    }

    /**
     * Picture screen component. Besides the presenter, the activity receives both schedulers and a
     * picture mapper directly.
     */
    private final class InspectionPictureActivityComponentImpl implements InspectionPictureActivityComponent {
      private MembersInjector<InspectionPictureActivity> iInspectionPictureActivityMembersInjector;

      private Provider<InspectionPictureContract.IInteractor> provideInspectionPictureInteractorProvider;

      private Provider<InspectionPictureContract.ITracker> trackerProvider;

      private Provider<InspectionPictureContract.IPresenter> presenterProvider;

      private Provider<PictureMapper> pictureMapperProvider;

      private InspectionPictureActivityComponentImpl(
          InspectionPictureActivityModule inspectionPictureActivityModule) {
        Preconditions.checkNotNull(inspectionPictureActivityModule);
        initialize(inspectionPictureActivityModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final InspectionPictureActivityModule inspectionPictureActivityModule) {
        // Interactor over the parent's online inspection repository, so pictures taken here and
        // uploads done in a sibling upload component go through the same repository when both come
        // from one inspection component.
        this.provideInspectionPictureInteractorProvider = DoubleCheck.provider(InspectionPictureActivityModule_ProvideInspectionPictureInteractorFactory.create(inspectionPictureActivityModule, onlineInspectionRepositoryProvider));
        this.trackerProvider = DoubleCheck.provider(InspectionPictureActivityModule_ProvideInspectionPictureTrackerFactory.create(inspectionPictureActivityModule, resources, analytics));
        this.presenterProvider = DoubleCheck.provider(InspectionPictureActivityModule_ProvideInspectionPresenterFactory.create(inspectionPictureActivityModule, provideInspectionPictureInteractorProvider, trackerProvider));
        // Picture mapper is left unwrapped, so each get() produces a new mapper.
        this.pictureMapperProvider = InspectionPictureActivityModule_ProvidePictureMapperFactory.create(inspectionPictureActivityModule);
        this.iInspectionPictureActivityMembersInjector = InspectionPictureActivity_MembersInjector.create(presenterProvider, ioScheduler, mainScheduler, pictureMapperProvider);
      }

      @Override
      public InspectionExitDialogComponent plus(
          InspectionExitDialogModule inspectionExitDialogModule) {
        return new InspectionExitDialogComponentImpl(inspectionExitDialogModule);
      }

      @Override
      public InspectionPictureActivity inject(InspectionPictureActivity arg0) {
        iInspectionPictureActivityMembersInjector.injectMembers(arg0);
        return arg0;
      }

      /**
       * Exit dialog component for the picture flow. Its wiring is identical to the upload flow's
       * exit dialog component, and the two are independent classes, so editing one leaves the
       * other unchanged.
       */
      private final class InspectionExitDialogComponentImpl implements InspectionExitDialogComponent {
        private Provider<InspectionExitContract.IPresenter> presenterProvider;

        private Provider<InspectionExitContract.ITracker> trackerProvider;

        private MembersInjector<InspectionExitDialog> inspectionExitDialogMembersInjector;

        private InspectionExitDialogComponentImpl(
            InspectionExitDialogModule inspectionExitDialogModule) {
          Preconditions.checkNotNull(inspectionExitDialogModule);
          initialize(inspectionExitDialogModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final InspectionExitDialogModule inspectionExitDialogModule) {
          this.trackerProvider = DoubleCheck.provider(InspectionExitDialogModule_ProvideInspectionExitTrackerFactory.create(inspectionExitDialogModule, resources, analytics));
          this.presenterProvider = DoubleCheck.provider(InspectionExitDialogModule_ProvideInspectionExitPresenterFactory.create(inspectionExitDialogModule, trackerProvider));
          this.inspectionExitDialogMembersInjector = InspectionExitDialog_MembersInjector.create(presenterProvider);
        }

        @Override
        public InspectionExitDialog inject(InspectionExitDialog arg0) {
          inspectionExitDialogMembersInjector.injectMembers(arg0);
          return arg0;
        }
      }
    }
  }

  /**
   * Hero component: hero service and repository from Retrofit, a location service and geolocation
   * repository from the application context, and a phone validator and hero mapper; all six are
   * cached for this component and shared by its three children.
   */
  private final class HeroComponentImpl implements HeroComponent {
    private Provider<HeroService> heroServiceProvider;

    private Provider<HeroRepository> heroRepositoryProvider;

    private Provider<LocationService> locationServiceProvider;

    private Provider<GeolocationRepository> geolocationRepositoryProvider;

    private Provider<PhoneValidator> phoneValidatorProvider;

    private Provider<HeroMapper> heroMapperProvider;

    private HeroComponentImpl(HeroModule heroModule) {
      Preconditions.checkNotNull(heroModule);
      initialize(heroModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HeroModule heroModule) {
      this.heroServiceProvider = DoubleCheck.provider(HeroModule_ProvideHeroServiceFactory.create(heroModule, retrofit));
      this.heroRepositoryProvider = DoubleCheck.provider(HeroModule_ProvideHeroRepositoryFactory.create(heroModule, heroServiceProvider));
      this.locationServiceProvider = DoubleCheck.provider(HeroModule_ProvideLocationServiceFactory.create(heroModule, applicationContext));
      this.geolocationRepositoryProvider = DoubleCheck.provider(HeroModule_ProvideGeolocationRepositoryFactory.create(heroModule, locationServiceProvider));
      this.phoneValidatorProvider = DoubleCheck.provider(HeroModule_ProvidePhoneValidatorFactory.create(heroModule));
      this.heroMapperProvider = DoubleCheck.provider(HeroModule_ProvideHeroMapperFactory.create(heroModule));
    }

    /**
     * Takes two modules, so the onboarding component builds its own permission repository from the
     * PermissionRepositoryModule passed here.
     */
    @Override
    public HeroOnboardingActivityComponent plus(
        HeroOnboardingActivityModule heroOnboardingActivityModule,
        PermissionRepositoryModule permissionRepositoryModule) {
      return new HeroOnboardingActivityComponentImpl(heroOnboardingActivityModule, permissionRepositoryModule);
    }

    /**
     * The ContactModule passed here supplies the contact repository of the new component.
     */
    @Override
    public EditHeroContactActivityComponent plus(
        EditHeroContactActivityModule editHeroContactActivityModule,
        ContactModule contactModule) {
      return new EditHeroContactActivityComponentImpl(editHeroContactActivityModule, contactModule);
    }

    @Override
    public ListHeroActivityComponent plus(ListHeroActivityModule listHeroActivityModule,
        PermissionRepositoryModule permissionRepositoryModule) {
      return new ListHeroActivityComponentImpl(listHeroActivityModule, permissionRepositoryModule);
    }

    /**
     * Hero onboarding component: permissions, an interactor joining parent, app and local
     * providers, a tracker, and a presenter with both schedulers.
     */
    private final class HeroOnboardingActivityComponentImpl implements HeroOnboardingActivityComponent {
      private MembersInjector<HeroOnboardingActivity> heroOnboardingActivityMembersInjector;

      private Provider<HeroOnboardingContract.IPresenter> presenterProvider;

      private Provider<RxPermissions> provideRxPermissionsProvider;

      private Provider<PermissionRepository> providePermissionRepositoryProvider;

      private Provider<HeroOnboardingContract.IInteractor> interactorProvider;

      private Provider<HeroOnboardingContract.ITracker> trackerProvider;

      private HeroOnboardingActivityComponentImpl(
          HeroOnboardingActivityModule heroOnboardingActivityModule,
          PermissionRepositoryModule permissionRepositoryModule) {
        Preconditions.checkNotNull(heroOnboardingActivityModule);
        Preconditions.checkNotNull(permissionRepositoryModule);
        initialize(heroOnboardingActivityModule, permissionRepositoryModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HeroOnboardingActivityModule heroOnboardingActivityModule,
          final PermissionRepositoryModule permissionRepositoryModule) {
        // RxPermissions and the permission repository are cached per onboarding component; the
        // list component builds its own pair.
        this.provideRxPermissionsProvider = DoubleCheck.provider(PermissionRepositoryModule_ProvideRxPermissionsFactory.create(permissionRepositoryModule));
        this.providePermissionRepositoryProvider = DoubleCheck.provider(PermissionRepositoryModule_ProvidePermissionRepositoryFactory.create(permissionRepositoryModule, provideRxPermissionsProvider));
        // The interactor gathers six providers: the parent's hero repository, geolocation
        // repository and phone validator, the app-level user repository and hero settings, and
        // this component's permission repository.
        this.interactorProvider = DoubleCheck.provider(HeroOnboardingActivityModule_ProvideOnboardingInteractorFactory.create(heroOnboardingActivityModule, heroRepositoryProvider, userRepositoryProvider, heroSettingsRepositoryProvider, providePermissionRepositoryProvider, geolocationRepositoryProvider, phoneValidatorProvider));
        this.trackerProvider = DoubleCheck.provider(HeroOnboardingActivityModule_ProvideOnboardingTrackerFactory.create(heroOnboardingActivityModule, resources, analytics));
        this.presenterProvider = DoubleCheck.provider(HeroOnboardingActivityModule_ProvideOnboardingPresenterFactory.create(heroOnboardingActivityModule, interactorProvider, trackerProvider, mainScheduler, ioScheduler));
        // The activity receives the app-wide phone formatter alongside its presenter.
        this.heroOnboardingActivityMembersInjector = HeroOnboardingActivity_MembersInjector.create(presenterProvider, phoneFormatter);
      }

      @Override
      public HeroOnboardingActivity inject(HeroOnboardingActivity arg0) {
        heroOnboardingActivityMembersInjector.injectMembers(arg0);
        return arg0;
      }
    }

    /**
     * Edit-contact component: contact repository from the ContactModule, hero contact mapper over
     * the app-wide phone formatter, an interactor over the hero repository, contact repository and
     * both mappers, and a presenter that also receives the parent's phone validator.
     */
    private final class EditHeroContactActivityComponentImpl implements EditHeroContactActivityComponent {
      private MembersInjector<EditHeroContactActivity> editHeroContactActivityMembersInjector;

      private Provider<EditHeroContactContract.IPresenter> presenterProvider;

      private Provider<ContactRepository> contactRepositoryProvider;

      private Provider<HeroContactMapper> provideHeroContactMapperProvider;

      private Provider<EditHeroContactContract.IInteractor> interactorProvider;

      private Provider<EditHeroContactContract.ITracker> trackerProvider;

      private Provider<PhoneFormatter> provideLocalPhoneFormatterProvider;

      private EditHeroContactActivityComponentImpl(
          EditHeroContactActivityModule editHeroContactActivityModule,
          ContactModule contactModule) {
        Preconditions.checkNotNull(editHeroContactActivityModule);
        Preconditions.checkNotNull(contactModule);
        initialize(editHeroContactActivityModule, contactModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final EditHeroContactActivityModule editHeroContactActivityModule,
          final ContactModule contactModule) {
        this.contactRepositoryProvider = DoubleCheck.provider(ContactModule_ProvideContactRepositoryFactory.create(contactModule));
        this.provideHeroContactMapperProvider = DoubleCheck.provider(EditHeroContactActivityModule_ProvideHeroContactMapperFactory.create(editHeroContactActivityModule, phoneFormatter));
        this.interactorProvider = DoubleCheck.provider(EditHeroContactActivityModule_ProvideInteractorFactory.create(editHeroContactActivityModule, heroRepositoryProvider, contactRepositoryProvider, heroMapperProvider, provideHeroContactMapperProvider));
        this.trackerProvider = DoubleCheck.provider(EditHeroContactActivityModule_ProvideTrackerFactory.create(editHeroContactActivityModule, resources, analytics));
        this.presenterProvider = DoubleCheck.provider(EditHeroContactActivityModule_ProvidePresenterFactory.create(editHeroContactActivityModule, interactorProvider, trackerProvider, mainScheduler, ioScheduler, phoneValidatorProvider));
        // The activity gets a phone formatter from this component's module, not the app-wide
        // phoneFormatter that the contact mapper uses; these are two separate bindings.
        this.provideLocalPhoneFormatterProvider = DoubleCheck.provider(EditHeroContactActivityModule_ProvideLocalPhoneFormatterFactory.create(editHeroContactActivityModule));
        this.editHeroContactActivityMembersInjector = EditHeroContactActivity_MembersInjector.create(presenterProvider, provideLocalPhoneFormatterProvider);
      }

      @Override
      public EditHeroContactActivity inject(EditHeroContactActivity arg0) {
        editHeroContactActivityMembersInjector.injectMembers(arg0);
        return arg0;
      }
    }

    /**
     * List component: mirrors the onboarding wiring, but adds the hero mapper to the interactor,
     * leaves out hero settings and the phone validator, and gives the presenter the app-wide phone
     * formatter.
     */
    private final class ListHeroActivityComponentImpl implements ListHeroActivityComponent {
      private MembersInjector<ListHeroActivity> listHeroActivityMembersInjector;

      private Provider<ListHeroContract.IPresenter> presenterProvider;

      private Provider<RxPermissions> provideRxPermissionsProvider;

      private Provider<PermissionRepository> providePermissionRepositoryProvider;

      private Provider<ListHeroContract.IInteractor> interactorProvider;

      private Provider<ListHeroContract.ITracker> trackerProvider;

      private ListHeroActivityComponentImpl(ListHeroActivityModule listHeroActivityModule,
          PermissionRepositoryModule permissionRepositoryModule) {
        Preconditions.checkNotNull(listHeroActivityModule);
        Preconditions.checkNotNull(permissionRepositoryModule);
        initialize(listHeroActivityModule, permissionRepositoryModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ListHeroActivityModule listHeroActivityModule,
          final PermissionRepositoryModule permissionRepositoryModule) {
        this.provideRxPermissionsProvider = DoubleCheck.provider(PermissionRepositoryModule_ProvideRxPermissionsFactory.create(permissionRepositoryModule));
        this.providePermissionRepositoryProvider = DoubleCheck.provider(PermissionRepositoryModule_ProvidePermissionRepositoryFactory.create(permissionRepositoryModule, provideRxPermissionsProvider));
        // Interactor reads the parent's hero repository, geolocation repository and hero mapper
        // plus the app user repository and this component's permission repository.
        this.interactorProvider = DoubleCheck.provider(ListHeroActivityModule_ProvideHeroActivityInteractorFactory.create(listHeroActivityModule, heroRepositoryProvider, userRepositoryProvider, providePermissionRepositoryProvider, geolocationRepositoryProvider, heroMapperProvider));
        this.trackerProvider = DoubleCheck.provider(ListHeroActivityModule_ProvideHeroActivityTrackerFactory.create(listHeroActivityModule, resources, analytics));
        this.presenterProvider = DoubleCheck.provider(ListHeroActivityModule_ProvideHeroActivityPresenterFactory.create(listHeroActivityModule, interactorProvider, trackerProvider, mainScheduler, ioScheduler, phoneFormatter));
        this.listHeroActivityMembersInjector = ListHeroActivity_MembersInjector.create(presenterProvider);
      }

      @Override
      public ListHeroActivity inject(ListHeroActivity arg0) {
        listHeroActivityMembersInjector.injectMembers(arg0);
        return arg0;
      }
    }
  }

  /**
   * Inspection status view component: repository over default SharedPreferences, interactor,
   * tracker, and presenter with both schedulers, injected into the InspectionStatusView widget.
   */
  private final class InspectionStatusViewComponentImpl implements InspectionStatusViewComponent {
    private Provider<InspectionStatusRepository> inspectionStatusRepositoryProvider;

    private Provider<InspectionStatusContract.IInteractor> interactorProvider;

    private Provider<InspectionStatusContract.ITracker> trackerProvider;

    private Provider<InspectionStatusContract.IPresenter> presenterProvider;

    private MembersInjector<InspectionStatusView> inspectionStatusViewMembersInjector;

    private InspectionStatusViewComponentImpl(
        InspectionStatusViewModule inspectionStatusViewModule) {
      Preconditions.checkNotNull(inspectionStatusViewModule);
      initialize(inspectionStatusViewModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InspectionStatusViewModule inspectionStatusViewModule) {
      // The status repository reads the same default preferences as the app-level stores, but a
      // new repository object is created for each view component.
      this.inspectionStatusRepositoryProvider = DoubleCheck.provider(InspectionStatusViewModule_ProvideInspectionStatusRepositoryFactory.create(inspectionStatusViewModule, defaultSharedPreferences));
      this.interactorProvider = DoubleCheck.provider(InspectionStatusViewModule_ProvideInspectionStatusInteractorFactory.create(inspectionStatusViewModule, inspectionStatusRepositoryProvider));
      this.trackerProvider = DoubleCheck.provider(InspectionStatusViewModule_ProvideInspectionTrackerFactory.create(inspectionStatusViewModule, resources, analytics));
      this.presenterProvider = DoubleCheck.provider(InspectionStatusViewModule_ProvideInspectionStatusPresenterFactory.create(inspectionStatusViewModule, interactorProvider, mainScheduler, ioScheduler, trackerProvider));
      this.inspectionStatusViewMembersInjector = InspectionStatusView_MembersInjector.create(presenterProvider);
    }

    @Override
    public InspectionStatusView inject(InspectionStatusView arg0) {
      inspectionStatusViewMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Support widget component: a presenter built only from a tracker, injected into
   * SupportWidgetView.
   */
  private final class SupportWidgetComponentImpl implements SupportWidgetComponent {
    private Provider<SupportWidgetContract.IPresenter> presenterProvider;

    private Provider<SupportWidgetContract.ITracker> trackerProvider;

    private MembersInjector<SupportWidgetView> supportWidgetViewMembersInjector;

    private SupportWidgetComponentImpl(SupportWidgetModule supportWidgetModule) {
      Preconditions.checkNotNull(supportWidgetModule);
      initialize(supportWidgetModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SupportWidgetModule supportWidgetModule) {
      this.trackerProvider = DoubleCheck.provider(SupportWidgetModule_ProvideTrackerFactory.create(supportWidgetModule, resources, analytics));
      this.presenterProvider = DoubleCheck.provider(SupportWidgetModule_ProvideSupportWidgetPresenterFactory.create(supportWidgetModule, trackerProvider));
      this.supportWidgetViewMembersInjector = SupportWidgetView_MembersInjector.create(presenterProvider);
    }

    @Override
    public SupportWidgetView inject(SupportWidgetView arg0) {
      supportWidgetViewMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Support fragment component: same shape as the support widget, a tracker then a presenter over
   * it.
   */
  private final class SupportFragmentComponentImpl implements SupportFragmentComponent {
    private Provider<SupportFragmentContract.IPresenter> presenterProvider;

    private Provider<SupportFragmentContract.ITracker> trackerProvider;

    private MembersInjector<SupportFragment> supportFragmentMembersInjector;

    private SupportFragmentComponentImpl(SupportFragmentModule supportFragmentModule) {
      Preconditions.checkNotNull(supportFragmentModule);
      initialize(supportFragmentModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SupportFragmentModule supportFragmentModule) {
      this.trackerProvider = DoubleCheck.provider(SupportFragmentModule_ProvideTrackerFactory.create(supportFragmentModule, resources, analytics));
      this.presenterProvider = DoubleCheck.provider(SupportFragmentModule_ProvideSupportFragmentPresenterFactory.create(supportFragmentModule, trackerProvider));
      this.supportFragmentMembersInjector = SupportFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public SupportFragment inject(SupportFragment arg0) {
      supportFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Claim description component: a tracker and an interactor over the shared policy repository
   * feed a presenter that also receives main and I/O schedulers.
   */
  private final class ClaimDescriptionComponentImpl implements ClaimDescriptionComponent {
    private Provider<ClaimDescriptionContract.IPresenter> presenterProvider;

    private Provider<ClaimDescriptionContract.IInteractor> interactorProvider;

    private Provider<ClaimDescriptionContract.ITracker> provideSupportFragmentTrackerProvider;

    private MembersInjector<ClaimDescriptionActivity> claimDescriptionActivityMembersInjector;

    private ClaimDescriptionComponentImpl(ClaimDescriptionModule claimDescriptionModule) {
      Preconditions.checkNotNull(claimDescriptionModule);
      initialize(claimDescriptionModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ClaimDescriptionModule claimDescriptionModule) {
      this.provideSupportFragmentTrackerProvider = DoubleCheck.provider(ClaimDescriptionModule_ProvideSupportFragmentTrackerFactory.create(claimDescriptionModule, resources, analytics));
      this.interactorProvider = DoubleCheck.provider(ClaimDescriptionModule_ProvideInteractorFactory.create(claimDescriptionModule, policyRepository));
      this.presenterProvider = DoubleCheck.provider(ClaimDescriptionModule_ProvideSupportFragmentPresenterFactory.create(claimDescriptionModule, provideSupportFragmentTrackerProvider, interactorProvider, mainScheduler, ioScheduler));
      this.claimDescriptionActivityMembersInjector = ClaimDescriptionActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public ClaimDescriptionActivity inject(ClaimDescriptionActivity arg0) {
      claimDescriptionActivityMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Claim feedback component: its presenter depends only on a tracker built from resources and
   * analytics.
   */
  private final class ClaimFeedbackComponentImpl implements ClaimFeedbackComponent {
    private Provider<ClaimFeedbackContract.IPresenter> presenterProvider;

    private Provider<ClaimFeedbackContract.ITracker> provideSupportFragmentTrackerProvider;

    private MembersInjector<ClaimFeedbackActivity> claimFeedbackActivityMembersInjector;

    private ClaimFeedbackComponentImpl(ClaimFeedbackModule claimFeedbackModule) {
      Preconditions.checkNotNull(claimFeedbackModule);
      initialize(claimFeedbackModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ClaimFeedbackModule claimFeedbackModule) {
      this.provideSupportFragmentTrackerProvider = DoubleCheck.provider(ClaimFeedbackModule_ProvideTrackerFactory.create(claimFeedbackModule, resources, analytics));
      this.presenterProvider = DoubleCheck.provider(ClaimFeedbackModule_ProvideSupportFragmentPresenterFactory.create(claimFeedbackModule, provideSupportFragmentTrackerProvider));
      this.claimFeedbackActivityMembersInjector = ClaimFeedbackActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public ClaimFeedbackActivity inject(ClaimFeedbackActivity arg0) {
      claimFeedbackActivityMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Wear component. It builds an RxWear client from the application context, a wear repository on
   * it and a message listener on that repository; the service injector gets the listener and the
   * wear application, and a separate interactor, tracker and presenter chain goes to the
   * WearDataApplication injector.
   */
  private final class WearComponentImpl implements WearComponent {
    private MembersInjector<WearDataService> wearDataServiceMembersInjector;

    private Provider<WearContract.IApplication> provideWearDataApplicationProvider;

    private MembersInjector<WearDataApplication> wearDataApplicationMembersInjector;

    private Provider<WearDataServiceListener> provideWearMessageListenerProvider;

    private Provider<WearRepository> provideWearRepositoryProvider;

    private Provider<WearContract.ITracker> trackerProvider;

    private Provider<RxWear> provideRxWearProvider;

    private Provider<WearContract.IInteractor> interactorProvider;

    private Provider<WearContract.IPresenter> wearPresenterProvider;

    private WearComponentImpl(WearModule wearModule) {
      Preconditions.checkNotNull(wearModule);
      initialize(wearModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WearModule wearModule) {
      // The wear application is created from the module alone and cached, so the service injector
      // and provideWearApplication() share it.
      this.provideWearDataApplicationProvider = DoubleCheck.provider(WearModule_ProvideWearDataApplicationFactory.create(wearModule));
      this.provideRxWearProvider = DoubleCheck.provider(WearModule_ProvideRxWearFactory.create(wearModule, applicationContext));
      this.provideWearRepositoryProvider = DoubleCheck.provider(WearModule_ProvideWearRepositoryFactory.create(wearModule, provideRxWearProvider));
      this.provideWearMessageListenerProvider = DoubleCheck.provider(WearModule_ProvideWearMessageListenerFactory.create(wearModule, provideWearRepositoryProvider));
      this.wearDataServiceMembersInjector = WearDataService_MembersInjector.create(provideWearMessageListenerProvider, provideWearDataApplicationProvider);
      // Interactor joins the wear repository with the shared auth interactor, policy repository,
      // images repository and I/O scheduler.
      this.interactorProvider = DoubleCheck.provider(WearModule_ProvideWearDataInteractorFactory.create(wearModule, provideWearRepositoryProvider, authInteractorProvider, policyRepository, imagesRepository, ioScheduler));
      this.trackerProvider = DoubleCheck.provider(WearModule_ProvideWearDataTrackerFactory.create(wearModule, analytics));
      this.wearPresenterProvider = DoubleCheck.provider(WearModule_ProvideWearDataPresenterFactory.create(wearModule, interactorProvider, trackerProvider));
      // The WearDataApplication injector takes the application context directly alongside the
      // cached presenter.
      this.wearDataApplicationMembersInjector = WearDataApplication_MembersInjector.create(applicationContext, wearPresenterProvider);
    }

    /**
     * Returns the cached IApplication, the same instance injected into WearDataService by this
     * component.
     */
    @Override
    public WearContract.IApplication provideWearApplication() {
      return provideWearDataApplicationProvider.get();
    }

    @Override
    public WearDataService inject(WearDataService arg0) {
      wearDataServiceMembersInjector.injectMembers(arg0);
      return arg0;
    }

    @Override
    public WearDataApplication inject(WearDataApplication arg0) {
      wearDataApplicationMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Invite component: a repository from resources and the user repository, an interactor from
   * installed-app info, auth provider, that repository and the user repository, and a presenter
   * with tracker and both schedulers; the fragment also receives the share info directly.
   */
  private final class InviteComponentImpl implements InviteComponent {
    private MembersInjector<InviteFragment> inviteFragmentMembersInjector;

    private Provider<InviteContract.IPresenter> invitePresenterProvider;

    private Provider<AppShare> provideAppShareInfoProvider;

    private Provider<AppInstalledInfo> provideAppInstalledInfoProvider;

    private Provider<InviteRepository> provideInviteRepositoryProvider;

    private Provider<InviteContract.IInteractor> iInteractorProvider;

    private Provider<InviteContract.ITracker> provideInviteTrackerProvider;

    private InviteComponentImpl(InviteModule inviteModule) {
      Preconditions.checkNotNull(inviteModule);
      initialize(inviteModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InviteModule inviteModule) {
      this.provideAppShareInfoProvider = DoubleCheck.provider(InviteModule_ProvideAppShareInfoFactory.create(inviteModule));
      this.provideInviteTrackerProvider = DoubleCheck.provider(InviteModule_ProvideInviteTrackerFactory.create(inviteModule, resources, analytics));
      this.provideAppInstalledInfoProvider = DoubleCheck.provider(InviteModule_ProvideAppInstalledInfoFactory.create(inviteModule));
      this.provideInviteRepositoryProvider = DoubleCheck.provider(InviteModule_ProvideInviteRepositoryFactory.create(inviteModule, resources, userRepositoryProvider));
      this.iInteractorProvider = DoubleCheck.provider(InviteModule_ProvideInviteInteractorFactory.create(inviteModule, provideAppInstalledInfoProvider, authProviderProvider, provideInviteRepositoryProvider, userRepositoryProvider));
      this.invitePresenterProvider = DoubleCheck.provider(InviteModule_ProvideInvitePresenterFactory.create(inviteModule, provideInviteTrackerProvider, iInteractorProvider, mainScheduler, ioScheduler));
      this.inviteFragmentMembersInjector = InviteFragment_MembersInjector.create(provideAppShareInfoProvider, invitePresenterProvider);
    }

    @Override
    public InviteFragment inject(InviteFragment arg0) {
      inviteFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Menu component. Its inject methods return void, unlike most inject methods in this file.
   */
  private final class MenuComponentImpl implements MenuComponent {
    private MembersInjector<BaseMenuActivity.MenuDependencies> menuDependenciesMembersInjector;

    private Provider<IMenuTracker> provideAnalyticsProvider;

    private MembersInjector<DrawerMenuFragment> drawerMenuFragmentMembersInjector;

    private MenuComponentImpl(MenuModule menuModule) {
      Preconditions.checkNotNull(menuModule);
      initialize(menuModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MenuModule menuModule) {
      // MenuDependencies receives only urlInfo.
      this.menuDependenciesMembersInjector = BaseMenuActivity_MenuDependencies_MembersInjector.create(urlInfo);
      this.provideAnalyticsProvider = DoubleCheck.provider(MenuModule_ProvideMenuTrackerFactory.create(menuModule, resources, analytics));
      // The drawer fragment gets the user repository, menu tracker, hero settings and both
      // schedulers directly, without a presenter.
      this.drawerMenuFragmentMembersInjector = DrawerMenuFragment_MembersInjector.create(userRepositoryProvider, provideAnalyticsProvider, heroSettingsRepositoryProvider, mainScheduler, ioScheduler);
    }

    @Override
    public void inject(BaseMenuActivity.MenuDependencies arg0) {
      menuDependenciesMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(DrawerMenuFragment arg0) {
      drawerMenuFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Policy fragment component: the fragment receives only a tracker.
   */
  private final class PolicyFragmentComponentImpl implements PolicyFragmentComponent {
    private MembersInjector<PolicyFragment> policyFragmentMembersInjector;

    private Provider<PolicyContract.ITracker> providePolicyFragmentTrackerProvider;

    private PolicyFragmentComponentImpl(PolicyFragmentModule policyFragmentModule) {
      Preconditions.checkNotNull(policyFragmentModule);
      initialize(policyFragmentModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PolicyFragmentModule policyFragmentModule) {
      this.providePolicyFragmentTrackerProvider = DoubleCheck.provider(PolicyFragmentModule_ProvideTrackerFactory.create(policyFragmentModule, resources, analytics));
      this.policyFragmentMembersInjector = PolicyFragment_MembersInjector.create(providePolicyFragmentTrackerProvider);
    }

    @Override
    public PolicyFragment inject(PolicyFragment arg0) {
      policyFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Summary view component: the view gets the download manager bean, policy repository and a
   * tracker directly.
   */
  private final class SummaryViewComponentImpl implements SummaryViewComponent {
    private MembersInjector<SummaryView> summaryViewMembersInjector;

    private Provider<SummaryViewContract.ITracker> providePolicyFragmentTrackerProvider;

    private SummaryViewComponentImpl(SummaryViewModule summaryViewModule) {
      Preconditions.checkNotNull(summaryViewModule);
      initialize(summaryViewModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SummaryViewModule summaryViewModule) {
      this.providePolicyFragmentTrackerProvider = DoubleCheck.provider(SummaryViewModule_ProvideTrackerFactory.create(summaryViewModule, resources, analytics));
      this.summaryViewMembersInjector = SummaryView_MembersInjector.create(downloadManagerBeanProvider, policyRepository, providePolicyFragmentTrackerProvider);
    }

    @Override
    public SummaryView inject(SummaryView arg0) {
      summaryViewMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Password change component: the activity receives only a tracker.
   */
  private final class PasswordChangeActivityComponentImpl implements PasswordChangeActivityComponent {
    private MembersInjector<PasswordChangeActivity> passwordChangeActivityMembersInjector;

    private Provider<PasswordChangeContract.ITracker> providePasswordChangeTrackerProvider;

    private PasswordChangeActivityComponentImpl(
        PasswordChangeActivityModule passwordChangeActivityModule) {
      Preconditions.checkNotNull(passwordChangeActivityModule);
      initialize(passwordChangeActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final PasswordChangeActivityModule passwordChangeActivityModule) {
      this.providePasswordChangeTrackerProvider = DoubleCheck.provider(PasswordChangeActivityModule_ProvidePasswordChangeTrackerFactory.create(passwordChangeActivityModule, resources, analytics));
      this.passwordChangeActivityMembersInjector = PasswordChangeActivity_MembersInjector.create(providePasswordChangeTrackerProvider);
    }

    @Override
    public PasswordChangeActivity inject(PasswordChangeActivity arg0) {
      passwordChangeActivityMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Account component: Facebook LoginManager and CallbackManager, a Facebook service on the shared
   * Retrofit, a repository joining them with session data, then interactor, tracker and presenter.
   */
  private final class AccountActivityComponentImpl implements AccountActivityComponent {
    private Provider<FacebookService> facebookServiceProvider;

    private Provider<FacebookRepository> facebookRepositoryProvider;

    private Provider<AccountContract.IPresenter> presenterProvider;

    private Provider<CallbackManager> provideCallbackManagerProvider;

    private Provider<AccountContract.ITracker> trackerProvider;

    private Provider<AccountContract.IInteractor> interactorProvider;

    private MembersInjector<AccountActivity> accountActivityMembersInjector;

    private Provider<LoginManager> provideLoginManagerProvider;

    private AccountActivityComponentImpl(AccountActivityModule accountActivityModule) {
      Preconditions.checkNotNull(accountActivityModule);
      initialize(accountActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountActivityModule accountActivityModule) {
      this.trackerProvider = DoubleCheck.provider(AccountActivityModule_ProvideAccountTrackerFactory.create(accountActivityModule, resources, analytics));
      this.provideLoginManagerProvider = DoubleCheck.provider(AccountActivityModule_ProvideLoginManagerFactory.create(accountActivityModule));
      this.provideCallbackManagerProvider = DoubleCheck.provider(AccountActivityModule_ProvideCallbackManagerFactory.create(accountActivityModule));
      this.facebookServiceProvider = DoubleCheck.provider(AccountActivityModule_ProvideFacebookServiceFactory.create(accountActivityModule, retrofit));
      this.facebookRepositoryProvider = DoubleCheck.provider(AccountActivityModule_ProvideFacebookRepositoryFactory.create(accountActivityModule, provideLoginManagerProvider, provideCallbackManagerProvider, facebookServiceProvider, sessionDataProvider));
      this.interactorProvider = DoubleCheck.provider(AccountActivityModule_ProvideAccountInteractorFactory.create(accountActivityModule, facebookRepositoryProvider));
      // The presenter and the Facebook repository receive the same cached CallbackManager instance
      // from this component.
      this.presenterProvider = DoubleCheck.provider(AccountActivityModule_ProvideAccountPresenterFactory.create(accountActivityModule, trackerProvider, interactorProvider, mainScheduler, ioScheduler, provideCallbackManagerProvider));
      // The activity also receives session data and the app-wide phone formatter directly.
      this.accountActivityMembersInjector = AccountActivity_MembersInjector.create(sessionDataProvider, presenterProvider, phoneFormatter);
    }

    @Override
    public AccountActivity inject(AccountActivity arg0) {
      accountActivityMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Onboarding component: the activity gets a tracker and urlInfo, and its child builds the
   * password-forget fragment's presenter over the app-wide user repository.
   */
  private final class OnboardingActivityComponentImpl implements OnboardingActivityComponent {
    private MembersInjector<OnboardingActivity> onboardingActivityMembersInjector;

    private Provider<OnboardingContract.ITracker> onboardingTrackerProvider;

    private OnboardingActivityComponentImpl(OnboardingActivityModule onboardingActivityModule) {
      Preconditions.checkNotNull(onboardingActivityModule);
      initialize(onboardingActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OnboardingActivityModule onboardingActivityModule) {
      this.onboardingTrackerProvider = DoubleCheck.provider(OnboardingActivityModule_ProvideOnboardingTrackerFactory.create(onboardingActivityModule, resources, analytics));
      this.onboardingActivityMembersInjector = OnboardingActivity_MembersInjector.create(onboardingTrackerProvider, urlInfo);
    }

    @Override
    public PasswordForgetComponent plus(PasswordForgetModule passwordForgetModule) {
      return new PasswordForgetComponentImpl(passwordForgetModule);
    }

    @Override
    public OnboardingActivity inject(OnboardingActivity arg0) {
      onboardingActivityMembersInjector.injectMembers(arg0);
      return arg0;
    }

    private final class PasswordForgetComponentImpl implements PasswordForgetComponent {
      private Provider<PasswordForgetContract.IPresenter> presenterProvider;

      private MembersInjector<PasswordForgetFragment> passwordForgetFragmentMembersInjector;

      private PasswordForgetComponentImpl(PasswordForgetModule passwordForgetModule) {
        Preconditions.checkNotNull(passwordForgetModule);
        initialize(passwordForgetModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PasswordForgetModule passwordForgetModule) {
        this.presenterProvider = DoubleCheck.provider(PasswordForgetModule_ProvidePresenterFactory.create(passwordForgetModule, userRepositoryProvider));
        this.passwordForgetFragmentMembersInjector = PasswordForgetFragment_MembersInjector.create(presenterProvider);
      }

      @Override
      public PasswordForgetFragment inject(PasswordForgetFragment arg0) {
        passwordForgetFragmentMembersInjector.injectMembers(arg0);
        return arg0;
      }
    }
  }

  /**
   * Quotation component: the fragment receives a tracker and the shared urlInfo.
   */
  private final class QuotationFragmentComponentImpl implements QuotationFragmentComponent {
    private MembersInjector<QuotationFragment> quotationFragmentMembersInjector;

    private Provider<QuotationContract.ITracker> provideQuotationTrackerProvider;

    private QuotationFragmentComponentImpl(QuotationFragmentModule quotationFragmentModule) {
      Preconditions.checkNotNull(quotationFragmentModule);
      initialize(quotationFragmentModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final QuotationFragmentModule quotationFragmentModule) {
      this.provideQuotationTrackerProvider = DoubleCheck.provider(QuotationFragmentModule_ProvideQuotationTrackerFactory.create(quotationFragmentModule, resources, analytics));
      this.quotationFragmentMembersInjector = QuotationFragment_MembersInjector.create(provideQuotationTrackerProvider, urlInfo);
    }

    @Override
    public QuotationFragment inject(QuotationFragment arg0) {
      quotationFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Web destination component: the chooser fragment receives only a tracker.
   */
  private final class WebDestinationComponentImpl implements WebDestinationComponent {
    private MembersInjector<WebDestinationChooserFragment> webDestinationChooserFragmentMembersInjector;

    private Provider<WebDestinationChooserContract.ITracker> provideWebDestinationTrackerProvider;

    private WebDestinationComponentImpl(WebDestinationModule webDestinationModule) {
      Preconditions.checkNotNull(webDestinationModule);
      initialize(webDestinationModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebDestinationModule webDestinationModule) {
      this.provideWebDestinationTrackerProvider = DoubleCheck.provider(WebDestinationModule_ProvideWebDestinationTrackerFactory.create(webDestinationModule, resources, analytics));
      this.webDestinationChooserFragmentMembersInjector = WebDestinationChooserFragment_MembersInjector.create(provideWebDestinationTrackerProvider);
    }

    @Override
    public WebDestinationChooserFragment inject(WebDestinationChooserFragment arg0) {
      webDestinationChooserFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Credit card component: a payment settings service on the shared Retrofit, repository and
   * interactor over it, then tracker and presenter with both schedulers, injected into the editor
   * fragment.
   */
  private final class CreditCardActivityComponentImpl implements CreditCardActivityComponent {
    private MembersInjector<CreditCardEditorFragment> creditCardEditorFragmentMembersInjector;

    private Provider<CreditCardContract.ITracker> trackerProvider;

    private Provider<CreditCardContract.IPresenter> presenterProvider;

    private Provider<PaymentSettingsService> paymentSettingsServiceProvider;

    private Provider<PaymentSettingsRepository> paymentSettingsRepositoryProvider;

    private Provider<CreditCardContract.IInteractor> interactorProvider;

    private CreditCardActivityComponentImpl(CreditCardActivityModule creditCardActivityModule) {
      Preconditions.checkNotNull(creditCardActivityModule);
      initialize(creditCardActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreditCardActivityModule creditCardActivityModule) {
      this.paymentSettingsServiceProvider = DoubleCheck.provider(CreditCardActivityModule_ProvidePaymentSettingsServiceFactory.create(creditCardActivityModule, retrofit));
      this.paymentSettingsRepositoryProvider = DoubleCheck.provider(CreditCardActivityModule_ProvidePaymentSettingsRepositoryFactory.create(creditCardActivityModule, paymentSettingsServiceProvider));
      this.interactorProvider = DoubleCheck.provider(CreditCardActivityModule_ProvideCreditCardInteractorFactory.create(creditCardActivityModule, paymentSettingsRepositoryProvider));
      this.trackerProvider = DoubleCheck.provider(CreditCardActivityModule_ProvideCreditCardTrackerFactory.create(creditCardActivityModule, resources, analytics));
      this.presenterProvider = DoubleCheck.provider(CreditCardActivityModule_ProvideCreditCardPresenterFactory.create(creditCardActivityModule, interactorProvider, trackerProvider, mainScheduler, ioScheduler));
      this.creditCardEditorFragmentMembersInjector = CreditCardEditorFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public CreditCardEditorFragment inject(CreditCardEditorFragment arg0) {
      creditCardEditorFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Policy list component: the presenter depends only on session data.
   */
  private final class PolicyListFragmentComponentImpl implements PolicyListFragmentComponent {
    private Provider<PolicyListContract.IPresenter> presenterProvider;

    private MembersInjector<PolicyListFragment> policyListFragmentMembersInjector;

    private PolicyListFragmentComponentImpl(PolicyListFragmentModule policyListFragmentModule) {
      Preconditions.checkNotNull(policyListFragmentModule);
      initialize(policyListFragmentModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PolicyListFragmentModule policyListFragmentModule) {
      this.presenterProvider = DoubleCheck.provider(PolicyListFragmentModule_ProvidePolicyListPresenterFactory.create(policyListFragmentModule, sessionDataProvider));
      this.policyListFragmentMembersInjector = PolicyListFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public PolicyListFragment inject(PolicyListFragment arg0) {
      policyListFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Web view component: the presenter is built from urlInfo.
   */
  private final class WebViewComponentImpl implements WebViewComponent {
    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

    private Provider<WebViewContract.IPresenter> presenterProvider;

    private WebViewComponentImpl(WebViewModule webViewModule) {
      Preconditions.checkNotNull(webViewModule);
      initialize(webViewModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebViewModule webViewModule) {
      this.presenterProvider = DoubleCheck.provider(WebViewModule_ProvideWebViewPresenterFactory.create(webViewModule, urlInfo));
      this.webViewActivityMembersInjector = WebViewActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public WebViewActivity inject(WebViewActivity arg0) {
      webViewActivityMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Splash component: installation info, a hero shortcut manager and a BranchIORepository from its
   * module, then a presenter combining them with hero settings, the auth provider, the
   * notification center interactor and both schedulers.
   */
  private final class SplashComponentImpl implements SplashComponent {
    private Provider<BranchIORepository> provideBranchIORepositoryProvider;

    private Provider<SplashContract.IPresenter> presenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private Provider<HeroShortcutManager> provideHeroShortcutManagerProvider;

    private Provider<AppInstallation> provideAppInstallationProvider;

    private SplashComponentImpl(SplashModule splashModule) {
      Preconditions.checkNotNull(splashModule);
      initialize(splashModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashModule splashModule) {
      this.provideAppInstallationProvider = DoubleCheck.provider(SplashModule_ProvideAppInstallationFactory.create(splashModule));
      this.provideHeroShortcutManagerProvider = DoubleCheck.provider(SplashModule_ProvideHeroShortcutManagerFactory.create(splashModule));
      this.provideBranchIORepositoryProvider = DoubleCheck.provider(SplashModule_ProvideBranchIORepositoryFactory.create(splashModule));
      this.presenterProvider = DoubleCheck.provider(SplashModule_ProvidePresenterFactory.create(splashModule, provideAppInstallationProvider, heroSettingsRepositoryProvider, authProviderProvider, provideHeroShortcutManagerProvider, notificationCenterInteractor, provideBranchIORepositoryProvider, mainScheduler, ioScheduler));
      this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public SplashActivity inject(SplashActivity arg0) {
      splashActivityMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Claim status detail component; the provider typed as ClaimStatusDetailContract.ModelView is
   * what the fragment receives.
   */
  private final class ClaimStatusDetailComponentImpl implements ClaimStatusDetailComponent {
    private Provider<ClaimStatusDetailContract.ModelView> presenterProvider;

    private Provider<ClaimStatusDetailContract.IInteractor> providesInteractorProvider;

    private MembersInjector<ClaimActivityStatusFragment> claimActivityStatusFragmentMembersInjector;

    private ClaimStatusDetailComponentImpl(ClaimStatusDetailModule claimStatusDetailModule) {
      Preconditions.checkNotNull(claimStatusDetailModule);
      initialize(claimStatusDetailModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ClaimStatusDetailModule claimStatusDetailModule) {
      // Interactor over the shared policy repository, then a presenter with both schedulers over
      // that interactor.
      this.providesInteractorProvider = DoubleCheck.provider(ClaimStatusDetailModule_ProvideInteractorFactory.create(claimStatusDetailModule, policyRepository));
      this.presenterProvider = DoubleCheck.provider(ClaimStatusDetailModule_ProvidePresenterFactory.create(claimStatusDetailModule, providesInteractorProvider, mainScheduler, ioScheduler));
      this.claimActivityStatusFragmentMembersInjector = ClaimActivityStatusFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public ClaimActivityStatusFragment inject(ClaimActivityStatusFragment arg0) {
      claimActivityStatusFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Questionnaire component: an auto physical inspection service on the shared Retrofit,
   * repository and interactor over it, a tracker, and a presenter taking main and I/O schedulers
   * first, then interactor and tracker.
   */
  private final class InspectionNoticeQuestionnaireComponentImpl implements InspectionNoticeQuestionnaireComponent {
    private Provider<AutoPhysicalInspectionService> autoPhysicalInspectionServiceProvider;

    private Provider<AutoPhysicalInspectionRepository> autoPhysicalInspectionRepositoryProvider;

    private Provider<InspectionNoticeQuestionnaireContract.IPresenter> presenterProvider;

    private Provider<InspectionNoticeQuestionnaireContract.IInteractor> interactorProvider;

    private MembersInjector<InspectionNoticeQuestionnaireFragment> inspectionNoticeQuestionnaireFragmentMembersInjector;

    private Provider<InspectionNoticeQuestionnaireContract.ITracker> trackerProvider;

    private InspectionNoticeQuestionnaireComponentImpl(
        InspectionNoticeQuestionnaireModule inspectionNoticeQuestionnaireModule) {
      Preconditions.checkNotNull(inspectionNoticeQuestionnaireModule);
      initialize(inspectionNoticeQuestionnaireModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final InspectionNoticeQuestionnaireModule inspectionNoticeQuestionnaireModule) {
      this.autoPhysicalInspectionServiceProvider = DoubleCheck.provider(InspectionNoticeQuestionnaireModule_ProvideAutoPhysicalInspectionServiceFactory.create(inspectionNoticeQuestionnaireModule, retrofit));
      this.autoPhysicalInspectionRepositoryProvider = DoubleCheck.provider(InspectionNoticeQuestionnaireModule_ProvideAutoPhysicalInspectionRepositoryFactory.create(inspectionNoticeQuestionnaireModule, autoPhysicalInspectionServiceProvider));
      this.interactorProvider = DoubleCheck.provider(InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnaireInteractorFactory.create(inspectionNoticeQuestionnaireModule, autoPhysicalInspectionRepositoryProvider));
      this.trackerProvider = DoubleCheck.provider(InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnaireTrackerFactory.create(inspectionNoticeQuestionnaireModule, resources, analytics));
      this.presenterProvider = DoubleCheck.provider(InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnairePresenterFactory.create(inspectionNoticeQuestionnaireModule, mainScheduler, ioScheduler, interactorProvider, trackerProvider));
      this.inspectionNoticeQuestionnaireFragmentMembersInjector = InspectionNoticeQuestionnaireFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public InspectionNoticeQuestionnaireFragment inject(InspectionNoticeQuestionnaireFragment arg0) {
      inspectionNoticeQuestionnaireFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Inspection notice component: the activity gets the shared navigation helper and a presenter
   * built from its tracker.
   */
  private final class InspectionNoticeActivityComponentImpl implements InspectionNoticeActivityComponent {
    private Provider<InspectionNoticeContract.ITracker> trackerProvider;

    private Provider<InspectionNoticeContract.IPresenter> presenterProvider;

    private MembersInjector<InspectionNoticeActivity> inspectionNoticeActivityMembersInjector;

    private InspectionNoticeActivityComponentImpl(
        InspectionNoticeActivityModule inspectionNoticeActivityModule) {
      Preconditions.checkNotNull(inspectionNoticeActivityModule);
      initialize(inspectionNoticeActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final InspectionNoticeActivityModule inspectionNoticeActivityModule) {
      this.trackerProvider = DoubleCheck.provider(InspectionNoticeActivityModule_ProvideInspectionNoticeTrackerFactory.create(inspectionNoticeActivityModule, resources, analytics));
      this.presenterProvider = DoubleCheck.provider(InspectionNoticeActivityModule_ProvideInspectionNoticePresenterFactory.create(inspectionNoticeActivityModule, trackerProvider));
      this.inspectionNoticeActivityMembersInjector = InspectionNoticeActivity_MembersInjector.create(navigation, presenterProvider);
    }

    @Override
    public InspectionNoticeActivity inject(InspectionNoticeActivity arg0) {
      inspectionNoticeActivityMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Reset password component: the presenter works over the user repository with both schedulers.
   */
  private final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    private MembersInjector<PasswordResetActivity> passwordResetActivityMembersInjector;

    private Provider<ResetPasswordContract.IPresenter> presenterProvider;

    private ResetPasswordComponentImpl(ResetPasswordModule resetPasswordModule) {
      Preconditions.checkNotNull(resetPasswordModule);
      initialize(resetPasswordModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ResetPasswordModule resetPasswordModule) {
      this.presenterProvider = DoubleCheck.provider(ResetPasswordModule_ProvidePresenterFactory.create(resetPasswordModule, userRepositoryProvider, mainScheduler, ioScheduler));
      this.passwordResetActivityMembersInjector = PasswordResetActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public PasswordResetActivity inject(PasswordResetActivity arg0) {
      passwordResetActivityMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Vehicle plate endorsement component: one cached presenter serves the activity and both
   * fragments, so all three screens injected through the same component share any state held by
   * the presenter.
   */
  private final class VehiclePlateEndorsementActivityComponentImpl implements VehiclePlateEndorsementActivityComponent {
    private Provider<VehicleEndorsementService> provideVehicleServiceProvider;

    private Provider<VehicleEndorsementRepository> provideRepositoryProvider;

    private MembersInjector<VehiclePlateEndorsementActivity> vehiclePlateEndorsementActivityMembersInjector;

    private Provider<LicensePlateFormatter> provideLicensePlateFormatterProvider;

    private Provider<VehiclePlateEndorsementContract.IPresenter> providePresenterProvider;

    private Provider<VehiclePlateEndorsementContract.IInteractor> provideInteractorProvider;

    private Provider<VehiclePlateEndorsementContract.ITracker> provideTrackerProvider;

    private MembersInjector<VehicleEndorsementResultFragment> vehicleEndorsementResultFragmentMembersInjector;

    private MembersInjector<VehiclePlateEndorsementEditFragment> vehiclePlateEndorsementEditFragmentMembersInjector;

    private VehiclePlateEndorsementActivityComponentImpl(
        VehiclePlateEndorsementActivityModule vehiclePlateEndorsementActivityModule) {
      Preconditions.checkNotNull(vehiclePlateEndorsementActivityModule);
      initialize(vehiclePlateEndorsementActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final VehiclePlateEndorsementActivityModule vehiclePlateEndorsementActivityModule) {
      this.provideVehicleServiceProvider = DoubleCheck.provider(VehiclePlateEndorsementActivityModule_ProvideVehicleServiceFactory.create(vehiclePlateEndorsementActivityModule, retrofit));
      this.provideRepositoryProvider = DoubleCheck.provider(VehiclePlateEndorsementActivityModule_ProvideRepositoryFactory.create(vehiclePlateEndorsementActivityModule, provideVehicleServiceProvider));
      this.provideInteractorProvider = DoubleCheck.provider(VehiclePlateEndorsementActivityModule_ProvideInteractorFactory.create(vehiclePlateEndorsementActivityModule, provideRepositoryProvider));
      this.provideTrackerProvider = DoubleCheck.provider(VehiclePlateEndorsementActivityModule_ProvideTrackerFactory.create(vehiclePlateEndorsementActivityModule, resources, analytics));
      // The presenter takes I/O and computation schedulers but not the main one; the fragments
      // below receive mainScheduler themselves.
      this.providePresenterProvider = DoubleCheck.provider(VehiclePlateEndorsementActivityModule_ProvidePresenterFactory.create(vehiclePlateEndorsementActivityModule, provideInteractorProvider, provideTrackerProvider, ioScheduler, computationScheduler));
      this.vehiclePlateEndorsementActivityMembersInjector = VehiclePlateEndorsementActivity_MembersInjector.create(providePresenterProvider);
      // The license plate formatter is assigned after the activity injector because only the edit
      // fragment injector, wired next, needs it.
      this.provideLicensePlateFormatterProvider = DoubleCheck.provider(VehiclePlateEndorsementActivityModule_ProvideLicensePlateFormatterFactory.create(vehiclePlateEndorsementActivityModule));
      this.vehiclePlateEndorsementEditFragmentMembersInjector = VehiclePlateEndorsementEditFragment_MembersInjector.create(providePresenterProvider, provideLicensePlateFormatterProvider, mainScheduler);
      // The result fragment gets the shared presenter, the main scheduler and the navigation
      // helper.
      this.vehicleEndorsementResultFragmentMembersInjector = VehicleEndorsementResultFragment_MembersInjector.create(providePresenterProvider, mainScheduler, navigation);
    }

    /**
     * Activity and fragments are injected separately; injecting the activity does not fill the
     * fragments.
     */
    @Override
    public VehiclePlateEndorsementActivity inject(VehiclePlateEndorsementActivity arg0) {
      vehiclePlateEndorsementActivityMembersInjector.injectMembers(arg0);
      return arg0;
    }

    @Override
    public VehiclePlateEndorsementEditFragment inject(VehiclePlateEndorsementEditFragment arg0) {
      vehiclePlateEndorsementEditFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }

    @Override
    public VehicleEndorsementResultFragment inject(VehicleEndorsementResultFragment arg0) {
      vehicleEndorsementResultFragmentMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }

  /**
   * Notification center component: a tracker, then a presenter over tracker, both schedulers, the
   * shared notification center interactor and the auth provider; the activity also receives
   * navigation.
   */
  private final class NotificationCenterActivityComponentImpl implements NotificationCenterActivityComponent {
    private Provider<NotificationCenterContract.IPresenter> presenterProvider;

    private Provider<NotificationCenterContract.ITracker> trackerProvider;

    private MembersInjector<NotificationCenterActivity> notificationCenterActivityMembersInjector;

    private NotificationCenterActivityComponentImpl(
        NotificationCenterActivityModule notificationCenterActivityModule) {
      Preconditions.checkNotNull(notificationCenterActivityModule);
      initialize(notificationCenterActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NotificationCenterActivityModule notificationCenterActivityModule) {
      this.trackerProvider = DoubleCheck.provider(NotificationCenterActivityModule_ProvideNotificationCenterTrackerFactory.create(notificationCenterActivityModule, resources, analytics));
      this.presenterProvider = DoubleCheck.provider(NotificationCenterActivityModule_ProvideNotificationCenterPresenterFactory.create(notificationCenterActivityModule, trackerProvider, mainScheduler, ioScheduler, notificationCenterInteractor, authProviderProvider));
      this.notificationCenterActivityMembersInjector = NotificationCenterActivity_MembersInjector.create(presenterProvider, navigation);
    }

    @Override
    public NotificationCenterActivity inject(NotificationCenterActivity arg0) {
      notificationCenterActivityMembersInjector.injectMembers(arg0);
      return arg0;
    }
  }
}
