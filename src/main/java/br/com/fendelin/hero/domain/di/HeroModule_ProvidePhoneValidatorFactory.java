/*
 * Dagger Factory for PhoneValidator. It calls the instance method providePhoneValidator on the
 * stored module, which makes a new PhoneValidatorImpl on every get.
 */
package br.com.fendelin.hero.domain.di;

import br.com.fendelin.shared.presentation.phone.PhoneValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeroModule_ProvidePhoneValidatorFactory implements Factory<PhoneValidator> {

    private final HeroModule module;

    public HeroModule_ProvidePhoneValidatorFactory(HeroModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PhoneValidator get() {
        // A null from the module method triggers a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePhoneValidator(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PhoneValidator> create(HeroModule module) {
        return new HeroModule_ProvidePhoneValidatorFactory(module);
    }

}
