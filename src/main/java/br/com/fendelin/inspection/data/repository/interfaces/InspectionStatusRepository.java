/*
 * Contract for two asynchronous calls keyed by an entry id, each emitting one Boolean result.
 */
package br.com.fendelin.inspection.data.repository.interfaces;

import android.support.annotation.NonNull;

import io.reactivex.Single;

public interface InspectionStatusRepository {

    Single<Boolean> checkApprovedInspectionNeverDismissed(@NonNull String entryId);

    Single<Boolean> putInspectionOnBlacklist(@NonNull String entryId);

}
