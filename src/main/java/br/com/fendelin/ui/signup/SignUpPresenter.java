package br.com.fendelin.ui.signup;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import br.com.fendelin.data.repository.signup.SignUpRepository;
import br.com.fendelin.domain.signup.SignUpContract;
import br.com.fendelin.shared.model.ErrorVO;
import br.com.fendelin.shared.remote.exception.ClientException;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the user (POST users/registrations, after a client token). The repository stores the
 * new user's token, so completion means the user is logged in.
 */
public class SignUpPresenter implements SignUpContract.IPresenter {

    private final SignUpContract.IView view;
    private final SignUpRepository repository;
    private final SignUpContract.ITracker tracker;

    public SignUpPresenter(SignUpContract.IView view, SignUpRepository repository, SignUpContract.ITracker tracker) {
        this.view = view;
        this.repository = repository;
        this.tracker = tracker;
    }

    /**
     * Nothing is sent until the view subscribes. hideLoading may run off the main thread, so the
     * view must post it rather than touch widgets.
     */
    @Override
    public Completable signUp(String name, String email, String cpf, String password) {
        return repository.signUp(cpf, name, email, password)
                .doOnSubscribe(ignored -> {
                    tracker.trackCreateAccountSent();
                    view.showLoading();
                })
                .doOnComplete(tracker::trackCreateAccountSuccess)
                .doOnError(throwable -> tracker.trackCreateAccountFailed(getFailureType(throwable)))
                .doFinally(view::hideLoading);
    }

    /**
     * Field errors are named by their fields (e.g. "email, cpf"), other API errors by their code,
     * anything else by its class.
     */
    @NonNull
    private static String getFailureType(Throwable throwable) {
        if (throwable instanceof ClientException) {
            final ErrorVO errorVO = ((ClientException) throwable).getErrorVO();
            if (errorVO != null && errorVO.getErrorFields() != null && !errorVO.getErrorFields().isEmpty()) {
                final List<String> fields = new ArrayList<>();
                for (ErrorVO.ErrorFieldVO errorField : errorVO.getErrorFields()) {
                    fields.add(errorField.getFieldName());
                }
                return TextUtils.join(", ", fields);
            } else if (errorVO != null && errorVO.getError() != null) {
                return errorVO.getError();
            }
        }
        return throwable.getClass().getSimpleName();
    }
}
