/*
 * Hosts the claim activity timeline for the claim passed in as an extra. It also serves as the
 * component source that the fragment casts its context to, delegating plus to the application.
 */
package br.com.fendelin.ui.policy.support.claim.status.detail;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.ClaimStatus;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.ui.base.view.BaseLoggedActivity;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailComponent;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailComponentCreator;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailModule;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_include_fragment)
public class ClaimStatusDetailActivity extends BaseLoggedActivity implements ClaimStatusDetailComponentCreator {

    @Extra ClaimStatus claimStatus;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();
        ClaimActivityStatusFragment fragment = (ClaimActivityStatusFragment) fragmentManager.findFragmentById(R.id.frame_layout);

        // After recreation the fragment manager restores the existing fragment into frame_layout.
        // A new one is therefore added only on first creation, which avoids stacking duplicates.
        if (fragment == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.frame_layout, ClaimActivityStatusFragment_.builder().claimStatus(claimStatus).build())
                    .commit();
        }

        // The theme is chosen from the claim's policy type through PolicyTypeAsset, so claimStatus
        // must be non-null at this point.
        setTheme(PolicyTypeAsset.fromType(claimStatus.getPolicyType()).getTheme());
    }

    @Override public ClaimStatusDetailComponent plus(ClaimStatusDetailModule module) {
        return ((ClaimStatusDetailComponentCreator) getApplication()).plus(module);
    }
}
