/*
 * Keeps a set of inspection ids in SharedPreferences under one string-set key. It can add an id to
 * that set and report whether an id is absent from it. Both methods defer the preferences read
 * until subscription. The write commits synchronously on the subscribing thread.
 */
package br.com.fendelin.inspection.data.repository;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import br.com.fendelin.inspection.data.repository.interfaces.InspectionStatusRepository;

import io.reactivex.Single;

import java.util.HashSet;
import java.util.Set;

public class InspectionStatusRepositoryImpl implements InspectionStatusRepository {

    @VisibleForTesting
    final SharedPreferences preferences;

    private final String statusPrefsKey = "INSPECTION_STATUS_SHARED_PREFS_KEY";

    public InspectionStatusRepositoryImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Single<Boolean> checkApprovedInspectionNeverDismissed(@NonNull String inspectionId) {
        // Emits true when the id is not stored. A missing key yields the empty default set, which
        // also counts as not stored.
        return Single.fromCallable(() -> preferences.getStringSet(statusPrefsKey, new HashSet<>()))
            .map(set -> set.isEmpty() || !set.contains(inspectionId));
    }

    @Override
    public Single<Boolean> putInspectionOnBlacklist(@NonNull String inspectionId) {
        return Single.fromCallable(() -> preferences.getStringSet(statusPrefsKey, new HashSet<>()))
            // The set returned by SharedPreferences must not be modified, so work on a copy
            .map(set -> { Set<String> copy = new HashSet<>(set); copy.add(inspectionId); return copy; })
            .map(set -> preferences.edit().putStringSet(statusPrefsKey, set).commit());
    }
}
