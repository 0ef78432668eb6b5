package br.com.fendelin.ui.onboard;

import com.crashlytics.android.Crashlytics;

import io.reactivex.functions.Consumer;

final /* synthetic */ class OnboardingFragment$$Lambda$2 implements Consumer {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    private static final OnboardingFragment$$Lambda$2 instance = new OnboardingFragment$$Lambda$2();


    private OnboardingFragment$$Lambda$2() {
    }

    @Override
    public void accept(Object obj) {
        // Used as the error consumer, so the argument is always a Throwable.
        Crashlytics.logException((Throwable) obj);
    }

    public static Consumer getInstance() {
        return instance;
    }
}
