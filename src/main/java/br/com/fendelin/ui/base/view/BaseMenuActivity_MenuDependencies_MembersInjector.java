/*
 * Fills the urlInfo field of a MenuDependencies holder from a Provider given at construction. Each
 * injection calls get() once and stores whatever that provider returns.
 */
package br.com.fendelin.ui.base.view;

import br.com.fendelin.util.UrlInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMenuActivity_MenuDependencies_MembersInjector implements MembersInjector<BaseMenuActivity.MenuDependencies> {
  private final Provider<UrlInfo> urlInfoProvider;

  public BaseMenuActivity_MenuDependencies_MembersInjector(Provider<UrlInfo> urlInfoProvider) {  
    assert urlInfoProvider != null;
    this.urlInfoProvider = urlInfoProvider;
  }

  public static MembersInjector<BaseMenuActivity.MenuDependencies> create(Provider<UrlInfo> urlInfoProvider) {  
      return new BaseMenuActivity_MenuDependencies_MembersInjector(urlInfoProvider);
  }

  @Override
  public final void injectMembers(BaseMenuActivity.MenuDependencies instance) {  
    // A null target is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.urlInfo = urlInfoProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers but for a caller-supplied provider, and without
   * the null check.
   */
  public static void injectUrlInfo(BaseMenuActivity.MenuDependencies instance, Provider<UrlInfo> urlInfoProvider) {
    instance.urlInfo = urlInfoProvider.get();
  }
}
