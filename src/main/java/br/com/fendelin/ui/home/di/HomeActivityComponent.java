/*
 * Dagger subcomponent for the home activity's scope, built from HomeActivityModule. It injects
 * HomeActivity and opens child subcomponents for the support menu fragment, the inspection dialog
 * and claim status, each from its own module, so they can use the bindings of this activity scope.
 */
package br.com.fendelin.ui.home.di;

import br.com.fendelin.inspection.presentation.warning.di.InspectionDialogComponent;
import br.com.fendelin.inspection.presentation.warning.di.InspectionDialogModule;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.home.HomeActivity;
import br.com.fendelin.ui.policy.support.claim.status.di.ClaimStatusComponent;
import br.com.fendelin.ui.policy.support.claim.status.di.ClaimStatusModule;
import br.com.fendelin.ui.support.di.SupportMenuFragmentComponent;
import br.com.fendelin.ui.support.di.SupportMenuFragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {HomeActivityModule.class})
public interface HomeActivityComponent {

    // Members injection; Dagger fills the activity's injected members and returns the same
    // instance.
    HomeActivity                    inject(HomeActivity HomeActivity);
    SupportMenuFragmentComponent    plus(SupportMenuFragmentModule supportMenuFragmentModule);
    InspectionDialogComponent       plus(InspectionDialogModule inspectionDialogModule);
    ClaimStatusComponent            plus(ClaimStatusModule claimStatusModule);
    
}
