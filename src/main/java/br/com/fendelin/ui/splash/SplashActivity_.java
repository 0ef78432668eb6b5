/*
 * AndroidAnnotations subclass of SplashActivity that fills the @Bean navigation field, sets the
 * empty layout, and reports view changes to listeners. It also provides an intent builder for
 * starting the splash screen. onCreate installs this activity's notifier while the parent's
 * onCreate runs, so listeners registered during that call attach here, then restores the previous
 * notifier. IntentBuilder_ chooses how to start the activity from the fragment or context it was
 * built with.
 */
package br.com.fendelin.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;
import br.com.fendelin.util.Navigation_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_ extends SplashActivity implements HasViews {

    /**
     * Collects the view listeners registered during onCreate and informs them after each
     * setContentView.
     */
    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous global notifier is kept and restored after super.onCreate, so the global
        // notifier is left as it was found.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(notifier_);
        // Assigned before super.onCreate, so the bean is already present while the parent's
        // onCreate and injection run.
        navigation = Navigation_.getInstance_(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // The layout is set after the parent's onCreate, so view listeners fire only after the
        // presenter has been injected.
        setContentView(R.layout.activity_empty);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies only after the content is in place.
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier_.notifyViewChanged(this);
    }

    public static SplashActivity_.IntentBuilder_ intent(Context context) {
        return new SplashActivity_.IntentBuilder_(context);
    }

    public static SplashActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SplashActivity_.IntentBuilder_(fragment);
    }

    public static SplashActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SplashActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<SplashActivity_.IntentBuilder_> {

        /**
         * Holds the android.app.Fragment when the builder is created from one; its startForResult
         * call passes lastOptions.
         */
        private android.app.Fragment fragmentSupport_;

        /**
         * Holds the support-library fragment when the builder is created from one; its
         * startForResult call passes no options.
         */
        private android.support.v4.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SplashActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order of preference: support fragment, then platform fragment, then an
            // Activity context, else a plain context.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragmentSupport_ != null) {
                    fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped and the intent is started normally.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's context, even when a fragment did the
            // launch.
            return new PostActivityStarter(context);
        }

    }

}
