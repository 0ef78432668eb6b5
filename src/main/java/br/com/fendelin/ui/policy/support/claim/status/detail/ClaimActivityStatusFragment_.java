/*
 * Subclass that fills in what the annotated fragment declares. It reads claimStatus from the
 * arguments bundle and obtains the adapter before the parent's onCreate runs, and it keeps the
 * root view so that findViewById searches it. Its builder stores the claim status under
 * CLAIM_STATUS_ARG, so instances should be made through builder() for those arguments to exist.
 */
package br.com.fendelin.ui.policy.support.claim.status.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.domain.model.ClaimStatus;
import br.com.fendelin.ui.base.adapter.SimpleDataBindingRecyclerAdapter_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClaimActivityStatusFragment_
    extends ClaimActivityStatusFragment
    implements HasViews {

    public final static String CLAIM_STATUS_ARG = "claimStatus";

    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ and the parent's onCreate run, and the
        // previous one is then restored. Views registering in that window attach to this
        // fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root view, so any lookup returns
        // null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // When the key is absent, claimStatus keeps its current value, which is null on a fresh
        // instance.
        if ((args!= null)&&(args.containsKey(CLAIM_STATUS_ARG))) {
            claimStatus = ((ClaimStatus) args.getParcelable(CLAIM_STATUS_ARG));
        }
        adapter = SimpleDataBindingRecyclerAdapter_.getInstance_(getActivity());
    }

    public static ClaimActivityStatusFragment_.FragmentBuilder_ builder() {
        return new ClaimActivityStatusFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ClaimActivityStatusFragment_.FragmentBuilder_, ClaimActivityStatusFragment> {


        @Override
        public ClaimActivityStatusFragment build() {
            ClaimActivityStatusFragment_ fragment_ = new ClaimActivityStatusFragment_();
            // args is the builder's bundle, filled by claimStatus(...) before build is called.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ClaimActivityStatusFragment_.FragmentBuilder_ claimStatus(ClaimStatus claimStatus) {
            args.putParcelable(ClaimActivityStatusFragment_.CLAIM_STATUS_ARG, claimStatus);
            return this;
        }
    }
}
