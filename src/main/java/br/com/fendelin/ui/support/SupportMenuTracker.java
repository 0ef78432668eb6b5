/*
 * Reports each support-menu choice to analytics as one "Start Support" event whose "Support
 * Selected" parameter names the channel: Chat, Email or Phone.
 */
package br.com.fendelin.ui.support;

import android.support.annotation.NonNull;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;

import com.google.gson.annotations.SerializedName;

public class SupportMenuTracker implements SupportMenuContract.ITracker {

	IAnalytics analytics;
	private final String eventName = "Start Support";

	public SupportMenuTracker(IAnalytics analytics) {
		this.analytics = analytics;
	}

	@Override public void trackChatSupportClick() {
		analytics.track(new SupportMenuEvent("Chat"));
	}

	@Override public void trackEmailSupportClick() {
		analytics.track(new SupportMenuEvent("Email"));
	}

	@Override public void trackCallCenterSupportClick() {
		analytics.track(new SupportMenuEvent("Phone"));
	}

	/**
	 * An inner, non-static class so that its constructor can read the outer eventName, and each
	 * instance adds exactly one parameter.
	 */
	class SupportMenuEvent extends PlatformEvent {

		@SerializedName("Support Selected") private final String SUPPORT_SELECTED = "Support Selected";

		SupportMenuEvent(@NonNull String type) {
			super(eventName);
			addParameter(SUPPORT_SELECTED, type);
		}

	}
}
