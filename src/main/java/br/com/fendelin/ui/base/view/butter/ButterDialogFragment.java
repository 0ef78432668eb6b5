/*
 * Inflates a dialog layout and binds the fragment's fields to it with ButterKnife. It keeps the
 * returned Unbinder so onDestroyView can release those bindings before the parent tears the view
 * down.
 */
package br.com.fendelin.ui.base.view.butter;

import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base dialog fragment that automatically binds/unbinds itself using Butterknife
 */
public abstract class ButterDialogFragment extends DialogFragment {

  /**
   * Stays null until onCreateButterView runs, so a subclass that never calls it has nothing to
   * unbind.
   */
  private Unbinder unbinder;

  protected View onCreateButterView(@LayoutRes int layout, LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(layout, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroyView();
  }
}
