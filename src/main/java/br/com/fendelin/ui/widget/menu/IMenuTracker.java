/*
 * Callback points for recording which drawer menu entries the user opens, plus logout.
 */
package br.com.fendelin.ui.widget.menu;

public interface IMenuTracker {
    void trackOpenInvite();

    void trackOpenMyAccount();

    void trackLogout();

    void trackOpenFendelinFriends();

    void trackOpenRate();

    void trackOpenFendelinHero();

    void trackOpenNotificationCenter();
}
