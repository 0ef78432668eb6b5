package br.com.fendelin.ui.password.forget.di;

public interface PasswordForgetComponentCreator {
    /**
     * Implemented by the activity hosting the dialog; PasswordForgetFragment casts its context to
     * this type.
     */
    PasswordForgetComponent plus(PasswordForgetModule module);
}
