package br.com.fendelin.ui.policy.detail.widget.summary;

import android.support.annotation.NonNull;

import br.com.fendelin.shared.model.PolicyType;

/**
 * This interface defines the tracking behavior of the view (download of all kinds).
 */
public interface SummaryViewContract {

    /**
     * Reports download events keyed by the current policy's type.
     */
    interface ITracker {

        void trackDownloadPolicy(@NonNull final PolicyType policyType);

        void trackOpenGeneralConditions(@NonNull final PolicyType policyType);
    }
}
