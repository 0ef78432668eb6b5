/*
 * Exposes a plus method that opens a SupportFragmentComponent from a supplied
 * SupportFragmentModule.
 */
package br.com.fendelin.ui.policy.di.fragment.support;

public interface SupportFragmentComponentCreator {

  SupportFragmentComponent plus(SupportFragmentModule supportFragmentModule);

}
