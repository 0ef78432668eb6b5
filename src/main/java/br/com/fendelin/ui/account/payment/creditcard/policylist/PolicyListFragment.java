/*
 * Fragment that lists the session's policies and forwards a tapped policy and its icon to the host
 * activity. onAttach captures the host as listener and injects the presenter. onCreateView binds
 * views, builds the adapter, subscribes to its clicks and then asks the presenter for data, which
 * comes back through showPolicies. onDestroyView and onDetach release the bindings, the
 * subscription and the listener.
 */
package br.com.fendelin.ui.account.payment.creditcard.policylist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.ui.account.payment.creditcard.di.policylist.PolicyListFragmentComponentCreator;
import br.com.fendelin.ui.account.payment.creditcard.di.policylist.PolicyListFragmentModule;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class PolicyListFragment extends Fragment implements PolicyListContract.IView {

    private RecyclerView.LayoutManager layoutManager;
    private PolicyListAdapter adapter;

    @BindView(R.id.policy_list)
    RecyclerView policyList;

    @Inject
    PolicyListContract.IPresenter presenter;

    /**
     * Null when the host does not implement PolicyListListener; clicks are then ignored.
     */
    PolicyListListener listener;

    private Unbinder unbinder;
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_policy_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        adapter = new PolicyListAdapter();
        layoutManager = new LinearLayoutManager(getActivity());
        policyList.setLayoutManager(layoutManager);
        policyList.setAdapter(adapter);
        this.disposable = adapter.getOnPolicyClickedObservable().subscribe(policyImagePair -> {
            if (listener != null) {
                listener.onPolicySelected(policyImagePair.first, policyImagePair.second);
            }
        });

        // This call must come after the adapter is set, because showPolicies drops the data while
        // adapter is null.
        presenter.onViewReady();

        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Disposing the click subscription stops the old adapter's taps from reaching the listener
        // once the view is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof PolicyListListener) {
            listener = (PolicyListListener) context;
        }

        // The application context must implement PolicyListFragmentComponentCreator or the cast
        // throws ClassCastException. Injecting here sets presenter before onCreateView uses it.
        PolicyListFragmentModule module = new PolicyListFragmentModule(this);
        ((PolicyListFragmentComponentCreator) getContext().getApplicationContext()).plus(module).inject(this);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void showPolicies(@NonNull List<PolicyVO> policies) {
        if (adapter != null) {
            adapter.updatePolicies(policies);
        }
    }

    public interface PolicyListListener {

        void onPolicySelected(PolicyVO vo, ImageView imageView);

    }
}
