/*
 * Subclass of OnboardingActivity that fills in its dependencies, makes the window full screen,
 * binds views, starts the background video and builds intents that launch this screen. onCreate
 * makes this instance a listener of its own notifier and runs init_ before the parent's onCreate.
 * setContentView then fires the notifier, which calls onViewChanged. onViewChanged binds the
 * views, builds and injects the component, prepares the video and finally calls showOnboarding.
 * handleException is moved onto the UI thread, and IntentBuilder_ picks a fragment, an Activity or
 * a plain context to start the screen from.
 */
package br.com.fendelin.ui.onboard;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import br.com.fendelin.R;
import br.com.fendelin.domain.api.ApiHandler_;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.ui.base.event.activity.ActivityEventBus_;
import br.com.fendelin.ui.onboard.di.OnboardingActivityComponentCreator;
import br.com.fendelin.ui.onboard.di.OnboardingActivityModule;
import br.com.fendelin.ui.widget.CroppedTextureView;
import br.com.fendelin.util.Navigation_;
import br.com.fendelin.util.PermissionManager_;

import com.crashlytics.android.Crashlytics;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import timber.log.Timber;

public final class OnboardingActivity_
    extends OnboardingActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to whichever notifier is current, so swapping
        // first makes this activity a listener of viewChangedNotifier_; restoring the previous
        // notifier afterwards leaves the shared static slot as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // init_ runs before super.onCreate so the singletons and the full-screen flag are in place
        // before the parent's creation code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The notifier is already restored here, but viewChangedNotifier_ still holds this
        // activity, so the override below triggers onViewChanged.
        setContentView(R.layout.activity_onboarding);
    }

    private void init_(Bundle savedInstanceState) {
        activityEventBus = ActivityEventBus_.getInstance_(this);
        permissionManager = PermissionManager_.getInstance_(this);
        apiHandler = ApiHandler_.getInstance_(this);
        navigation = Navigation_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Each overload notifies only after the view is set, so onViewChanged can find views in the
     * new hierarchy.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The three overloads decide which starter startForResult uses later.
     */
    public static OnboardingActivity_.IntentBuilder_ intent(Context context) {
        return new OnboardingActivity_.IntentBuilder_(context);
    }

    public static OnboardingActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new OnboardingActivity_.IntentBuilder_(fragment);
    }

    public static OnboardingActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new OnboardingActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        videoView = ((CroppedTextureView) hasViews.findViewById(R.id.video_view));
        firstFrame = ((ImageView) hasViews.findViewById(R.id.first_frame));
        blurredFrame = ((ImageView) hasViews.findViewById(R.id.bluried_frame));
        rootView = hasViews.findViewById(R.id.onboarding_activity);
        disclaimerView = hasViews.findViewById(R.id.onboarding_disclaimer);
        // The application object must implement OnboardingActivityComponentCreator, or this cast
        // throws ClassCastException; injection must come before the next line, which reads the
        // injected tracker.
        OnboardingActivityComponentCreator creator = (OnboardingActivityComponentCreator) getApplicationContext();
        component = creator.plus(new OnboardingActivityModule());
        component.inject(OnboardingActivity_.this);
        this.tracker.trackNonLogged();
        // The URI points at the raw onboarding video in this app's own package. If setVideoURI
        // throws, the error is logged and the static first frame replaces the video view. The
        // listeners below are attached in either case.
        final String viewUri = "android.resource://" + getPackageName() + "/" + R.raw.video_onboard;
        try {
            videoView.setVideoURI(Uri.parse(viewUri));
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e.getMessage());
            videoView.setVisibility(View.GONE);
            firstFrame.setVisibility(View.VISIBLE);
        }
        videoView.requestFocus();
        videoView.setOnPreparedListener(VideoPreparedListener.create(this));
        videoView.setOnCompletionListener(VideoCompletionListener.create(this));
        videoView.setOnErrorListener(VideoErrorListener.create(this));
        // showOnboarding is the last step, after injection and video setup.
        OnboardingActivity_.super.showOnboarding();
    }

    @Override
    public void handleException(final Throwable throwable, final OnResponseError.TryAgain tryAgain) {
        // Posting with an empty id and zero delay hands the parent's error handling to the main
        // thread, so it can be reported from any thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                OnboardingActivity_.super.handleException(throwable, tryAgain);
            }
        }, 0);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<OnboardingActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment supportFragment_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, OnboardingActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), OnboardingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), OnboardingActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The precedence is support fragment, then platform fragment, then an Activity
            // context. A non-Activity context falls back to startActivity, which gets no request
            // code and so returns no result. The support-fragment path passes no options.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
