/*
 * Compound view that shows a question title above a free-text answer field. Each constructor
 * inflates the same layout into this frame, then reads the optional title and hint from XML
 * attributes. Callers read the typed text with getAnswer and reset it with clearAnswer.
 */
package br.com.fendelin.inspection.presentation.upload.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.fendelin.inspection.R;

public class DissertativeQuestionView extends FrameLayout {

    /**
     * Both views are looked up in bindAttributes during construction, before any public method can
     * run.
     */
    private TextView questionTitle;
    private EditText answerInput;

    public DissertativeQuestionView(Context context) {
        super(context);
        // With no attribute set, only the layout is inflated, and the title and hint keep whatever
        // the layout defines.
        bindAttributes(null, 0, 0);
    }

    public DissertativeQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindAttributes(attrs, 0, 0);
    }

    public DissertativeQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAttributes(attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public DissertativeQuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        bindAttributes(attrs, defStyleAttr, defStyleRes);
    }

    private void bindAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The layout must be inflated first, because the two views exist only once it is attached
        // to this frame.
        inflate(getContext(), R.layout.dissertative_question_layout, this);
        this.questionTitle = findViewById(R.id.question_title);
        this.answerInput = findViewById(R.id.answer);

        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DissertativeQuestionView, defStyleAttr, defStyleRes);

            try {
                // getString returns null when the attribute is absent, which leaves the title
                // empty.
                String questionTitle = typedArray.getString(R.styleable.DissertativeQuestionView_dissertative_question_title);
                this.questionTitle.setText(questionTitle);
                String answerHint = typedArray.getString(R.styleable.DissertativeQuestionView_answer_hint);
                this.answerInput.setHint(answerHint);
            } finally {
                // Recycled in finally so the typed array is released even if setting the text
                // throws.
                typedArray.recycle();
            }
        }
    }

    public String getAnswer() {
        return this.answerInput.getText().toString();
    }

    public void clearAnswer() { this.answerInput.setText("");}
}
