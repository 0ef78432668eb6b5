/*
 * Contract for refreshing and reading the device advertising ID, with INVALID_AD_ID as the
 * sentinel value.
 */
package br.com.fendelin.data.repository.device;

import io.reactivex.Completable;

public interface DeviceRepository {

    String INVALID_AD_ID = "INVALID_AD_ID";

    Completable updateAdId();

    String getDeviceAdId();
}
