/*
 * Supplies the view wiring behind LoginFragment's annotations: it inflates fragment_login when the
 * parent returns no view, looks up the two input layouts and the two buttons once the view exists,
 * and clears those references when the view is destroyed. In onCreate, this fragment registers
 * itself as the listener of its own notifier, and onViewCreated later fires that notifier to run
 * onViewChanged. builder() is how instances are created.
 */
package br.com.fendelin.ui.login;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFragment_
    extends LoginFragment
    implements HasViews, OnViewChangedListener {

    /**
     * Holds the root view from onCreateView to onDestroyView; findViewById answers from it and
     * returns null outside that window.
     */
    private View rootView_;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Between the swap and the restore, any listener registered, including during
        // super.onCreate, attaches to this fragment's notifier; restoring leaves the static
        // current notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static LoginFragment_.FragmentBuilder_ builder() {
        return new LoginFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs from onViewCreated. Each listener is attached only if its view exists in the
        // layout.
        emailInput = ((TextInputLayout) hasViews.findViewById(R.id.email_input));
        passwordInput = ((TextInputLayout) hasViews.findViewById(R.id.password_input));
        final View view_login_button = hasViews.findViewById(R.id.login_button);
        final View view_forgot_password = hasViews.findViewById(R.id.forgot_password);
        if (view_login_button!= null) {
            view_login_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The click handlers are the package-private final methods of LoginFragment,
                    // which validate and call the presenter.
                    LoginFragment_.this.onLoginClicked();
                }

            });
        }
        if (view_forgot_password!= null) {
            view_forgot_password.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginFragment_.this.onForgotPasswordClicked();
                }

            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so code in the parent's onViewCreated still sees the
        // view fields as null.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins if it returns one; otherwise the layout is inflated with
        // attachToRoot false, since the fragment manager adds the view to the container itself.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_login, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so the fragment instance, which can outlive its view,
        // keeps no reference to the old view hierarchy.
        rootView_ = null;
        emailInput = null;
        passwordInput = null;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LoginFragment_.FragmentBuilder_, LoginFragment> {


        @Override
        public LoginFragment build() {
            LoginFragment_ fragment_ = new LoginFragment_();
            // This builder has no argument setters, so the bundle is passed on as the builder
            // holds it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
