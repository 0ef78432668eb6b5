/*
 * Binds the credit card editor fragment's view fields to views found under a given root view, and
 * routes clicks and text edits on those views to the fragment's handler methods. The constructor
 * looks up each view by id and stores it on the fragment. It keeps every view that gets a
 * listener, together with that listener, so unbind can detach them later. Two views forward
 * debounced clicks, and four text fields forward each onTextChanged call to a fragment handler as
 * an Editable. unbind is meant to run once per binding: it clears the fragment's view fields and
 * detaches the listeners, and a second call throws.
 */
package br.com.fendelin.ui.account.payment.creditcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.ui.account.payment.creditcard.widget.CreditCardSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreditCardEditorFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  private CreditCardEditorFragment fragment;

  /**
   * These View fields exist only so unbind can reach the views again after construction and remove
   * their listeners.
   */
  private View actionButtonView;

  private View cardNumberView;
  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher cardNumberWatcher;

  private View cardExpirationView;
  private TextWatcher cardExpirationWatcher;

  private View cardCvvView;
  private TextWatcher cardCvvWatcher;

  /**
   * The camera button and the card name field have no fragment field, so this class holds the only
   * reference it uses to detach them.
   */
  private View cameraButtonView;

  private View cardNameView;
  private TextWatcher cardNameWatcher;

  @UiThread
  public CreditCardEditorFragment_ViewBinding(final CreditCardEditorFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the description string names the field in that error.
    fragment.creditCardBrand = Utils.findRequiredViewAsType(source, R.id.credit_card_brand, "field 'creditCardBrand'", CreditCardSpinner.class);
    fragment.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
    fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    fragment.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both in
    // case the view is missing.
    View view = Utils.findRequiredView(source, R.id.action, "field 'actionButton' and method 'onChangeCreditCardClicked'");
    fragment.actionButton = Utils.castView(view, R.id.action, "field 'actionButton'", Button.class);
    actionButtonView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap reaches onChangeCreditCardClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onChangeCreditCardClicked();
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    fragment.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    fragment.cardNumberInput = Utils.findRequiredViewAsType(source, R.id.card_number_input_layout, "field 'cardNumberInput'", TextInputLayout.class);
    fragment.cardNameInput = Utils.findRequiredViewAsType(source, R.id.card_name_input_layout, "field 'cardNameInput'", TextInputLayout.class);
    fragment.cardCVVInput = Utils.findRequiredViewAsType(source, R.id.card_cvv_input_layout, "field 'cardCVVInput'", TextInputLayout.class);
    fragment.cardExpirationInput = Utils.findRequiredViewAsType(source, R.id.card_expiration_input_layout, "field 'cardExpirationInput'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.card_number, "field 'cardNumber' and method 'maskCreditCardNumber'");
    fragment.cardNumber = Utils.castView(view, R.id.card_number, "field 'cardNumber'", EditText.class);
    cardNumberView = view;
    // Only onTextChanged forwards, so the handler sees the new text before afterTextChanged runs;
    // castParam casts the CharSequence to Editable and throws if it is not one.
    cardNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        fragment.maskCreditCardNumber(Utils.<Editable>castParam(p0, "onTextChanged", 0, "maskCreditCardNumber", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cardNumberWatcher);
    view = Utils.findRequiredView(source, R.id.card_expiration, "field 'cardExpiration' and method 'maskCreditCardExpiration'");
    fragment.cardExpiration = Utils.castView(view, R.id.card_expiration, "field 'cardExpiration'", EditText.class);
    cardExpirationView = view;
    cardExpirationWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        fragment.maskCreditCardExpiration(Utils.<Editable>castParam(p0, "onTextChanged", 0, "maskCreditCardExpiration", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cardExpirationWatcher);
    view = Utils.findRequiredView(source, R.id.card_cvv, "field 'cardCvv' and method 'onCVVChanged'");
    fragment.cardCvv = Utils.castView(view, R.id.card_cvv, "field 'cardCvv'", EditText.class);
    cardCvvView = view;
    cardCvvWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        fragment.onCVVChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "onCVVChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cardCvvWatcher);
    // Only a click handler is bound here, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.card_camera, "method 'openCardCamera'");
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.openCardCamera();
      }
    });
    // The card name field gets a text watcher but no fragment field of its own; it is reachable
    // from the fragment only through formSubmittingViews.
    view = Utils.findRequiredView(source, R.id.card_name, "method 'onCardNameChanged'");
    cardNameView = view;
    cardNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        fragment.onCardNameChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "onCardNameChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cardNameWatcher);
    // These ids are looked up again, so the list holds the same views bound above, in the order
    // number, name, CVV, expiration, action.
    fragment.formSubmittingViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.card_number, "field 'formSubmittingViews'"),
        Utils.findRequiredView(source, R.id.card_name, "field 'formSubmittingViews'"),
        Utils.findRequiredView(source, R.id.card_cvv, "field 'formSubmittingViews'"),
        Utils.findRequiredView(source, R.id.card_expiration, "field 'formSubmittingViews'"),
        Utils.findRequiredView(source, R.id.action, "field 'formSubmittingViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardEditorFragment target = this.fragment;
    // A second unbind, or any call after the first, fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Clearing the fragment's fields stops it from holding views once the binding is released.
    target.creditCardBrand = null;
    target.type = null;
    target.title = null;
    target.subTitle = null;
    target.actionButton = null;
    target.loading = null;
    target.cardNumberInput = null;
    target.cardNameInput = null;
    target.cardCVVInput = null;
    target.cardExpirationInput = null;
    target.cardNumber = null;
    target.cardExpiration = null;
    target.cardCvv = null;
    target.formSubmittingViews = null;

    // Detaching the listeners stops the views from calling back into the fragment after unbind.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    ((TextView) cardNumberView).removeTextChangedListener(cardNumberWatcher);
    cardNumberWatcher = null;
    cardNumberView = null;
    ((TextView) cardExpirationView).removeTextChangedListener(cardExpirationWatcher);
    cardExpirationWatcher = null;
    cardExpirationView = null;
    ((TextView) cardCvvView).removeTextChangedListener(cardCvvWatcher);
    cardCvvWatcher = null;
    cardCvvView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    ((TextView) cardNameView).removeTextChangedListener(cardNameWatcher);
    cardNameWatcher = null;
    cardNameView = null;
  }
}
