/*
 * Decides which inspection prompt to show and puts inspections on a blacklist, leaving persistence
 * and the approved-but-not-dismissed check to the injected repository. getInspectionType builds
 * one Single for the online side and one for the physical side, then zips them so the online
 * result takes precedence.
 */
package br.com.fendelin.inspection.domain.status;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.fendelin.inspection.data.repository.interfaces.InspectionStatusRepository;
import br.com.fendelin.shared.model.inspection.OnlineInspection;
import br.com.fendelin.shared.model.inspection.PhysicalInspection;

import io.reactivex.Single;

public class InspectionStatusInteractor implements InspectionStatusContract.IInteractor {

    InspectionStatusRepository repository;

    public InspectionStatusInteractor(InspectionStatusRepository repository) {
        this.repository = repository;
    }

    @Override
    public Single<Boolean> saveInspectionToBlacklist(@NonNull String id) {
        return repository.putInspectionOnBlacklist(id);
    }

    @Override
    public Single<InspectionType> getInspectionType(@NonNull PhysicalInspection physicalInspection, @Nullable OnlineInspection onlineInspection) {
        // Only an online inspection that exists and has a status reaches the repository; the false
        // branch means onlineInspection.id() is never called on null.
        Single<Boolean> single = Single.just(onlineInspection != null && onlineInspection.status() != null)
                .flatMap(it -> it ? repository.checkApprovedInspectionNeverDismissed(onlineInspection.id()) : Single.just(false));

        Single<Boolean> physicalSingle = Single.just(PhysicalInspection.Status.PENDING.equals(physicalInspection.getInspectionStatus()) &&
                !physicalInspection.isReportedByUser());

        // Example: online true and physical true gives ONLINE; false and true gives PHYSICAL;
        // false and false gives NONE.
        return Single.zip(single, physicalSingle, (online, physical) ->
                online ? InspectionType.ONLINE : (physical ? InspectionType.PHYSICAL : InspectionType.NONE));
    }

    public enum InspectionType {
        ONLINE, PHYSICAL, NONE
    }

}
