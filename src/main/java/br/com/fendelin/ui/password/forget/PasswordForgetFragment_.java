/*
 * Adds argument reading and view wiring to PasswordForgetFragment. onCreate copies the email
 * argument into the parent's field before calling super.onCreate, so the parent already sees it
 * there. Once the view exists, onViewChanged looks up the e-mail layout, the content and progress
 * views and the two buttons, and wires clicks to onOkClick and onCancelClick. onDestroyView drops
 * every view reference. The builder's email() writes the same key that onCreate reads, so
 * arguments set through builder() arrive intact.
 */
package br.com.fendelin.ui.password.forget;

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

public final class PasswordForgetFragment_
        extends PasswordForgetFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Shared key between FragmentBuilder_.email and onCreate; changing one side alone would leave
     * email unset.
     */
    public static final String EMAIL_ARG = "email";

    private View rootView_;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);

        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // A missing bundle or key leaves email untouched; a key mapped to null sets it to null.
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(EMAIL_ARG)) {
                email = args_.getString(EMAIL_ARG);
            }
        }

        // Called only after email is filled, so the parent's onCreate can rely on it.
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which makes every lookup in
        // onViewChanged return null outside that window.
        return rootView_ == null ? null : rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it returns one; fragment_password_forget is inflated only
        // as the fallback.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_password_forget, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view field is released after super.onDestroyView, so a retained fragment does not
        // hold the old hierarchy.
        rootView_ = null;
        emailInput = null;
        contentView = null;
        progressView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so the parent's onViewCreated runs before these fields
        // are assigned.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static PasswordForgetFragment_.FragmentBuilder_ builder() {
        return new PasswordForgetFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If email_input exists but is not a TextInputLayout, this cast throws ClassCastException;
        // if it is missing, the field stays null.
        emailInput = (TextInputLayout) hasViews.findViewById(R.id.email_input);
        contentView = hasViews.findViewById(R.id.content_view);
        progressView = hasViews.findViewById(R.id.progress_view);
        final View view_ok_button = hasViews.findViewById(R.id.ok_button);
        final View view_cancel_button = hasViews.findViewById(R.id.cancel_button);
        // Each listener is attached only when its button exists in the layout.
        if (view_ok_button != null) {
            view_ok_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordForgetFragment_.this.onOkClick();
                }
            });
        }
        if (view_cancel_button != null) {
            view_cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordForgetFragment_.this.onCancelClick();
                }
            });
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, PasswordForgetFragment> {

        @Override
        public PasswordForgetFragment build() {
            PasswordForgetFragment_ fragment_ = new PasswordForgetFragment_();
            // The bundle built by email() becomes the fragment's arguments and is read back in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ email(String email) {
            // Must be called before build(), because build() hands over the bundle as it is at
            // that moment.
            args.putString(EMAIL_ARG, email);
            return this;
        }
    }
}
