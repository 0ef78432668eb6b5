/*
 * Builds the pager's pages from the current policy list: one row per policy, with the policy page
 * in column 0 and its claim action page in column 1, and a row background taken from the policy's
 * type. An empty list gives a single row and column holding a QuotationFragment.
 */
package br.com.fendelin.wear.presentation.home.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.wearable.view.FragmentGridPagerAdapter;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.wear.presentation.domain.WearPolicyTypeVM;
import br.com.fendelin.wear.presentation.policy.PolicyClaimActionFragment;
import br.com.fendelin.wear.presentation.policy.PolicyFragment;
import br.com.fendelin.wear.presentation.policy.QuotationFragment;

import java.util.List;

public class PolicyPagerAdapter extends FragmentGridPagerAdapter {

    private Context context;
    private List<WearPolicy> policies;

    public PolicyPagerAdapter(Context context, FragmentManager fm, List<WearPolicy> policies) {
        super(fm);
        this.context = context;
        this.policies = policies;
    }

    @Override
    public Fragment getFragment(int x, int y) {
        // With no policies the pager asks only for (0, 0), matching the 1x1 size reported below.
        if (this.policies.size() == 0) {
            return QuotationFragment.newInstance();
        }

        // x is the row, so it indexes the policy; three policies give rows 0 to 2 and six pages.
        WearPolicy policy = policies.get(x);

        return (y == 0)
                ? PolicyFragment.newInstance(policy)
                : PolicyClaimActionFragment.newInstance(policy);
    }

    @Override
    public int getRowCount() {
        return (this.policies.size() == 0)
        ? 1
        : this.policies.size();
    }

    @Override
    public int getColumnCount(int row) {
        return (this.policies.size() == 0)
                ? 1
                : 2;
    }

    public void updatePolicies(List<WearPolicy> policies) {
        // Keeps the caller's list reference, then tells the pager to rebuild its pages.
        this.policies = policies;
        super.notifyDataSetChanged();
    }

    @Override
    public Drawable getBackgroundForRow(int row) {
        if (this.policies.size() > 0) {
            WearPolicyTypeVM typeVM = WearPolicyTypeVM.getByType(this.policies.get(row).type());
            if (typeVM != null) {
                return ContextCompat.getDrawable(context, typeVM.getBackgroundGrid());
            }
        }

        // Used when the list is empty or the policy's type has no WearPolicyTypeVM entry.
        return new ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimary));
    }
}
