package br.com.fendelin.ui.password.forget;

import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.repository.remote.model.request.SendResetPasswordEmailRequest;

import io.reactivex.Completable;

/**
 * Builds the reset e-mail request (POST users/passwords). The host activity subscribes to it and
 * reports the outcome back to the dialog.
 */
public class PasswordForgetPresenter implements PasswordForgetContract.IPresenter {

    private final PasswordForgetContract.IView view;
    private final UserRepository userRepository;

    public PasswordForgetPresenter(PasswordForgetContract.IView view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public Completable resetPassword(String email) {
        // Called on the click, on the main thread; the host subscribes on the IO scheduler, where
        // the view must not be touched.
        view.showLoading();
        return userRepository.sendResetPasswordEmail(new SendResetPasswordEmailRequest(email));
    }
}
