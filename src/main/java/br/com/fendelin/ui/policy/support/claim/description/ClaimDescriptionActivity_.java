/*
 * AndroidAnnotations subclass that carries out the annotations of ClaimDescriptionActivity. Its
 * onCreate fills the base activity's helpers and the claim extra before the parent onCreate runs.
 * Each setContentView override fires the view-changed notifier, and its callback binds views by id
 * and wires the claim button to the presenter. The nested IntentBuilder_ builds the intent that
 * starts this class, from a context or from either kind of fragment, with the claim as an extra.
 * Start the screen through intent(), because only this subclass loads extras and binds views.
 */
package br.com.fendelin.ui.policy.support.claim.description;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class ClaimDescriptionActivity_ extends ClaimDescriptionActivity
    implements HasViews, OnViewChangedListener {

  public static final String CLAIM_VO_EXTRA = "claimVO";

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes viewChangedNotifier_ the current notifier so that the registration below goes to it;
    // the previous notifier is restored once creation ends.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Both init_ and loadExtras must come before super.onCreate, because the parent passes claimVO
    // into its module and may use these helpers.
    init_();
    loadExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_() {
    activityEventBus = ActivityEventBus_.getInstance_(this);
    permissionManager = PermissionManager_.getInstance_(this);
    apiHandler = ApiHandler_.getInstance_(this);
    navigation = Navigation_.getInstance_(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after the layout is set triggers onViewChanged, which binds the fields; the parent
    // onCreate relies on this before calling onViewReady.
    viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewChangedNotifier_.notifyViewChanged(this);
  }

  public static ClaimDescriptionActivity_.IntentBuilder_ intent(Context context) {
    return new ClaimDescriptionActivity_.IntentBuilder_(context);
  }

  public static ClaimDescriptionActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new ClaimDescriptionActivity_.IntentBuilder_(supportFragment);
  }

  public static ClaimDescriptionActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new ClaimDescriptionActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // findViewById returns null for an id the layout lacks; these fields are assigned without a
    // check, and only the claim button is tested for null.
    toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
    title = ((TextView) hasViews.findViewById(R.id.title));
    claimTitle = ((TextView) hasViews.findViewById(R.id.claim_title));
    claimDescription = ((EditText) hasViews.findViewById(R.id.claim_description));
    claimDescriptionInputLayout = ((TextInputLayout) hasViews.findViewById(R.id.claim_description_input_layout));
    image = ((ImageView) hasViews.findViewById(R.id.image));
    {
      View view = hasViews.findViewById(R.id.claim_button);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The text is read when the button is clicked, so the presenter receives whatever has
            // been typed at that moment.
            presenter.requestClaim(claimVO,claimDescription.getText().toString());
          }
        });
      }
    }
    // Runs only after all fields are bound, so it can use them.
    afterViewsModal();
  }

  private void loadExtras() {
    Bundle extras_ = getIntent().getExtras();
    // Without extras claimVO stays as it was, which is null on a first launch.
    if (extras_!= null) {
      if (extras_.containsKey(CLAIM_VO_EXTRA)) {
        // This literal key equals CLAIM_VO_EXTRA and the key written by IntentBuilder_.claimVO.
        claimVO = extras_.getParcelable("claimVO");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reloads extras, so a claim in a replacement intent overwrites the current one; an intent
    // without it leaves the old claim in place.
    loadExtras();
  }

  @Override
  public void handleException(final Throwable throwable, final OnResponseError.TryAgain tryAgain) {
    // Routes the parent's handling through the UI thread executor with zero delay, so the error UI
    // is handled on the main thread whichever thread reports the error.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ClaimDescriptionActivity_.super.handleException(throwable, tryAgain);
      }
    }, 0);
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<ClaimDescriptionActivity_.IntentBuilder_> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder_(Context context) {
      super(context, ClaimDescriptionActivity_.class);
    }

    public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
      // The fragment's activity serves as the context, so the fragment must be attached when the
      // builder is created.
      super(supportFragment.getActivity(), ClaimDescriptionActivity_.class);
      this.supportFragment = supportFragment;
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), ClaimDescriptionActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Result requests go first through the support fragment, then the platform fragment, then an
      // Activity context; any other context only starts the activity, and no result comes back.
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else {
        if (fragment != null) {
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

    public ClaimDescriptionActivity_.IntentBuilder_ claimVO(ClaimVO claimVO) {
      // Writes the same key that loadExtras reads.
      return super.extra("claimVO", claimVO);
    }
  }
}
