/*
 * Summary screen for a life policy. After the base update, update refills the beneficiaries list
 * from the LifePolicyDetailVO and sets up the RecyclerView that shows it, and updateColor tints
 * the beneficiaries title. The fields and the adapter are supplied by LifeSummaryView_.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;
import br.com.fendelin.android.sdk.api.model.BeneficiaryVO;
import br.com.fendelin.android.sdk.api.model.LifePolicyDetailVO;
import br.com.fendelin.ui.base.adapter.SimpleRecyclerAdapter;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_policy_life_summary)
public class LifeSummaryView extends SummaryView {

    ////////////////////////////////////////////////////////////
    // region View Fields
    ////////////////////////////////////////////////////////////

    @Bean
    SimpleRecyclerAdapter<BeneficiaryVO, BeneficiaryItemView> beneficiaryAdapter;

    @ViewById
    SummaryTitleView beneficiariesTitleView;

    @ViewById
    RecyclerView beneficiariesListView;

    // endregion

    ////////////////////////////////////////////////////////////
    // region Constructors
    ////////////////////////////////////////////////////////////

    public LifeSummaryView(Context context) {
        super(context);
    }

    public LifeSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LifeSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // endregion

    ////////////////////////////////////////////////////////////
    // region Public Methods
    ////////////////////////////////////////////////////////////

    @Override
    public void update() {

        super.update();

        // Does nothing for other policy types, or while the list view is still unbound.
        if (summaryPolicy == null || !(summaryPolicy instanceof LifePolicyDetailVO) ||
                beneficiariesListView == null) {
            return;
        }

        LifePolicyDetailVO vo = (LifePolicyDetailVO) summaryPolicy;

        // Clearing first makes a repeated update replace the rows instead of appending to them.
        beneficiaryAdapter.clear();
        beneficiaryAdapter.addAll(vo.getBeneficiaries());
        // A new vertical LinearLayoutManager is set on every update, replacing the previous one.
        beneficiariesListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are built in code, so build is used to get a BeneficiaryItemView_ that has already
        // inflated and bound its items.
        beneficiaryAdapter.setCreator(new SimpleRecyclerAdapter.OnCreateView() {
            @Override
            public View create(ViewGroup parent, int viewType) {
                return BeneficiaryItemView_.build(getContext());
            }
        });

        // Force "pass through" of scroll to the larger scroll view.
        beneficiariesListView.setNestedScrollingEnabled(false);

        // Bind adapter to the recyclerview.
        beneficiariesListView.setAdapter(beneficiaryAdapter);
    }

    @Override
    protected void updateColor(int color) {
        // Unlike update, this does no null check, so beneficiariesTitleView must be bound before
        // it is called.
        beneficiariesTitleView.setTextColor(color);
    }

    // endregion
}
