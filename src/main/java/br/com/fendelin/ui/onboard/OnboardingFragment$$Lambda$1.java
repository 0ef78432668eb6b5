package br.com.fendelin.ui.onboard;

import br.com.fendelin.ui.web.WebDestinationChooserFragment;

import io.reactivex.functions.Consumer;

final /* synthetic */ class OnboardingFragment$$Lambda$1 implements Consumer {
    private final OnboardingFragment arg$1;
    private final WebDestinationChooserFragment arg$2;

    private OnboardingFragment$$Lambda$1(OnboardingFragment onboardingFragment, WebDestinationChooserFragment webDestinationChooserFragment) {
        this.arg$1 = onboardingFragment;
        this.arg$2 = webDestinationChooserFragment;
    }


    /**
     * Shows the chooser through this fragment's child fragment manager, so the chooser lives under
     * this fragment.
     */
    @Override
    public void accept(Object obj) {
        this.arg$2.show(this.arg$1.getChildFragmentManager(), "");
    }

    public static Consumer create(OnboardingFragment onboardingFragment, WebDestinationChooserFragment webDestinationChooserFragment) {
        return new OnboardingFragment$$Lambda$1(onboardingFragment, webDestinationChooserFragment);
    }
}
