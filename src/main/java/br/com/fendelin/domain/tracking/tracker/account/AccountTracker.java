/*
 * Turns account screen actions into analytics events and sends each one right away through the
 * inherited analytics instance. Name, email and phone changes share ChangeAccountEvent and differ
 * only by the field label they pass. The credit card and Facebook actions send plain
 * PlatformEvents whose fixed names are kept in the fields below. No state changes between calls,
 * so the methods can be called in any order.
 */
package br.com.fendelin.domain.tracking.tracker.account;

import android.content.res.Resources;

import br.com.fendelin.domain.account.AccountContract;
import br.com.fendelin.domain.tracking.tracker.account.event.ChangeAccountEvent;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;

public class AccountTracker extends FeatureTracker implements AccountContract.ITracker {

    /**
     * These strings are the event names reported to analytics, so changing one changes what shows
     * up in the reports.
     */
    private final String creditCardChangeEventName = "Open Credit Card Change";
    private final String facebookConnectEventName = "Click Facebook Connect";
    private final String facebookConnectSuccessEventName = "Facebook Connect Success";
    private final String facebookConnectFailEventName = "Facebook Connect Fail";

    public AccountTracker(final Resources resources, final IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackChangeName() {
        // The label names the changed field; ChangeAccountEvent itself builds the event from it.
        analytics.track(new ChangeAccountEvent("Name"));
    }

    @Override
    public void trackChangeEmail() {
        analytics.track(new ChangeAccountEvent("Email"));
    }

    @Override
    public void trackChangePhone() {
        analytics.track(new ChangeAccountEvent("Phone"));
    }

    @Override
    public void trackCreditCardChangeOpen() {
        analytics.track(new PlatformEvent(creditCardChangeEventName));
    }

    @Override
    public void trackFacebookConnect() {
        analytics.track(new PlatformEvent(facebookConnectEventName));
    }

    @Override
    public void trackFacebookConnectSuccess() {
        analytics.track(new PlatformEvent(facebookConnectSuccessEventName));
    }

    @Override
    public void trackFacebookConnectFail() {
        analytics.track(new PlatformEvent(facebookConnectFailEventName));
    }
}
