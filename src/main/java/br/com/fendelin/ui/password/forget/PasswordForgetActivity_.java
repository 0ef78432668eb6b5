/*
 * Concrete activity that wires PasswordForgetActivity at runtime: it reads intent extras, binds
 * views and click handlers, injects the repository and starts the first send. onCreate reads
 * extras and sets helper fields before super.onCreate, then calls setContentView. Every
 * setContentView variant notifies onViewChanged, which looks up views, attaches the resend and
 * continue listeners, runs afterViewsModal, performs Dagger injection, sends the email silently
 * and fills in the success content. Exception callbacks are re-posted to the UI thread. The nested
 * IntentBuilder_ starts this screen with the forgotPassword and email extras.
 */
package br.com.fendelin.ui.password.forget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.fendelin.CustomApplication;
import br.com.fendelin.R;
import br.com.fendelin.domain.api.ApiHandler_;
import br.com.fendelin.shared.remote.exception.ClientException;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PasswordForgetActivity_ extends PasswordForgetActivity implements HasViews, OnViewChangedListener {

    /**
     * Extra keys that injectExtras reads back; the literal strings used there must match these.
     */
    public static final String EMAIL_EXTRA = "email";
    public static final String FORGOT_PASSWORD_EXTRA = "forgotPassword";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier while super.onCreate runs, then restores the previous
        // one, so listeners registered during creation attach here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        activityEventBus = ActivityEventBus_.getInstance_(this);
        permissionManager = PermissionManager_.getInstance_(this);
        apiHandler = ApiHandler_.getInstance_(this);
        navigation = Navigation_.getInstance_(this);
        // Extras are loaded before super.onCreate, so forgotPassword and email are set before any
        // view setup uses them.
        injectExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Calling setContentView last triggers onViewChanged, which relies on the fields set
        // above.
        setContentView(br.com.fendelin.R.layout.activity_password_email);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change reruns onViewChanged, which rebinds the views and repeats the silent
        // send.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The Context variant starts from that context; the fragment variants use the fragment's
     * activity and return results to the fragment.
     */
    public static PasswordForgetActivity_.IntentBuilder_ intent(Context context) {
        return new PasswordForgetActivity_.IntentBuilder_(context);
    }

    public static PasswordForgetActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PasswordForgetActivity_.IntentBuilder_(fragment);
    }

    public static PasswordForgetActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new PasswordForgetActivity_.IntentBuilder_(fragment);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // findViewById returns null for ids missing from the layout, hence the null checks before
        // listeners are attached.
        toolbar = ((android.support.v7.widget.Toolbar) hasViews.findViewById(br.com.fendelin.R.id.toolbar));
        title = ((TextView) hasViews.findViewById(br.com.fendelin.R.id.title));
        infoText = ((TextView) hasViews.findViewById(br.com.fendelin.R.id.info));
        emailText = ((TextView) hasViews.findViewById(br.com.fendelin.R.id.info_email));
        loadingView = ((ProgressBar) hasViews.findViewById(br.com.fendelin.R.id.loading));
        successIcon = ((ImageView) hasViews.findViewById(br.com.fendelin.R.id.ic_success));
        errorIcon = ((ImageView) hasViews.findViewById(br.com.fendelin.R.id.ic_error));
        continueButton = ((Button) hasViews.findViewById(br.com.fendelin.R.id.continue_button));
        resendEmailButton = ((Button) hasViews.findViewById(br.com.fendelin.R.id.resend_email));
        if (resendEmailButton != null) {
            resendEmailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A resend started by the user shows loading and posts SuccessVO on success.
                    PasswordForgetActivity_.this.sendEmail(true);
                }
            });
        }
        if (continueButton != null) {
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordForgetActivity_.this.finish();
                }
            });
        }
        afterViewsModal();
        ((CustomApplication) getApplication()).getAppComponent().inject(this);
        // The first send runs without the loading state, and updateContent shows the success
        // layout at once rather than waiting for the result.
        super.sendEmail(false);
        super.updateContent();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(br.com.fendelin.R.menu.toolbar_white_items, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void injectExtras() {
        // A missing key leaves the field at its previous value, which is false or null if it was
        // never set.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("forgotPassword")) {
                forgotPassword = extras_.getBoolean("forgotPassword");
            }
            if (extras_.containsKey("email")) {
                email = extras_.getString("email");
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Rereads extras so a replacement intent updates forgotPassword and email; the views are
        // not refreshed here.
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    public final void handleException(final Throwable throwable, final OnResponseError.TryAgain tryAgain) {
        // Posts the base handler to the UI thread with no delay, so it runs on the main thread
        // whichever thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PasswordForgetActivity_.super.handleException(throwable, tryAgain);
            }
        }, 0L);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onClientException(final ClientException error) {
        // The same re-posting applies to EventBus deliveries and to direct calls from the error
        // path in sendEmail.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PasswordForgetActivity_.super.onClientException(error);
            }
        }, 0L);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<PasswordForgetActivity_.IntentBuilder_> {

        /**
         * The constructor used decides which of the two fragment fields is set; startForResult
         * uses it to route the result back to that fragment.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PasswordForgetActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), PasswordForgetActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PasswordForgetActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then an Activity context; a
            // context that is not an Activity can only start the screen without a result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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

        /**
         * Both setters write under the same keys that injectExtras reads.
         */
        public PasswordForgetActivity_.IntentBuilder_ forgotPassword(boolean forgotPassword) {
            return super.extra(FORGOT_PASSWORD_EXTRA, forgotPassword);
        }

        public PasswordForgetActivity_.IntentBuilder_ email(String email) {
            return super.extra(EMAIL_EXTRA, email);
        }

    }

}
