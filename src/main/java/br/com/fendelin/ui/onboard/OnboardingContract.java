/*
 * Callbacks the onboarding host offers its fragment: button clicks, disclaimer visibility and the
 * web destination list, plus a tracker for onboarding events.
 */
package br.com.fendelin.ui.onboard;

import br.com.fendelin.domain.model.WebDestinationVO;

import java.util.List;

public interface OnboardingContract  {

    void onLoginClicked();

    void onRegisterUserClicked();

    void onQuotationClicked();

    void onCallClicked();

    List<WebDestinationVO> getWebDestinationList();

    interface ITracker {
        void trackSignIn();

        void trackSignUp();

        void trackOpenQuotation();

        void trackNonLogged();

        void trackForgotPasswordSent();

    }

    void onHideDisclaimer();

    void onShowDisclaimer();

}
