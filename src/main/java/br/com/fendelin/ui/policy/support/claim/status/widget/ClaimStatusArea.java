/*
 * Collapsible panel of claim statuses. A header text shows an active-claim count with an arrow,
 * and a list below it can be shown or hidden. The presenter drives the panel through the IView
 * methods, and the nested adapter renders ClaimStatus rows and reports taps back to it. View
 * fields and the presenter are filled in after construction, so the methods that use them work
 * only once binding and injection have run.
 */
package br.com.fendelin.ui.policy.support.claim.status.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.ClaimStatus;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.ui.policy.support.claim.status.ClaimStatusContract;
import br.com.fendelin.ui.policy.support.claim.status.detail.ClaimStatusDetailActivity_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.claim_status_area)
public class ClaimStatusArea extends FrameLayout implements ClaimStatusContract.IView {

    @ViewById(R.id.claim_status_text)
    TextView statusText;

    @ViewById(R.id.claim_status_notification_area)
    View notificationArea;

    @ViewById(R.id.claim_status_list_content)
    View listContent;

    @ViewById(R.id.claim_status_list)
    RecyclerView list;

    /**
     * Null until the component's inject call runs.
     */
    @Inject
    ClaimStatusContract.IPresenter presenter;

    /**
     * The adapter holds this same list object, so it must be changed in place, never replaced, or
     * the adapter keeps showing the old data.
     */
    List<ClaimStatus> statuses = new ArrayList<>();

    public ClaimStatusArea(@NonNull Context context) {
        super(context);
    }

    public ClaimStatusArea(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClaimStatusArea(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ClaimStatusArea(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Any visibility other than GONE counts as expanded, so an INVISIBLE list reads as expanded.
     */
    public boolean isExpanded() {
        return listContent.getVisibility() != View.GONE;
    }

    public void toggle() {
        setExpanded(!isExpanded());
    }

    /**
     * Keeps the arrow and the list in step: ic_selector_top marks the expanded state and
     * ic_selector the collapsed one.
     */
    private void setExpanded(boolean expand) {
        statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, expand ? R.drawable.ic_selector_top : R.drawable.ic_selector, 0);
        listContent.setVisibility(expand ? View.VISIBLE : View.GONE);
    }

    @UiThread
    @Override
    public void hideSelf() {
        setVisibility(GONE);
    }

    @UiThread
    @Override
    public void showSelf() {
        setVisibility(VISIBLE);
    }

    @Override
    public void showClaimStatusList() {
        setExpanded(true);
    }

    @Override
    public void hideClaimStatusList() {
        setExpanded(false);
    }

    @Override
    public void openClaimActivityStatusScreen(ClaimStatus item) {
        ClaimStatusDetailActivity_.intent(getContext()).claimStatus(item).start();
    }

    @UiThread
    @Override
    public void updateStatusCounter(int quantity) {
        // The quantity both picks the plural form and fills the format argument; for example, 1
        // selects the "one" form with 1 inserted and 3 selects "other" in English.
        String counterString = getResources().getQuantityString(R.plurals.claim_status_active, quantity, quantity);
        statusText.setText(counterString);
    }

    /**
     * Reads directly from the list it was given, without copying it, so the count and the rows
     * follow whatever the owner puts there once it calls notifyDataSetChanged.
     */
    public static class ClaimStatusAdapter extends RecyclerView.Adapter<ClaimStatusAdapter.ViewHolder> {

        ClaimStatusContract.IPresenter presenter;
        private List<ClaimStatus> statuses;

        public ClaimStatusAdapter(ClaimStatusContract.IPresenter presenter, List<ClaimStatus> statuses) {
            this.presenter = presenter;
            this.statuses = statuses;
        }

        @Override
        public ClaimStatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.claim_status_item_layout, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Shows the service name, the last status label and a policy-type icon, then routes taps
         * on the row to the presenter.
         */
        @Override
        public void onBindViewHolder(ClaimStatusAdapter.ViewHolder holder, int position) {
            ClaimStatus item = statuses.get(position);
            PolicyTypeAsset itemAsset = PolicyTypeAsset.fromType(item.getPolicyType());

            holder.mServiceName.setText(item.getServiceName());
            holder.mStatusName.setText(item.getLastStatus().getNameRes());
            holder.mServiceName.setCompoundDrawablesWithIntrinsicBounds(itemAsset.getQuotationIcon(), 0, 0, 0);
            // The lambda captures the item and the position as they were at bind time.
            holder.mView.setOnClickListener(v -> presenter.onClickClaimStatus(item, item.getServiceName(), position));
        }

        @Override
        public int getItemCount() {
            return statuses.size();
        }

        /**
         * Finds the two text views once, so later binds reuse them.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public View mView;
            public TextView mServiceName;
            public TextView mStatusName;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mServiceName = (TextView) view.findViewById(R.id.service_name);
                mStatusName = (TextView) view.findViewById(R.id.status_name);
            }
        }
    }
}
