/*
 * Lets its implementer create the password-change subcomponent from a supplied module instance.
 */
package br.com.fendelin.ui.password.change.di;

public interface PasswordChangeActivityComponentCreator {
    PasswordChangeActivityComponent plus(PasswordChangeActivityModule module);
}
