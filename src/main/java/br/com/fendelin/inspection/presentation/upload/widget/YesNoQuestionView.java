/*
 * Compound view that holds a question title and a yes/no radio group. Construction inflates the
 * layout and may preselect an answer from the checked_answer attribute, which is an index into
 * Answer. The current answer is stored in a field that getAnswer reads and that a subscription to
 * getObservableAnswerChange updates and emits on each selection change. Only the newest
 * subscription keeps its listener on the group.
 */
package br.com.fendelin.inspection.presentation.upload.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import br.com.fendelin.inspection.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class YesNoQuestionView extends FrameLayout {

    private TextView questionTitle;
    private RadioGroup answerContainer;
    /**
     * Listener of the latest subscription. The cancel step compares against it by identity, so
     * disposing an older subscription cannot remove a newer one's listener.
     */
    private RadioGroup.OnCheckedChangeListener currentListener;
    /**
     * Stays null until XML preselects an answer or a subscribed listener sees a check. Without an
     * active subscription, taps do not update it.
     */
    Answer answer;

    public YesNoQuestionView(Context context) {
        super(context);
        bindAttributes(null, 0, 0);
    }

    public YesNoQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindAttributes(attrs, 0, 0);
    }

    public YesNoQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAttributes(attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public YesNoQuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        bindAttributes(attrs, defStyleAttr, defStyleRes);
    }

    private void bindAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(getContext(), R.layout.yes_no_question_layout, this);
        this.questionTitle = findViewById(R.id.question_title);
        this.answerContainer = findViewById(R.id.answer_container);

        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.YesNoQuestionView, defStyleAttr, defStyleRes);

            try {
                String questionTitle = typedArray.getString(R.styleable.YesNoQuestionView_yes_no_question_title);
                this.questionTitle.setText(questionTitle);
                // Defaults to -1 when the attribute is absent. For example, 0 selects YES and 1
                // selects NO, while 2 or -1 fail the range check and leave nothing selected.
                int checkedAnswer = typedArray.getInteger(R.styleable.YesNoQuestionView_checked_answer, -1);

                if (checkedAnswer >= 0 && checkedAnswer < Answer.values().length) {
                    this.answer = Answer.values()[checkedAnswer];
                    // No listener is attached yet at this point, so the field is set directly and
                    // nothing is emitted.
                    this.answerContainer.check(this.answer.resId);
                }
            } finally {
                typedArray.recycle();
            }
        }
    }

    public Answer getAnswer() {
        return this.answer;
    }

    public Observable<Answer> getObservableAnswerChange() {
        return Observable.create(new ObservableOnSubscribe<Answer>() {
            @Override
            public void subscribe(ObservableEmitter<Answer> emitter) throws Exception {
                RadioGroup.OnCheckedChangeListener listener = (group, checkedId) -> {
                    // Any id other than YES's maps to NO, including -1, which RadioGroup passes
                    // when the selection is cleared.
                    answer = (Answer.YES.resId == checkedId) ? Answer.YES : Answer.NO;
                    emitter.onNext(answer);
                };
                // Installing this listener replaces any earlier subscription's listener, so only
                // the latest subscriber receives changes.
                currentListener = listener;
                answerContainer.setOnCheckedChangeListener(listener);
                // On dispose, the group's listener is removed only if it is still this
                // subscription's listener.
                emitter.setCancellable(() -> {
                    if (currentListener == listener) {
                        answerContainer.setOnCheckedChangeListener(null);
                        currentListener = null;
                    }
                });
            }
        });
    }

    public enum Answer {
        YES(R.id.answer_yes), NO(R.id.answer_no);

        /**
         * View id of this answer's radio button. It is used both to preselect the answer and to
         * decode checked ids.
         */
        int resId;

        Answer(@IdRes int resId) {
            this.resId = resId;
        }
    }
}
