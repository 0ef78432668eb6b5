/*
 * Reporting contract for app open and close analytics events.
 */
package br.com.fendelin.domain.tracking.tracker.app;

public interface IAppTracker {
    void trackAppOpen();
    void trackAppClose();
}
