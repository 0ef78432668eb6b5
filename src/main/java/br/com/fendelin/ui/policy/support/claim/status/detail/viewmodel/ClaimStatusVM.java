/*
 * Holds the state of the claim status detail screen. It loads a claim's activities through the
 * interactor, turns them into timeline items and pushes them to the view. The first activity
 * becomes the current status entry, and the rest, followed by a footer, form the list. The toolbar
 * color and footer image come from the claim's policy type.
 */
package br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.ClaimStatus;
import br.com.fendelin.domain.model.ClaimStatusDetail;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailContract;
import br.com.fendelin.util.ContextCompatWrapper;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class ClaimStatusVM extends ClaimStatusDetailContract.ModelView {

    /**
     * Uma lista contendo todos os detalhes de um sinistro aberto
     */
    List<ClaimActivityItemVM> activityItems = new ArrayList<>();

    /**
     * Becomes true only after a successful load and is never reset.
     */
    boolean dataLoaded = false;

    final ClaimStatusDetailContract.IView view;
    private final ClaimStatusDetailContract.IInteractor interactor;
    final ClaimStatus claimStatus;
    final ContextCompatWrapper contextWrapper;
    ClaimActivityCurrentStatusItemVM currentActivityStatus;

    @NonNull
    private final Scheduler observeScheduler;

    @NonNull
    private final Scheduler subscribeScheduler;

    public ClaimStatusVM(@NonNull ClaimStatusDetailContract.IView view,
                         @NonNull ClaimStatusDetailContract.IInteractor interactor,
                         @NonNull ClaimStatus claimStatus,
                         @NonNull Scheduler observeScheduler,
                         @NonNull Scheduler subscribeScheduler) {
        this.view          = view;
        this.interactor    = interactor;
        this.claimStatus   = claimStatus;
        this.contextWrapper = new ContextCompatWrapper(view.getContext());
        // A provisional current entry built from the claim's last status, so the header has data
        // before the load finishes. A successful load replaces or clears it.
        currentActivityStatus = new ClaimActivityCurrentStatusItemVM(contextWrapper, claimStatus.getServiceName(), claimStatus.getLastStatus(), claimStatus.getOccurredIn());
        this.observeScheduler   = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public Single<ClaimStatusDetail> loadClaimStatusDetail(long id) {
        // Nothing runs until the caller subscribes. The work runs on subscribeScheduler and the
        // callbacks run on observeScheduler. Errors go to view.showLoadingError and still reach
        // the subscriber.
        return interactor.loadClaimActivityStatus(id)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .doOnSuccess(claimStatusDetail -> {
                    // Clearing first keeps a repeated load from duplicating entries.
                    activityItems.clear();
                    currentActivityStatus = null;

                    // With a null detail or no activities, currentActivityStatus stays null and
                    // the list holds only the footer. For example, activities A, B and C give
                    // current entry A and the list [B, C, footer].
                    if(claimStatusDetail != null && claimStatusDetail.getActivities() != null) {
                        for(ClaimStatusDetail.ActivityStatus activityStatus: claimStatusDetail.getActivities()) {
                            // O primeiro elemento deve sempre ser o status atual do sinistro
                            if(currentActivityStatus == null)
                                currentActivityStatus = new ClaimActivityCurrentStatusItemVM(contextWrapper, claimStatus.getServiceName(), activityStatus.getStatusCode(), activityStatus.getOccurredIn());
                            else
                                activityItems.add(new ClaimActivityStatusItemVM(contextWrapper, activityStatus.getStatusCode(), activityStatus.getOccurredIn()));
                        }
                    }

                    // The footer is always appended last, and onDataUpdated relies on that.
                    activityItems.add(new ClaimActivityFooterItemVM(getFooterDrawable()));

                    view.updateClaimActivities(activityItems);

                    dataLoaded = true;
                    // ids gerados das propriedades do data binding
                    notifyPropertyChanged(2);
                    // Both notifications make data binding re-read the changed properties once
                    // dataLoaded is set.
                    notifyPropertyChanged(1);
                })
                .doOnError(view::showLoadingError);
    }

    @Override
    public ClaimActivityCurrentStatusItemVM getCurrentActivityStatus() {
        return currentActivityStatus;
    }

    @Override
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    @Override
    public int getToolbarBackground() {
        // Both this method and getFooterDrawable map the claim's policy type to its asset set and
        // resolve the resource through the context wrapper.
        final PolicyTypeAsset asset = PolicyTypeAsset.fromType(claimStatus.getPolicyType());
        return contextWrapper.getColor(asset.getBackgroundColor());
    }

    @Override
    public Drawable getFooterDrawable() {
        // Imagem de fundo do rodapé de acordo com o tipo da apólice
        final int footerDrawable = PolicyTypeAsset.fromType(claimStatus.getPolicyType()).getClaimStatusBackground();
        return contextWrapper.getDrawable(footerDrawable);
    }

    @Override
    public void onDataUpdated(int position) {
        // Assumes a load has succeeded, so the last item is the footer. For example, with [B, C,
        // footer], an update at position 0 gives footerPosition 2 and the footer is shown, while
        // an update at position 2 leaves it as it is.
        final int footerPosition = activityItems.size() - 1;

        if(position != footerPosition)
            activityItems.get(footerPosition).setVisible(true);
    }
}
