/*
 * Shows a dialog warning of an online inspection, with its due date in bold and enlarged, and
 * buttons to start it or dismiss. The inspection travels as a parcelable argument from newInstance
 * and is read back in onCreateView. The hosting activity must implement
 * InspectionDialogComponentCreator so that onViewCreated can inject the presenter. Taps go to the
 * presenter, which calls back startInspection and exit. Every dismissal, including the one exit
 * causes, reports to presenter.onExit.
 */
package br.com.fendelin.inspection.presentation.warning;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.fendelin.inspection.R;
import br.com.fendelin.inspection.domain.warning.InspectionDialogContract;
import br.com.fendelin.inspection.presentation.onboard.InspectionOnboardActivity;
import br.com.fendelin.inspection.presentation.warning.di.InspectionDialogComponent;
import br.com.fendelin.inspection.presentation.warning.di.InspectionDialogModule;
import br.com.fendelin.shared.model.inspection.OnlineInspection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class InspectionDialog extends DialogFragment implements InspectionDialogContract.IView {

    @Inject
    InspectionDialogContract.IPresenter presenter;

    OnlineInspection inspection;
    private InspectionDialogComponentCreator componentCreator;

    /**
     * The inspection goes into the arguments bundle so it survives the fragment being recreated;
     * the key must match the one read in onCreateView.
     */
    public static InspectionDialog newInstance(OnlineInspection inspection) {
        final InspectionDialog dialog = new InspectionDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("online_inspection", inspection);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_inspection, container, false);
        inspection = getArguments().getParcelable("online_inspection");
        // The lambda reads presenter only at click time, so it works even though injection happens
        // later, in onViewCreated.
        view.findViewById(R.id.start_inspection).setOnClickListener(v -> presenter.onStartInspectionRequired(inspection));
        view.findViewById(R.id.dismiss_inspection_dialog).setOnClickListener(v -> dismiss());
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window title so only the inflated layout shows.
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing the interface is kept; onViewCreated later uses it to build the
        // component that injects this dialog.
        if (context instanceof InspectionDialogComponentCreator) {
            this.componentCreator = (InspectionDialogComponentCreator) context;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView message = (TextView) view.findViewById(R.id.dialog_message);
        Date dueDate = inspection.dueDate();
        // A missing due date falls back to the current moment, so the message always shows some
        // date.
        dueDate = dueDate != null ? dueDate : new Date();

        final Resources resources = getResources();
        final String format = new SimpleDateFormat("dd'/'MM'/'yyyy", Locale.getDefault()).format(dueDate);
        final String text = resources.getString(R.string.inspection_dialog_message, format);
        // The formatted date is found inside the message to bound both spans, so the string
        // resource must contain it. With dd/MM/yyyy it is 10 characters long: a date found at
        // index 20 is styled from 20 to 30.
        int spanStart = text.indexOf(format);
        int spanEnd = spanStart + format.length();
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1.2f), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setText(builder);
        // Injection runs after the text is set; the presenter is first needed only by a click or a
        // dismissal.
        componentCreator.plus(new InspectionDialogModule(this)).inject(this);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        presenter.onExit();
    }

    @Override
    public void startInspection() {
        // The result is returned to the hosting activity, not to this fragment, under request code
        // 326.
        getActivity().startActivityForResult(
                InspectionOnboardActivity.createIntent(getActivity(),
                        inspection), 326);
    }

    @Override
    public void exit() {
        // The state-loss tolerant dismissal lets exit work even after the host has saved its
        // state; it still triggers onDismiss.
        dismissAllowingStateLoss();
    }

    public interface InspectionDialogComponentCreator {
        InspectionDialogComponent plus(InspectionDialogModule inspectionDialogModule);
    }
}
