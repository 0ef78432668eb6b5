package br.com.fendelin.wear.di;

import br.com.fendelin.wear.domain.auth.di.AuthModule;
import br.com.fendelin.wear.domain.policy.di.WearPolicyModule;
import br.com.fendelin.wear.presentation.home.di.HomeActivityComponent;
import br.com.fendelin.wear.presentation.home.di.HomeActivityModule;
import br.com.fendelin.wear.presentation.policy.support.claim.di.SupportClaimActivityComponent;
import br.com.fendelin.wear.presentation.policy.support.claim.di.SupportClaimActivityModule;
import br.com.fendelin.wear.presentation.policy.support.di.PolicySupportActivityComponent;
import br.com.fendelin.wear.presentation.policy.support.di.PolicySupportActivityModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {WearAppModule.class, AuthModule.class, WearPolicyModule.class})
public interface WearAppComponent {
    HomeActivityComponent plus(HomeActivityModule homeActivityModule);
    PolicySupportActivityComponent plus(PolicySupportActivityModule module);
    SupportClaimActivityComponent plus(SupportClaimActivityModule module);
}
