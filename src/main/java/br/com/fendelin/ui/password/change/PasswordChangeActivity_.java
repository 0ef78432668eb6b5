/*
 * Wires PasswordChangeActivity at runtime: it creates the helper instances, binds views by id,
 * attaches the update click, then runs the after-view setup. onCreate makes this instance's
 * view-change notifier current around super.onCreate. Each setContentView overload fires that
 * notifier, which calls onViewChanged. Exception handling is moved onto the UI thread.
 * IntentBuilder_ launches the screen from a context, a framework fragment or a support fragment.
 */
package br.com.fendelin.ui.password.change;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.api.ApiHandler_;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.ui.base.event.activity.ActivityEventBus_;
import br.com.fendelin.util.Navigation_;
import br.com.fendelin.util.PermissionManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PasswordChangeActivity_ extends PasswordChangeActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Collects this activity's view-change listeners; it is made current only during onCreate so
   * registrations target this instance.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Keeps the previously current notifier so it can be restored after super.onCreate, leaving
    // any outer notifier untouched.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Helper fields are set before super.onCreate so base-class onCreate code can already use
    // them.
    activityEventBus = ActivityEventBus_.getInstance_(this);
    permissionManager = PermissionManager_.getInstance_(this);
    apiHandler = ApiHandler_.getInstance_(this);
    navigation = Navigation_.getInstance_(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating the layout triggers notifyViewChanged, which binds views and runs initViews, so
    // all view setup finishes inside onCreate after the base class has initialised.
    setContentView(R.layout.activity_my_account_change_password);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every overload notifies, so replacing the content binds views again and reruns initViews,
    // including injection.
    viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewChangedNotifier.notifyViewChanged(this);
  }

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A lookup that finds no view leaves its field null; toolbar and title are inherited fields.
    toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
    title = (TextView) hasViews.findViewById(R.id.title);
    currentPasswordLayout = (TextInputLayout) hasViews.findViewById(R.id.form_current_password);
    newPasswordLayout = (TextInputLayout) hasViews.findViewById(R.id.form_new_password);
    confirmPasswordLayout = (TextInputLayout) hasViews.findViewById(R.id.form_confirm_password);
    currentPasswordField = (EditText) hasViews.findViewById(R.id.current_password);
    newPasswordField = (EditText) hasViews.findViewById(R.id.new_password);
    confirmPasswordField = (EditText) hasViews.findViewById(R.id.confirm_password);
    {
      // The click listener is attached only when the update button exists in the current layout.
      View view = hasViews.findViewById(R.id.update);
      if (view != null) {
        view.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                PasswordChangeActivity_.this.onUpdateClicked();
              }
            });
      }
    }
    // The base modal's after-view setup runs before this screen's initViews, superclass first.
    afterViewsModal();
    initViews();
  }

  @Override
  public void handleException(
      final Throwable throwable, final OnResponseError.TryAgain tryAgain) {
    // Re-posts the base handling to the UI thread with no delay, so failures reported from
    // background threads still touch views on the right thread.
    UiThreadExecutor.runTask(
        "",
        new Runnable() {
          @Override
          public void run() {
            PasswordChangeActivity_.super.handleException(throwable, tryAgain);
          }
        },
        0L);
  }

  /**
   * Builds the launch intent; at most one fragment field is set, depending on which constructor
   * was used.
   */
  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private android.support.v4.app.Fragment supportFragment;
    private Fragment fragment;

    public IntentBuilder_(Context context) {
      super(context, PasswordChangeActivity_.class);
    }

    /**
     * Uses the fragment's host activity as the context, so the fragment needs to be attached when
     * the builder is created.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), PasswordChangeActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), PasswordChangeActivity_.class);
      supportFragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(
            ((Activity) context), intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent, lastOptions);
      }
      return new PostActivityStarter(context);
    }
  }
}
