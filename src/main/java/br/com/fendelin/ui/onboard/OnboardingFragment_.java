/*
 * Subclass of OnboardingFragment that inflates fragment_onboarding, binds the three animated views
 * and sets click listeners for quotation, call, login and sign-up. onCreate registers this
 * instance with its own notifier. onViewCreated fires that notifier, which runs onViewChanged
 * against the root kept by onCreateView. onDestroyView clears the root and the bound views, so
 * findViewById returns null until a new view exists. builder() creates instances and attaches the
 * builder's arguments.
 */
package br.com.fendelin.ui.onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnboardingFragment_
    extends OnboardingFragment
    implements HasViews, OnViewChangedListener {

    private View rootView_;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same swap as the activity: the listener attaches to viewChangedNotifier_, and the
        // previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static OnboardingFragment_.FragmentBuilder_ builder() {
        return new OnboardingFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        loginButton = (hasViews.findViewById(R.id.do_login));
        quotationButton = (hasViews.findViewById(R.id.quotation));
        footerButtons = (hasViews.findViewById(R.id.footer_buttons));
        final View view_call = hasViews.findViewById(R.id.call);
        final View view_sign_up = hasViews.findViewById(R.id.sign_up);
        // Each listener is set only if its view exists in the layout; the call and sign-up views
        // stay local and are not kept in fields.
        if (quotationButton!= null) {
            quotationButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    OnboardingFragment_.this.onQuotationButtonClick();
                }

            });
        }
        if (view_call!= null) {
            view_call.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    OnboardingFragment_.this.contract.onCallClicked();
                }

            });
        }
        if (loginButton!= null) {
            loginButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Login and sign-up both notify the host first and then hideDisclaimer, which
                    // only forwards onHideDisclaimer to the contract.
                    OnboardingFragment_.this.contract.onLoginClicked();
                    OnboardingFragment_.this.hideDisclaimer();
                }

            });
        }
        if (view_sign_up!= null) {
            view_sign_up.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    OnboardingFragment_.this.contract.onRegisterUserClicked();
                    OnboardingFragment_.this.hideDisclaimer();
                }

            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it supplies one. Otherwise the layout is inflated with
        // attachToRoot false, leaving the fragment manager to add it to the container.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_onboarding, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With these fields null, the null checks in onResume and showDisclaimer skip their work
        // until the view is recreated.
        rootView_ = null;
        loginButton = null;
        quotationButton = null;
        footerButtons = null;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OnboardingFragment_.FragmentBuilder_, OnboardingFragment> {


        @Override
        public OnboardingFragment build() {
            // The builder's arguments bundle is attached before the fragment is returned.
            OnboardingFragment_ fragment_ = new OnboardingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
