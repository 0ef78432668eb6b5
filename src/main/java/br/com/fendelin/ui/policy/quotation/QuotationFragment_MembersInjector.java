/*
 * Fills QuotationFragment's tracker and urlInfo fields from two providers. Every injectMembers
 * call asks both providers again, so whether instances are shared depends on how the providers are
 * scoped. The static helpers set one field each.
 */
package br.com.fendelin.ui.policy.quotation;

import br.com.fendelin.util.UrlInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuotationFragment_MembersInjector implements MembersInjector<QuotationFragment> {
  private final Provider<QuotationContract.ITracker> trackerProvider;
  private final Provider<UrlInfo> urlInfoProvider;

  public QuotationFragment_MembersInjector(
      Provider<QuotationContract.ITracker> trackerProvider,
      Provider<UrlInfo> urlInfoProvider) {
    // Java assertions only run when enabled, so without them a null provider is stored and fails
    // later at get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert urlInfoProvider != null;
    this.urlInfoProvider = urlInfoProvider;
  }

  public static MembersInjector<QuotationFragment> create(
      Provider<QuotationContract.ITracker> trackerProvider,
      Provider<UrlInfo> urlInfoProvider) {
    return new QuotationFragment_MembersInjector(trackerProvider, urlInfoProvider);
  }

  @Override
  public void injectMembers(QuotationFragment instance) {
    // A null fragment is rejected up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // tracker is set before urlInfo, so if a provider throws here, urlInfo stays unset.
    instance.tracker = trackerProvider.get();
    instance.urlInfo = urlInfoProvider.get();
  }

  public static void injectTracker(
      QuotationFragment instance, Provider<QuotationContract.ITracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectUrlInfo(
      QuotationFragment instance, Provider<UrlInfo> urlInfoProvider) {
    instance.urlInfo = urlInfoProvider.get();
  }
}
