/*
 * Exposes a plus method that opens a PolicyFragmentComponent around a supplied
 * PolicyFragmentModule instance.
 */
package br.com.fendelin.ui.policy.di;

public interface PolicyFragmentComponentCreator {

  PolicyFragmentComponent plus(PolicyFragmentModule policyFragmentModule);

}
