/*
 * A FrameLayout that inflates a layout holding one TextView and shows a numbered step circle in
 * one of three states: done, in progress, or to do. Each constructor inflates the same layout, so
 * stepText is set once construction ends. Each state setter changes text color, text and
 * background together, so calling one fully replaces the look left by the one before.
 */
package br.com.fendelin.inspection.presentation.picture.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.fendelin.inspection.R;

public class CircleStepView extends FrameLayout {

    private TextView stepText;

    public CircleStepView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CircleStepView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleStepView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = 21)
    public CircleStepView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflating with this as root attaches the layout's children to this view, and the returned
     * view is this FrameLayout. The lookup then finds the TextView among those children.
     */
    private void initView() {
        View layout = inflate(getContext(), R.layout.view_circle_picture_step, this);
        stepText = layout.findViewById(R.id.picture_circle);
    }

    /**
     * Clears the number, so only the background drawable shows the step as done. The white text
     * color is set anyway so a later number is readable.
     */
    public void setAsDone() {
        stepText.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        stepText.setText("");
        stepText.setBackgroundResource(R.drawable.ic_circle_step_green_24dp);
    }

    /**
     * The number is printed as is, so setAsInProgress(3) shows "3" in white on the in-progress
     * background, with no range check on step.
     */
    public void setAsInProgress(int step) {
        stepText.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        stepText.setText(String.valueOf(step));
        stepText.setBackgroundResource(R.drawable.ic_circle_step_yellow_24dp);
    }

    /**
     * Uses a semi-transparent black text color and a bordered circle, so a pending step looks
     * different from the filled in-progress state.
     */
    public void setAsInTodo(int step) {
        stepText.setTextColor(ContextCompat.getColor(getContext(), R.color.alpha_black_38_perc_61000000));
        stepText.setText(String.valueOf(step));
        stepText.setBackgroundResource(R.drawable.ic_circle_border_24dp);
    }
}
