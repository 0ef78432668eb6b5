/*
 * Activity-scoped Dagger subcomponent, installed with VehiclePlateEndorsementActivityModule, that
 * injects the endorsement activity and its two fragments. All three therefore share one set of
 * activity-scoped bindings, such as the presenter.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehicleEndorsementResultFragment;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementActivity;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementEditFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {
    VehiclePlateEndorsementActivityModule.class
})
public interface VehiclePlateEndorsementActivityComponent {
    VehiclePlateEndorsementActivity inject(VehiclePlateEndorsementActivity activity);

    // Each inject method returns the instance it was given after filling its fields.
    VehiclePlateEndorsementEditFragment inject(VehiclePlateEndorsementEditFragment activity);

    VehicleEndorsementResultFragment inject(VehicleEndorsementResultFragment vehicleEndorsementLoadingFragment);
}
