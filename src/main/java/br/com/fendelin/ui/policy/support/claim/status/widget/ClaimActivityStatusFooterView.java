/*
 * Footer row for the claim activity list. Construction inflates
 * ViewClaimActivityStatusFooterBinding, getBindingView hands out that binding's root, and each
 * bind call pushes a ClaimActivityItemVM into it.
 */
package br.com.fendelin.ui.policy.support.claim.status.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import br.com.fendelin.databinding.ViewClaimActivityStatusFooterBinding;
import br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimActivityItemVM;

public class ClaimActivityStatusFooterView extends ClaimActivityStatusBindableView {

    private ViewClaimActivityStatusFooterBinding binding;

    public ClaimActivityStatusFooterView(Context context) {
        super(context);
        inflateBinding();
    }

    public ClaimActivityStatusFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public ClaimActivityStatusFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClaimActivityStatusFooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateBinding();
    }

    /**
     * Inflates with attachToParent false, so the root is never added to this layout and can be
     * reached only through getBindingView. Every constructor calls this after super, so binding is
     * set before any bind.
     */
    private void inflateBinding() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ViewClaimActivityStatusFooterBinding.inflate(inflater, this, false);
    }

    @Override
    public View getBindingView() {
        return binding.getRoot();
    }

    @Override
    public void bind(int position, ClaimActivityItemVM itemVM) {
        // Stores the item under binding variable id 5, then flushes pending bindings so the row
        // shows it at once instead of on the next frame.
        binding.setVariable(5, itemVM);
        binding.executePendingBindings();
    }
}
