/*
 * Dagger module that keeps the Activity given at construction and uses it as the Context for a
 * ContactRepository, one instance per activity scope.
 */
package br.com.fendelin.repository.contact;

import android.app.Activity;

import br.com.fendelin.shared.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactModule {

    private Activity activity;

    public ContactModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    public ContactRepository provideContactRepository() {
        return new ContactRepositoryImpl(activity);
    }
}
