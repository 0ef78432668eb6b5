/*
 * Reports login screen outcomes to analytics. A successful login sends the email with a fixed
 * "Password" login type, a failed one sends the error text, and opening password recovery sends a
 * plain "Forgot Password" event. The private event classes add their parameters in their
 * constructors, so each event is complete before it is tracked.
 */
package br.com.fendelin.domain.tracking.tracker.login;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;
import br.com.fendelin.ui.login.LoginContract;

public class LoginTracker extends FeatureTracker implements LoginContract.ITracker {

	public LoginTracker(final Resources resources, final IAnalytics analytics) {
		super(resources, analytics);
	}

	@Override
	public void trackLoginSuccess(@NonNull final String email) {
		analytics.track(new LoginSuccess(email));
	}

	@Override
	public void trackLoginFailed(@NonNull final String error) {
		analytics.track(new LoginFailed(error));
	}

	@Override
	public void trackOpenForgotPassword() {
		analytics.track(new PlatformEvent("Forgot Password"));
	}

	private class LoginSuccess extends PlatformEvent {

		public LoginSuccess(@NonNull final String email) {
			super("Login");

			addParameter("Email", email);
			// Every success reported through this tracker is tagged as a password login.
			addParameter("Login Type", "Password");
		}

	}

	private class LoginFailed extends PlatformEvent {

		public LoginFailed(@NonNull final String error) {
			super("Login Failed");

			// The caller's error text is sent unchanged as the event's only parameter.
			addParameter("Error", error);
		}

	}

}
