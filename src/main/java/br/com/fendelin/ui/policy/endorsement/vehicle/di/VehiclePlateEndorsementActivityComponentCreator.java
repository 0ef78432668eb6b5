/*
 * Contract the application object must implement so the activity can obtain its endorsement
 * subcomponent by passing in a module.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.di;

public interface VehiclePlateEndorsementActivityComponentCreator {
    VehiclePlateEndorsementActivityComponent plus(VehiclePlateEndorsementActivityModule module);
}
