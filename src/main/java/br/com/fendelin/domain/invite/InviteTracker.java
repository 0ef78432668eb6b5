/*
 * Sends invite analytics through the inherited analytics instance: one event when the invite is
 * closed, and one per share with the chosen app's name as a parameter.
 */
package br.com.fendelin.domain.invite;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;

public class InviteTracker extends FeatureTracker implements InviteContract.ITracker {

	public InviteTracker(Resources resources, IAnalytics analytics) {
		super(resources, analytics);
	}

	@Override
	public void trackCloseInvite() {
		analytics.track(new PlatformEvent("Close Invite"));
	}

	@Override
	public void trackAppInvite(@NonNull String appName) {
		analytics.track(new AppInviteEvent(appName));
	}

	/**
	 * One event name for every share, with the app as parameter. The constants supply the three
	 * appName values.
	 */
	public static class AppInviteEvent extends PlatformEvent {
		public static final String WHATSAPP = "WhatsApp";
		public static final String MESSENGER = "Messenger";
		public static final String DEFAULT = "Other Options";

		public AppInviteEvent(String appName) {
			super("Invite Friend");
			addParameter("Using App", appName);
		}
	}
}
