/*
 * Caches the Google Play advertising ID in memory. updateAdId returns a Completable that fetches
 * the ID on subscription and stores it in adId, and getDeviceAdId returns whatever is cached.
 * Callers must subscribe to updateAdId and wait for completion before getDeviceAdId returns a real
 * ID. Until then it returns INVALID_AD_ID.
 */
package br.com.fendelin.data.repository.device;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.io.IOException;

public class DeviceRepositoryImpl implements DeviceRepository {

    final Context context;
    /**
     * Starts as the sentinel and is replaced only on a successful fetch; a failure leaves the
     * previous value in place.
     */
    String adId = INVALID_AD_ID;

    public DeviceRepositoryImpl(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public String getDeviceAdId() {
        return adId;
    }

    @Override
    public Completable updateAdId() {

        // Availability is checked once, when updateAdId is called, and not again on each
        // subscription.
        boolean isGooglePlayServiceAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;

        if (isGooglePlayServiceAvailable) {
            return Completable.create(new CompletableOnSubscribe() {
                @Override
                public void subscribe(CompletableEmitter emitter
                ) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {

                    // getAdvertisingIdInfo blocks, so subscribe on a background scheduler.
                    // Completable.create turns its checked exceptions into onError.
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

                    if (adInfo != null && adInfo.getId() != null) {
                        adId = adInfo.getId();

                        if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }
                    } else {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new NullPointerException("AD ID is null."));
                        }
                    }
                }

            });
        } else {
            // Returned without a fetch, so adId keeps its current value.
            return Completable.error(new GooglePlayServicesUnavailableException());
        }
    }
}
