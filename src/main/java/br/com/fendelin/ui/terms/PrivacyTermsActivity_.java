/*
 * Concrete privacy terms screen that performs the wiring its parent declares. onCreate loads
 * resources and helper singletons in init_, runs the base onCreate and sets the layout. Each
 * setContentView overload then tells this activity's notifier, which calls onViewChanged to look
 * up the views by id, run afterViewsModal and fill the title and HTML-rendered terms.
 * IntentBuilder_ launches the screen from a context, a platform fragment or a support fragment.
 */
package br.com.fendelin.ui.terms;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.api.ApiHandler_;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.ui.base.event.activity.ActivityEventBus_;
import br.com.fendelin.util.Navigation_;
import br.com.fendelin.util.PermissionManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivacyTermsActivity_
    extends PrivacyTermsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this activity's own while the listener is
        // registered and init_ and the base onCreate run, then the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // init_ runs before super.onCreate so the inherited helper fields are already set when the
        // base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last; the override below triggers onViewChanged, which needs privacyTermsString
        // already loaded by init_.
        setContentView(R.layout.activity_privacy_terms);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        privacyTermsString = resources_.getString(R.string.privacy_terms);
        activityEventBus = ActivityEventBus_.getInstance_(this);
        permissionManager = PermissionManager_.getInstance_(this);
        apiHandler = ApiHandler_.getInstance_(this);
        navigation = Navigation_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies after the view tree exists, so each later setContentView call
        // binds the views again from the new tree.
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

    public static PrivacyTermsActivity_.IntentBuilder_ intent(Context context) {
        return new PrivacyTermsActivity_.IntentBuilder_(context);
    }

    public static PrivacyTermsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PrivacyTermsActivity_.IntentBuilder_(fragment);
    }

    public static PrivacyTermsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PrivacyTermsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout must contain the title and privacy_terms_text ids; otherwise findViewById
        // returns null and the setText calls below throw.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        toolbarShadow = hasViews.findViewById(R.id.toolbar_shadow);
        privacyTermsText = ((TextView) hasViews.findViewById(R.id.privacy_terms_text));
        afterViewsModal();
        titleView.setText(R.string.privacy_title);
        // Html.fromHtml renders the string's markup, so tags in the privacy_terms resource become
        // styled text instead of literal characters.
        privacyTermsText.setText(Html.fromHtml(privacyTermsString));
    }

    @Override
    public void handleException(final Throwable throwable, final OnResponseError.TryAgain delayedTryAgain) {
        // The base handler always runs as a task posted to the UI thread with zero delay, so
        // callers on background threads still reach it on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PrivacyTermsActivity_.super.handleException(throwable, delayedTryAgain);
            }

        }, 0);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PrivacyTermsActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, PrivacyTermsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PrivacyTermsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), PrivacyTermsActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launcher precedence is support fragment, then platform fragment, then an Activity
            // context, so the result returns to that caller. The support fragment path passes no
            // lastOptions. A non-Activity context cannot receive results, so it falls back to
            // startActivity and requestCode is dropped.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
