/*
 * Binds a footer block to a ClaimActivityFooterItemVM. Replacing the model, or a change of its
 * observed field 6, sets dirty bits and requests a rebind. executeBindings then pushes the footer
 * drawable and a fixed show-message flag into the single included footer binding, and sets the
 * root frame's visibility. Bits are read and cleared under the instance lock, and the included
 * binding's pending work is flushed at the end of each pass.
 */
package br.com.fendelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import br.com.fendelin.R;
import br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimActivityFooterItemVM;
import br.com.fendelin.ui.util.BindingAdapterUtil;

public class ViewClaimActivityStatusFooterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final IncludeClaimActivityStatusFooterBinding includeStatusFooter;
    // Dirty bits: 1 = view model replaced, 2 = view model field 6 changed, 4 = full rebind
    private long mDirtyFlags;
    private ClaimActivityFooterItemVM mViewModel;
    private final FrameLayout rootFrame;

    static {
        // Two slots: slot 0 is rootFrame, which holds include_claim_activity_status_footer, mapped
        // into slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_claim_activity_status_footer"}, new int[]{1}, new int[]{R.layout.include_claim_activity_status_footer});
        sViewsWithIds = null;
    }

    /**
     * Maps both slots, registers the included binding as a contained child, and ends with
     * invalidateAll so the first pass takes the full-rebind path.
     */
    public ViewClaimActivityStatusFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.includeStatusFooter = (IncludeClaimActivityStatusFooterBinding) bindings[1];
        setContainedBinding(this.includeStatusFooter);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting exactly bit 4 is what lets executeBindings apply setShowFooterMessage(true). The
     * included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.includeStatusFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set, otherwise whatever the included footer binding
     * reports.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeStatusFooter.hasPendingBindings();
    }

    /**
     * Only variable id 5 is applied, through setViewModel. Other ids return false, and a wrongly
     * typed value at id 5 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setViewModel((ClaimActivityFooterItemVM)variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Re-registers the listener at local id 0 on the new model, marks bit 1 so every model value
     * is re-read, then notifies listeners of variable 5 and schedules a rebind.
     */
    public void setViewModel(ClaimActivityFooterItemVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public ClaimActivityFooterItemVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Only the view model at local id 0 is observed. The result says whether a rebind was
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateDirtyFlags(fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 counts as a model replacement (bit 1). Field 6 sets bit 2, which only passes the 7
     * mask and so refreshes visibility alone. Other fields are ignored.
     */
    private boolean updateDirtyFlags(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 6:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        Drawable viewModelFooterDrawable = null;
        boolean isVisible = false;
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets changes made during this pass set bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClaimActivityFooterItemVM viewModel = this.mViewModel;
        if ((7 & dirtyFlags) != 0) {
            // The drawable is fetched only when bit 1 or 4 is set. With a null model it stays
            // null, and null is handed to setFooterDrawable.
            if ((5 & dirtyFlags) != 0 && viewModel != null) {
                viewModelFooterDrawable = viewModel.getFooterDrawable();
            }
            if (viewModel != null) {
                isVisible = viewModel.isVisible();
            }
        }
        if ((5 & dirtyFlags) != 0) {
            this.includeStatusFooter.setFooterDrawable(viewModelFooterDrawable);
        }
        // Example: the first pass after construction has dirtyFlags 4, so 4&4 is nonzero and the
        // message flag is sent as true. A later setViewModel gives 1, so 4&1 is zero and the flag
        // is not sent again, while the drawable and visibility are refreshed.
        if ((4 & dirtyFlags) != 0) {
            this.includeStatusFooter.setShowFooterMessage(true);
        }
        // A null model gives false here for the root frame.
        if ((7 & dirtyFlags) != 0) {
            BindingAdapterUtil.isVisible(this.rootFrame, isVisible);
        }
        // Runs the included binding's pending work within this pass.
        executeBindingsOn(this.includeStatusFooter);
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static ViewClaimActivityStatusFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewClaimActivityStatusFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewClaimActivityStatusFooterBinding)DataBindingUtil.inflate(inflater, R.layout.view_claim_activity_status_footer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewClaimActivityStatusFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then validates and binds the detached view.
     */
    @NonNull
    public static ViewClaimActivityStatusFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_claim_activity_status_footer, null, false), bindingComponent);
    }

    @NonNull
    public static ViewClaimActivityStatusFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged as the root of view_claim_activity_status_footer is accepted. Anything
     * else raises a RuntimeException showing the tag found.
     */
    @NonNull
    public static ViewClaimActivityStatusFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/view_claim_activity_status_footer_0".equals(view.getTag())) {
            return new ViewClaimActivityStatusFooterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
