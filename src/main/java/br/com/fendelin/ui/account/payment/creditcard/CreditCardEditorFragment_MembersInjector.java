/*
 * Sets the fragment's presenter field from a provider. injectMembers rejects a null fragment and
 * then calls the provider once for each injection. Each fragment gets whatever the provider
 * returns at that time, which is new or shared depending on how the provider is scoped.
 */
package br.com.fendelin.ui.account.payment.creditcard;

import br.com.fendelin.domain.account.payment.creditcard.CreditCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into the fragment's package-visible field.
 */
public final class CreditCardEditorFragment_MembersInjector
    implements MembersInjector<CreditCardEditorFragment> {
  private final Provider<CreditCardContract.IPresenter> presenterProvider;

  public CreditCardEditorFragment_MembersInjector(
      Provider<CreditCardContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreditCardEditorFragment> create(
      Provider<CreditCardContract.IPresenter> presenterProvider) {
    return new CreditCardEditorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(CreditCardEditorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so it must not be private, or this class in the same package
    // could not reach it.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check the instance for null.
   */
  public static void injectPresenter(
      CreditCardEditorFragment instance,
      Provider<CreditCardContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
