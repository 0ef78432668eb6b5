/*
 * Row view for the claim activity list backed by ViewClaimActivityStatusBinding. It inflates on
 * construction, exposes the root, and rebinds a ClaimActivityItemVM for each position.
 */
package br.com.fendelin.ui.policy.support.claim.status.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import br.com.fendelin.databinding.ViewClaimActivityStatusBinding;
import br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimActivityItemVM;

public class ClaimActivityStatusView extends ClaimActivityStatusBindableView {

    private ViewClaimActivityStatusBinding binding;

    public ClaimActivityStatusView(Context context) {
        super(context);
        inflateBinding();
    }

    public ClaimActivityStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public ClaimActivityStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClaimActivityStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateBinding();
    }

    /**
     * Called by each constructor after super. The inflated root is not attached to this layout, so
     * callers must place it themselves through getBindingView.
     */
    private void inflateBinding() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ViewClaimActivityStatusBinding.inflate(inflater, this, false);
    }

    @Override
    public View getBindingView() {
        return binding.getRoot();
    }

    @Override
    public void bind(int position, ClaimActivityItemVM itemVM) {
        // Sets the item under binding variable id 5 and runs pending bindings right away, so a
        // recycled row never briefly shows the previous item.
        binding.setVariable(5, itemVM);
        binding.executePendingBindings();
    }
}
