/*
 * RecyclerView adapter that shows the policies handed to updatePolicies as rows with a type icon,
 * title and subtitle. Binding picks the icon by policy type and hides rows of any other type. Each
 * tap is emitted on a stream as the tapped policy paired with that row's icon view. The icon
 * carries a position-based transition name for shared-element transitions.
 */
package br.com.fendelin.ui.account.payment.creditcard.policylist;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.PolicyVO;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class PolicyListAdapter extends RecyclerView.Adapter<PolicyListAdapter.ViewHolder> {

    /**
     * A PublishSubject delivers each click only to subscribers present at that moment; taps made
     * before anyone subscribes are lost.
     */
    final PublishSubject<Pair<PolicyVO, ImageView>> policyClickSubject = PublishSubject.create();

    /**
     * The adapter's own list; updatePolicies copies the caller's elements into it rather than
     * keeping the caller's list.
     */
    private final List<PolicyVO> policies = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(layoutInflater.inflate(R.layout.row_policy_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PolicyVO vo = policies.get(position);

        // The listener is reset on every bind, so a recycled holder reports the policy now at this
        // position, not the one it showed before.
        holder.row.setOnClickListener(v -> policyClickSubject.onNext(new Pair<>(vo, (ImageView) v.findViewById(R.id.policy_icon))));
        // Position 3 gets the name "3_image", which is unique per position within the list.
        ViewCompat.setTransitionName(holder.icon, String.valueOf(position) + "_image");

        if (PolicyType.AUTO.equals(vo.getPolicyType())) {
            holder.row.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.row.getContext(), R.drawable.ic_shortcut_auto));
            holder.title.setText(vo.getTitle());
            holder.subtitle.setText(vo.getSubtitle());
        } else if (PolicyType.HOME.equals(vo.getPolicyType())) {
            holder.row.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.row.getContext(), R.drawable.ic_shortcut_home));
            holder.title.setText(vo.getTitle());
            holder.subtitle.setText(vo.getSubtitle());
        } else if (PolicyType.LIFE.equals(vo.getPolicyType())) {
            holder.row.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.row.getContext(), R.drawable.ic_shortcut_life));
            holder.title.setText(vo.getTitle());
            holder.subtitle.setText(vo.getSubtitle());
        } else {
            // Policies of any other type still count in getItemCount, but their row is collapsed
            // with GONE.
            holder.row.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    /**
     * Replaces the whole list and redraws every row through notifyDataSetChanged.
     */
    public void updatePolicies(@NonNull List<PolicyVO> policies) {
        this.policies.clear();
        this.policies.addAll(policies);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View row;
        ImageView icon;
        TextView title;
        TextView subtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            row = itemView;
            icon = (ImageView) row.findViewById(R.id.policy_icon);
            title = (TextView) row.findViewById(R.id.policy_title);
            subtitle = (TextView) row.findViewById(R.id.policy_description);
        }

    }

    public Observable<Pair<PolicyVO, ImageView>> getOnPolicyClickedObservable() {
        return policyClickSubject;
    }

}
