/*
 * Builds a ResetPasswordComponent as a child graph from the ResetPasswordModule instance passed
 * in.
 */
package br.com.fendelin.ui.password.reset.di;

public interface ResetPasswordComponentCreator {
    ResetPasswordComponent plus(ResetPasswordModule module);
}
