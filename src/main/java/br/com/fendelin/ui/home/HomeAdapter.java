/*
 * Pager adapter that shows one page per policy plus a final quotation page. getItem picks the
 * fragment from the policy type: home, auto and life policies get a PolicyFragment, while any
 * other type, and the extra last slot, get a QuotationFragment. The expanded flag is passed only
 * to fragments created after it is set.
 */
package br.com.fendelin.ui.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;

import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.ui.policy.PolicyFragment;
import br.com.fendelin.ui.policy.quotation.QuotationFragment;

import java.util.ArrayList;
import java.util.List;

public final class HomeAdapter extends FragmentStatePagerAdapter {

    private List<PolicyVO> policies = new ArrayList<>();
    private boolean expanded = true;

    public HomeAdapter(Context context) {
        // The context must be a FragmentActivity; any other context makes this cast throw
        // ClassCastException.
        super(((FragmentActivity)context).getSupportFragmentManager());
    }

    public final HomeAdapter updatePolicies(List<PolicyVO> policies) {
        // Keeps the given list itself and returns this so calls can be chained.
        this.policies = policies;
        return this;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;

        switch (getPolicyTypeAsset(position)) {
            case HOME:
            case AUTO:
            case LIFE:
                fragment = PolicyFragment.newInstance(get(position), expanded, position);
                break;
            case NEW:
            default:
                fragment = QuotationFragment.newInstance(expanded, position);
        }
        return fragment;
    }

    @Override public final int getCount() {
        // One slot more than there are policies: 2 policies give 3 pages, and an empty list still
        // gives the single quotation page.
        return policies.size() + 1;
    }

    public final PolicyVO get(int position) {
        // Throws IndexOutOfBoundsException for the quotation slot; getItem calls it only for home,
        // auto and life positions, which are always inside the list.
        return policies.get(position);
    }

    public final PolicyTypeAsset getPolicyTypeAsset(int position) {
        // A position at or past the end maps to NEW; with 2 policies, position 2 is the quotation
        // page.
        if (position >= policies.size()) {
            return PolicyTypeAsset.NEW;
        } else {
            return PolicyTypeAsset.fromType(policies.get(position).getPolicyType());
        }
    }
}
