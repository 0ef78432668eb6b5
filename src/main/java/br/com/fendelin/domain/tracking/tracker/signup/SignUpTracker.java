/*
 * Tracks three points in account creation: the request being sent, success and failure. Each is a
 * PlatformEvent passed to the inherited analytics. Only the failure carries extra data:
 * CreateAccountFailedEvent attaches the error text as an "Error" parameter.
 */
package br.com.fendelin.domain.tracking.tracker.signup;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.domain.signup.SignUpContract;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;

public class SignUpTracker extends FeatureTracker implements SignUpContract.ITracker {

    private class CreateAccountFailedEvent extends PlatformEvent {
        CreateAccountFailedEvent(@NonNull String error) {
            super("Created Account Fail");
            addParameter("Error", error);
        }
    }

    public SignUpTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override public void trackCreateAccountSent() {
        analytics.track(new PlatformEvent("Create Account Sent"));
    }

    @Override public void trackCreateAccountSuccess() {
        analytics.track(new PlatformEvent("Created Account Success"));
    }

    @Override public void trackCreateAccountFailed(@NonNull String error) {
        analytics.track(new CreateAccountFailedEvent(error));
    }
}
