/*
 * Checked error that PushTokenControl emits when getting the push token fails or the token is null
 * or empty.
 */
package br.com.fendelin.domain.push;

class InvalidPushTokenException extends Exception {
}
