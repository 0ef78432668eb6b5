/*
 * Shows the activity timeline of one claim. On creation it injects its view model through the
 * host's component, then binds a toolbar and a recycler list whose row type picks either a status
 * row or a footer, and it reloads the claim's activities on every resume. The view model answers
 * through updateClaimActivities, which swaps the adapter contents and reports the last fully
 * visible row after the next layout pass. It can also answer through showLoadingError, which hands
 * the error to the host activity with a retry.
 */
package br.com.fendelin.ui.policy.support.claim.status.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import br.com.fendelin.R;
import br.com.fendelin.databinding.FragmentClaimActivityStatusBinding;
import br.com.fendelin.domain.model.ClaimStatus;
import br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailContract;
import br.com.fendelin.shared.presentation.rx.RxFragment;
import br.com.fendelin.ui.base.adapter.SimpleDataBindingRecyclerAdapter;
import br.com.fendelin.ui.base.view.BaseActivity;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailComponentCreator;
import br.com.fendelin.ui.policy.support.claim.status.detail.di.ClaimStatusDetailModule;
import br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimActivityItemVM;
import br.com.fendelin.ui.policy.support.claim.status.widget.ClaimActivityStatusBindableView;
import br.com.fendelin.ui.policy.support.claim.status.widget.ClaimActivityStatusFooterView;
import br.com.fendelin.ui.policy.support.claim.status.widget.ClaimActivityStatusView;

import com.crashlytics.android.Crashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class ClaimActivityStatusFragment extends
        RxFragment implements ClaimStatusDetailContract.IView {

    @FragmentArg ClaimStatus claimStatus;
    @Bean SimpleDataBindingRecyclerAdapter<ClaimActivityItemVM, ClaimActivityStatusBindableView> adapter;
    @Inject ClaimStatusDetailContract.ModelView viewModel;

    List<ClaimActivityItemVM> activityItems;
    FragmentClaimActivityStatusBinding binding;

    private BaseActivity activity;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection has to come first because binding.setViewModel below needs viewModel. The
        // context must implement ClaimStatusDetailComponentCreator, or the cast throws.
        ClaimStatusDetailModule claimStatusModule = new ClaimStatusDetailModule(this, claimStatus);
        ((ClaimStatusDetailComponentCreator) getContext()).plus(claimStatusModule).inject(this);

        binding = FragmentClaimActivityStatusBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);

        binding.toolbarTitle.setText(R.string.claim_activity_status_title);

        Toolbar toolbar = binding.toolbar;
        // The host must be an AppCompatActivity. The toolbar becomes its action bar, and the
        // action bar title is blanked so that toolbarTitle carries the text. The navigation icon
        // finishes the activity.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);

        toolbar.setNavigationOnClickListener(v -> getActivity().finish());

        // The footer type gets the footer view; every other type gets a regular status row.
        adapter.setCreator((parent, viewType) -> {
            if (viewType == ClaimActivityItemVM.ACTIVITY_FOOTER_TYPE)
                return new ClaimActivityStatusFooterView(getContext());
            else
                return new ClaimActivityStatusView(getContext());
        });
        // activityItems is the same list handed to the adapter in updateClaimActivities, so the
        // row type lookup reads the items the adapter holds.
        adapter.setDelegateItemViewType(position -> activityItems.get(position).getItemType());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ViewPropertyAnimator animator = binding.toolbarShadow.animate();

                boolean canScrollUp = binding.recyclerView.canScrollVertically(-1);
                boolean canScrollDown = binding.recyclerView.canScrollVertically(1);

                // This runs only when the list sits at one end, meaning it can scroll just one
                // way; when it can scroll both ways or neither way, the shadow is left as it is.
                // Dragging shows the shadow, and on idle the shadow stays only if content lies
                // above. For example, at the top canScrollUp is false, so alpha goes to 0.
                if (canScrollUp != canScrollDown) {

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Cancelling first stops a running fade before the new one starts.
                        animator.cancel();
                        animator.alpha(1).start();
                    }

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        animator.cancel();
                        animator.alpha(canScrollUp ? 1f : 0f).start();
                    }
                }
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        final int white = ContextCompat.getColor(getContext(), android.R.color.white);
        binding.toolbarTimelineTime.timelineDate.setTextColor(white);
        binding.toolbarTimelineTime.timelineTime.setTextColor(white);

        return binding.getRoot();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be a BaseActivity. It is kept for error handling and cleared on detach,
        // so showLoadingError does nothing once the fragment is detached.
        activity = (BaseActivity) context;
    }

    @Override public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override public void onResume() {
        super.onResume();
        // Loading on each resume refreshes the timeline whenever the screen comes back into view.
        loadClaimActivities();
    }

    final void loadClaimActivities() {
        // Results reach the screen through the view callbacks, so the subscriber ignores the value
        // and only logs errors. bindToLifecycle ties the subscription to the fragment lifecycle.
        // The work runs on the io scheduler and is delivered on the main thread.
        viewModel.loadClaimStatusDetail(claimStatus.getId()).toObservable()
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> { }, throwable -> Crashlytics.logException(throwable));
    }

    @Override public void showLoadingError(Throwable throwable) {
        if (activity != null) {
            // Passing loadClaimActivities as the retry lets the activity run the same load again.
            activity.handleException(throwable, this::loadClaimActivities);
        }
    }

    @Override public void updateClaimActivities(List<ClaimActivityItemVM> data) {
        activityItems = data;

        // The listener is added before the adapter is refilled, so it fires on the layout that
        // places the new rows, then removes itself so that it reports once per update. The index
        // can be -1 when no row is fully visible.
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {

                int lastVisibleItemIndex = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                viewModel.onDataUpdated(lastVisibleItemIndex);

                binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        adapter.clear();
        adapter.addAll(data);
    }
}
