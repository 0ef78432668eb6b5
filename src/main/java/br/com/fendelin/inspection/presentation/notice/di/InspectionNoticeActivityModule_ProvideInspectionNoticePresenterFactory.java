/*
 * Supplies the notice screen's presenter by asking the module to build one from a tracker. Each
 * get pulls a tracker from trackerProvider, passes it to module.provideInspectionNoticePresenter
 * and returns the result. create is a static shortcut to the constructor, so wiring code can hand
 * this object to anything that expects a Factory.
 */
package br.com.fendelin.inspection.presentation.notice.di;

import br.com.fendelin.inspection.domain.notice.InspectionNoticeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionNoticeActivityModule_ProvideInspectionNoticePresenterFactory implements Factory<InspectionNoticeContract.IPresenter> {
  private final InspectionNoticeActivityModule module;

  private final Provider<InspectionNoticeContract.ITracker> trackerProvider;

  public InspectionNoticeActivityModule_ProvideInspectionNoticePresenterFactory(InspectionNoticeActivityModule module, Provider<InspectionNoticeContract.ITracker> trackerProvider) {
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public final InspectionNoticeContract.IPresenter get() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so get never hands back null.
    return Preconditions.checkNotNull(module.provideInspectionNoticePresenter(trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionNoticeContract.IPresenter> create(InspectionNoticeActivityModule module, Provider<InspectionNoticeContract.ITracker> trackerProvider) {
    return new InspectionNoticeActivityModule_ProvideInspectionNoticePresenterFactory(module, trackerProvider);
  }
}
