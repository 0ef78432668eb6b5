/*
 * Binds the date and time texts of a ClaimActivityStatusItemVM into two TextViews. The model is
 * observed in slot 0, so setting it, or a field 0 change on it, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the bits, reads both strings, and writes them into the
 * date and time views. The parent claim status binding supplies the model through setViewModel and
 * runs this binding in its own pass.
 */
package br.com.fendelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimActivityStatusItemVM;

public class IncludeTimelineTimeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexById;
    private final LinearLayout timeContainer;
    public final TextView timelineDate;
    public final TextView timelineTime;
    private ClaimActivityStatusItemVM viewModel;
    /**
     * Bits: 0x1 means the model was set or its field 0 changed, and 0x2 means a full invalidate.
     * The -1 start value is replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIndexById = null;
    }

    public IncludeTimelineTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots, the container, the date and the time, all found by their binding tags,
        // which are then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexById);
        this.timeContainer = (LinearLayout) bindings[0];
        this.timeContainer.setTag(null);
        this.timelineDate = (TextView) bindings[1];
        this.timelineDate.setTag(null);
        this.timelineTime = (TextView) bindings[2];
        this.timelineTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which the 0x3 checks accept, so a full invalidate rewrites both
                // texts.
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
        // Moves the slot 0 listener to the new model, and schedules a rebind that reads both
        // strings again. Null drops the listener.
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
        // Only field 0 sets a bit. Other field ids return false, so no rebind is requested for
        // them.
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
        // Copies and clears the bits under the lock, so a change during the pass sets fresh bits
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelOccurenceTime = null;
        java.lang.String viewModelOccurenceDate = null;
        ClaimActivityStatusItemVM viewModel = this.viewModel;

        // Example: setViewModel leaves the bits at 0x1, and 0x1 & 0x3 is nonzero, so both getters
        // run and both texts are rewritten, even if only one of them differs. A null model writes
        // null into both views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelOccurenceTime = viewModel.getOccurenceTime();
                    viewModelOccurenceDate = viewModel.getOccurenceDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both setText calls share one check, so date and time always change together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timelineDate, viewModelOccurenceDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timelineTime, viewModelOccurenceTime);
        }
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeTimelineTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeTimelineTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates include_timeline_time through DataBindingUtil, which creates this binding for
        // the root.
        return DataBindingUtil.<IncludeTimelineTimeBinding>inflate(inflater, br.com.fendelin.R.layout.include_timeline_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeTimelineTimeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeTimelineTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(br.com.fendelin.R.layout.include_timeline_time, null, false), bindingComponent);
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeTimelineTimeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeTimelineTimeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding goes ahead only if the root carries this layout's marker tag; otherwise it
        // throws.
        if (!"layout/include_timeline_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeTimelineTimeBinding(bindingComponent, view);
    }
}
