/*
 * Binds the account screen's views, wires their listeners and fills the form from the session, on
 * top of the AccountActivity logic it extends. onCreate assigns the singleton beans, runs the
 * superclass setup and then sets the layout. Each setContentView override then calls
 * onViewChanged, which looks up the view fields, has Dagger inject the remaining fields and tells
 * the presenter the view exists. handleException moves error handling to the main thread, and
 * IntentBuilder_ opens this screen from an activity, a framework fragment or a support fragment.
 */
package br.com.fendelin.ui.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.api.ApiHandler_;
import br.com.fendelin.shared.presentation.watcher.PhoneNumberTextWatcher;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.ui.account.di.AccountActivityComponentCreator;
import br.com.fendelin.ui.account.di.AccountActivityModule;
import br.com.fendelin.ui.account.payment.creditcard.CreditCardActivity;
import br.com.fendelin.ui.base.event.activity.ActivityEventBus_;
import br.com.fendelin.ui.password.change.PasswordChangeActivity_;
import br.com.fendelin.ui.util.ViewUtils;
import br.com.fendelin.ui.widget.BoxView;
import br.com.fendelin.util.FieldErrorHandler;
import br.com.fendelin.util.Navigation_;
import br.com.fendelin.util.PermissionManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountActivity_
    extends AccountActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; the listener registered in onCreate lands here and is
     * called after every setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the static current one, so the registration just below
        // lands on it; the previous one is kept to be put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Beans are assigned before super.onCreate so the superclass setup already finds them set.
        activityEventBus = ActivityEventBus_.getInstance_(this);
        permissionManager = PermissionManager_.getInstance_(this);
        apiHandler = ApiHandler_.getInstance_(this);
        navigation = Navigation_.getInstance_(this);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so later registrations from other code
        // do not land on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers notifyViewChanged and so onViewChanged,
        // where the views are bound and injection runs.
        setContentView(R.layout.activity_my_account);
    }

    /**
     * Each overload sets the content first and notifies second, so onViewChanged always looks up
     * views in the new hierarchy.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point to open this screen, for example AccountActivity_.intent(context).start(); the
     * fragment overloads take their context from the fragment's activity.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        title = ((TextView) hasViews.findViewById(R.id.title));
        scrollContainer = ((RelativeLayout) hasViews.findViewById(R.id.rl));
        rootView = (hasViews.findViewById(R.id.root_view));
        passwordBox = ((BoxView) hasViews.findViewById(R.id.box_form_password));
        nameLayout = ((TextInputLayout) hasViews.findViewById(R.id.form_name));
        emailLayout = ((TextInputLayout) hasViews.findViewById(R.id.form_email));
        passwordLayout = ((TextInputLayout) hasViews.findViewById(R.id.form_password));
        phoneLayout = ((TextInputLayout) hasViews.findViewById(R.id.form_phone));
        nameField = ((EditText) hasViews.findViewById(R.id.name));
        emailField = ((EditText) hasViews.findViewById(R.id.email));
        passwordField = ((EditText) hasViews.findViewById(R.id.password));
        phoneField = ((EditText) hasViews.findViewById(R.id.phone));
        facebookButton = (hasViews.findViewById(R.id.connect_facebook));
        rootOverlay = (hasViews.findViewById(R.id.change_password_button));
        facebookStatusText = ((TextView) hasViews.findViewById(R.id.connect_facebook_label));
        facebookPhotoView = ((ImageView) hasViews.findViewById(R.id.user_picture_icon));
        facebookConnectIcon = ((ImageView) hasViews.findViewById(R.id.facebook_icon));
        View view_change_credit_card_button = hasViews.findViewById(R.id.change_card_button);
        View view_update_button = hasViews.findViewById(R.id.update);
        if (rootOverlay != null) {
            rootOverlay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // This listener is replaced further down, after injection, because a view
                    // keeps only the last click listener set on it; from then on clicks go to
                    // presenter.onChangedPassword.
                    PasswordChangeActivity_.intent(AccountActivity_.this).start();
                }

            }
            );
        }
        if (view_change_credit_card_button!= null) {
            view_change_credit_card_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Changing the card is only possible when the user has policies
                    if (sessionData.getPoliciesVO() != null && sessionData.getPoliciesVO().size() > 0) {
                        // The result comes back to this activity's onActivityResult under
                        // CREDIT_CARD_REQUEST_CODE.
                        AccountActivity_.this.startActivityForResult(new Intent(AccountActivity_.this, CreditCardActivity.class), CREDIT_CARD_REQUEST_CODE);
                    } else {
                        Snackbar.make(rootView, R.string.my_account_no_policies_change_card_message, Snackbar.LENGTH_LONG).show();
                    }
                    // Reached in both branches, so opening the card change is tracked even when
                    // only the snackbar was shown.
                    presenter.onChangedCard();
                }

            }
            );
        }
        if (view_update_button!= null) {
            view_update_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountActivity_.this.onSaveClicked();
                }

            }
            );
        }
        // Same view as emailField, looked up again as a TextView. After every edit the password
        // box is shown again only while the email differs from the session.
        TextView view_email = (TextView) hasViews.findViewById(R.id.email);
        if (view_email != null) {
            view_email.addTextChangedListener(new TextWatcher() {


                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!AccountActivity_.this.hasEmailChanged()) {
                        AccountActivity_.this.clearPasswordFields();
                    } else {
                        passwordBox.setVisibility(View.VISIBLE);
                    }
                }

            }
            );
        }
        // Runs before the Dagger injection below, so on the first layout it cannot yet rely on
        // sessionData, presenter or phoneFormatter having been injected.
        afterViewsModal();
        ((AccountActivityComponentCreator) getApplicationContext()).plus(new AccountActivityModule(this, this))
            .inject(this);
        // phoneField, facebookButton and rootOverlay are used without null checks from here on, so
        // the layout must contain them; the phone watcher works with the freshly injected
        // phoneFormatter.
        phoneField.addTextChangedListener(new PhoneNumberTextWatcher(phoneField, phoneFormatter));
        facebookButton.setOnClickListener(view -> presenter.onFacebookConnect());
        // The presenter answers by calling view.openChangePassword.
        rootOverlay.setOnClickListener(view -> presenter.onChangedPassword());
        // Only name, email and password errors map to a field. Any other key, phone included, goes
        // to the generic change-profile error message.
        errorHandler = new FieldErrorHandler.Builder()
            .withField("name", nameLayout)
            .withField("email", emailLayout)
            .withField("password", passwordLayout)
            .unhandledError(ChangeProfileErrorHandler.create(this))
            .build();
        // A null session email becomes an empty field; because the email watcher is already
        // attached, this setText runs it once with the session's own email.
        String email = sessionData.getEmail();
        emailField.setText(email == null ? "" : email);
        String name = sessionData.getName();
        // Name and phone fields are left untouched when the session holds no value for them.
        if (name != null) {
            nameField.setText(name);
        }
        String phone = sessionData.getPhone();
        if (phone != null) {
            // The phone watcher is already attached, so this setText passes through it as well.
            phoneField.setText(phone);
        }
        String profileImageUrl = sessionData.getProfileImageUrl();
        // A stored image URL shows the Facebook state at once; presenter.onViewCreated may update
        // it again from the token.
        if (profileImageUrl != null) {
            updateFacebookView(profileImageUrl);
        }
        ViewUtils.addKeyboardListener(emailField, KeyboardScrollListener.create(this));
        // Called last, so the presenter's Facebook fetch only ever updates a view whose fields and
        // session values are already in place.
        presenter.onViewCreated();
    }

    @Override
    public void handleException(final Throwable e, final OnResponseError.TryAgain tryAgain) {
        // Runs the superclass handling on the main thread with no delay, so callers may report
        // errors from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AccountActivity_.super.handleException(e, tryAgain);
            }

        }
        , 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AccountActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, chosen by the constructor; both null means a plain context
         * was given.
         */
        private android.support.v4.app.Fragment supportFragment_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, AccountActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AccountActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AccountActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Origins are tried in this order: support fragment, where lastOptions is not passed,
            // then framework fragment, then Activity context. A plain Context cannot receive
            // results, so it falls back to startActivity and the request code is dropped; for
            // example, intent(applicationContext).startForResult(5) only opens the screen.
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
