/*
 * Subclass of SignUpFragment that inflates fragment_sign_up when the parent supplies no view,
 * binds the four input layouts and the sign-up button once the view exists, and clears those
 * references when the view is destroyed. onCreate registers this fragment on its own notifier.
 * onViewCreated fires that notifier, which runs onViewChanged, and its lookups go through
 * findViewById on the root saved by onCreateView. Instances come from builder(), which hands over
 * the builder's arguments.
 */
package br.com.fendelin.ui.signup;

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

public final class SignUpFragment_
    extends SignUpFragment
    implements HasViews, OnViewChangedListener {

    private View rootView_;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is current only while super.onCreate runs, so the registration
        // below lands on it. Restoring the previous notifier afterwards leaves any outer one as it
        // was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static SignUpFragment_.FragmentBuilder_ builder() {
        return new SignUpFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups return null when there is no root view, so the fields may end up null.
        nameInput = ((TextInputLayout) hasViews.findViewById(R.id.name_input));
        emailInput = ((TextInputLayout) hasViews.findViewById(R.id.email_input));
        cpfInput = ((TextInputLayout) hasViews.findViewById(R.id.cpf_input));
        passwordInput = ((TextInputLayout) hasViews.findViewById(R.id.password_input));
        final View view_sign_up_button = hasViews.findViewById(R.id.sign_up_button);
        // A layout without the button is skipped rather than failing on the listener call.
        if (view_sign_up_button!= null) {
            view_sign_up_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SignUpFragment_.this.onSignUpClicked();
                }

            });
        }
        // Runs last, once the input layouts are bound.
        initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the superclass has handled the new view, so binding and
        // initViews run again each time the view is recreated.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root, so every lookup yields
        // null.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence. The layout is inflated only when that view
        // is null, with attachToRoot false because the fragment's container attaches it.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_sign_up, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and widget references lets the old view hierarchy be freed while the
        // fragment itself lives on. They are bound again on the next onViewCreated.
        rootView_ = null;
        nameInput = null;
        emailInput = null;
        cpfInput = null;
        passwordInput = null;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SignUpFragment_.FragmentBuilder_, SignUpFragment> {


        @Override
        public SignUpFragment build() {
            SignUpFragment_ fragment_ = new SignUpFragment_();
            // args is the Bundle that FragmentBuilder collects, so the arguments set on the
            // builder reach the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
