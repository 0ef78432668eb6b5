/*
 * Base for confirmation dialogs whose answer arrives as an RxJava Single<Boolean>. showDialog
 * shows the fragment and returns the answer stream, and findDialog reconnects to a dialog already
 * held by the manager under a tag. A subclass calls completeDialog with the user's choice, which
 * dismisses the dialog and emits that choice.
 */
package br.com.fendelin.inspection.presentation.widget;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public abstract class RxConfirmationDialog extends DialogFragment {

  private final PublishSubject<Boolean> subject = PublishSubject.create();

  protected RxConfirmationDialog() {}

  protected Single<Boolean> showDialog(FragmentManager manager, String tag) {
    show(manager, tag);
    return createSingle();
  }

  protected static Maybe<Boolean> findDialog(FragmentManager manager, String tag) {
    Fragment fragment = manager.findFragmentByTag(tag);
    if (fragment == null)
      return Maybe.empty();

    // The fragment found under the tag must be an RxConfirmationDialog, or the cast throws.
    return ((RxConfirmationDialog)fragment).createSingle().toMaybe();
  }

  protected Single<Boolean> createSingle() {
    // The subject does not replay, so a subscriber must attach before completeDialog runs. If the
    // subject completes with no value, the Single yields false.
    return subject.single(false);
  }

  protected void completeDialog(boolean value) {
    dismiss();
    subject.onNext(value);
    subject.onComplete();
  }
}
