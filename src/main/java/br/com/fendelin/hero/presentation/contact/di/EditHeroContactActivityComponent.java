/*
 * Declares the activity-scoped Dagger subcomponent that combines the edit-contact module with
 * ContactModule to inject EditHeroContactActivity.
 */
package br.com.fendelin.hero.presentation.contact.di;

import br.com.fendelin.hero.presentation.contact.EditHeroContactActivity;
import br.com.fendelin.repository.contact.ContactModule;
import br.com.fendelin.shared.di.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {
    EditHeroContactActivityModule.class,
    ContactModule.class
})
public interface EditHeroContactActivityComponent {
    // Sets the activity's injected members and returns the same activity it was given.
    EditHeroContactActivity inject(EditHeroContactActivity activity);
}
