/*
 * Binds the background of a small tag view to the time tag drawable of a
 * ClaimActivityStatusItemVM. The model is observed in slot 0, so replacing it, or a field 0 change
 * on it, sets bit 0x1 and requests a rebind. executeBindings then reads the drawable and applies
 * it. Both views come from binding tags; none is looked up by id.
 */
package br.com.fendelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimActivityStatusItemVM;

public class IncludeTimelineTagBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexById;
    private final FrameLayout tagFrame;
    private final View tagView;
    private ClaimActivityStatusItemVM viewModel;
    /**
     * Bits: 0x1 means the model was replaced or its field 0 changed, and 0x2 means a full
     * invalidate. The -1 start value is replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIndexById = null;
    }

    public IncludeTimelineTagBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1);
        // Two slots, the frame and the tag view, both found by their binding tags, which are then
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexById);
        this.tagFrame = (FrameLayout) bindings[0];
        this.tagFrame.setTag(null);
        this.tagView = (View) bindings[1];
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which both checks in executeBindings accept, so a full invalidate
                // always re-reads and reapplies the drawable.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                setViewModel((br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimActivityStatusItemVM) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ClaimActivityStatusItemVM viewModel) {
        // Moves the slot 0 listener from the old model to the new one; null simply drops it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ClaimActivityStatusItemVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange(fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChange(int fieldId) {
        // Only field 0 is handled. Any other field id returns false, and no rebind is requested
        // for it.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change during the pass sets new bits for
        // a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable viewModelTimeTag = null;
        ClaimActivityStatusItemVM viewModel = this.viewModel;

        // Both checks use 0x3, so any pending bit causes the drawable to be read and applied. With
        // a null model the background is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelTimeTag = viewModel.getTimeTag();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tagView, viewModelTimeTag);
        }
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeTimelineTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeTimelineTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates include_timeline_tag through DataBindingUtil, which creates this binding for
        // the root.
        return DataBindingUtil.<IncludeTimelineTagBinding>inflate(inflater, br.com.fendelin.R.layout.include_timeline_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeTimelineTagBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeTimelineTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(br.com.fendelin.R.layout.include_timeline_tag, null, false), bindingComponent);
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeTimelineTagBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeTimelineTagBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding goes ahead only if the root carries this layout's marker tag; otherwise it
        // throws.
        if (!"layout/include_timeline_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeTimelineTagBinding(bindingComponent, view);
    }
}
