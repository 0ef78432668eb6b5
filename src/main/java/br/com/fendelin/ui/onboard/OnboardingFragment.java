/*
 * Onboarding button panel that slides its buttons in and out and forwards clicks to the host
 * activity through OnboardingContract. onAttach casts the host to the contract and creates the
 * animator. On each resume, a one-shot layout listener calls showDisclaimer. Tapping quotation
 * slides the buttons out and then shows a web destination chooser; dismissing the chooser calls
 * showDisclaimer again.
 */
package br.com.fendelin.ui.onboard;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import br.com.fendelin.R;
import br.com.fendelin.shared.presentation.model.IrrelevantEvent;
import br.com.fendelin.shared.presentation.rx.RxFragment;
import br.com.fendelin.ui.util.AnimatedRxScreen;
import br.com.fendelin.ui.util.ScreenViewAnimator;
import br.com.fendelin.ui.web.WebDestinationChooserFragment;
import br.com.fendelin.ui.web.WebDestinationChooserFragment_;
import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_onboarding)
public class OnboardingFragment extends RxFragment
        implements AnimatedRxScreen, WebDestinationChooserFragment.WebDestinationChooserDismiss {

    @ViewById(R.id.do_login)
    View loginButton;
    @ViewById(R.id.quotation)
    View quotationButton;
    @ViewById(R.id.footer_buttons)
    View footerButtons;

    /**
     * Set in onAttach; the host activity must implement OnboardingContract or the cast throws
     * ClassCastException.
     */
    OnboardingContract contract;
    private ScreenViewAnimator viewAnimator;

    @Override
    public void onResume() {
        super.onResume();
        // A new listener is added on every resume and removes itself on its first layout pass. The
        // null checks cover a resume with no bound view.
        if (loginButton != null && loginButton.getViewTreeObserver() != null) {
            loginButton.getViewTreeObserver().addOnGlobalLayoutListener(new DisclaimerLayoutListener(this));
        }
    }

    @Click(R.id.quotation)
    final void onQuotationButtonClick() {
        // The host is notified first; the destination list is then copied into a new ArrayList for
        // the chooser builder.
        contract.onQuotationClicked();

        WebDestinationChooserFragment fragment =
                WebDestinationChooserFragment_.builder()
                        .title(getString(R.string.do_quotation_of))
                        .destinations(new ArrayList<>(contract.getWebDestinationList()))
                        .build();

        // The chooser appears only once the slide-out observable emits, on the main thread.
        // bindToLifecycle ties the chain to this fragment, and errors go to Crashlytics.
        exit().compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowChooserConsumer.create(this, fragment),
                        LogErrorConsumer.getInstance());
    }

    final void showDisclaimer() {
        // Acts only while the login button is INVISIBLE, so the host hears onShowDisclaimer and
        // the slide-in starts only from that state.
        if (loginButton != null && loginButton.getVisibility() == View.INVISIBLE) {
            contract.onShowDisclaimer();
            viewAnimator.slideIn(quotationButton, loginButton, footerButtons)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }


    @Override
    public Observable<IrrelevantEvent> exit() {
        // Slides out in footer, login, quotation order, the reverse of showDisclaimer's slide-in
        // order.
        return viewAnimator.slideOut(footerButtons, loginButton, quotationButton);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.contract = (OnboardingContract) context;
        viewAnimator = new ScreenViewAnimator(context);
    }

    @Override
    public void onChooserDismiss() {
        showDisclaimer();
    }

    final void hideDisclaimer() {
        contract.onHideDisclaimer();
    }

    /**
     * Shows the chooser in this fragment's child fragment manager with an empty tag on each
     * emission; the emitted value is ignored.
     */
    static final class ShowChooserConsumer implements Consumer {
        private final OnboardingFragment fragment;
        private final WebDestinationChooserFragment chooser;

        private ShowChooserConsumer(OnboardingFragment onboardingFragment, WebDestinationChooserFragment webDestinationChooserFragment) {
            this.fragment = onboardingFragment;
            this.chooser = webDestinationChooserFragment;
        }

        @Override
        public void accept(Object obj) {
            this.chooser.show(this.fragment.getChildFragmentManager(), "");
        }

        public static Consumer create(OnboardingFragment onboardingFragment, WebDestinationChooserFragment webDestinationChooserFragment) {
            return new ShowChooserConsumer(onboardingFragment, webDestinationChooserFragment);
        }
    }

    /**
     * One shared stateless instance; it casts each value it receives to Throwable.
     */
    static final class LogErrorConsumer implements Consumer {
        private static final LogErrorConsumer instance = new LogErrorConsumer();

        private LogErrorConsumer() {
        }

        @Override
        public void accept(Object obj) {
            Crashlytics.logException((Throwable) obj);
        }

        public static Consumer getInstance() {
            return instance;
        }
    }

    static class DisclaimerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final OnboardingFragment fragment;

        DisclaimerLayoutListener(OnboardingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onGlobalLayout() {
            // Unregisters before acting, so each registration leads to at most one showDisclaimer
            // call.
            this.fragment.loginButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.fragment.showDisclaimer();
        }
    }
}
