/*
 * Collects or scans a credit card for one policy and hands every edit and the submit action to an
 * injected presenter, whose streams drive what the screen shows. newInstance stores the policy
 * number, type, title and subtitle as one parcelable argument. onCreate reads that argument,
 * builds the dependency graph from it and calls presenter.onReady. onViewCreated binds the views,
 * fills the header and brand list, and subscribes to presenter streams for field errors, the
 * loading state, success and failure. Text watchers and the camera scan send each change back to
 * the presenter.
 */
package br.com.fendelin.ui.account.payment.creditcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.account.payment.creditcard.CreditCardContract;
import br.com.fendelin.domain.account.payment.creditcard.validation.CreditCardValidator.CreditCardBrand;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.remote.exception.ResponseErrorForwarder;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityComponentCreator;
import br.com.fendelin.ui.account.payment.creditcard.di.CreditCardActivityModule;
import br.com.fendelin.ui.account.payment.creditcard.model.ValidationMessage;
import br.com.fendelin.ui.account.payment.creditcard.utils.MaskFormatter;
import br.com.fendelin.ui.account.payment.creditcard.widget.CreditCardSpinner;
import br.com.fendelin.ui.base.view.DialogErrorHandler;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.google.auto.value.AutoValue;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class CreditCardEditorFragment extends Fragment {

	/**
	 * onActivityResult only reads a scan result when the returned request code equals this value.
	 */
	private static final int REQUEST_CODE_CAM_CARD_READER = 42;
	
	/**
	 * Read in onCreate because injectDependencies builds the module from its number and type
	 * before any view exists.
	 */
	private PolicyBundle policyBundle;	
	@BindView(R.id.loading)
	View loading;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.sub_title)
	TextView subTitle;
	@BindView(R.id.card_number_input_layout)
	TextInputLayout cardNumberInput;
	@BindView(R.id.card_number)
	EditText cardNumber;
	@BindView(R.id.card_name_input_layout)
	TextInputLayout cardNameInput;
	@BindView(R.id.card_cvv)
	EditText cardCvv;
	@BindView(R.id.card_cvv_input_layout)
	TextInputLayout cardCVVInput;
	@BindView(R.id.card_expiration)
	EditText cardExpiration;
	@BindView(R.id.card_expiration_input_layout)
	TextInputLayout cardExpirationInput;
	@BindView(R.id.credit_card_brand)
	CreditCardSpinner creditCardBrand;
	@BindView(R.id.type)
	ImageView type;
	@BindView(R.id.action)
	Button actionButton;
	/**
	 * Toggled together by the showSubmittingLoading subscriber, so these views are enabled or
	 * disabled as one group.
	 */
	@BindViews({
		R.id.card_number,
		R.id.card_name,
		R.id.card_cvv,
		R.id.card_expiration,
		R.id.action
	})
	List<View> formSubmittingViews;
	/**
	 * Set by injectDependencies in onCreate; each later lifecycle callback and text watcher
	 * assumes injection has already run.
	 */
	@Inject CreditCardContract.IPresenter presenter;
	private Unbinder unbinder;
	/**
	 * Created in onViewCreated and disposed in onDestroyView, so each new view gets its own
	 * subscriptions. onDestroyView disposes it without a null check, which assumes onViewCreated
	 * ran first.
	 */
	private CompositeDisposable disposables;
	/**
	 * Set in onAttach and cleared in onDetach; the success subscriber checks it for null because
	 * it can be empty while detached.
	 */
	OnCreditCardUpdateListener listener;

	public static CreditCardEditorFragment newInstance(String number, String type, String title, String subTitle) {
		CreditCardEditorFragment creditCardEditorFragment = new CreditCardEditorFragment();
	    Bundle bundle = new Bundle();
	    // This key must match the getParcelable lookups in onCreate and onViewCreated.
	    bundle.putParcelable("CreditCardEditorFragment.POLICY", PolicyBundle.create(number, type, title, subTitle));
	    creditCardEditorFragment.setArguments(bundle);
	    return creditCardEditorFragment;
	}
		
	@Nullable
	@Override
	public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_credit_card_editor, container, false);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is non-null only when the fragment was built through newInstance.
		this.policyBundle = getArguments().getParcelable("CreditCardEditorFragment.POLICY");
		this.injectDependencies();
		// Runs after injection because the presenter field is empty until injectDependencies
		// returns.
		presenter.onReady();
	}

	@Override
	public void onDestroy() {
		// Called before super so the presenter finishes while the fragment is still valid; it
		// pairs with onReady in onCreate.
		presenter.onFinished();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		if (unbinder != null) {
			unbinder.unbind();
		}
		// Stops presenter emissions from reaching views that the unbind call above has just
		// released.
		disposables.dispose();
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.policyBundle = getArguments().getParcelable("CreditCardEditorFragment.POLICY");
		unbinder = ButterKnife.bind(this, view);

		title.setText(this.policyBundle.title());
		subTitle.setText(this.policyBundle.subTitle());

		// Only AUTO, LIFE and HOME get an icon; any other type hides the image.
		final PolicyType policyType = PolicyType.fromType(this.policyBundle.type());
		switch (policyType){
			case AUTO:
				type.setImageResource(R.drawable.ic_shortcut_auto);
				break;
			case LIFE:
				type.setImageResource(R.drawable.ic_shortcut_life);
				break;
			case HOME:
				type.setImageResource(R.drawable.ic_shortcut_home);
				break;
			default:
				type.setVisibility(View.GONE);
		}

		// Each entry pairs a brand identifier with a label string and an icon; load() is called
		// only after every add call.
		creditCardBrand.dataLoader()
				.add(CreditCardBrand.AMEX.getIdentifier(), R.string.account_credit_card_amex, R.drawable.cc_amex)
				.add(CreditCardBrand.DINERS.getIdentifier(), R.string.account_credit_card_diners, R.drawable.cc_diners)
				.add(CreditCardBrand.ELO.getIdentifier(), R.string.account_credit_card_elo, R.drawable.cc_elo)
				.add(CreditCardBrand.MASTERCARD.getIdentifier(), R.string.account_credit_card_mastercard, R.drawable.cc_mastercard)
				.add(CreditCardBrand.VISA.getIdentifier(), R.string.account_credit_card_visa, R.drawable.cc_visa)
				.load();

		// Forwards the user's brand choice to the presenter; stream errors are logged to
		// Crashlytics instead of crashing.
		creditCardBrand
			.getBrandSelectedObserver()
			.subscribe(
				brand -> presenter.onCardBrandChanged(brand),
				ex -> Crashlytics.logException(ex)
			);

		// Each validation stream turns a ValidationMessage into text through resolveMessage and
		// shows it as the error of the matching field.
		disposables = new CompositeDisposable();
		disposables.add(presenter.cardNumberValidation().subscribe(
				message -> cardNumberInput.setError(resolveMessage(message)),
				ex -> Crashlytics.logException(ex)));

		disposables.add(presenter.cardBrandValidation().subscribe(
				message -> creditCardBrand.setError(resolveMessage(message)),
				ex -> Crashlytics.logException(ex)));

		disposables.add(presenter.cardNameValidation().subscribe(
				message -> cardNameInput.setError(resolveMessage(message)),
				ex -> Crashlytics.logException(ex)));

		disposables.add(presenter.cardCVVValidation().subscribe(
				message -> cardCVVInput.setError(resolveMessage(message)),
				ex -> Crashlytics.logException(ex)));

		disposables.add(presenter.cardExpirationValidation().subscribe(
				message -> cardExpirationInput.setError(resolveMessage(message)),
				ex -> Crashlytics.logException(ex)));

		disposables.add(presenter.showSubmittingLoading().subscribe(
				submitting -> {
					// While submitting is true, the fields and button are disabled, the button is
					// hidden with INVISIBLE so the layout keeps its place, and the progress view
					// shows; false reverses all three.
					ButterKnife.Setter<View, Boolean> ENABLED = (view1, value, index) -> view1.setEnabled(value);
					ButterKnife.apply(formSubmittingViews, ENABLED, !submitting);
					actionButton.setVisibility(submitting ? View.INVISIBLE : View.VISIBLE);
					loading.setVisibility(submitting ? View.VISIBLE : View.INVISIBLE);
				},
				ex -> Crashlytics.logException(ex)));

		disposables.add(presenter.submitCardSuccess().subscribe(
				success -> {
					// Success can arrive after onDetach, which sets listener to null.
					if (listener != null) listener.onSuccessfulCreditCardUpdate();
				},
				ex -> Crashlytics.logException(ex)));

		disposables.add(presenter.submitCardFailed().subscribe(
				exception -> new ResponseErrorForwarder(new DialogErrorHandler(getActivity()) {
					@Override
					protected int getDefaultMessageForRequestNotCompleted() {
						return R.string.request_failed_message;
					}
				}).handleException(exception, () -> onChangeCreditCardClicked()),
				ex -> Crashlytics.logException(ex)));

		// Shows the brand the presenter selects in the spinner.
		disposables.add(presenter.selectedCardBrand().subscribe(brand -> {
				creditCardBrand.setSelectedBrand(brand);
			},
			ex -> Crashlytics.logException(ex)
		));
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// Rethrows with a message naming the missing interface, so a host activity without
			// OnCreditCardUpdateListener fails as soon as it attaches.
			this.listener = (OnCreditCardUpdateListener) context;
		} catch (final ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement OnCreditCardUpdateListener");
		}
	}

	@Override
	public void onDetach() {
		this.listener = null;
		super.onDetach();
	}

	/**
	 * Uses getString, which needs an attached context, so this must only be called while the
	 * fragment is attached.
	 */
	final String resolveMessage(final ValidationMessage validationMessage) {
		return getString(validationMessage.getMessageRes());
	}

	private void injectDependencies() {
		// The application object must implement CreditCardActivityComponentCreator. plus() builds
		// a child component from the policy number and the parsed policy type, then injects this
		// fragment.
		CreditCardActivityComponentCreator component = (CreditCardActivityComponentCreator) getContext().getApplicationContext();
		component.plus(new CreditCardActivityModule(this.policyBundle.number(), PolicyType.fromType(this.policyBundle.type())))
			.inject(this);
	}

	@OnTextChanged(R.id.card_number)
	void maskCreditCardNumber(final Editable text) {
		String maskedNumber = MaskFormatter.maskCreditCardNumber(text);
		presenter.onCardNumberChanged(maskedNumber);
		cardNumber.setSelection(maskedNumber.length());
	}

	@OnTextChanged(R.id.card_expiration)
	void maskCreditCardExpiration(final Editable text) {
		String maskedNumber = MaskFormatter.maskCreditCardExpiration(text);
		presenter.onCardExpirationChanged(maskedNumber);
		cardExpiration.setSelection(maskedNumber.length());
	}

	@OnTextChanged(R.id.card_cvv)
	void onCVVChanged(final Editable text) {
		presenter.onCardCVVChanged(text.toString());
	}

	@OnTextChanged(R.id.card_name)
	void onCardNameChanged(final Editable text) {
		presenter.onCardNameChanged(text.toString());
	}

	@OnClick(R.id.action)
	public void onChangeCreditCardClicked() {
		presenter.onSubmitClicked();
	}

	@OnClick(R.id.card_number_input_layout)
	void openCardCamera () {
		Intent intent = new Intent(getActivity(), CardIOActivity.class);
		intent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, false);

		intent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false);
		intent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
		intent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true);
		intent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
		intent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
		startActivityForResult(intent, REQUEST_CODE_CAM_CARD_READER);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled scan returns no data or no scan extra, so the field is left as it was.
		// Setting the text fires the card_number watcher, which masks the number and sends it to
		// the presenter.
		if (requestCode == REQUEST_CODE_CAM_CARD_READER && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
			CreditCard creditCard = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
			cardNumber.setText(creditCard.cardNumber);
		}
	}

	/**
	 * The host activity must implement this; onAttach enforces it with a cast.
	 */
	interface OnCreditCardUpdateListener {
		void onSuccessfulCreditCardUpdate();
	}

	@AutoValue
	protected abstract static class PolicyBundle implements Parcelable {
		public static PolicyBundle create(String number, String type, String title, String subTitle) {
			return new AutoValue_CreditCardEditorFragment_PolicyBundle(number, type, title, subTitle);
		}

		public abstract String number();
		public abstract String type();
		public abstract String title();
		public abstract String subTitle();
	}
}
