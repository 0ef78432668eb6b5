/*
 * Marker event; posting one makes BranchTracker log out of Branch.
 */
package br.com.fendelin.domain.analytics.tracker.branch;

public class LogoutEvent {

}
