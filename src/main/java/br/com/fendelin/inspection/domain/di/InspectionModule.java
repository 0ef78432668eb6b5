/*
 * Dagger module for the inspection scope: it keeps the OnlineInspection given at construction and
 * builds one Retrofit-backed OnlineInspectionService per scope.
 */
package br.com.fendelin.inspection.domain.di;

import br.com.fendelin.inspection.data.repository.remote.service.OnlineInspectionService;
import br.com.fendelin.shared.model.inspection.OnlineInspection;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class InspectionModule {

    /**
     * Package-private, so the repository factory in this package reads it directly.
     */
    OnlineInspection onlineInspection;

    public InspectionModule(OnlineInspection onlineInspection) {
        this.onlineInspection = onlineInspection;
    }

    @Provides @InspectionScope
    static OnlineInspectionService provideOnlineInspectionService(Retrofit retrofit) {
        return retrofit.create(OnlineInspectionService.class);
    }

}
