/*
 * "App Loaded" analytics event that adds a "Logged" parameter to the insurance list handling
 * inherited from InsurancesEvent. The constants give the allowed login-state values; HomeTracker
 * passes the same strings as literals.
 */
package br.com.fendelin.domain.tracking.tracker.app.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.fendelin.shared.model.PolicyVO;

import java.util.List;

public class AppLoaded extends InsurancesEvent {

    public static final String NON_LOGGED = "Non-Logged";
    public static final String LOGGED_GUEST = "Guest";
    public static final String LOGGED_YOUSER = "Youser";

    public AppLoaded(@NonNull final String logged, @Nullable final List<PolicyVO> insurances) {
        super("App Loaded", insurances);
        addParameter("Logged", logged);
    }
}
