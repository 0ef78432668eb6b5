/*
 * Contract for collecting inspection images by kind plus a questionnaire, then uploading them
 * either on demand as one Single or through an auto-upload mode that can be started, stopped and
 * queried.
 */
package br.com.fendelin.inspection.data.repository.interfaces;

import br.com.fendelin.inspection.data.repository.model.InspectionFileKind;
import br.com.fendelin.inspection.data.repository.model.request.QuestionnaireRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface OnlineInspectionRepository {

    void enqueue(InspectionFileKind inspectionFileKind, byte[] data);

    void enqueueQuestionnaire(QuestionnaireRequest request);

    Single<Boolean> uploadCurrentInspection();

    void startAutoUpload();

    void stopAutoUpload();

    boolean isInspectionSent();

    Observable<Integer> tryRemainingUploads();

    boolean isAutoUploadActive();
}
