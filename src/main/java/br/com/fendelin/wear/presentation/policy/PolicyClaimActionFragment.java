/*
 * Shows one wearable action page whose label depends on the policy's type and, when tapped, hands
 * that policy to the host activity through PolicyActionListener. The policy travels in the
 * fragment arguments: newInstance stores it as a parcelable and onViewCreated reads it back under
 * the same key, so both must keep using that string. The listener is set only while the fragment
 * is attached, and only when the host implements the interface; otherwise taps do nothing.
 */
package br.com.fendelin.wear.presentation.policy;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.wearable.view.ActionPage;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.wear.presentation.domain.WearPolicyTypeVM;

public class PolicyClaimActionFragment extends Fragment {
    PolicyActionListener listener;

    public static PolicyClaimActionFragment newInstance(WearPolicy policy){
        PolicyClaimActionFragment fragment = new PolicyClaimActionFragment();
        Bundle args = new Bundle();
        args.putParcelable("PolicyListFragment.POLICY", policy);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_policy_action, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WearPolicy policy = getArguments().getParcelable("PolicyListFragment.POLICY");
        ActionPage actionPage = view.findViewById(R.id.action_button);
        // The label is a string resource id taken from the view-model matching the policy type,
        // resolved through getString.
        actionPage.setText(getString(WearPolicyTypeVM.getByType(policy.type()).getClaimActionLabel()));
        actionPage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPolicyClaimRequired(policy);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads are kept so the listener is picked up whether the platform calls
        // the Activity or the Context variant.
        if (activity instanceof PolicyActionListener) {
            listener = (PolicyActionListener) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PolicyActionListener) {
            listener = (PolicyActionListener) context;
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    public interface PolicyActionListener {
        void onPolicyClaimRequired(WearPolicy policy);
    }

}
