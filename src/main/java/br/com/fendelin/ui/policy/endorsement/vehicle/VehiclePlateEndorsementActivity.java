/*
 * Runs the vehicle license plate endorsement screen. On creation it reads a
 * VehicleEndorsementExtra from the launching intent and builds an activity-scoped Dagger
 * subcomponent from it. It then injects itself and shows the edit fragment. Hosted fragments
 * inject through the same component, so they share the activity-scoped presenter. showLoading
 * swaps the container to the result fragment, and exit reports the outcome and closes. The
 * presenter is told when the view is created and destroyed, and it also receives back presses.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import br.com.fendelin.R;
import br.com.fendelin.shared.presentation.ToolbarActivity;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityComponent;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityComponentCreator;
import br.com.fendelin.ui.policy.endorsement.vehicle.di.VehiclePlateEndorsementActivityModule;
import br.com.fendelin.ui.policy.endorsement.vehicle.model.VehicleEndorsementExtra;

import javax.inject.Inject;

public class VehiclePlateEndorsementActivity extends ToolbarActivity implements VehicleEndorsementResultFragment.EndorsementLoadingFragmentCreator,
        VehicleEndorsementResultFragment.EndorsementLoadingFragmentListener,
        VehiclePlateEndorsementEditFragment.VehiclePlateEndorsementEditCreator,
        VehiclePlateEndorsementEditFragment.VehiclePlateEndorsementEditListener {

    /**
     * Result code that exit(true) sets for the caller. exit(false) sets RESULT_CANCELED instead.
     */
    public static final int RESULT_SUCCESS = 987;

    /**
     * Built in onCreate before super.onCreate runs. Fragments restored during that call can
     * already reach the inject methods below, so the component must exist by then.
     */
    private VehiclePlateEndorsementActivityComponent activityComponent;

    @Inject
    VehiclePlateEndorsementContract.IPresenter presenter;

    /**
     * The extra key written here must match the key read back in onCreate, because that read is
     * the only place the extra is consumed.
     */
    public static Intent newIntent(Context context, VehicleEndorsementExtra vehicleEndorsementExtra) {
        Intent intent = new Intent(context, VehiclePlateEndorsementActivity.class);
        intent.putExtra("VehiclePlateEndorsementActivity.vehicle_endorsement_extra", vehicleEndorsementExtra);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extra must be present. The module dereferences it when building the repository and
        // tracker.
        VehicleEndorsementExtra vehicleEndorsementExtra = getIntent().getParcelableExtra("VehiclePlateEndorsementActivity.vehicle_endorsement_extra");

        VehiclePlateEndorsementActivityModule vehiclePlateEndorsementActivityModule = new VehiclePlateEndorsementActivityModule(vehicleEndorsementExtra);
        // The application context must implement VehiclePlateEndorsementActivityComponentCreator;
        // otherwise this cast throws ClassCastException.
        activityComponent = ((VehiclePlateEndorsementActivityComponentCreator) getApplicationContext())
                .plus(vehiclePlateEndorsementActivityModule);
        // Injection happens before super.onCreate, so the presenter field is set before any
        // restored fragment or later step uses it.
        activityComponent.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_plate_endorsement);
        initToolbar(R.string.vehicle_plate_toolbar_title);

        // The presenter is started only after the layout and toolbar exist.
        presenter.onViewCreated();

        // Only on a fresh start. After recreation the fragment manager restores whichever fragment
        // was in the container, and adding again would stack a second edit fragment.
        if (savedInstanceState == null) {
            VehiclePlateEndorsementEditFragment vehiclePlateEndorsementEditFragment = VehiclePlateEndorsementEditFragment.newInstance(vehicleEndorsementExtra);
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_with_alpha, R.anim.exit_with_alpha)
                    .add(R.id.container, vehiclePlateEndorsementEditFragment)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // A guard makes repeated calls harmless: if the result fragment is already showing,
        // nothing is replaced.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (currentFragment instanceof VehicleEndorsementResultFragment) {
            return;
        }

        VehicleEndorsementResultFragment vehicleEndorsementResultFragment = VehicleEndorsementResultFragment.newInstance();
        // Replace removes the edit fragment and adds no back stack entry, so Back does not return
        // to the form through the fragment manager.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, vehicleEndorsementResultFragment)
                .commit();
    }

    @Override
    public void inject(VehiclePlateEndorsementEditFragment fragment) {
        // Both fragments inject from this activity's component, so they receive the same
        // activity-scoped presenter as the activity.
        activityComponent.inject(fragment);
    }

    @Override
    public void inject(VehicleEndorsementResultFragment fragment) {
        activityComponent.inject(fragment);
    }

    @Override
    public void exit(boolean success) {
        // Any value other than true reports RESULT_CANCELED.
        setResult(success ? RESULT_SUCCESS : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back does not finish the activity here; closing is
        // left to the presenter's flow.
        presenter.backPressed();
    }
}
