/*
 * Presents a confirm-or-cancel exit dialog whose buttons go to an injected presenter, which calls
 * back into this view to finish the host activity or dismiss the dialog. The presenter is injected
 * in onAttach from a subcomponent the host activity creates, so the host must implement the
 * creator interface before any button is tapped.
 */
package br.com.fendelin.inspection.presentation.exit;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.inspection.R;
import br.com.fendelin.inspection.domain.exit.InspectionExitContract;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogComponent;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogModule;

import javax.inject.Inject;

public class InspectionExitDialog extends DialogFragment implements InspectionExitContract.IView {

    @Inject
    InspectionExitContract.IPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_inspection_exit, container, false);

        // Confirm lets the presenter track the exit, then finish the activity and dismiss.
        view.findViewById(R.id.confirm_dialog).setOnClickListener(v -> presenter.onLeaveInspectionRequired());
        view.findViewById(R.id.cancel_dialog).setOnClickListener(v -> exit());

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The cancel button and any other dismissal all end here, so the presenter decides whether
        // the close counts as a cancelled exit.
        presenter.onExit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof InspectionExitDialogComponentCreator) {
            InspectionExitDialogComponentCreator creator = (InspectionExitDialogComponentCreator) context;
            creator.plus(new InspectionExitDialogModule(this)).inject(this);
        }
    }

    @Override
    public void leaveInspection() {
        FragmentActivity activity = getActivity();
        // Null when the fragment is no longer attached, in which case there is no activity to
        // finish.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void exit() {
        dismiss();
    }

    public interface InspectionExitDialogComponentCreator {
        InspectionExitDialogComponent plus(InspectionExitDialogModule module);
    }
}
