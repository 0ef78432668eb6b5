/*
 * The subclass of PasswordResetActivity that wires the screen up and lets other code start it. In
 * onCreate it makes its own OnViewChangedNotifier current, registers itself, fills the helper
 * fields, runs the base onCreate and then puts the old notifier back. Each setContentView override
 * then fires onViewChanged, which binds the views, hooks the save button and runs the base setup
 * methods. The static intent methods return an IntentBuilder_ that starts the screen from a
 * Context, a framework fragment or a support fragment. handleException moves the base handling
 * onto the UI thread.
 */
package br.com.fendelin.ui.password.reset;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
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

public final class PasswordResetActivity_ extends PasswordResetActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance. Listeners registered while it is the current notifier, during
     * onCreate, are told each time the content view is set.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Helpers are assigned before super.onCreate so code in the base class's onCreate can use
        // them.
        activityEventBus = ActivityEventBus_.getInstance_(this);
        permissionManager = PermissionManager_.getInstance_(this);
        apiHandler = ApiHandler_.getInstance_(this);
        navigation = Navigation_.getInstance_(this);
        super.onCreate(savedInstanceState);
        // The old notifier goes back before setContentView, but viewChangedNotifier_ is still held
        // in the field, so the notify calls below still reach this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout notifies onViewChanged, which binds the fields and runs initViews.
        setContentView(R.layout.activity_password_reset);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify comes after super has inflated the layout, so findViewById in onViewChanged
        // sees the new views. Each further setContentView call binds the fields again and reruns
        // afterViewsModal and initViews.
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

    public static PasswordResetActivity_.IntentBuilder_ intent(Context context) {
        return new PasswordResetActivity_.IntentBuilder_(context);
    }

    public static PasswordResetActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PasswordResetActivity_.IntentBuilder_(fragment);
    }

    public static PasswordResetActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PasswordResetActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These casts do not check for a missing view, so a layout without one of these ids leaves
        // that field null. Only the save button is null-checked.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        title = ((TextView) hasViews.findViewById(R.id.title));
        passwordInput = ((TextInputLayout) hasViews.findViewById(R.id.password_input));
        passwordConfirmationInput = ((TextInputLayout) hasViews.findViewById(R.id.password_confirmation_input));
        final View view_save_button = hasViews.findViewById(R.id.save_button);
        // Without a save_button view no listener is attached, and onSaveClicked is never reached
        // from a click.
        if (view_save_button != null) {
            view_save_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PasswordResetActivity_.this.onSaveClicked();
                }

            });
        }
        // afterViewsModal runs before initViews, and both run only after the views are bound.
        afterViewsModal();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The toolbar items are inflated first, and the base result then decides whether the menu
        // shows at all.
        getMenuInflater().inflate(R.menu.toolbar_white_items, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void handleException(final Throwable throwable, final OnResponseError.TryAgain tryAgain) {
        // Posts to the UI thread with no delay, so this may be called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // Calling through PasswordResetActivity_.super reaches the base method, not this
                // override, so the task does not post itself again.
                PasswordResetActivity_.super.handleException(throwable, tryAgain);
            }
        }, 0L);
    }

    /**
     * Keeps at most one fragment. The fragment constructors take their context from
     * fragment.getActivity().
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PasswordResetActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment supportFragment_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PasswordResetActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), PasswordResetActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PasswordResetActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The checks run in order: support fragment, then framework fragment, then Activity
            // context, then plain context. With a fragment, the result goes back to that fragment.
            // The support fragment call passes no lastOptions, and a plain Context starts the
            // screen with no request code, so no result comes back.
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
