/*
 * Declares a Completable that asks for the app to be opened.
 */
package br.com.fendelin.wear.domain.launch;

import io.reactivex.Completable;

public interface AppLauncherContract {

    interface IInteractor {
        Completable openApp();
    }
}
