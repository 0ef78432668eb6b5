/*
 * Concrete activity that fills in the annotated members of PolicyDetailActivity. It injects the
 * controller and base beans, reads the policy extra, binds views by id, runs the setup methods,
 * and supplies an intent builder for starting the screen. In onCreate, injection and extra loading
 * happen before the parent's onCreate, and setContentView then triggers onViewChanged, so policy
 * is already set when setupSummary runs. A per-instance OnViewChangedNotifier is installed during
 * registration, so view binding is delivered to this activity's own notifier.
 */
package br.com.fendelin.ui.policy.detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.api.ApiHandler_;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.ui.base.event.activity.ActivityEventBus_;
import br.com.fendelin.ui.policy.PolicyController_;
import br.com.fendelin.util.Navigation_;
import br.com.fendelin.util.PermissionManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PolicyDetailActivity_ extends PolicyDetailActivity
    implements HasViews, OnViewChangedListener {
  /**
   * Bundle key used both by IntentBuilder_.policy and by loadExtras, so the two sides must agree
   * on it.
   */
  public static final String POLICY_EXTRA = "policy";

  private final OnViewChangedNotifier onViewChangedNotifier_ =
      new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped for this instance's notifier so the registration in init_
    // attaches to it, and the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here fires notifyViewChanged, which leads to onViewChanged and the setup
    // methods.
    setContentView(R.layout.activity_shadowed_toolbar);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    activityEventBus = ActivityEventBus_.getInstance_(this);
    permissionManager = PermissionManager_.getInstance_(this);
    apiHandler = ApiHandler_.getInstance_(this);
    navigation = Navigation_.getInstance_(this);
    policyController = PolicyController_.getInstance_(this);
    // Extras are read after the beans are injected and before any view binding takes place.
    loadExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView variant notifies only after the content is set, so the views looked up
    // in onViewChanged already exist.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PolicyDetailActivity_.IntentBuilder_ intent(Context context) {
    return new PolicyDetailActivity_.IntentBuilder_(context);
  }

  public static PolicyDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new PolicyDetailActivity_.IntentBuilder_(fragment);
  }

  public static PolicyDetailActivity_.IntentBuilder_ intent(
      android.support.v4.app.Fragment supportFragment) {
    return new PolicyDetailActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The summary container is looked up by the detail_frame_layout id. afterViewsModal runs
    // before setupSummary, which then sets the title text on the bound title view.
    toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
    title = (TextView) hasViews.findViewById(R.id.title);
    toolbarShadow = hasViews.findViewById(R.id.toolbar_shadow);
    summaryContainer = (FrameLayout) hasViews.findViewById(R.id.detail_frame_layout);
    afterViewsModal();
    setupSummary();
  }

  private void loadExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      // The field keeps its previous value when the bundle or the key is absent, and the value is
      // read back as a Parcelable.
      if (extras_.containsKey(POLICY_EXTRA)) {
        policy = ((PolicyVO) extras_.getParcelable(POLICY_EXTRA));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Replacing the intent re-reads the extras so that policy follows the new intent, but the
    // summary is not rebuilt here.
    super.setIntent(newIntent);
    loadExtras();
  }

  @Override
  public void handleException(final Throwable throwable,
      final OnResponseError.TryAgain tryAgain) {
    // Posts the parent handler to the UI thread with no delay, so errors reported from a
    // background thread are handled where views may be touched.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PolicyDetailActivity_.super.handleException(throwable, tryAgain);
      }
    }, 0L);
  }

  /**
   * Builds the launch intent and remembers the fragment it came from, so that a result returns to
   * that fragment.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<PolicyDetailActivity_.IntentBuilder_> {
    private Fragment fragment_;

    private android.support.v4.app.Fragment supportFragment_;

    public IntentBuilder_(Context context) {
      super(context, PolicyDetailActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), PolicyDetailActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
      super(supportFragment.getActivity(), PolicyDetailActivity_.class);
      supportFragment_ = supportFragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A support fragment takes precedence over a platform fragment, which takes precedence over
      // an activity context. A plain context cannot receive a result, so in that case the request
      // code is dropped and the screen is simply started.
      if (supportFragment_ != null) {
        supportFragment_.startActivityForResult(intent, requestCode);
      } else if (fragment_ != null) {
        fragment_.startActivityForResult(intent, requestCode, lastOptions);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent, lastOptions);
      }
      return new PostActivityStarter(context);
    }

    /**
     * Stores the policy under POLICY_EXTRA, which loadExtras reads back as a Parcelable.
     */
    public PolicyDetailActivity_.IntentBuilder_ policy(PolicyVO policy) {
      return super.extra(PolicyDetailActivity_.POLICY_EXTRA, policy);
    }
  }
}
