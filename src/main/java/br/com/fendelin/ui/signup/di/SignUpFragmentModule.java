/*
 * Dagger module for the sign-up fragment. It builds the sign-up repository from auth and remote
 * sign-up dependencies, and the tracker from resources and analytics, each under fragment scope.
 */
package br.com.fendelin.ui.signup.di;

import android.content.res.Resources;

import br.com.fendelin.data.repository.signup.SignUpRepository;
import br.com.fendelin.data.repository.signup.SignUpRepositoryImpl;
import br.com.fendelin.domain.signup.SignUpContract;
import br.com.fendelin.domain.tracking.tracker.signup.SignUpTracker;
import br.com.fendelin.repository.interfaces.AuthRepository;
import br.com.fendelin.repository.remote.service.SignUpService;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.di.FragmentScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.Provides;

@dagger.Module
public class SignUpFragmentModule {
  /**
   * Package-private so the presenter factory in the same package can read it as module.view; it is
   * set only by the constructor.
   */
  SignUpContract.IView view;

  public SignUpFragmentModule(SignUpContract.IView view) {
    this.view = view;
  }

  /**
   * Static, so the generated factory calls it without going through the module instance.
   */
  @FragmentScope
  @Provides
  static SignUpRepository provideSignUpRepository(AuthRepository authRepository, SignUpService signUpService, AuthProvider authProvider) {
    return new SignUpRepositoryImpl(authRepository, signUpService, authProvider);
  }

  @FragmentScope
  @Provides
  static SignUpContract.ITracker provideSignUpTracker(Resources resources, IAnalytics analytics) {
    return new SignUpTracker(resources, analytics);
  }
}
