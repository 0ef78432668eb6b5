/*
 * Renders one policy as a tappable card and reports the tapped policy to the host activity through
 * PolicySelectionListener. newInstance stores the policy in the arguments and onViewCreated reads
 * it back under a shared key; its type picks a view-model that supplies the card's title, icon and
 * icon background. The host becomes the listener on attach when it implements the interface and is
 * cleared on detach.
 */
package br.com.fendelin.wear.presentation.policy;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.wearable.view.CardFrame;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.wear.presentation.domain.WearPolicyTypeVM;

public class PolicyFragment extends Fragment {
    PolicySelectionListener selectionListener;

    public static PolicyFragment newInstance(WearPolicy policy){
        PolicyFragment fragment = new PolicyFragment();
        Bundle args = new Bundle();
        args.putParcelable("PolicyListFragment.POLICY", policy);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WearPolicy policy = getArguments().getParcelable("PolicyListFragment.POLICY");

        CardFrame cardFrame = view.findViewById(R.id.card_frame);
        TextView titleText = view.findViewById(R.id.title_text);
        TextView descriptionText = view.findViewById(R.id.description_text);
        ImageView iconImage = view.findViewById(R.id.icon_img);

        WearPolicyTypeVM policyTypeVM = WearPolicyTypeVM.getByType(policy.type());

        // For a type with no view-model the card keeps the layout's default texts and image, yet
        // the click listener below is still set.
        if(policyTypeVM != null) {
            titleText.setText(policyTypeVM.getTitle());
            // The heading comes from the policy type, while the policy's own title goes in the
            // description field.
            descriptionText.setText(policy.title());
            iconImage.setImageResource(policyTypeVM.getIcon());
            iconImage.setBackgroundResource(policyTypeVM.getIconBackground());
        }

        // Taps that arrive while no listener is attached, or when the host does not implement the
        // interface, are ignored.
        cardFrame.setOnClickListener(v -> {
            if (selectionListener != null) {
                selectionListener.onPolicySelected(policy);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PolicySelectionListener) {
            selectionListener = (PolicySelectionListener) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PolicySelectionListener) {
            selectionListener = (PolicySelectionListener) context;
        }
    }

    @Override
    public void onDetach() {
        selectionListener = null;
        super.onDetach();
    }

    public interface PolicySelectionListener {
        void onPolicySelected(WearPolicy policy);
    }

}
