/*
 * A form lets the user pick a reason for changing a vehicle's license plate and type the new
 * plate. Reason clicks, plate text and submit clicks go to an injected presenter, and the
 * presenter's observable streams drive loading views, validation errors, dialogs, the keyboard and
 * exit. The host activity must implement both nested interfaces, which onAttach checks. Views are
 * bound and the presenter is injected in onViewCreated. The presenter subscriptions are built in
 * onResume and disposed in onPause.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import br.com.fendelin.R;
import br.com.fendelin.shared.presentation.watcher.DefaultObservableTextWatcher;
import br.com.fendelin.shared.remote.exception.ResponseErrorForwarder;
import br.com.fendelin.ui.base.view.DialogErrorHandler;
import br.com.fendelin.ui.policy.endorsement.vehicle.formatter.LicensePlateFormatter;
import br.com.fendelin.ui.policy.endorsement.vehicle.model.VehicleEndorsementExtra;
import br.com.fendelin.ui.policy.endorsement.vehicle.model.VehicleEndorsementState;
import br.com.fendelin.ui.util.ViewUtils;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class VehiclePlateEndorsementEditFragment extends Fragment {
	
	/**
	 * Calls back to the host activity: showLoading runs when the confirmation-submit loading
	 * stream emits true, and exit passes on the success flag from the presenter's exit stream.
	 */
	interface VehiclePlateEndorsementEditListener {
		void showLoading();
		void exit(boolean successful);
	}
	
	interface VehiclePlateEndorsementEditCreator {
		void inject(VehiclePlateEndorsementEditFragment view);
	}
	
	@BindView(R.id.loading)
	View loading;
	/**
	 * The checked-change listener matches the checked id against these buttons and sends the
	 * matching button's label as the reason.
	 */
	@BindViews({R.id.radio_wrong_plate, R.id.radio_location_change, R.id.radio_other})
	List<RadioButton> radioButtons;
	@BindView(R.id.reason_radio_group)
	RadioGroup reasonRadioGroup;
	@BindView(R.id.license_plate_input_layout)
	TextInputLayout licensePlateInput;
	@BindView(R.id.license_plate_edit)
	EditText licensePlateEdit;
	@BindView(R.id.submit_button)
	Button submitButton;
	
	@Inject
	LicensePlateFormatter licensePlateFormatter;
	@Inject
	@Named("MainScheduler")
	Scheduler mainScheduler;
	@Inject
	VehiclePlateEndorsementContract.IPresenter presenter;
	
	private Unbinder unbinder;
	private VehiclePlateEndorsementEditCreator creator;
	/**
	 * Set in onAttach and cleared in onDetach, so subscriptions check it for null before calling
	 * it.
	 */
	VehiclePlateEndorsementEditListener listener;
	/**
	 * The current plate from this value is shown beside the typed plate in the confirmation
	 * dialog.
	 */
	VehicleEndorsementExtra extra;
	private DefaultObservableTextWatcher textWatcher;
	/**
	 * Kept apart from textDisposables so the plate text subscription can be dropped and rebuilt on
	 * its own. A disposed CompositeDisposable disposes anything added later, which is why both are
	 * replaced rather than reused.
	 */
	private CompositeDisposable viewDisposables = new CompositeDisposable();
	private CompositeDisposable textDisposables = new CompositeDisposable();
	
	AlertDialog confirmationDialog;

	public static VehiclePlateEndorsementEditFragment newInstance(VehicleEndorsementExtra extra) {
		VehiclePlateEndorsementEditFragment fragment = new VehiclePlateEndorsementEditFragment();
		Bundle args = new Bundle();
		// The key must match the one read back in onCreate.
		args.putParcelable("VehiclePlateEndorsementEditFragment.endorsement", extra);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_vehicle_plate_endorsement, container, false);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment must be created through newInstance; without arguments, getArguments
		// returns null and this line throws.
		extra = getArguments().getParcelable("VehiclePlateEndorsementEditFragment.endorsement");
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("VehiclePlateEndorsementEditFragment.STATE", presenter.getEndorsementSaveState());
		
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		// A null state, as on first creation, tells the presenter there is nothing to restore.
		presenter.onEndorsementRestoreState(savedInstanceState == null ? null : (VehicleEndorsementState) savedInstanceState.getSerializable("VehiclePlateEndorsementEditFragment.STATE"));
		
		// drop the text subscription; onResume subscribes again
		textDisposables.dispose();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		this.unbinder = ButterKnife.bind(this, view);
		// The presenter exists only after this call, so every listener set below and the later
		// lifecycle methods depend on it.
		creator.inject(this);
		
		// RadioGroup passes -1 when the selection is cleared; no button has that id, so the
		// presenter is not called.
		reasonRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
			for (RadioButton radioButton : radioButtons) {
				if (radioButton.getId() == checkedId) {
					String reason = radioButton.getText().toString();
					presenter.reasonChanged(reason);
					break;
				}
			}
		});
	
		// The watcher is built with the injected formatter, and its afterChanged stream is what
		// observeLicensePlateText sends to the presenter.
		textWatcher = new DefaultObservableTextWatcher(licensePlateFormatter);
		
		this.licensePlateEdit.addTextChangedListener(textWatcher);
	
		observeLicensePlateText();
	}
	
	@Override
	public void onDestroyView() {
		// Dismissing here keeps the dialog from outliving the views it was built from; clearing
		// the field makes the next emission build a fresh dialog.
		if (confirmationDialog != null)
			confirmationDialog.dismiss();
		confirmationDialog = null;
		if (unbinder != null)
			unbinder.unbind();
		
		super.onDestroyView();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// resume rx bindings
		viewDisposables = new CompositeDisposable();
		
		// toggle submit button and its loading indicator
		viewDisposables.add(presenter.onShowSubmitLoading()
			.observeOn(mainScheduler)
			.subscribe(show -> {
				// INVISIBLE keeps each view's layout space, so the button and the loading view
				// swap in place.
				submitButton.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
				loading.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
			}, Crashlytics::logException));
		
		// bind confirmation dialog
		viewDisposables.add(presenter.onShowConfirmationDialog()
			.observeOn(mainScheduler)
			.subscribe(show -> {
				// A new emission first dismisses any dialog still showing, so a false value only
				// closes it and a true value never stacks two dialogs.
				if (confirmationDialog != null && confirmationDialog.isShowing())
					confirmationDialog.dismiss();
				
				if (!show)
					return;
					
				confirmationDialog = new AlertDialog.Builder(getContext())
					.setTitle(R.string.vehicle_plate_confirmation_title)
					.setMessage(getString(R.string.vehicle_plate_confirmation_subtitle, extra.vehicleLicensePlate(), licensePlateEdit.getText().toString()))
					.setCancelable(true)
					.setPositiveButton(R.string.vehicle_plate_confirmation_proceed, (dialog, which) -> {
						presenter.proceedConfirmationClicked();
					})
					.setNegativeButton(R.string.vehicle_plate_confirmation_cancel, (dialog, which) -> {
						presenter.cancelConfirmationClicked();
					})
					.setOnCancelListener(dialog -> {
						// Back press or a tap outside counts as cancel, giving the presenter the
						// same call as the negative button.
						presenter.cancelConfirmationClicked();
					})
					.create();
				confirmationDialog.show();
			}, Crashlytics::logException));
		
		// bind error dialog
		viewDisposables.add(presenter.onShowErrorDialog()
			.observeOn(mainScheduler)
			.subscribe(error -> {
				// The retry action reruns onSubmitClicked, so a failed request can be sent again
				// from the error dialog.
				new ResponseErrorForwarder(new DialogErrorHandler(getActivity()) {
					@Override
					protected int getDefaultMessageForRequestNotCompleted() {
						return R.string.request_failed_message;
					}
				}).handleException(error, () -> {
					onSubmitClicked();
				});
			}, Crashlytics::logException));
		
		// bind error message
		viewDisposables.add(presenter.onLicensePlateEditValidation()
			.map(res -> getString(res.getMessageRes()))
			.observeOn(mainScheduler)
			.subscribe(error -> {
				// The message resource is turned into a string in map, before observeOn, so
				// getString runs on the thread that emitted.
				licensePlateInput.setError(error);
			}, Crashlytics::logException));
		
		// bind submit button enabled
		viewDisposables.add(presenter.onEnableSubmit()
			.observeOn(mainScheduler)
			.subscribe(enabled -> {
				submitButton.setEnabled(true);
			}, Crashlytics::logException));
		
		// bind loading view
		viewDisposables.add(presenter.onShowConfirmationSubmitLoading()
			.observeOn(mainScheduler)
			.filter(show -> show)
			.subscribe(show -> {
				// The filter above lets only true values through, so a false value never reaches
				// the listener.
				if (listener != null)
					listener.showLoading();
			}, Crashlytics::logException));
		
		// toggle keyboard visibility
		viewDisposables.add(presenter.onShowKeyboard()
			.observeOn(mainScheduler)
			.subscribe(show -> {
				// true focuses the plate field and opens the keyboard for it; false hides the
				// keyboard through the activity.
				if (show)
					ViewUtils.showSoftKeyboard(licensePlateEdit);
				else
					ViewUtils.hideSoftKeyboard(getActivity());
			}, Crashlytics::logException));
		
		// exit the endorsement
		viewDisposables.add(presenter.onExit()
			.observeOn(mainScheduler)
			.subscribe(successful -> {
				if (listener != null) 
					listener.exit(successful);
			}, Crashlytics::logException));
		
		// bind text changes
		observeLicensePlateText();
	}
	
	@Override
	public void onPause() {
		// Both groups stop here, so no view updates or text events reach the presenter while
		// paused; onResume rebuilds them.
		viewDisposables.dispose();
		textDisposables.dispose();
		super.onPause();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		
		try {
			// A host that does not implement either interface fails at once, with a message naming
			// the missing interface.
			listener = (VehiclePlateEndorsementEditListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement VehiclePlateEndorsementEditListener");
		}
		
		try {
			creator = (VehiclePlateEndorsementEditCreator) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement VehiclePlateEndorsementEditCreator");
		}
	}
	
	@Override
	public void onDetach() {
		listener = null;
		creator = null;
		super.onDetach();
	}
	
	private void observeLicensePlateText() {
		// A fresh composite each time, since onViewStateRestored or onPause may have disposed the
		// previous one; called from onViewCreated and from onResume.
		textDisposables = new CompositeDisposable();
		textDisposables.add(textWatcher.afterChanged()
			.subscribe(text -> {
				presenter.licensePlateChanged(text);
			}));
	}
	
	@OnClick(R.id.submit_button)
	void onSubmitClicked() {
		presenter.submitClicked();
	}
}
