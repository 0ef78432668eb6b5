/*
 * Declares the tracking hook the password-change screen calls whenever update is tapped.
 */
package br.com.fendelin.ui.password.change;

public interface PasswordChangeContract {

  interface ITracker {

    void trackChangePassword();
  }
}
