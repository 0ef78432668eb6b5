/*
 * Dagger subcomponent built from WearModule and scoped @Singleton. It fills the injected fields of
 * the wear data service and WearDataApplication, and exposes the module's IApplication.
 */
package br.com.fendelin.domain.wear;

import br.com.fendelin.domain.wear.data.service.WearDataService;
import br.com.fendelin.domain.wear.domain.WearContract;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Singleton
@Subcomponent(modules = WearModule.class)
public interface WearComponent {

    WearDataService inject(WearDataService service);

    WearDataApplication inject(WearDataApplication app);

    WearContract.IApplication provideWearApplication();
}
