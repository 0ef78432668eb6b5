/*
 * Empty event classes that subscribers tell apart only by type, for logout, retry, and showing or
 * hiding loading.
 */
package br.com.fendelin.ui.base.event;

public interface EventType {

    class LogoutSuccess {}

    class RetryLastRequest {}

    class HideLoading {}

    class ShowLoading {}
}
