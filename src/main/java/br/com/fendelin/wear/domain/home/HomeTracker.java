/*
 * Records a wear-open event through the repository without waiting for the outcome or reporting
 * it.
 */
package br.com.fendelin.wear.domain.home;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;

import io.reactivex.Scheduler;

public class HomeTracker implements HomeContract.ITracker {

    private final WearDataRepository repository;
    private Scheduler scheduler;

    public HomeTracker(WearDataRepository repository, Scheduler scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override public void trackWearOpen() {
        // Both subscription and observation run on the injected scheduler, and any error is
        // swallowed by the empty handler.
        repository.trackWearOpen()
                .observeOn(scheduler)
                .subscribeOn(scheduler)
                .subscribe(() -> {}, error -> {});
    }
}
