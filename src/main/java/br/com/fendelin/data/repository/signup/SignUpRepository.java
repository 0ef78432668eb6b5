/*
 * Declares sign-up from CPF, first name, email and password as a Completable.
 */
package br.com.fendelin.data.repository.signup;

import io.reactivex.Completable;

public interface SignUpRepository {

	Completable signUp(String cpf, String firstName, String email, String password);

}
