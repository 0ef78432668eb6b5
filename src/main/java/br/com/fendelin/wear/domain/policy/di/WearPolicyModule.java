/*
 * Dagger module binding the policy interactor contract to a WearPolicyInteractor over the injected
 * wear data repository; each call builds a new instance.
 */
package br.com.fendelin.wear.domain.policy.di;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;
import br.com.fendelin.wear.domain.policy.WearPolicyContract;
import br.com.fendelin.wear.domain.policy.WearPolicyInteractor;

import dagger.Module;
import dagger.Provides;

@Module
public class WearPolicyModule {

    @Provides
    public WearPolicyContract.IInteractor providesWearPolicyInteractor(WearDataRepository repository) {
        return new WearPolicyInteractor(repository);
    }
}
