package br.com.fendelin.ui.policy.widget.support;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.SupportVO;
import br.com.fendelin.ui.base.adapter.ViewWrapper;
import br.com.fendelin.ui.policy.di.widget.support.SupportWidgetComponentCreator;
import br.com.fendelin.ui.policy.di.widget.support.SupportWidgetModule;
import br.com.fendelin.ui.policy.support.SupportFragment;
import br.com.fendelin.ui.util.ImageUtils;

import javax.inject.Inject;

/**
 * Tile of a coverage or assistance: icon, name and description. The policy type and number must be
 * set before the first tap, because the claim is opened for that policy.
 */
public class SupportWidgetView extends LinearLayout implements ViewWrapper.Binder<SupportVO>, SupportWidgetContract.IView {

    @Inject
    SupportWidgetContract.IPresenter presenter;

    private final ImageView iconView;
    private final TextView nameView;
    private final TextView descriptionView;

    private PolicyType policyType;
    private String policyNumber;
    private SupportVO support;

    /**
     * The application context must implement SupportWidgetComponentCreator, or the cast throws.
     */
    public SupportWidgetView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_support_widget, this);
        iconView = (ImageView) findViewById(R.id.icon);
        nameView = (TextView) findViewById(R.id.title);
        descriptionView = (TextView) findViewById(R.id.description);

        ((SupportWidgetComponentCreator) context.getApplicationContext())
                .plus(new SupportWidgetModule(this))
                .inject(this);

        // A recycled tile reports the support it shows now, since bind replaces it.
        setOnClickListener(view -> {
            if (support != null) {
                presenter.onSupportClicked(support, policyType, policyNumber);
            }
        });
    }

    public SupportWidgetView withPolicyType(PolicyType policyType) {
        this.policyType = policyType;
        return this;
    }

    public SupportWidgetView withPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
        return this;
    }

    @Override
    public void bind(int position, SupportVO support) {
        this.support = support;
        nameView.setText(support.getName());
        descriptionView.setText(support.getDescription());
        // The policy type's placeholder shows while loading and when there is no icon.
        ImageUtils.withPicasso(getContext())
                .loadIconUrl(support.getIcon(), PolicyTypeAsset.fromType(policyType))
                .into(iconView);
    }

    /**
     * The context must be an AppCompatActivity, which hosts the claim dialog.
     */
    @Override
    public void openClaim(@NonNull ClaimVO claim) {
        SupportFragment.newInstance(claim)
                .show(((AppCompatActivity) getContext()).getSupportFragmentManager(), null);
    }
}
