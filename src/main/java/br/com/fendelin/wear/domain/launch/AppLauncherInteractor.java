/*
 * Passes app-open requests straight to the wear data repository and returns its Completable
 * unchanged, so completion and errors come from the repository.
 */
package br.com.fendelin.wear.domain.launch;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;

import io.reactivex.Completable;

public class AppLauncherInteractor implements AppLauncherContract.IInteractor {

    WearDataRepository repository;

    public AppLauncherInteractor(WearDataRepository repository) {
        this.repository = repository;
    }

    @Override public Completable openApp() {
        return repository.openApp();
    }
}
