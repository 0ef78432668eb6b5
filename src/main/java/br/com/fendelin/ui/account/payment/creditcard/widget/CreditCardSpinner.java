/*
 * Shows a card-brand picker as a Spinner with a hidden EditText inside a TextInputLayout, so the
 * brand field can show a label and error text like a text input. Callers fill it through
 * DataLoader.add(...).load(), which copies the cards into this view's list and attaches a
 * BrandCardAdapter. That adapter puts a placeholder at position 0 and shifts the real cards by
 * one. Each selection is pushed to a PublishSubject, and setSelectedBrand maps a brand back to an
 * adapter position.
 */
package br.com.fendelin.ui.account.payment.creditcard.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.account.payment.creditcard.validation.CreditCardValidator;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import static br.com.fendelin.domain.account.payment.creditcard.validation.CreditCardValidator.CreditCardBrand.INVALID;

public class CreditCardSpinner
		extends FrameLayout {

	/**
	 * Holds the brands shown below the placeholder, and the current adapter reads this same list.
	 */
	private Spinner spinner;
	private EditText dummyEditText;
	private TextInputLayout inputLayout;

	private ArrayList<CardViewModel> cards = new ArrayList<>();
	/**
	 * A PublishSubject only delivers selections made after a subscriber attaches.
	 */
	private PublishSubject<CardViewModel> brandSubject = PublishSubject.create();

	public CreditCardSpinner(@NonNull Context context) {
		super(context);
		initView();
	}

	public CreditCardSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CreditCardSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * The placeholder is emitted as an empty string, and any other card as its identifier.
	 */
	public Observable<String> getBrandSelectedObserver() {
		return brandSubject
				.map(c -> INVALID.getIdentifier().equals(c.identifier) ? "" : c.identifier);
	}

	private void initView() {

		View view = inflate(getContext(), R.layout.view_credit_card_spinner, this);

		spinner = (Spinner) view.findViewById(R.id.brand_card_spinner);
		dummyEditText = (EditText) view.findViewById(R.id.brand_card_text_dummy);
		inputLayout = (TextInputLayout) view.findViewById(R.id.brand_card_input_layout);

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// The adapter is cast without a check, so the adapter must have been set by
				// DataLoader.load.
				final CardViewModel card = ((BrandCardAdapter) spinner.getAdapter()).getCard(position);

				// The hidden text is filled only for a real brand, so the floating label rests on
				// an empty field while the placeholder is selected.
				dummyEditText.setText(card.isInvalid() ? R.string.empty : R.string.account_credit_card_brand_label);

				brandSubject.onNext(card);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	public DataLoader dataLoader() {

		return new DataLoader(this);
	}

	public void setError(String error) {

		this.inputLayout.setError(error);
	}

	/**
	 * Card list index i maps to adapter position i + 1. When no card after the first one matches,
	 * index stays 0 and position 1 is selected.
	 */
	public void setSelectedBrand(@NonNull CreditCardValidator.CreditCardBrand brand) {

		if (!INVALID.equals(brand)) {

			int index = 0;

			for (int i = 1; i < cards.size(); ++i) {

				if (cards.get(i).identifier.equals(brand.getIdentifier())) {

					index = i;
					break;
				}
			}

			// Adapter position 0 is the placeholder, so card positions are shifted by one
			spinner.setSelection(index + 1);
		} else {

			spinner.setSelection(0);
		}
	}

	/**
	 * One spinner entry, holding a brand identifier plus string and drawable resource ids.
	 */
	static class CardViewModel {

		String identifier;

		int labelRes;

		int iconRes;

		public CardViewModel(String identifier, @StringRes int labelRes, @DrawableRes int iconRes) {

			this.identifier = identifier;
			this.labelRes = labelRes;
			this.iconRes = iconRes;
		}

		public static CardViewModel createPlaceholder() {

			// The placeholder uses label resource 0, which inflateRow never passes to setText,
			// because its label is hidden in both row modes.
			return new CardViewModel(INVALID.getIdentifier(), 0, R.drawable.cc_placeholder);
		}

		public final boolean isInvalid() {

			return INVALID.getIdentifier().equals(identifier);
		}
	}

	/**
	 * A builder that gathers cards in its own list and only touches the spinner when load is
	 * called, so calls to add after load have no effect until load runs again.
	 */
	public static class DataLoader {

		private List<CardViewModel> cards = new ArrayList<>();

		private CreditCardSpinner spinner;

		protected DataLoader(CreditCardSpinner creditCardSpinner) {

			this.spinner = creditCardSpinner;
		}

		public DataLoader add(String identifier, @StringRes int labelRes, @DrawableRes int iconRes) {

			cards.add(new CardViewModel(identifier, labelRes, iconRes));

			return this;
		}

		public void load() {

			CreditCardSpinner display = spinner;

			// The spinner's list is cleared and refilled rather than replaced, and the new adapter
			// is then handed that same list.
			display.cards.clear();
			display.cards.addAll(cards);

			BrandCardAdapter adapter = new BrandCardAdapter(display.getContext(), display.cards);
			display.spinner.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Serves the cards list with the placeholder in front of it, so every adapter position is one
	 * more than its index in the list.
	 */
	private static class BrandCardAdapter
			extends ArrayAdapter {

		private final CardViewModel placeholder = CardViewModel.createPlaceholder();

		private List<CardViewModel> cards;

		LayoutInflater inflater;

		@Override
		@Nullable
		public Object getItem(int position) {
			return getCard(position);
		}

		public BrandCardAdapter(@NonNull Context context, @NonNull List<CardViewModel> objects) {

			// The adapter is built with no backing items, and the overridden getCount and getItem
			// answer for the list instead.
			super(context, 0);

			this.cards = objects;

			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {

			return inflateRow(position, parent, true);
		}

		@Override
		public int getCount() {

			// The extra position is the placeholder.
			return cards.size() + 1;
		}

		@Nullable
		public final CardViewModel getCard(int position) {

			return position == 0 ? placeholder : cards.get(position - 1);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			return inflateRow(position, parent, false);
		}

		/**
		 * A new row is inflated for each call, and convertView is never reused. In the dropdown a
		 * real brand shows its icon and label, while the placeholder row shows neither. In the
		 * closed spinner only the icon shows, which is the placeholder drawable at position 0.
		 */
		private View inflateRow(int position, ViewGroup parent, boolean isDropDown) {

			View view = inflater.inflate(R.layout.item_credit_card_row, parent, false);

			CardViewModel model = getCard(position);

			ImageView icon = (ImageView) view.findViewById(R.id.credit_card_image);
			TextView label = (TextView) view.findViewById(R.id.credit_card_name);

			if (isDropDown) {
				icon.setVisibility(model.isInvalid() ? GONE : VISIBLE);
				label.setVisibility(model.isInvalid() ? GONE : VISIBLE);

				if (!model.isInvalid()) {

					icon.setImageResource(model.iconRes);
					label.setText(model.labelRes);
				}
			} else {

				label.setVisibility(GONE);
				icon.setImageResource(model.iconRes);
			}

			return view;
		}
	}
}
