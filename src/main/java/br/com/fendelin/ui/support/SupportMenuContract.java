/*
 * Defines the support menu's presenter and tracker roles. The view reports lifecycle steps and the
 * three option taps through void calls. It listens to Observables that tell it to open chat, show
 * chat subjects, place a call, open email or close.
 */
package br.com.fendelin.ui.support;

import br.com.fendelin.domain.support.model.ChatSubjects;
import br.com.fendelin.shared.presentation.model.IrrelevantEvent;

import io.reactivex.Observable;

public interface SupportMenuContract {
  interface IPresenter {
    void onViewReady();

    void onViewFinished();

    void onViewVisible();

    void onChatClicked();

    void onCallCenterClicked();

    void onEmailClicked();

    Observable<IrrelevantEvent> showChat();

    Observable<ChatSubjects> showChatSubjects();

    Observable<Integer> showCallNumber();

    Observable<IrrelevantEvent> openEmail();

    Observable<IrrelevantEvent> exitScreen();
  }

  interface ITracker {
    void trackChatSupportClick();

    void trackCallCenterSupportClick();

    void trackEmailSupportClick();
  }
}
