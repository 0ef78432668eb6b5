/*
 * Form screen for editing a hero contact's name, ddd, phone and email, acting as the view half of
 * EditHeroContactContract. onCreate must inject the presenter before anything else uses it. It
 * then wires the save button, binds name, ddd and phone to presenter validators whose results
 * become TextInputLayout errors, and asks the presenter to load the contact named by the
 * CONTACT_URI extra. The presenter answers through the IView methods. Validation subscriptions
 * share one CompositeDisposable, which onDestroy disposes.
 */
package br.com.fendelin.hero.presentation.contact;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import br.com.fendelin.hero.R;
import br.com.fendelin.hero.di.HeroComponentCreator;
import br.com.fendelin.hero.domain.contact.EditHeroContactContract;
import br.com.fendelin.hero.domain.di.HeroComponent;
import br.com.fendelin.hero.domain.model.HeroContact;
import br.com.fendelin.hero.presentation.contact.di.EditHeroContactActivityModule;
import br.com.fendelin.repository.contact.ContactModule;
import br.com.fendelin.shared.presentation.ToolbarActivity;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;
import br.com.fendelin.shared.presentation.watcher.ObservableTextWatcherChange;
import br.com.fendelin.shared.presentation.watcher.PhoneNumberTextWatcher;

import com.crashlytics.android.Crashlytics;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Named;

public class EditHeroContactActivity extends ToolbarActivity implements EditHeroContactContract.IView {

  /**
   * Intent extra key for the contact URI string; if the extra is missing, the presenter receives
   * null.
   */
  public static final String CONTACT_URI = "contact_uri";
  @Inject EditHeroContactContract.IPresenter presenter;
  @Inject @Named("LocalPhoneFormatter") PhoneFormatter phoneFormatter;
  EditText nameEditText;
  EditText phoneEditText;
  EditText emailEditText;
  EditText dddEditText;
  private View saveButton;
  private View progressBar;
  private TextInputLayout nameInputLayout;
  private TextInputLayout dddInputLayout;
  private TextInputLayout phoneInputLayout;
  private CompositeDisposable disposables;

  /**
   * Created in the constructor so that onDestroy can dispose it even when onCreate returned before
   * binding anything.
   */
  public EditHeroContactActivity() {
    disposables = new CompositeDisposable();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_contact);
    initToolbar(R.string.edit_contact_activity_title);
    nameEditText = findViewById(R.id.hero_name);
    dddEditText = findViewById(R.id.hero_ddd);
    phoneEditText = findViewById(R.id.hero_phone);
    emailEditText = findViewById(R.id.hero_email);
    nameInputLayout = findViewById(R.id.text_input_name);
    dddInputLayout = findViewById(R.id.text_input_ddd);
    phoneInputLayout = findViewById(R.id.text_input_phone);
    saveButton = findViewById(R.id.save_hero);
    progressBar = findViewById(R.id.progressbar);

    // The application object must implement HeroComponentCreator, or this cast throws
    // ClassCastException. With no component the screen logs the failure and finishes at once,
    // leaving presenter null. Everything after this block assumes injection succeeded.
    final HeroComponent heroComponent = ((HeroComponentCreator) getApplicationContext()).getHeroComponent();
    if (heroComponent != null) {
      heroComponent.plus(new EditHeroContactActivityModule(this), new ContactModule(this)).inject(this);
    } else {
      Crashlytics.logException(new NullPointerException("HeroComponent is null! Could not inject EditHeroContactActivity"));
      finish();
      return;
    }

    // Field text is read at click time and passed to the presenter as-is, with no check in this
    // method.
    saveButton.setOnClickListener(view -> {
      final String name = nameEditText.getText().toString();
      final String ddd = dddEditText.getText().toString();
      final String phone = phoneEditText.getText().toString();
      final String email = emailEditText.getText().toString();
      presenter.onUserRequestedToSaveHero(name, ddd, phone, email);
    });

    // Each validator turns the field's text stream into ValidationMessage values. INVALID maps to
    // a field-specific message, VALID to a shared one, and any other value to an empty string,
    // which is what reaches setError.
    bindValidation(
        nameEditText,
        presenter.validateName(),
        validationMessage -> {
          String message;
          switch (validationMessage) {
            case INVALID:
              message = getString(R.string.validation_message_invalid_name);
              break;
            case VALID:
              message = getString(R.string.validation_message_valid);
              break;
            default:
              message = "";
          }
          return message;
        },
        nameInputLayout
    );

    bindValidation(
        dddEditText,
        presenter.validateDDD(),
        validationMessage -> {
          String message;
          switch (validationMessage) {
            case INVALID:
              message = getString(R.string.validation_message_invalid_ddd);
              break;
            case VALID:
              message = getString(R.string.validation_message_valid);
              break;
            default:
              message = "";
          }
          return message;
        },
        dddInputLayout
    );

    bindValidation(
        phoneEditText,
        presenter.validatePhone(),
        validationMessage -> {
          String message;
          switch (validationMessage) {
            case INVALID:
              message = getString(R.string.validation_message_invalid_phone);
              break;
            case VALID:
              message = getString(R.string.validation_message_valid);
              break;
            default:
              message = "";
          }
          return message;
        },
        phoneInputLayout
    );

    // Registered after the validation watcher on the same field, and TextView notifies its
    // watchers in the order they were added.
    phoneEditText.addTextChangedListener(new PhoneNumberTextWatcher(phoneEditText, phoneFormatter));

    String contactUri = getIntent().getStringExtra(CONTACT_URI);
    // Runs last, after every watcher is attached, so text that the presenter sets through
    // showHeroContact is also validated and phone-formatted.
    presenter.onViewReadyToEditHeroContact(contactUri);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing stops validation results from calling setError on the layouts of a destroyed
    // screen.
    disposables.dispose();
    // Presenter is null when onCreate finished early without injection.
    if (presenter != null) {
      presenter.onViewGone();
    }
  }

  /**
   * Each call attaches its own ObservableTextWatcherChange to the field. Its afterChanged stream
   * passes through the validator, is mapped to a message and set as the layout's error. An error
   * anywhere in the chain is logged to Crashlytics and ends that subscription, so the field is no
   * longer validated for the life of this activity.
   */
  private void bindValidation(
      EditText editText,
      ObservableTransformer<String, EditHeroContactContract.IPresenter.ValidationMessage> validator,
      Function<EditHeroContactContract.IPresenter.ValidationMessage, String> messageMapper,
      TextInputLayout inputLayout
  ) {
    ObservableTextWatcherChange observableTextWatcher = new ObservableTextWatcherChange();
    editText.addTextChangedListener(observableTextWatcher);
    disposables.add(observableTextWatcher
        .afterChanged()
        .compose(validator)
        .map(messageMapper)
        .subscribe(
            inputLayout::setError,
            Crashlytics::logException
        )
    );
  }

  @Override
  public void showFailedToAddHeroMessage() {
    new AlertDialog.Builder(this).setTitle(R.string.fendelin_hero_name).setMessage(R.string.hero_activity_could_not_add_hero).create().show();
  }

  @Override
  public void hideLoading() {
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void exit() {
    // This is the only place the screen sets a result; any other way of leaving gives the caller
    // RESULT_CANCELED.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void showHeroContact(@NonNull HeroContact heroContact) {
    nameEditText.setText(heroContact.name());
    dddEditText.setText(heroContact.ddd());
    phoneEditText.setText(heroContact.phone());
    emailEditText.setText(heroContact.email());
  }
}
