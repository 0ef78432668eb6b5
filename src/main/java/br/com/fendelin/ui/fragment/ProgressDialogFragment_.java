/*
 * Extends the progress dialog with content-view handling and view lookup. onCreateView keeps the
 * parent's view, or inflates the progress layout when the parent returns none. findViewById
 * searches that cached view, and onViewCreated then fires the view-changed notifier. The static
 * builder returns this subclass with whatever arguments were collected.
 */
package br.com.fendelin.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProgressDialogFragment_ extends ProgressDialogFragment implements HasViews {

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Swaps in this instance's notifier for the length of super.onCreate, so registrations made
    // during creation land on it, then restores the previous one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View findViewById(int id) {
    // Before onCreateView or after onDestroyView there is no content view, so lookups return null
    // instead of throwing.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.dialog_progress_dialog, container, false);
    }
    return contentView_;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Clearing the reference stops findViewById from reaching a destroyed view hierarchy.
    contentView_ = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Build a ProgressDialogFragment instance using the FragmentArgs builder
   */
  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  /**
   * A static helper to build the ProgressDialogFragment instance with the appropriate parameters..
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ProgressDialogFragment> {

    @Override
    public ProgressDialogFragment build() {
      // Instantiates the subclass rather than the parent, so built fragments get the view handling
      // above.
      ProgressDialogFragment_ fragment_ = new ProgressDialogFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
