/*
 * Activity-scoped Dagger subcomponent that injects an InviteFragment from InviteModule's bindings
 * and returns it.
 */
package br.com.fendelin.ui.invite.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.invite.InviteFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = InviteModule.class)
public interface InviteComponent {

    InviteFragment inject(InviteFragment fragment);
}
