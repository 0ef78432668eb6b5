/*
 * Assembles the account screen's objects for Dagger: the view and the activity come in through the
 * constructor, and everything else is built from other bindings. Login manager, callback manager,
 * Facebook service and session data feed the Facebook repository, the repository feeds the
 * interactor, and the interactor joins the tracker, both schedulers and the callback manager in
 * the presenter. Every provider here is @ActivityScope, so within one component each object is
 * built once and shared. The repository and presenter providers are instance methods because they
 * read the stored activity and view; the others are static.
 */
package br.com.fendelin.ui.account.di;

import android.app.Activity;
import android.content.res.Resources;

import br.com.fendelin.data.repository.facebook.FacebookRepository;
import br.com.fendelin.data.repository.facebook.FacebookRepositoryImpl;
import br.com.fendelin.data.repository.facebook.FacebookService;
import br.com.fendelin.domain.account.AccountContract;
import br.com.fendelin.domain.account.AccountInteractorImpl;
import br.com.fendelin.domain.tracking.tracker.account.AccountTracker;
import br.com.fendelin.shared.cache.SessionData;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.account.AccountPresenter;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class AccountActivityModule {

    /**
     * Package-private so the factories in this package can read them. The view gets the presenter
     * callbacks, and the activity hosts the Facebook login screen.
     */
    final AccountContract.IView view;
    final Activity activity;

    /**
     * Both arguments are stored as given and reach the repository and presenter only when those
     * bindings are first requested.
     */
    public AccountActivityModule(AccountContract.IView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Resources and IAnalytics are not provided by this module, so they must come from the parent
     * graph of the subcomponent.
     */
    @Provides
    @ActivityScope
    static AccountContract.ITracker provideAccountTracker(Resources resources, IAnalytics analytics) {
        return new AccountTracker(resources, analytics);
    }

    /**
     * getInstance returns the SDK-wide manager, so the scope only caches the reference; every
     * component sees the same object.
     */
    @Provides
    @ActivityScope
    static LoginManager provideLoginManager() {
        return LoginManager.getInstance();
    }

    /**
     * One callback manager per component: the presenter forwards activity results to the same
     * instance the repository registered its login callback on.
     */
    @Provides
    @ActivityScope
    static CallbackManager provideCallbackManager() {
        return CallbackManager.Factory.create();
    }

    /**
     * retrofit.create builds an implementation of the FacebookService interface from its annotated
     * methods, using the Retrofit instance from the parent graph.
     */
    @Provides
    @ActivityScope
    static FacebookService provideFacebookService(Retrofit retrofit) {
        return retrofit.create(FacebookService.class);
    }

    /**
     * The callback manager passed here is the scoped instance, the same object the presenter
     * receives below.
     */
    @Provides
    @ActivityScope
    FacebookRepository provideFacebookRepository(LoginManager loginManager,
                                                 CallbackManager callbackManager,
                                                 FacebookService facebookService,
                                                 SessionData sessionData) {
        return new FacebookRepositoryImpl(activity, loginManager, callbackManager, facebookService, sessionData);
    }

    @Provides
    @ActivityScope
    static AccountContract.IInteractor provideAccountInteractor(FacebookRepository facebookRepository) {
        return new AccountInteractorImpl(facebookRepository);
    }

    @Provides
    @ActivityScope
    AccountContract.IPresenter provideAccountPresenter(AccountContract.ITracker tracker,
                                                       AccountContract.IInteractor interactor,
                                                       @Named("MainScheduler") Scheduler mainScheduler,
                                                       @Named("IOScheduler") Scheduler ioScheduler,
                                                       CallbackManager callbackManager) {
        return new AccountPresenter(view, tracker, interactor, mainScheduler, ioScheduler, callbackManager);
    }
}
