/*
 * Builds an OnlineInspectionRepository on each get call by combining the inspection held by an
 * InspectionModule with the service and upload repository taken from their providers. The
 * constructor and create only store their arguments and defer all work to get. So each call yields
 * a new repository with its own fresh map and the last argument set to true.
 */
package br.com.fendelin.inspection.domain.di;

import br.com.fendelin.inspection.data.repository.OnlineInspectionRepositoryImpl;
import br.com.fendelin.inspection.data.repository.interfaces.OnlineInspectionRepository;
import br.com.fendelin.inspection.data.repository.remote.service.OnlineInspectionService;
import br.com.fendelin.inspection.data.repository.util.ObservableMap;
import br.com.fendelin.repository.interfaces.UploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;

import javax.inject.Provider;

public final class InspectionModule_ProvideOnlineInspectionRepositoryFactory implements Factory<OnlineInspectionRepository> {
  private final InspectionModule module;

  private final Provider<OnlineInspectionService> onlineInspectionServiceProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; otherwise null arguments are stored
   * and fail later in get.
   */
  public InspectionModule_ProvideOnlineInspectionRepositoryFactory(InspectionModule module, Provider<OnlineInspectionService> onlineInspectionServiceProvider, Provider<UploadRepository> uploadRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert onlineInspectionServiceProvider != null;
    this.onlineInspectionServiceProvider = onlineInspectionServiceProvider;
    assert uploadRepositoryProvider != null;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public OnlineInspectionRepository get() {  
    // The map is a LinkedHashMap wrapped by Collections.synchronizedMap, so entries keep insertion
    // order and single map operations are synchronized. checkNotNull throws NullPointerException
    // with the given message if the result were null.
    return Preconditions.checkNotNull(
        new OnlineInspectionRepositoryImpl(module.onlineInspection, onlineInspectionServiceProvider.get(), uploadRepositoryProvider.get(),
            new ObservableMap<>(Collections.synchronizedMap(new LinkedHashMap<>())), true), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnlineInspectionRepository> create(InspectionModule module, Provider<OnlineInspectionService> onlineInspectionServiceProvider, Provider<UploadRepository> uploadRepositoryProvider) {  
    return new InspectionModule_ProvideOnlineInspectionRepositoryFactory(module, onlineInspectionServiceProvider, uploadRepositoryProvider);
  }
}
