/*
 * Sends the "App Loaded" event once the home screen knows who is logged in. Logged users send
 * their policy list, which becomes the event's sorted "Insurances" parameter, and guests send
 * none.
 */
package br.com.fendelin.domain.tracking.tracker.home;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.domain.tracking.tracker.app.event.AppLoaded;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.ui.home.HomeContract;

import java.util.List;

public class HomeTracker extends FeatureTracker implements HomeContract.ITracker {

    public HomeTracker(final Resources resources, final IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackUserLogged(@NonNull final List<PolicyVO> insurances) {
        analytics.track(new AppLoaded("Youser", insurances));
    }

    @Override
    public void trackGuestLogged() {
        // Passing null makes InsurancesEvent skip the "Insurances" parameter, so guest events
        // carry only "Logged".
        analytics.track(new AppLoaded("Guest", null));
    }
}
