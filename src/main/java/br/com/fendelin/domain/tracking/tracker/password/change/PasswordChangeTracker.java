/*
 * Sends one analytics event when the password is changed. It reuses the shared ChangeAccountEvent
 * with the label "Password" instead of a separate event type, and the constructor arguments go
 * unchanged to FeatureTracker, which supplies the analytics field.
 */
package br.com.fendelin.domain.tracking.tracker.password.change;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.account.event.ChangeAccountEvent;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.password.change.PasswordChangeContract;

public class PasswordChangeTracker extends FeatureTracker implements PasswordChangeContract.ITracker {

    public PasswordChangeTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override public void trackChangePassword() {
        analytics.track(new ChangeAccountEvent("Password"));
    }
}
