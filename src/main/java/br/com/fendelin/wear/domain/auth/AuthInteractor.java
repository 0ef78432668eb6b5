/*
 * Turns the repository's wear data stream into a logout signal by waiting for data whose logged
 * flag is false.
 */
package br.com.fendelin.wear.domain.auth;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;

import io.reactivex.Completable;

public class AuthInteractor implements AuthContract.IInteractor {

    WearDataRepository repository;

    public AuthInteractor(WearDataRepository repository) {
        this.repository = repository;
    }

    /**
     * Completes on the first logged-out emission and drops its value; if the stream ends before
     * one arrives, firstOrError makes it fail instead.
     */
    @Override public Completable onLogout() {
        return repository.listenWearData()
                .filter(data -> !data.logged())
                .firstOrError().toCompletable();
    }
}
