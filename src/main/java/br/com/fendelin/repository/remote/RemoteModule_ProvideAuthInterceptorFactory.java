/*
 * Supplies AuthInterceptor instances to Dagger. Each get() pulls the auth provider and the
 * notification repository from their providers and hands both to RemoteModule's static provider
 * method. AuthService is not fetched at that point; it is wrapped with DoubleCheck.lazy instead.
 * Its provider is therefore first called when the interceptor asks for it, and that Lazy reuses
 * the result afterwards. This deferral lets AuthService, which depends on the HTTP stack that
 * holds this interceptor, be built after the interceptor.
 */
package br.com.fendelin.repository.remote;

import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.repository.remote.interceptor.AuthInterceptor;
import br.com.fendelin.repository.remote.service.AuthService;
import br.com.fendelin.shared.AuthProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideAuthInterceptorFactory
    implements Factory<AuthInterceptor> {
  private final RemoteModule module;

  private final Provider<AuthProvider> authProvider;

  private final Provider<NotificationRepository> notificationRepository;

  private final Provider<AuthService> authService;

  public RemoteModule_ProvideAuthInterceptorFactory(
      RemoteModule module,
      Provider<AuthProvider> authProvider,
      Provider<NotificationRepository> notificationRepository,
      Provider<AuthService> authService) {
    assert module != null;
    this.module = module;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert notificationRepository != null;
    this.notificationRepository = notificationRepository;
    assert authService != null;
    this.authService = authService;
  }

  @Override
  public final AuthInterceptor get() {
    return Preconditions.checkNotNull(
        RemoteModule.provideAuthInterceptor(
            authProvider.get(),
            notificationRepository.get(),
            DoubleCheck.lazy(authService)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the module and the three dependency providers, passed in the same
   * order as the constructor takes them.
   */
  public static Factory<AuthInterceptor> create(
      RemoteModule module,
      Provider<AuthProvider> authProvider,
      Provider<NotificationRepository> notificationRepository,
      Provider<AuthService> authService) {
    return new RemoteModule_ProvideAuthInterceptorFactory(
        module, authProvider, notificationRepository, authService);
  }
}
