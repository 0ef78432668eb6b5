/*
 * Builds the invite subcomponent from a parent graph, given a configured InviteModule.
 */
package br.com.fendelin.ui.invite.di;

public interface InviteComponentCreator {
    InviteComponent plus(InviteModule inviteModule);
}
