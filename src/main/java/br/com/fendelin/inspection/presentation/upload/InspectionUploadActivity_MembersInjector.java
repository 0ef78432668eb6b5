/*
 * Fills the presenter field of an InspectionUploadActivity from a Provider, either through an
 * injector made by create and run with injectMembers, or through the static injectPresenter
 * helper. Each injection calls get on the provider once, so whether activities share a presenter
 * depends on how that provider is scoped.
 */
package br.com.fendelin.inspection.presentation.upload;

import br.com.fendelin.inspection.domain.questionnaire.InspectionUploadContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionUploadActivity_MembersInjector
    implements MembersInjector<InspectionUploadActivity> {
  private final Provider<InspectionUploadContract.IPresenter> presenterProvider;

  public InspectionUploadActivity_MembersInjector(
      Provider<InspectionUploadContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InspectionUploadActivity> create(
      Provider<InspectionUploadContract.IPresenter> presenterProvider) {
    return new InspectionUploadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InspectionUploadActivity instance) {
    // A null activity fails at once with a message that names the problem, instead of failing
    // later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InspectionUploadActivity instance,
      Provider<InspectionUploadContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
