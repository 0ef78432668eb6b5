/*
 * Connects wear features to the app. Once the app is created, it injects itself from the app's
 * wear component and asks the presenter to listen for data changes. It forwards wear message
 * events to the presenter and acts as its own view, launching the splash screen when asked.
 */
package br.com.fendelin.domain.wear;

import android.content.Context;
import android.content.Intent;

import br.com.fendelin.CustomApplication;
import br.com.fendelin.domain.wear.domain.WearContract;
import br.com.fendelin.ui.splash.SplashActivity_;

import javax.inject.Inject;
import javax.inject.Named;

public class WearDataApplication implements WearContract.IApplication, WearContract.IView {

    @Inject
    @Named("Application")
    Context context;

    @Inject
    WearContract.IPresenter presenter;

    /**
     * The constructor is private, so instances come only from here. Their injected fields stay
     * null until onAppCreated injects them.
     */
    public static WearDataApplication create() {
        return new WearDataApplication();
    }

    private WearDataApplication() {
    }

    @Override
    public void onAppCreated(CustomApplication app) {
        // Injection has to run first, because presenter is null until this call fills it.
        app.getWearComponent().inject(this);
        presenter.listenDataChangesForWear();
    }

    @Override
    public void onWearMessageFound() {
        presenter.listenWearMessages();
    }

    @Override
    public WearContract.IView getView() {
        return this;
    }

    @Override
    public void startApp() {
        Intent intent = new Intent(context, SplashActivity_.class);
        // Android requires this flag when starting an activity from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
