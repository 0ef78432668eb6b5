/*
 * Questionnaire screen that gathers two yes/no answers, free text and a terms checkbox, and passes
 * them to its host. The host must implement OnSendInspectionQuestionnaire and is cast from the
 * context in onAttach. While the fragment is resumed, an Rx subscription joins the two answer
 * streams with checkbox changes, reporting each toggle and asking the host to validate each
 * combination. The host then calls back through InspectionQuestionnaireScreen to enable or disable
 * the send button.
 */
package br.com.fendelin.inspection.presentation.upload;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import br.com.fendelin.inspection.R;
import br.com.fendelin.inspection.presentation.upload.screen.InspectionQuestionnaireScreen;
import br.com.fendelin.inspection.presentation.upload.widget.DissertativeQuestionView;
import br.com.fendelin.inspection.presentation.upload.widget.YesNoQuestionView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class InspectionQuestionnaireFragment extends Fragment implements InspectionQuestionnaireScreen {

    /**
     * The host activity, cast in onAttach, receives every callback from this fragment.
     */
    OnSendInspectionQuestionnaire listener;
    YesNoQuestionView lowerOrTurbinedQuestion;
    YesNoQuestionView modifiedEngineQuestion;
    DissertativeQuestionView additionalInfoQuestion;
    CheckBox termsCheckBox;
    private Button sendButton;
    /**
     * Live between onResume and onPause, and null otherwise, so disposeSubscription can run more
     * than once.
     */
    private Disposable answerSubscription;

    @Override public void disableSendButton() {
        sendButton.setEnabled(false);
    }

    @Override public void enableSendButton() {
        sendButton.setEnabled(true);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inspection_questionnaire, container, false);
    }

    @Override public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        lowerOrTurbinedQuestion = root.findViewById(R.id.lowered_or_turbined_question);
        modifiedEngineQuestion = root.findViewById(R.id.modified_engine_question);
        additionalInfoQuestion = root.findViewById(R.id.user_additional_info_question);
        termsCheckBox = root.findViewById(R.id.terms);
        sendButton = root.findViewById(R.id.questionnaire_button);

        // A click reads the answers as they are at that moment and does not check that the form is
        // valid; validation goes only through the reactive path in onResume.
        sendButton.setOnClickListener(this::sendForm);
    }

    /**
     * Either yes/no answer may be null when its question is unanswered, and the host decides how
     * to treat that.
     */
    private void sendForm(View view) {
        YesNoQuestionView.Answer lowerOrTurbined = lowerOrTurbinedQuestion.getAnswer();
        YesNoQuestionView.Answer modifiedEngine = modifiedEngineQuestion.getAnswer();
        String additionalInfo = additionalInfoQuestion.getAnswer();

        listener.onUserRequestedSendForm(lowerOrTurbined, modifiedEngine, additionalInfo);
    }

    @Override public void onPause() {
        super.onPause();
        disposeSubscription();
    }

    /**
     * Nulling the field after disposing keeps a second call from disposing again.
     */
    private void disposeSubscription() {
        if (answerSubscription != null) {
            answerSubscription.dispose();
            answerSubscription = null;
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Clears any subscription still present before building a new one, so resuming twice
        // leaves only one live chain.
        disposeSubscription();

        // Emits only when the checkbox changes, not its current state on subscription. Because of
        // that, the terms stream stays silent until the user toggles the box for the first time.
        ObservableOnSubscribe<Boolean> termsSubscribe = new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                termsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> emitter.onNext(isChecked));
            }
        };

        // Each toggle reaches onTermsChecked before it goes into the combined stream below.
        Observable<Boolean> terms = Observable.create(termsSubscribe).doOnNext(onNext -> listener.onTermsChecked(onNext));

        // @formatter:off
      
        answerSubscription = Observable.combineLatest(
              lowerOrTurbinedQuestion.getObservableAnswerChange(),
              modifiedEngineQuestion.getObservableAnswerChange(),
              terms,
              (lowerOrTurbined, modifiedEngine, termsChecked) -> {
                   // combineLatest calls this only after every source has emitted at least once,
                   // so validation starts only after the checkbox is first toggled. After that it
                   // runs again whenever any of the three changes.
                   listener.validate(lowerOrTurbined, modifiedEngine, termsChecked);
                   // The returned value is never read because subscribe() has no consumer. It
                   // exists only to satisfy the combiner's type.
                   return true;
              }
      ).subscribe();
    
    // @formatter:on  
    }

    /**
     * The host must implement OnSendInspectionQuestionnaire, and if it does not, attaching fails
     * with a ClassCastException that names the context.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (OnSendInspectionQuestionnaire) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnSendInspectionQuestionnaire");
        }
    }

    /**
     * Callbacks the host must implement: onTermsChecked for each checkbox toggle, validate for
     * each combined change, and onUserRequestedSendForm for the send click.
     */
    public interface OnSendInspectionQuestionnaire {
        void onTermsChecked(Boolean enabled);

        void onUserRequestedSendForm(YesNoQuestionView.Answer lowerOrTurbined, YesNoQuestionView.Answer modifiedEngine, String additionalInfo);

        void validate(YesNoQuestionView.Answer lowerOrTurbined, YesNoQuestionView.Answer modifiedEngine, Boolean termsChecked);
    }
}
