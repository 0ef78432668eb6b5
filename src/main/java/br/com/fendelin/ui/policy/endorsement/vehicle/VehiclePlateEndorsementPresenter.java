/*
 * Drives a screen where the user enters a vehicle plate and a reason, submits an endorsement,
 * confirms it in a dialog, and then sees success or failure. The view's callbacks push into
 * subjects, and onViewCreated wires those subjects into RxJava pipelines that validate the plate,
 * call the interactor, report to the tracker and publish into StatefulCacheSubject outputs that
 * the view reads through the on* getters. Two size-one ReplaySubjects, endorsementState and
 * confirmationSubmitState, carry the progress of the two server calls and also serve as the save
 * and restore state. Outputs only receive values after onViewCreated has built the pipelines, and
 * onViewDestroyed turns the lifecycle flag off and completes the outputs.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle;

import br.com.fendelin.shared.presentation.model.IrrelevantEvent;
import br.com.fendelin.shared.rx.Transformers;
import br.com.fendelin.shared.rx.subject.StatefulCacheSubject;
import br.com.fendelin.ui.base.loading.model.LoadingAnimation;
import br.com.fendelin.ui.base.loading.model.LoadingState;
import br.com.fendelin.ui.policy.endorsement.vehicle.model.ValidationMessage;
import br.com.fendelin.ui.policy.endorsement.vehicle.model.VehicleEndorsementState;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class VehiclePlateEndorsementPresenter implements VehiclePlateEndorsementContract.IPresenter {

    /**
     * Debounce window shared by every click pipeline; for example, clicks at 0, 100 and 200 ms
     * yield one event at about 450 ms, when 250 ms pass with no further click.
     */
    private final int debounceMillis = 250;

    /**
     * Receives true in onViewCreated and false in onViewDestroyed, and is passed to every
     * Transformers.bindToLifeCycle call.
     */
    private final PublishSubject<Boolean> lifecycle = PublishSubject.create();

    /**
     * Keeps only the latest state, so a state restored before onViewCreated is still replayed to
     * the pipelines built later, and getValue returns it for saving, or null when none exists.
     */
    private final ReplaySubject<VehicleEndorsementState> endorsementState = ReplaySubject.createWithSize(1);

    final ReplaySubject<LoadingState> confirmationSubmitState = ReplaySubject.createWithSize(1);

    /**
     * Latest plate text is replayed, so pipelines built after typing still see it; the send and
     * validation pipelines prepend "" so they have a value before any typing.
     */
    private final ReplaySubject<String> licensePlate = ReplaySubject.createWithSize(1);

    private final ReplaySubject<String> reason = ReplaySubject.createWithSize(1);

    /**
     * Click subjects are PublishSubjects, so clicks pushed before onViewCreated subscribes are not
     * delivered to any pipeline.
     */
    private final PublishSubject<IrrelevantEvent> submitClicks = PublishSubject.create();

    private final PublishSubject<IrrelevantEvent> cancelConfirmationClicks = PublishSubject.create();

    private final PublishSubject<IrrelevantEvent> proceedConfirmationClicks = PublishSubject.create();

    private final PublishSubject<IrrelevantEvent> successActionClicks = PublishSubject.create();

    private final PublishSubject<IrrelevantEvent> failActionClicks = PublishSubject.create();

    private final PublishSubject<IrrelevantEvent> backPressedClicks = PublishSubject.create();

    private final StatefulCacheSubject<IrrelevantEvent> enableSubmit = StatefulCacheSubject.create();

    final StatefulCacheSubject<Boolean> submitLoading = StatefulCacheSubject.create();

    private final StatefulCacheSubject<Boolean> confirmationDialog = StatefulCacheSubject.create();

    private final StatefulCacheSubject<Throwable> errorDialog = StatefulCacheSubject.create();

    final StatefulCacheSubject<Boolean> confirmationSubmitLoading = StatefulCacheSubject.create();

    private final StatefulCacheSubject<ValidationMessage> licensePlateValidation = StatefulCacheSubject.create();

    final StatefulCacheSubject<Throwable> endorsementFailed = StatefulCacheSubject.create();

    final StatefulCacheSubject<IrrelevantEvent> endorsementSuccess = StatefulCacheSubject.create();

    private final StatefulCacheSubject<Boolean> exit = StatefulCacheSubject.create();

    private final StatefulCacheSubject<IrrelevantEvent> makeCall = StatefulCacheSubject.create();

    private final StatefulCacheSubject<Boolean> showKeyboard = StatefulCacheSubject.create();

    VehiclePlateEndorsementContract.IInteractor interactor;

    VehiclePlateEndorsementContract.ITracker tracker;

    private Scheduler uiScheduler;

    private Scheduler debounceScheduler;

    /**
     * Pipelines use uiScheduler for delivery, while every debounce timer runs on
     * debounceScheduler.
     */
    public VehiclePlateEndorsementPresenter(final VehiclePlateEndorsementContract.IInteractor interactor, final VehiclePlateEndorsementContract.ITracker tracker, final Scheduler uiScheduler, final Scheduler debounceScheduler) {
        this.interactor = interactor;
        this.tracker = tracker;
        this.uiScheduler = uiScheduler;
        this.debounceScheduler = debounceScheduler;
    }

    /**
     * Each call builds a new set of subscriptions. The plate is validated against submit clicks,
     * so validation messages are tied to submitting rather than shown on first input.
     * combineLatest emits only once both plate and reason have emitted at least once, and
     * distinctUntilChanged then passes the first IrrelevantEvent.INSTANCE and drops the repeats.
     * Send pipeline: a debounced submit takes the latest plate, only plates that validate as NONE
     * go on to the interactor, and submitLoading is set true on subscribe and false after the call
     * terminates.
     */
    @Override
    public void onViewCreated() {
        // flag ON control lifecycle
        lifecycle.onNext(true);

        // validate license plate
        licensePlate.startWith("")
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .compose(Transformers.waitUntil(submitClicks))
                .map(VehiclePlateEndorsementPresenter::validateLicensePlate)
                .subscribe(licensePlateValidation.observer());

        // enable submit when both fields are set
        Observable.combineLatest(licensePlate, reason, (s, s2) -> IrrelevantEvent.INSTANCE)
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .distinctUntilChanged()
                .subscribe(enableSubmit.observer());

        // send endorsement to get its ID
        final Observable<Notification<String>> sendEndorsementNotification = licensePlate
                .startWith("")
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .compose(Transformers.takeWhen(submitClicks
                        .observeOn(uiScheduler)
                        .debounce(debounceMillis, TimeUnit.MILLISECONDS, debounceScheduler)))
                .filter(input -> ValidationMessage.NONE.equals(validateLicensePlate(input)))
                .compose(Transformers.retryOnError())
                .switchMap(input -> interactor.sendVehicleEndorsement(input)
                        .doOnSubscribe(ignored -> submitLoading.observer().onNext(true))
                        .doAfterTerminate(() -> submitLoading.observer().onNext(false))
                        .doOnError(Crashlytics::logException)
                        .toObservable()
                        .materialize())
                .share();

        // share lets this values branch and the errors branch use one upstream subscription, so a
        // submit starts one request. Because materialize turns a failed call into a Notification,
        // the outer stream survives failures, and switchMap drops the previous call when a newer
        // submit arrives. A successful ID becomes a confirmation state.
        sendEndorsementNotification
                .compose(Transformers.values())
                .map(VehicleEndorsementState::createEndorsementConfirmationState)
                .subscribe(endorsementState);

        // Errors become an error state. The confirmation-dialog pipeline maps each state to
        // whether it has an endorsementId, so an error state emits false and hides that dialog,
        // while the error-dialog pipeline shows only states whose error is non-null.
        sendEndorsementNotification
                .compose(Transformers.errors())
                .map(VehicleEndorsementState::createEndorsementErrorState)
                .subscribe(endorsementState);

        // show confirmation dialog
        endorsementState.observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .map(state -> state.endorsementId() != null)
                .subscribe(confirmationDialog.observer());

        // show error dialog
        endorsementState.observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .filter(state -> state.error() != null)
                .map(VehicleEndorsementState::error)
                .subscribe(errorDialog.observer());

        // hide confirmation dialog
        proceedConfirmationClicks
                .mergeWith(cancelConfirmationClicks)
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .debounce(debounceMillis, TimeUnit.MILLISECONDS, debounceScheduler)
                .map(irrelevantEvent -> false)
                .subscribe(confirmationDialog.observer());

        // confirm endorsement
        final Observable<Notification<IrrelevantEvent>> confirmationNotification = endorsementState
                .filter(state -> state.endorsementId() != null)
                .compose(Transformers.takeWhen(proceedConfirmationClicks))
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .map(VehicleEndorsementState::endorsementId)
                .doOnNext(id -> confirmationSubmitState.onNext(LoadingState.builder().setStatus(LoadingAnimation.LOADING).build()))
                .switchMap(id -> interactor.confirmVehicleEndorsement(id)
                        .doOnError(Crashlytics::logException)
                        .toSingleDefault(IrrelevantEvent.INSTANCE)
                        .toObservable()
                        .materialize())
                .share();

        // Confirm pipeline: only states with an ID, combined with proceed clicks, reach the
        // interactor. LOADING is pushed before each call, and toSingleDefault turns a completed
        // confirmation into a single IrrelevantEvent. Successful values become a SUCCESS loading
        // state.
        confirmationNotification
                .compose(Transformers.values())
                .map(irrelevantEvent -> LoadingState.builder().setStatus(LoadingAnimation.SUCCESS).build())
                .subscribe(confirmationSubmitState);

        // Failures keep their Throwable in the FAILED state so that the failure output and the
        // fail-action tracking can pass it on.
        confirmationNotification
                .compose(Transformers.errors())
                .map(throwable -> LoadingState.builder().setStatus(LoadingAnimation.FAILED).setError(throwable).build())
                .subscribe(confirmationSubmitState);

        // One shared stream feeds three consumers. The loading flag is true only while the status
        // is LOADING, SUCCESS fires endorsementSuccess, and FAILED forwards the stored error to
        // endorsementFailed. Because the subject replays its latest state, a restored SUCCESS
        // state shows the success view again after recreation.
        final Observable<LoadingState> confirmationState = confirmationSubmitState
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .share();

        // confirmation call: show loading
        confirmationState
                .map(state -> LoadingAnimation.LOADING.equals(state.status()))
                .subscribe(isLoading -> confirmationSubmitLoading.observer().onNext(isLoading));

        // confirmation call: show success
        confirmationState.filter(state -> LoadingAnimation.SUCCESS.equals(state.status()))
                .subscribe(state -> endorsementSuccess.observer().onNext(IrrelevantEvent.INSTANCE));

        // confirmation call: show failed
        confirmationState
                .filter(state -> LoadingAnimation.FAILED.equals(state.status()))
                .map(LoadingState::error)
                .subscribe(throwable -> endorsementFailed.observer().onNext(throwable));

        // dismiss loading success
        successActionClicks.observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .debounce(debounceMillis, TimeUnit.MILLISECONDS, debounceScheduler)
                .map(irrelevantEvent -> true)  // exit screen
                .subscribe(exit.observer());

        // request phone call
        failActionClicks.observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .debounce(debounceMillis, TimeUnit.MILLISECONDS, debounceScheduler)
                .subscribe(makeCall.observer());

        // hide keyboard
        reason.map(irrelevantEvent -> IrrelevantEvent.INSTANCE) //just to accept non-empty reason
                .mergeWith(submitClicks) //just to accept empty reason
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .debounce(debounceMillis, TimeUnit.MILLISECONDS, debounceScheduler)
                .map(irrelevantEvent -> false)
                .subscribe(showKeyboard.observer());

        // exit screen after back press
        final Observable<IrrelevantEvent> backPressed =
                backPressedClicks
                        .observeOn(uiScheduler)
                        .debounce(debounceMillis, TimeUnit.MILLISECONDS, debounceScheduler);

        // The exit value for a back press is whether the latest confirmation status is SUCCESS.
        // The startWith value is computed once here, and it is true whenever any confirmation
        // state already exists at this point, for example one restored before onViewCreated. With
        // no confirmation state, a back press emits false to exit.
        confirmationSubmitState
                .map(state -> LoadingAnimation.SUCCESS.equals(state.status()))
                .startWith(confirmationSubmitState.getValue() != null)
                .compose(Transformers.takeWhen(backPressed))
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .subscribe(exit.observer());

        /* tracking */

        licensePlateValidation
                .statelessObservable()
                .compose(Transformers.takeWhen(submitClicks))
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .filter(result -> result != ValidationMessage.NONE)
                .subscribe(
                        result -> tracker.trackEndorsementInvalidForm(result.getMessageRes()),
                        Crashlytics::logException);

        // Tracking pipelines deliver on uiScheduler and send their errors to Crashlytics. Before
        // this one, invalid-form tracking reports the message resource of any non-NONE validation
        // result seen at submit. Here, the latest reason text is reported with each submit click.
        reason.compose(Transformers.takeWhen(submitClicks))
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .subscribe(
                        tracker::trackEndorsementActionClick,
                        Crashlytics::logException);

        // Proceed is tracked as true and cancel as false.
        proceedConfirmationClicks
                .map(irrelevantEvent -> true)
                .mergeWith(cancelConfirmationClicks
                        .map(irrelevantEvent -> false))
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .subscribe(
                        tracker::trackEndorsementConfirmationClick,
                        Crashlytics::logException);

        // Uses statelessObservable, so each success is tracked when it is emitted.
        endorsementSuccess.statelessObservable()
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .subscribe(
                        irrelevantEvent -> tracker.trackEndorsementSuccessShow(),
                        Crashlytics::logException);

        endorsementFailed.statelessObservable()
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .subscribe(
                        irrelevantEvent -> tracker.trackEndorsementFailShow(),
                        Crashlytics::logException);

        successActionClicks
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .subscribe(
                        irrelevantEvent -> tracker.trackSuccessActionClick(),
                        Crashlytics::logException);

        // Passes the Throwable from the latest failure together with the fail action click to the
        // tracker.
        endorsementFailed.statelessObservable()
                .compose(Transformers.takeWhen(failActionClicks))
                .observeOn(uiScheduler)
                .compose(Transformers.bindToLifeCycle(lifecycle))
                .subscribe(
                        tracker::trackFailActionClick,
                        Crashlytics::logException);
    }

    /**
     * Only the StatefulCacheSubject outputs are completed here. The four ReplaySubjects stay open,
     * so getEndorsementSaveState and getConfirmationSubmitSaveState still return their last values
     * afterwards.
     */
    @Override
    public void onViewDestroyed() {
        // flag OFF control lifecycle
        lifecycle.onNext(false);

        // completes
        enableSubmit.onComplete();
        submitLoading.onComplete();
        confirmationDialog.onComplete();
        errorDialog.onComplete();
        confirmationSubmitLoading.onComplete();
        licensePlateValidation.onComplete();
        endorsementFailed.onComplete();
        endorsementSuccess.onComplete();
        exit.onComplete();
        makeCall.onComplete();
        showKeyboard.onComplete();
    }

    @Override
    public void onEndorsementRestoreState(final VehicleEndorsementState savedState) {
        // A non-null saved state is replayed into the pipelines, reopening the confirmation or
        // error dialog it describes. A null state means a fresh entry, which is tracked as the
        // initial click.
        if (savedState != null) {
            endorsementState.onNext(savedState);
        } else {
            tracker.trackEndorsementClick();
        }
    }

    @Override
    public VehicleEndorsementState getEndorsementSaveState() {
        // Returns null if no endorsement state was ever produced or restored.
        return endorsementState.getValue();
    }

    @Override
    public void onConfirmationSubmitRestoreState(final LoadingState savedState) {
        // Unlike endorsement restore, a null here is simply ignored, so the confirmation pipelines
        // start with no loading state.
        if (savedState != null) {
            confirmationSubmitState.onNext(savedState);
        }
    }

    @Override
    public LoadingState getConfirmationSubmitSaveState() {
        return confirmationSubmitState.getValue();
    }

    /**
     * validate license plate format (three letters, dash, four digits)
     */
    static ValidationMessage validateLicensePlate(final String input) {
        // Examples: "ABC-1234" and "abc-1234" give NONE, "AB-1234" or "ABC1234" give
        // INVALID_PLATE, and null or "" give REQUIRED_FIELD.
        final String regex = "^[a-zA-Z]{3}-\\d{4}$";

        // The empty check comes first, so a blank field reports REQUIRED_FIELD instead of
        // INVALID_PLATE; the "" startWith therefore validates to REQUIRED_FIELD.
        if (input != null && !input.isEmpty()) {
            return Pattern.compile(regex).matcher(input).matches() ? ValidationMessage.NONE : ValidationMessage.INVALID_PLATE;
        } else {
            return ValidationMessage.REQUIRED_FIELD;
        }
    }

    /**
     * Inputs go straight into the subjects, and the pipelines built in onViewCreated handle
     * threading, validation and debouncing.
     */
    @Override
    public void licensePlateChanged(final String value) {
        licensePlate.onNext(value);
    }

    @Override
    public void reasonChanged(final String value) {
        reason.onNext(value);
    }

    @Override
    public void submitClicked() {
        submitClicks.onNext(IrrelevantEvent.INSTANCE);
    }

    @Override
    public void cancelConfirmationClicked() {
        cancelConfirmationClicks.onNext(IrrelevantEvent.INSTANCE);
    }

    @Override
    public void proceedConfirmationClicked() {
        proceedConfirmationClicks.onNext(IrrelevantEvent.INSTANCE);
    }

    @Override
    public void successActionClicked() {
        successActionClicks.onNext(IrrelevantEvent.INSTANCE);
    }

    @Override
    public void failActionClicked() {
        failActionClicks.onNext(IrrelevantEvent.INSTANCE);
    }

    @Override
    public void backPressed() {
        backPressedClicks.onNext(IrrelevantEvent.INSTANCE);
    }

    /**
     * Each getter exposes an output's statefulObservable, while the tracking pipelines read
     * endorsementSuccess and endorsementFailed through statelessObservable.
     */
    @Override
    public Observable<IrrelevantEvent> onEnableSubmit() {
        return enableSubmit.statefulObservable();
    }

    @Override
    public Observable<Boolean> onShowSubmitLoading() {
        return submitLoading.statefulObservable();
    }

    @Override
    public Observable<Boolean> onShowConfirmationDialog() {
        return confirmationDialog.statefulObservable();
    }

    @Override
    public Observable<Throwable> onShowErrorDialog() {
        return errorDialog.statefulObservable();
    }

    @Override
    public Observable<Boolean> onShowConfirmationSubmitLoading() {
        return confirmationSubmitLoading.statefulObservable();
    }

    @Override
    public Observable<ValidationMessage> onLicensePlateEditValidation() {
        return licensePlateValidation.statefulObservable();
    }

    @Override
    public Observable<Throwable> onShowEndorsementFailed() {
        return endorsementFailed.statefulObservable();
    }

    @Override
    public Observable<IrrelevantEvent> onShowEndorsementSuccess() {
        return endorsementSuccess.statefulObservable();
    }

    @Override
    public Observable<Boolean> onExit() {
        // Emits true after a debounced success action click; after a back press it emits whether
        // the confirmation status was SUCCESS.
        return exit.statefulObservable();
    }

    @Override
    public Observable<IrrelevantEvent> onMakeCall() {
        return makeCall.statefulObservable();
    }

    @Override
    public Observable<Boolean> onShowKeyboard() {
        // Emits false after a debounced burst of reason changes or submit clicks, so a submit with
        // an empty reason also yields false.
        return showKeyboard.statefulObservable();
    }
}
