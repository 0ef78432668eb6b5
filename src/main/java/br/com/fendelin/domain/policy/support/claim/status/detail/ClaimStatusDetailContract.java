/*
 * Groups the three roles of the claim-status detail screen. The view shows activity items and
 * loading errors. The model is observable for data binding and tracks loaded state, the current
 * activity status and styling. The interactor fetches one claim's detail by its long id. The
 * model's loadClaimStatusDetail has the same signature as the interactor's method.
 */
package br.com.fendelin.domain.policy.support.claim.status.detail;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;

import br.com.fendelin.domain.model.ClaimStatusDetail;
import br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimActivityCurrentStatusItemVM;
import br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimActivityItemVM;

import io.reactivex.Single;

import java.util.List;

public interface ClaimStatusDetailContract {

    interface IView {

        Context getContext();

        void updateClaimActivities(List<ClaimActivityItemVM> items);

        void showLoadingError(Throwable throwable);

    }

    abstract class ModelView extends BaseObservable {

        @Bindable
        public abstract boolean isDataLoaded();

        @Bindable
        public abstract ClaimActivityCurrentStatusItemVM getCurrentActivityStatus();

        public abstract Drawable getFooterDrawable();

        public abstract void onDataUpdated(int claimActivityIndex);

        public abstract Single<ClaimStatusDetail> loadClaimStatusDetail(long claimId);

        public abstract int getToolbarBackground();

    }

    interface IInteractor {
        
        Single<ClaimStatusDetail> loadClaimActivityStatus(long claimId);

    }
    
}
