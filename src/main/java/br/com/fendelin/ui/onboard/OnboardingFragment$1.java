package br.com.fendelin.ui.onboard;

import android.view.ViewTreeObserver;

class OnboardingFragment$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final /* synthetic */ OnboardingFragment this$0;

    OnboardingFragment$1(OnboardingFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onGlobalLayout() {
        // Removed before acting, because global layout fires on every layout pass and this should
        // run only once per registration.
        this.this$0.loginButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.this$0.showDisclaimer();
    }
}
