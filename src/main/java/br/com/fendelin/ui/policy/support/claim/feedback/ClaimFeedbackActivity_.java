/*
 * Subclass of the feedback activity that fills in what its annotations declare. It sets the base
 * class's helper singletons, copies intent extras into claimVO and description, binds the views
 * and the home button once a content view is set, and routes handleException to the UI thread. The
 * static intent methods return a builder that writes the two extras under the same keys that
 * loadExtras reads. onCreate ties these together by injecting helpers and loading extras before
 * the parent's onCreate runs.
 */
package br.com.fendelin.ui.policy.support.claim.feedback;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import br.com.fendelin.R;
import br.com.fendelin.domain.api.ApiHandler_;
import br.com.fendelin.domain.model.ClaimVO;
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

public final class ClaimFeedbackActivity_ extends ClaimFeedbackActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Extra keys shared by IntentBuilder_, which writes them, and loadExtras, which reads them;
   * changing one side alone breaks the hand-off.
   */
  public static final String CLAIM_VO_EXTRA = "claimVO";
  public static final String DESCRIPTION_EXTRA = "description";
  /**
   * Receives this instance's setContentView notifications; it is installed as the global notifier
   * only while onCreate runs.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Installing this notifier globally for the length of onCreate makes the parent's
    // setContentView notify this activity, which triggers onViewChanged. The previous notifier is
    // restored at the end.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Helpers and extras must be in place before super.onCreate, because the parent's onCreate
    // passes claimVO and description to the presenter.
    injectDependencies();
    loadExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void injectDependencies() {
    activityEventBus = ActivityEventBus_.getInstance_(this);
    permissionManager = PermissionManager_.getInstance_(this);
    apiHandler = ApiHandler_.getInstance_(this);
    navigation = Navigation_.getInstance_(this);
  }

  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView variant notifies after the layout is attached, so onViewChanged can find
    // the views; a later call binds them again.
    viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    viewChangedNotifier.notifyViewChanged(this);
  }

  public static ClaimFeedbackActivity_.IntentBuilder_ intent(Context context) {
    return new ClaimFeedbackActivity_.IntentBuilder_(context);
  }

  public static ClaimFeedbackActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new ClaimFeedbackActivity_.IntentBuilder_(fragment);
  }

  public static ClaimFeedbackActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
    return new ClaimFeedbackActivity_.IntentBuilder_(fragment);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    // findViewById returns null for any id the current layout lacks, leaving that field null.
    drawerLayout = (DrawerLayout) hasViews.findViewById(br.com.fendelin.R.id.drawer_layout);
    toolbar = (Toolbar) hasViews.findViewById(br.com.fendelin.R.id.toolbar);
    menuContent = (FrameLayout) hasViews.findViewById(br.com.fendelin.R.id.menu_content);
    View view_go_to_home = hasViews.findViewById(br.com.fendelin.R.id.go_to_home);
    // The listener reads presenter only when clicked, so it works even though presenter is
    // injected after setContentView in the parent's onCreate.
    if (view_go_to_home != null) {
      view_go_to_home.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ClaimFeedbackActivity_.this.presenter.onReturnHome();
        }
      });
    }
    afterViewsBaseMenu();
  }

  private void loadExtras() {
    // Extras missing from the intent leave the fields unchanged, so on first creation they stay
    // null.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(CLAIM_VO_EXTRA)) {
        claimVO = ((ClaimVO) extras_.getParcelable(CLAIM_VO_EXTRA));
      }
      if (extras_.containsKey(DESCRIPTION_EXTRA)) {
        description = extras_.getString(DESCRIPTION_EXTRA);
      }
    }
  }

  @Override
  public final void setIntent(Intent newIntent) {
    // Re-reading the extras keeps the fields in step with the new intent; nothing here sends the
    // new values to the presenter.
    super.setIntent(newIntent);
    loadExtras();
  }

  @Override
  public final void handleException(final Throwable throwable, final OnResponseError.TryAgain tryAgain) {
    // Posting to the UI thread lets callers on background threads report errors; the parent
    // handler then runs on the main thread with no delay.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ClaimFeedbackActivity_.super.handleException(throwable, tryAgain);
      }
    }, 0);
  }

  /**
   * The Intent Builder for the {@link ClaimFeedbackActivity} activity.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<ClaimFeedbackActivity_.IntentBuilder_> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder_(Context context) {
      super(context, ClaimFeedbackActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment constructors take the host activity as context and keep the fragment, so a
      // result returns to that fragment.
      super(fragment.getActivity(), ClaimFeedbackActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
      super(supportFragment.getActivity(), ClaimFeedbackActivity_.class);
      this.supportFragment = supportFragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Starts from the most specific caller: support fragment, then platform fragment, then an
      // Activity context. Any other context only gets startActivity, so requestCode is dropped and
      // no result comes back.
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else {
        if (fragment!= null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Stores the claim under CLAIM_VO_EXTRA; loadExtras reads it back with getParcelable.
     */
    public ClaimFeedbackActivity_.IntentBuilder_ claimVO(ClaimVO claimVO) {
      return super.extra(CLAIM_VO_EXTRA, claimVO);
    }

    public ClaimFeedbackActivity_.IntentBuilder_ description(String description) {
      return super.extra(DESCRIPTION_EXTRA, description);
    }
  }
}
