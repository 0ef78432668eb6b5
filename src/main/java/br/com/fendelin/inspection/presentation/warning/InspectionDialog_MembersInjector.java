/*
 * Sets the presenter field of an InspectionDialog from a provider, either through an injector
 * built with create or through the static injectPresenter.
 */
package br.com.fendelin.inspection.presentation.warning;

import br.com.fendelin.inspection.domain.warning.InspectionDialogContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionDialog_MembersInjector implements MembersInjector<InspectionDialog> {
  private final Provider<InspectionDialogContract.IPresenter> presenterProvider;

  public InspectionDialog_MembersInjector(Provider<InspectionDialogContract.IPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InspectionDialog> create(Provider<InspectionDialogContract.IPresenter> presenterProvider) {  
      return new InspectionDialog_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(InspectionDialog instance) {  
    // A null instance is rejected before the field is touched; injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether dialogs share a presenter depends on the
    // provider passed in.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(InspectionDialog instance, Provider<InspectionDialogContract.IPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
