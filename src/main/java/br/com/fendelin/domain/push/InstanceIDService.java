/*
 * Reacts to Google instance-ID token refreshes by asking the injected PushTokenControl to fetch
 * and store the new push token.
 */
package br.com.fendelin.domain.push;

import com.google.android.gms.iid.InstanceIDListenerService;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;

@EService
public class InstanceIDService extends InstanceIDListenerService {

    @Bean
    PushTokenControl pushTokenControl;

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        pushTokenControl.setup();
    }

}
