package br.com.fendelin.ui.policy.endorsement.vehicle;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.shared.util.Navigation;
import br.com.fendelin.ui.base.loading.AnimatedHeaderLoadingFragment;
import br.com.fendelin.ui.base.loading.model.LoadingAnimation;
import br.com.fendelin.ui.base.loading.model.LoadingState;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shown while the plate change is confirmed, then shows its result with one action: leave the
 * screen after a success, call the call center after a failure.
 */
public class VehicleEndorsementResultFragment extends AnimatedHeaderLoadingFragment {

	/**
	 * Implemented by the host activity to inject this fragment's dependencies.
	 */
	interface EndorsementLoadingFragmentCreator {
		void inject(VehicleEndorsementResultFragment fragment);
	}

	/**
	 * Implemented by the host activity to finish the flow.
	 */
	interface EndorsementLoadingFragmentListener {
		void exit(boolean successful);
	}

	@Inject
	VehiclePlateEndorsementContract.IPresenter presenter;
	@Inject
	@Named("MainScheduler")
	Scheduler mainScheduler;
	@Inject
	Navigation navigation;

	TextView titleView;
	TextView descriptionView;
	Button actionButton;

	private EndorsementLoadingFragmentCreator creator;
	EndorsementLoadingFragmentListener listener;
	private CompositeDisposable viewDisposables = new CompositeDisposable();

	/**
	 * Which result is on screen; it decides what the action button does.
	 */
	boolean successful;

	public static VehicleEndorsementResultFragment newInstance() {
		VehicleEndorsementResultFragment fragment = new VehicleEndorsementResultFragment();
		Bundle args = new Bundle();
		// Loading starts at once: this fragment only comes in when the confirmation is sent.
		fragment.setupLoadingBundle(args, true,
			"animations/vehicle_endorsement_loading.json",
			"animations/vehicle_endorsement_success.json",
			"animations/vehicle_endorsement_failed.json");
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_vehicle_endorsement_result, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs before the restore callback and onResume, which both use the presenter.
		creator.inject(this);
		bindView(view);

		titleView = (TextView) view.findViewById(R.id.title);
		descriptionView = (TextView) view.findViewById(R.id.description);
		actionButton = (Button) view.findViewById(R.id.action_button);

		actionButton.setOnClickListener(v -> {
			if (successful) {
				presenter.successActionClicked();
			} else {
				presenter.failActionClicked();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

		// The presenter delivers on its own scheduler, so every view change is moved to the main
		// one.
		viewDisposables = new CompositeDisposable();

		viewDisposables.add(presenter.onShowEndorsementSuccess()
			.observeOn(mainScheduler)
			.subscribe(event -> showEndorsementResult(true), Crashlytics::logException));

		viewDisposables.add(presenter.onShowEndorsementFailed()
			.observeOn(mainScheduler)
			.subscribe(error -> showEndorsementResult(false), Crashlytics::logException));

		viewDisposables.add(presenter.onMakeCall()
			.observeOn(mainScheduler)
			.subscribe(event -> navigation.callPhoneNumber(getContext(), getString(R.string.call_number)),
				Crashlytics::logException));

		viewDisposables.add(presenter.onExit()
			.observeOn(mainScheduler)
			.subscribe(exit -> {
				if (listener != null)
					listener.exit(exit);
			}, Crashlytics::logException));
	}

	@Override
	public void onPause() {
		viewDisposables.dispose();
		super.onPause();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		try {
			listener = (EndorsementLoadingFragmentListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement EndorsementLoadingFragmentListener");
		}

		try {
			creator = (EndorsementLoadingFragmentCreator) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement EndorsementLoadingFragmentCreator");
		}
	}

	@Override
	public void onDetach() {
		listener = null;
		creator = null;
		super.onDetach();
	}

	/**
	 * The header switches to the result animation at the end of its current loading cycle; the
	 * text and the action show at once.
	 */
	void showEndorsementResult(boolean successful) {
		this.successful = successful;
		showResult(successful);
		titleView.setText(successful
			? R.string.vehicle_endorsement_result_success_title
			: R.string.vehicle_endorsement_result_failed_title);
		descriptionView.setText(successful
			? R.string.vehicle_endorsement_result_success_description
			: R.string.vehicle_endorsement_result_failed_description);
		actionButton.setText(successful
			? R.string.vehicle_endorsement_result_success_action
			: R.string.vehicle_endorsement_result_failed_action);
		actionButton.setVisibility(View.VISIBLE);
	}

	@Override
	public Scheduler getMainScheduler() {
		return mainScheduler;
	}

	@Override
	public LoadingState getLoadingSaveState() {
		return presenter.getConfirmationSubmitSaveState();
	}

	/**
	 * The saved state goes back to the presenter, which shows a finished confirmation again. Only a
	 * confirmation still loading needs the loading header restarted here.
	 */
	@Override
	public void onLoadingRestoreState(LoadingState loadingState) {
		presenter.onConfirmationSubmitRestoreState(loadingState);
		if (loadingState != null && LoadingAnimation.LOADING.equals(loadingState.status())) {
			showLoading();
		}
	}
}
