/*
 * Turns a questionnaire into a request and queues it in the repository, and uploads pending items
 * and then the current inspection. Progress reaches callers through a shared PublishSubject. The
 * upload chain starts only when someone subscribes and no chain is running. Its values, error and
 * completion are all relayed to the subject, and a subject that has finished is replaced on the
 * next call.
 */
package br.com.fendelin.inspection.domain.questionnaire;

import br.com.fendelin.inspection.data.model.Picture;
import br.com.fendelin.inspection.data.model.Questionnaire;
import br.com.fendelin.inspection.data.repository.interfaces.OnlineInspectionRepository;
import br.com.fendelin.inspection.data.repository.model.request.QuestionnaireRequest;
import br.com.fendelin.shared.domain.tracking.ITrackerAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Single;

public class InspectionUploadInteractor implements InspectionUploadContract.IInteractor {

    OnlineInspectionRepository repository;

    /**
     * Holds the running upload chain; while it is null or disposed, the next subscriber starts a
     * new chain.
     */
    private Disposable subscription;

    /**
     * A PublishSubject delivers only values emitted after subscription, which is why the upload is
     * started from doOnSubscribe.
     */
    PublishSubject<Integer> progressSubject = PublishSubject.create();

    public InspectionUploadInteractor(OnlineInspectionRepository repository) {
        this.repository = repository;
    }

    @Override
    public void saveQuestionnaire(Questionnaire questionnaire) {
        QuestionnaireRequest request = new QuestionnaireRequest(
                questionnaire.nonOriginalFactoryTurbo(),
                questionnaire.modifiedEngineOrRewrittenChassis(),
                questionnaire.userAdditionalInfo()
        );

        repository.enqueueQuestionnaire(request);
    }

    @Override
    public Observable<Integer> observeInspectionUploadProgress(ITrackerAgent.ITimedEvent timedEvent) {
        // A finished subject cannot emit again, so start a fresh one
        if (progressSubject.hasComplete() || progressSubject.hasThrowable()) {
            progressSubject = PublishSubject.create();
        }
        return progressSubject.doOnSubscribe(disposable -> {
            // This guard stops a second subscriber from starting a parallel upload while one is
            // still running.
            if (subscription == null || subscription.isDisposed()) {
                subscription = repository.tryRemainingUploads()
                        .concatWith(Observable.defer(() -> {
                            // Wrapping this in defer means timing begins only after the remaining
                            // uploads have completed, not when the chain is built.
                            timedEvent.start();
                            // An inspection that was already sent emits 0 without uploading, so it
                            // still counts as one step.
                            return (!repository.isInspectionSent()) ? repository.uploadCurrentInspection()
                                    .flatMap(data -> Single.just(0))
                                    .doOnSuccess(data -> timedEvent.stop())
                                    .doOnError(throwable -> timedEvent.stop())
                                    .toObservable() : Observable.just(0);
                        }))
                        .map(previousStep -> (previousStep + 1))
                        .map(progress -> (getNumberOfUploadSteps() - progress))
                        .subscribe(
                                integer -> progressSubject.onNext(integer),
                                throwable -> progressSubject.onError(throwable),
                                () -> progressSubject.onComplete());
            }
        });
    }

    @Override
    public int getNumberOfUploadSteps() {
        // One step for each Picture value, plus one more step.
        return Picture.values().length + 1;
    }
}
