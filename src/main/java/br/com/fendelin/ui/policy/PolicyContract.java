/*
 * Holds the policy screen's contract; its tracker records when a policy's detail screen is opened.
 */
package br.com.fendelin.ui.policy;

import android.support.annotation.NonNull;

import br.com.fendelin.shared.model.PolicyType;

public class PolicyContract {
    public interface ITracker {
        void trackOpenPolicyDetail(@NonNull PolicyType policyType);
    }
}
