/*
 * Last onboarding page, where the user enters a phone number and can start a self test or open
 * hero selection. onAttach requires the host context to implement HeroOnboardingPageListener,
 * which supplies the formatter, the validity check and the stored user phone, and receives both
 * clicks. onViewCreated wires every view to that listener, so it relies on onAttach having run
 * first, as the fragment lifecycle ensures.
 */
package br.com.fendelin.hero.presentation.onboarding.page;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import br.com.fendelin.hero.R;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;
import br.com.fendelin.shared.presentation.watcher.PhoneNumberTextWatcher;

import io.reactivex.Single;

public class HeroOnboardingPageSelfAlertFragment extends Fragment {

    public static HeroOnboardingPageSelfAlertFragment newInstance(@NonNull HeroOnboardingPage page) {
        final HeroOnboardingPageSelfAlertFragment fragment = new HeroOnboardingPageSelfAlertFragment();
        final Bundle args = new Bundle();
        args.putSerializable("EXTRA_PAGE", page);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String TAG = HeroOnboardingPageSelfAlertFragment.class.getSimpleName();

    HeroOnboardingPageListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hero_onboarding_page_self_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HeroOnboardingPage page = (HeroOnboardingPage) getArguments().getSerializable("EXTRA_PAGE");

        TextView pageTitle = view.findViewById(R.id.page_title);
        TextView pageDescription = view.findViewById(R.id.page_description);
        EditText phone = view.findViewById(R.id.test_phone);
        // Registered first, so on each edit it is notified before the watcher below that enables
        // the button.
        phone.addTextChangedListener(new PhoneNumberTextWatcher(phone, listener.getPhoneNumberFormatter()));

        pageTitle.setText(page.title());
        pageDescription.setText(page.description());

        View heroesListView = view.findViewById(R.id.select_heroes);
        heroesListView.setOnClickListener(v -> listener.onSelectHeroesRequired());

        View buttonSelfAlert = view.findViewById(R.id.self_alert);
        // Reads the field at click time, so whatever text the watchers left there is what the
        // listener receives.
        buttonSelfAlert.setOnClickListener(v -> listener.onSelfTestRequired(phone.getText().toString()));

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignored
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignored
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String phoneNumber = phone.getText().toString();
                // Re-checked after every edit, so the button follows the listener's validity rule.
                buttonSelfAlert.setEnabled(listener.isValidPhoneNumber(phoneNumber));
            }
        });

        // Fills the field once the listener's Single emits; because setText fires both watchers,
        // the button state is recalculated for the loaded number.
        listener.getUserPhone().subscribe(phoneNumber -> phone.setText(phoneNumber));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the listener fails at attach time with a
        // ClassCastException naming this class, rather than at the first callback.
        if (context instanceof HeroOnboardingPageListener) {
            listener = (HeroOnboardingPageListener) context;
        } else {
            throw new ClassCastException(TAG + ": Activity doesn't implement HeroOnboardingPageListener.");
        }
    }

    /**
     * Contract the host implements: it answers the page's queries (phone, validity, formatter) and
     * receives the two user actions.
     */
    public interface HeroOnboardingPageListener {
        void onSelectHeroesRequired();

        void onSelfTestRequired(String phoneNumber);

        Single<String> getUserPhone();

        boolean isValidPhoneNumber(String phoneNumber);

        PhoneFormatter getPhoneNumberFormatter();
    }
}
