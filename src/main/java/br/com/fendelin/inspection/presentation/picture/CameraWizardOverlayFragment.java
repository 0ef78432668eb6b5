/*
 * Shows one step of a multi-picture wizard: a row of step indicators, a title, a description, an
 * animated preview, and start and back buttons. All of these come from an enum constant plus a
 * current position and a total, which newInstance packs into the arguments and onViewCreated
 * unpacks. The preview animation is captured in onViewCreated, started in onResume and stopped in
 * onPause. onAttach binds the host as a CameraWizardListener, which receives both button clicks.
 */
package br.com.fendelin.inspection.presentation.picture;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.inspection.R;
import br.com.fendelin.inspection.presentation.model.CameraOverlayInfo;
import br.com.fendelin.inspection.presentation.picture.widget.CircleStepView;

public class CameraWizardOverlayFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera_wizard, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // These keys must match the ones written in newInstance exactly, including the spelling of
        // "pictures_amout".
        int overlayIx = args.getInt("current_overlay", 0);
        int current = args.getInt("current_picture_position", 0);
        int total = args.getInt("pictures_amout", 0);

        CameraOverlayInfo overlayInfo = CameraOverlayInfo.values()[overlayIx];

        ViewGroup stepsContainerUI = view.findViewById(R.id.steps_container);

        // Indices are zero-based but labels are one-based. For example, current=1 and total=3 give
        // step 0 done, step 1 in progress labelled 2, and step 2 to-do labelled 3. A total of 0
        // adds no steps, and a current at or above total marks every step done.
        for (int i = 0; i < total; i++) {
            CircleStepView stepUI = new CircleStepView(view.getContext());

            stepsContainerUI.addView(stepUI);

            if (i < current) {
                stepUI.setAsDone();
            } else if (i == current) {
                stepUI.setAsInProgress(i+1);
            } else {
                stepUI.setAsInTodo(i+1);
            }
        }

        TextView titleUI = view.findViewById(R.id.title);
        titleUI.setText(overlayInfo.getTitleRes());

        TextView descriptionUI = view.findViewById(R.id.description);
        descriptionUI.setText(overlayInfo.getDescriptionRes());

        ImageView previewUI = view.findViewById(R.id.place_holder);
        previewUI.setImageResource(overlayInfo.getPreviewRes());
        // The cast needs the preview resource to be an animation drawable; any other drawable
        // throws ClassCastException here.
        overlayAnimation = (AnimationDrawable) previewUI.getDrawable();

        ImageView backUI = view.findViewById(R.id.back);
        backUI.setOnClickListener((v) -> wizardListener.onBackPressedFromCameraWizard());

        Button startUI = view.findViewById(R.id.start);
        startUI.setOnClickListener((v) -> wizardListener.onStartClick());
        startUI.setText(overlayInfo.getStartBtnRes());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting on resume and stopping on pause keeps the animation running only while the
        // fragment is in the foreground.
        overlayAnimation.start();
    }

    @Override
    public void onPause() {
        overlayAnimation.stop();

        super.onPause();
    }

    /**
     * Set in onViewCreated, which runs before onResume and onPause use it.
     */
    private AnimationDrawable overlayAnimation;

    public static CameraWizardOverlayFragment newInstance(CameraOverlayInfo overlayInfo, int current, int total) {
        CameraWizardOverlayFragment fragment = new CameraWizardOverlayFragment();

        Bundle args = new Bundle();

        args.putInt("current_overlay", overlayInfo.ordinal());
        args.putInt("current_picture_position", current);
        args.putInt("pictures_amout", total);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Assigned in onAttach; the back and start click handlers read it.
     */
    CameraWizardListener wizardListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            wizardListener = (CameraWizardListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement CameraWizardListener");
        }
    }

    /**
     * The hosting context implements this to react to the wizard's buttons: the start button calls
     * onStartClick, and the back image calls onBackPressedFromCameraWizard.
     */
    public interface CameraWizardListener {

        void onStartClick();

        void onBackPressedFromCameraWizard();
    }
}
