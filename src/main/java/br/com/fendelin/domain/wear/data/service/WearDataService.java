/*
 * Receives messages from paired Wearable devices and passes each message's path and payload to an
 * injected listener. onCreate gets the component from the application and injects it before the
 * injected fields are used. It then tells the listener that receiving has started and tells the
 * application that a wear message arrived. onDestroy tells the listener that receiving has
 * stopped.
 */
package br.com.fendelin.domain.wear.data.service;

import br.com.fendelin.CustomApplication;
import br.com.fendelin.domain.wear.WearComponent;
import br.com.fendelin.domain.wear.data.repository.interfaces.WearDataServiceListener;
import br.com.fendelin.domain.wear.domain.WearContract;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import javax.inject.Inject;

public class WearDataService extends WearableListenerService {

    @Inject
    WearDataServiceListener listener;

    @Inject
    WearContract.IApplication application;

    private WearComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast requires the process's application object to be a CustomApplication.
        component = (((CustomApplication) getApplicationContext()))
                .getWearComponent();
        // Injection has to happen before the next two lines, because both fields stay null until
        // it runs.
        component.inject(this);
        listener.onMessageReceivingStart();
        application.onWearMessageFound();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener.onMessageReceivingStop();
    }

    @Override
    public void onMessageReceived(MessageEvent event) {
        super.onMessageReceived(event);
        String path = event.getPath();
        event.getSourceNodeId();
        byte[] data = event.getData();
        listener.onMessageReceived(path, data);
    }
}
