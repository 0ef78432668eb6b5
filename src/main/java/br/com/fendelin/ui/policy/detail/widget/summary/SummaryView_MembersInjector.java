/*
 * Fills the three @Inject fields of a SummaryView from providers. create or the constructor stores
 * one provider per dependency. injectMembers asks each provider for a value and writes it into the
 * package-visible fields, which is why this class sits in SummaryView's package.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.download.DownloadManagerBean;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryView_MembersInjector implements MembersInjector<SummaryView> {

    private final Provider<DownloadManagerBean> downloadManagerProvider;
    private final Provider<PolicyRepository> policyRepositoryProvider;
    private final Provider<SummaryViewContract.ITracker> trackerProvider;

    public SummaryView_MembersInjector(
            Provider<DownloadManagerBean> downloadManagerProvider,
            Provider<PolicyRepository> policyRepositoryProvider,
            Provider<SummaryViewContract.ITracker> trackerProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails later, during injection.
        assert downloadManagerProvider != null;
        this.downloadManagerProvider = downloadManagerProvider;
        assert policyRepositoryProvider != null;
        this.policyRepositoryProvider = policyRepositoryProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<SummaryView> create(
            Provider<DownloadManagerBean> downloadManagerProvider,
            Provider<PolicyRepository> policyRepositoryProvider,
            Provider<SummaryViewContract.ITracker> trackerProvider) {
        return new SummaryView_MembersInjector(
                downloadManagerProvider, policyRepositoryProvider, trackerProvider);
    }

    @Override
    public final void injectMembers(SummaryView instance) {
        // A null target fails at once with a clear message rather than on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.downloadManager = downloadManagerProvider.get();
        instance.policyRepository = policyRepositoryProvider.get();
        instance.tracker = trackerProvider.get();
    }

    /**
     * Each static helper sets one field from its provider on its own, without the null check that
     * injectMembers performs.
     */
    public static void injectDownloadManager(
            SummaryView instance, Provider<DownloadManagerBean> downloadManagerProvider) {
        instance.downloadManager = downloadManagerProvider.get();
    }

    public static void injectPolicyRepository(
            SummaryView instance, Provider<PolicyRepository> policyRepositoryProvider) {
        instance.policyRepository = policyRepositoryProvider.get();
    }

    public static void injectTracker(
            SummaryView instance, Provider<SummaryViewContract.ITracker> trackerProvider) {
        instance.tracker = trackerProvider.get();
    }
}
