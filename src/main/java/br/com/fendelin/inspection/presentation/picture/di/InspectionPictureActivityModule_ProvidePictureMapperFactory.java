/*
 * Dagger factory for PictureMapper that returns the result of the module's static provider on
 * every get().
 */
package br.com.fendelin.inspection.presentation.picture.di;

import br.com.fendelin.inspection.presentation.model.PictureMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InspectionPictureActivityModule_ProvidePictureMapperFactory
    implements Factory<PictureMapper> {
  private final InspectionPictureActivityModule module;

  public InspectionPictureActivityModule_ProvidePictureMapperFactory(
      InspectionPictureActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PictureMapper get() {
    // The static method builds a new mapper on each call. The null check turns a null result into
    // a NullPointerException.
    return Preconditions.checkNotNull(
        InspectionPictureActivityModule.providePictureMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PictureMapper> create(InspectionPictureActivityModule module) {
    return new InspectionPictureActivityModule_ProvidePictureMapperFactory(module);
  }
}
