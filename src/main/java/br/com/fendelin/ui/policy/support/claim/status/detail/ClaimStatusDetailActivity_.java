/*
 * Sets up the claim status detail screen before the base activity runs. It fills the injected
 * helpers and the claim status from the launching intent, then sets the layout. Each
 * setContentView variant tells the registered view listeners that the views are ready. Errors
 * passed to handleException are replayed on the UI thread. IntentBuilder_ starts the screen from a
 * context, a platform fragment or a support fragment, and carries the claim status under the same
 * extra key the activity reads.
 */
package br.com.fendelin.ui.policy.support.claim.status.detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;
import br.com.fendelin.domain.api.ApiHandler_;
import br.com.fendelin.domain.model.ClaimStatus;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.ui.base.event.activity.ActivityEventBus_;
import br.com.fendelin.util.Navigation_;
import br.com.fendelin.util.PermissionManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClaimStatusDetailActivity_
    extends ClaimStatusDetailActivity
    implements HasViews
{

    /**
     * Key shared by the builder's claimStatus method and loadClaimStatusFromIntent. Both use the
     * literal "claimStatus", so changing the constant alone changes neither of them.
     */
    public final static String CLAIM_STATUS_EXTRA = "claimStatus";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is installed while the base onCreate runs, so view listeners
        // registered during it attach to this activity; the previous notifier is put back
        // afterwards. Helpers and the claim status are set before super.onCreate so the base code
        // sees them filled.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        activityEventBus = ActivityEventBus_.getInstance_(this);
        permissionManager = PermissionManager_.getInstance_(this);
        apiHandler = ApiHandler_.getInstance_(this);
        navigation = Navigation_.getInstance_(this);
        loadClaimStatusFromIntent();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires notifyViewChanged through the override below, after the
        // previous notifier has been restored.
        setContentView(R.layout.activity_include_fragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static ClaimStatusDetailActivity_.IntentBuilder_ intent(Context context) {
        return new ClaimStatusDetailActivity_.IntentBuilder_(context);
    }

    public static ClaimStatusDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ClaimStatusDetailActivity_.IntentBuilder_(fragment);
    }

    public static ClaimStatusDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ClaimStatusDetailActivity_.IntentBuilder_(supportFragment);
    }

    private void loadClaimStatusFromIntent() {
        // A missing bundle or key leaves claimStatus untouched, so it keeps its earlier value or
        // stays null.
        Bundle extras_ = getIntent().getExtras();
        if ((extras_ != null)&&extras_ .containsKey("claimStatus")) {
            claimStatus = ((ClaimStatus) extras_ .getParcelable("claimStatus"));
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading the extras again after setIntent keeps claimStatus in step with the newest
        // intent.
        loadClaimStatusFromIntent();
    }

    @Override
    public void handleException(final Throwable throwable, final OnResponseError.TryAgain tryAgain) {
        // The base handler is posted to the UI thread with no delay, so this method can be called
        // from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClaimStatusDetailActivity_.super.handleException(throwable, tryAgain);
            }

        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ClaimStatusDetailActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, ClaimStatusDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ClaimStatusDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ClaimStatusDetailActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order of preference is support fragment, then platform fragment, then an
            // Activity context. A plain Context cannot receive a result, so on that path the
            // activity is only started and the request code is ignored.
            if (supportFragment!= null) {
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

        public ClaimStatusDetailActivity_.IntentBuilder_ claimStatus(ClaimStatus claimStatus) {
            return super.extra("claimStatus", claimStatus);
        }

    }

}
