/*
 * Uploads the files of one online inspection and then submits the inspection. Files wait in a
 * queue keyed by kind. Each upload gets an upload URL from the service and sends the bytes, then
 * drops the kind from the queue and records the response. Uploads run either on each put
 * (auto-upload) or by draining the queue. uploadCurrentInspection combines the questionnaire with
 * all recorded responses and, on a 204 reply, clears them.
 */
package br.com.fendelin.inspection.data.repository;

import android.support.annotation.VisibleForTesting;

import br.com.fendelin.inspection.data.repository.interfaces.OnlineInspectionRepository;
import br.com.fendelin.inspection.data.repository.model.InspectionFileKind;
import br.com.fendelin.inspection.data.repository.model.request.FileUploadRequest;
import br.com.fendelin.inspection.data.repository.model.request.QuestionnaireRequest;
import br.com.fendelin.inspection.data.repository.model.request.UploadInspectionRequest;
import br.com.fendelin.inspection.data.repository.remote.service.OnlineInspectionService;
import br.com.fendelin.inspection.data.repository.exception.InspectionUploadException;
import br.com.fendelin.inspection.data.repository.util.ObservableMap;
import br.com.fendelin.repository.interfaces.UploadRepository;
import br.com.fendelin.repository.remote.model.response.FileUploadResponse;
import br.com.fendelin.shared.model.inspection.OnlineInspection;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class OnlineInspectionRepositoryImpl  implements OnlineInspectionRepository {

    /**
     * Service to be used for sending {@link OnlineInspection}.
     */
    private final OnlineInspectionService service;

    /**
     * Repository to be used for uploading images.
     */
    @VisibleForTesting
    final UploadRepository uploadRepository;

    /**
     * Map of UploadRequest to be done
     */
    @VisibleForTesting
    final ObservableMap<InspectionFileKind, FileUploadRequest> requestQueue;

    /**
     * Responses of completed uploads, keyed by file kind. A later upload of the same kind replaces
     * the earlier entry, and uploadCurrentInspection reads every entry.
     */
    @VisibleForTesting
    final Map<InspectionFileKind, FileUploadResponse> uploadResponses = new HashMap<>();


    /**
     * Disposable for uploading current queue.
     */
    private Disposable autoUploadDisposable;

    /**
     * {@link OnlineInspection} to be used.
     */
    private OnlineInspection inspection;

    /**
     * Queued Report of current Inspection
     */
    @VisibleForTesting
    QuestionnaireRequest questionnaire;

    /**
     * Set only after the server answers 204 and never reset to false by this class.
     */
    @VisibleForTesting
    boolean inspectionSent;


    public OnlineInspectionRepositoryImpl(OnlineInspection inspection,
                                          OnlineInspectionService service,
                                          UploadRepository uploadRepository,
                                          ObservableMap<InspectionFileKind, FileUploadRequest> requestQueue,
                                          boolean autoUpload) {
        this.inspection = inspection;
        this.service = service;
        this.uploadRepository = uploadRepository;
        this.requestQueue = requestQueue;

        if (autoUpload) startAutoUpload();

    }

    @Override
    public void enqueue(InspectionFileKind kind, byte[] bytes) {
        requestQueue.put(kind, new FileUploadRequest(kind, bytes));

    }

    @Override
    public void enqueueQuestionnaire(QuestionnaireRequest report) {
        // Must be called before uploadCurrentInspection, which reads this report. Only the latest
        // report is kept.
        this.questionnaire = report;
    }

    @Override
    public boolean isInspectionSent() {
        return inspectionSent;
    }

    @Override
    public void startAutoUpload() {

        // Uploads run concurrently through flatMap. The first failed upload ends the stream after
        // logging the error, so later puts are not uploaded until startAutoUpload runs again.
        autoUploadDisposable = requestQueue.getPutObservable()
                .flatMap(fileUploadRequest -> uploadFile(fileUploadRequest).toObservable())
                .subscribe(fileUploadResponse -> {}, throwable -> {
                    throwable.printStackTrace();
                    Crashlytics.logException(throwable);
                });
    }

    @Override
    public void stopAutoUpload() {
        if (autoUploadDisposable != null) autoUploadDisposable.dispose();

    }

    @Override
    public boolean isAutoUploadActive() {
        return autoUploadDisposable != null && !autoUploadDisposable.isDisposed();
    }

    @Override
    public Observable<Integer> tryRemainingUploads() {

        // Auto-upload is stopped first so the same queued file is not uploaded by both paths at
        // once.
        if(isAutoUploadActive()) {stopAutoUpload();}

        // Each size notification above zero pulls one entry with next() and uploads it. The
        // emitted value is the queue size left after that upload removed its entry. A size of zero
        // completes the stream, and any failed upload errors it.
        return requestQueue.getSizeChangeObservable()
                .takeWhile(size -> size > 0)
                .flatMap(it -> requestQueue.next().toObservable())
                .flatMap(entry -> uploadFile(entry.getValue()).toObservable())
                .map(it -> requestQueue.size());
    }

    @Override
    public Single<Boolean> uploadCurrentInspection() {

        UploadInspectionRequest request = new UploadInspectionRequest(
                questionnaire.isNonOriginalFactoryTurbo(),
                questionnaire.isModifiedEngineOrRewrittenChassis(),
                questionnaire.getUserAdditionalInfo());

        // Only files whose upload already succeeded are included. Kinds still waiting in the queue
        // are left out of the request.
        for (Map.Entry<InspectionFileKind, FileUploadResponse> uploadResponse : uploadResponses.entrySet()) {
            request.add(new UploadInspectionRequest.ImageLocationRequest(uploadResponse.getValue().getLocation(), uploadResponse.getKey()));
        }

        return service.sendOnlineInspection(inspection.id(), request).flatMap(response -> {
            // Only a 204 reply counts as success. Any other code becomes an
            // InspectionUploadException and leaves the responses and questionnaire in place, so
            // the call can be repeated.
            if (response.code() == 204) {
                // Clear data and continue
                uploadResponses.clear();
                questionnaire = null;
                inspectionSent = true;
                return Single.just(true);
            } else {
                return Single.error(new InspectionUploadException());
            }
        });
    }

    @VisibleForTesting
    final Single<FileUploadResponse> uploadFile(FileUploadRequest request) {
        // The bytes are sent under the kind's name, using the URL and form fields from the
        // service. Only on success is the kind removed from the queue and its response stored, so
        // a failed upload stays queued.
        return service.getUploadUrl()
                .flatMap(urlResponse ->
                                uploadRepository.upload(urlResponse.getUrl(),
                                        urlResponse.getFields(),
                                        request.getInspectionFileKind().name(),
                                        request.getData())
                )
                .doOnSuccess(it -> requestQueue.remove(request.getInspectionFileKind()))
                .doOnSuccess(response -> uploadResponses.put(request.getInspectionFileKind(), response));
    }
}
