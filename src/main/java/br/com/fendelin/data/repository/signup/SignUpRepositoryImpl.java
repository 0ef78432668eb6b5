/*
 * Signs a user up by first authenticating the client, then posting the sign-up request and storing
 * the user access token it returns. The Completable completes only after both steps succeed, and
 * the response body itself is not passed on.
 */
package br.com.fendelin.data.repository.signup;

import br.com.fendelin.repository.interfaces.AuthRepository;
import br.com.fendelin.repository.remote.model.request.SignUpRequest;
import br.com.fendelin.repository.remote.service.SignUpService;
import br.com.fendelin.shared.AuthProvider;

import io.reactivex.Completable;

public class SignUpRepositoryImpl implements SignUpRepository {

    private AuthRepository authRepository;
    private SignUpService signUpService;
    AuthProvider authProvider;

    public SignUpRepositoryImpl(AuthRepository authRepository, SignUpService signUpService, AuthProvider authProvider) {
        this.authRepository = authRepository;
        this.signUpService = signUpService;
        this.authProvider = authProvider;
    }

    @Override
    public Completable signUp(String cpf, String firstName, String email, String password) {
        SignUpRequest request = new SignUpRequest(cpf, firstName, email, password);
        // concatArray subscribes to the sign-up call only after client authentication completes,
        // so a failed authentication ends the chain with its error. doOnSuccess stores the token
        // before the resulting Completable completes.
        return Completable.concatArray(authRepository.authenticateClient(),
                signUpService.signUp(request).doOnSuccess(response -> authProvider.saveUserAccessToken(response.getToken())).toCompletable());
    }


}
