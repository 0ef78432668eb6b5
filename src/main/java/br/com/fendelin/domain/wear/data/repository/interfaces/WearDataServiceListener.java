/*
 * Callbacks that feed received wearable messages in, between start and stop calls.
 */
package br.com.fendelin.domain.wear.data.repository.interfaces;

public interface WearDataServiceListener {

    void onMessageReceivingStart();
    void onMessageReceived(String phoneNode, byte[] data);
    void onMessageReceivingStop();

}
