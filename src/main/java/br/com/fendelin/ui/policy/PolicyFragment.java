/*
 * Shows one policy as a HomeFragment subclass. newInstance packs the policy, an expanded flag and
 * a position into arguments; onAttach injects the tracker through the application's component
 * creator; onCreateView binds views; onViewCreated reads the policy back to fill the header, the
 * inspection area and two grids of coverages and assistances. Clicks open the policy detail screen
 * or request a call to the assistance number, and onDestroyView detaches both adapters before
 * unbinding the views.
 */
package br.com.fendelin.ui.policy;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.inspection.presentation.widget.status.InspectionStatusView;
import br.com.fendelin.shared.model.AssistanceVO;
import br.com.fendelin.shared.model.CoverageVO;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.shared.model.SupportVO;
import br.com.fendelin.ui.base.adapter.SimpleRecyclerAdapter;
import br.com.fendelin.ui.base.view.BaseActivity;
import br.com.fendelin.ui.home.HomeFragment;
import br.com.fendelin.ui.policy.detail.PolicyDetailActivity_;
import br.com.fendelin.ui.policy.di.PolicyFragmentComponentCreator;
import br.com.fendelin.ui.policy.di.PolicyFragmentModule;
import br.com.fendelin.ui.policy.widget.support.SupportWidgetView;
import br.com.fendelin.ui.util.TextViewUtils;
import br.com.fendelin.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_policy)
public class PolicyFragment extends HomeFragment {
    /**
     * Bundle keys written by newInstance; onViewCreated reads the policy back with
     * ARGUMENT_POLICY.
     */
    private static final String ARGUMENT_POLICY = "ARGUMENT_POLICY";
    private static final String ARGUMENT_EXPANDED = "ARGUMENT_EXPANDED";
    private static final String ARGUMENT_POSITION = "ARGUMENT_POSITION";

    /**
     * Both adapters are created with the fragment and outlive each view, so onViewCreated clears
     * and refills them and onDestroyView detaches them.
     */
    SimpleRecyclerAdapter<SupportVO, SupportWidgetView> coveragesAdapter = new SimpleRecyclerAdapter<>();
    SimpleRecyclerAdapter<SupportVO, SupportWidgetView> assistancesAdapter = new SimpleRecyclerAdapter<>();

    @BindView(R.id.assistances_placeholder)
    View assistancesPlaceholder;
    @BindView(R.id.inspection_area)
    InspectionStatusView inspectionArea;
    @Inject
    PolicyContract.ITracker tracker;
    @BindView(R.id.policy_details_container)
    LinearLayout policyDetailsContainer;

    @BindView(R.id.coverages_recycler_view)
    RecyclerView coveragesRecyclerView;
    @BindView(R.id.assistances_recycler_view)
    RecyclerView assistancesRecyclerView;

    /**
     * Set in onViewCreated from the arguments and read by onClickDetails, so the details click
     * relies on the view having been created.
     */
    PolicyVO policy;

    /**
     * Null until onCreateView runs; onDestroyView takes a non-null value as the sign that views
     * were bound.
     */
    private Unbinder unbinder;

    /**
     * onViewCreated expects these arguments; a fragment built without newInstance has no
     * arguments, and reading the policy there then fails.
     */
    public static PolicyFragment newInstance(@NonNull PolicyVO policy, boolean isExpanded, int position) {
        PolicyFragment fragment = new PolicyFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARGUMENT_POLICY, policy);
        arguments.putBoolean(ARGUMENT_EXPANDED, isExpanded);
        arguments.putInt(ARGUMENT_POSITION, position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_policy, container, false);
        // ButterKnife fills the @BindView fields from this view and returns the Unbinder that
        // later releases them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {

        // Adapters are detached before unbind, while the RecyclerView fields are still set,
        // because unbind sets those fields to null.
        if (unbinder != null) {
            coveragesRecyclerView.setAdapter(null);
            assistancesRecyclerView.setAdapter(null);
            unbinder.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Reads the policy passed to newInstance; if it is missing, policy is null and the next
        // line throws NullPointerException.
        policy = args.getParcelable(ARGUMENT_POLICY);

        PolicyType policyType = policy.getPolicyType();

        PolicyTypeAsset type = PolicyTypeAsset.fromType(policy.getPolicyType());

        inspectionArea.setPolicy(policy);
        inspectionArea.setAnimatedSibling(policyDetailsContainer);

        // policyTitle, policySubtitle and toolbarBg are not declared in this class, so they come
        // from HomeFragment.
        TextViewUtils.setText(policyTitle,
                StringUtils.getTwoLineFormattedString(getString(type.getTitle()), " "));
        TextViewUtils.setText(policySubtitle, policy.getTitle());

        Picasso.with(getContext()).load(type.getBackgroundImage()).into(toolbarBg);

        /*
         * Setting up coverages RecyclerView
         */
        coveragesAdapter.setCreator(((parent, viewType) -> new SupportWidgetView(getContext())
                .withPolicyType(policyType)
                .withPolicyNumber(policy.getPolicyNumber())));

        coveragesRecyclerView.setAdapter(coveragesAdapter);
        coveragesRecyclerView.setHasFixedSize(true);

        List<CoverageVO> coverages = policy.getCoverages();

        boolean hasCoverages = coverages != null && !coverages.isEmpty();

        // Cleared before refilling so a recreated view does not show items added for an earlier
        // one, since the adapter outlives the view.
        coveragesAdapter.clear();

        if (hasCoverages) {
            int coveragesSize = coverages.size();

            int coveragesSpan;
            // Columns are capped at three: 2 coverages give a 2-column grid, 5 give 3 columns over
            // two rows. The span is never 0 because this branch runs only for a non-empty list,
            // and GridLayoutManager rejects a span below 1.
            if (coveragesSize > 3) {
                coveragesSpan = 3;
            } else {
                coveragesSpan = coveragesSize;
            }

            coveragesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), coveragesSpan));
            coveragesAdapter.addAll(coverages);

            coveragesRecyclerView.setVisibility(View.VISIBLE);
        }

        // Hides the grid when coverages is null or empty.
        coveragesRecyclerView.setVisibility(hasCoverages ? View.VISIBLE : View.GONE);

        /*
         * Setting up assistances RecyclerView
         */
        assistancesAdapter.setCreator(((parent, viewType) -> new SupportWidgetView(getContext())
                .withPolicyType(policyType)
                .withPolicyNumber(policy.getPolicyNumber())));

        assistancesRecyclerView.setAdapter(assistancesAdapter);
        assistancesRecyclerView.setHasFixedSize(true);

        List<AssistanceVO> assistances = policy.getAssistances();

        boolean hasAssistances = assistances != null && !assistances.isEmpty();

        assistancesAdapter.clear();

        if (hasAssistances) {
            int assistancesSize = assistances.size();

            int assistancesSpan;
            // Same cap as coverages: 1 assistance gives 1 column, 7 give 3 columns over three
            // rows.
            if (assistancesSize > 3) {
                assistancesSpan = 3;
            } else {
                assistancesSpan = assistancesSize;
            }

            assistancesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), assistancesSpan));
            assistancesAdapter.addAll(assistances);
        }

        assistancesRecyclerView.setVisibility(hasAssistances ? View.VISIBLE : View.GONE);
        // The placeholder shows exactly when the assistance grid is hidden; coverages have no such
        // placeholder.
        assistancesPlaceholder.setVisibility(hasAssistances ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.details_policy)
    void onClickDetails() {
        // Tracked before navigating; the detail activity receives the whole policy through the
        // generated intent builder.
        tracker.trackOpenPolicyDetail(policy.getPolicyType());
        PolicyDetailActivity_.intent(this).policy(policy).start();
    }

    @OnClick(R.id.assistance_know_more)
    void onClickAssistanceKnowMore() {
        // getBaseActivity may return null, and then no call is requested.
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.requestCall(R.string.assistances_call_number);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs on attach, before the view callbacks, so tracker is set before any click
        // can reach it; the application context must implement PolicyFragmentComponentCreator or
        // the cast throws ClassCastException.
        super.onAttach(context);
        ((PolicyFragmentComponentCreator) getContext().getApplicationContext())
                .plus(new PolicyFragmentModule())
                .inject(this);
    }
}
