package br.com.fendelin.wear;

import android.support.multidex.MultiDexApplication;

import br.com.fendelin.wear.di.DaggerWearAppComponent;
import br.com.fendelin.wear.di.WearAppComponent;
import br.com.fendelin.wear.di.WearAppModule;

public class WearApplication extends MultiDexApplication {

    private WearAppComponent wearAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds the graph once per instance; getWearAppComponent returns null until onCreate has
        // run.
        if (wearAppComponent == null) {
            wearAppComponent = DaggerWearAppComponent.builder()
                    .wearAppModule(new WearAppModule(this))
                    .build();
        }
    }

    /**
     * Activities fetch the graph here to create their subcomponents.
     */
    public WearAppComponent getWearAppComponent() {
        return wearAppComponent;
    }
}
