/*
 * Keeps one claim activity status row in sync with a ClaimActivityStatusItemVM. setViewModel or an
 * observed field change sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * reads the model, writes the name and summary texts and the root visibility, and hands the same
 * model to the two included bindings, timeline time and timeline tag. The constructor maps the
 * inflated view tree into the fields and calls invalidateAll, so the first pass takes the
 * full-rebind path. Flags are read and cleared under the instance lock, and the included bindings'
 * own pending work is flushed at the end of each pass.
 */
package br.com.fendelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimActivityStatusItemVM;
import br.com.fendelin.ui.util.BindingAdapterUtil;

public class ViewClaimActivityStatusBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameFirst;
    private final FrameLayout frameSecond;
    private final IncludeTimelineTagBinding includeFooter;
    private final IncludeTimelineTimeBinding includeTimeline;
    // Dirty bits: 1 = view model replaced, 2 = view model field 6 changed, 4 = full rebind
    private long mDirtyFlags;
    private ClaimActivityStatusItemVM mViewModel;
    private final LinearLayout root;
    private final TextView textStatusName;
    private final TextView textStatusSummary;

    static {
        // Seven slots are mapped in all. View slot 2 (frameSecond) holds the include_timeline_time
        // and include_timeline_tag layouts, which land in slots 5 and 6 and are read back below as
        // includeTimeline and includeFooter.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"include_timeline_time", "include_timeline_tag"}, new int[]{5, 6}, new int[]{R.layout.include_timeline_time, R.layout.include_timeline_tag});
        sViewsWithIds = null;
    }

    /**
     * The 1 passed to super is the number of observable registrations this binding keeps, used
     * only for the view model at local id 0. mDirtyFlags starts at -1, with every bit set, but
     * invalidateAll at the end replaces it with 4.
     */
    public ViewClaimActivityStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frameFirst = (FrameLayout) bindings[1];
        // Clears the layout marker tag that mapBindings used to locate this view.
        this.frameFirst.setTag(null);
        this.frameSecond = (FrameLayout) bindings[2];
        this.frameSecond.setTag(null);
        this.includeFooter = (IncludeTimelineTagBinding) bindings[6];
        setContainedBinding(this.includeFooter);
        this.includeTimeline = (IncludeTimelineTimeBinding) bindings[5];
        setContainedBinding(this.includeTimeline);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textStatusName = (TextView) bindings[3];
        this.textStatusName.setTag(null);
        this.textStatusSummary = (TextView) bindings[4];
        this.textStatusSummary.setTag(null);
        setRootTag(root);
        // Schedules the first full bind pass.
        invalidateAll();
    }

    /**
     * Overwrites all flags with the full-rebind bit 4, which passes both the 7 and 5 masks in
     * executeBindings. It also marks both included bindings dirty, so they rebind in the same
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.includeTimeline.invalidateAll();
        this.includeFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set, and otherwise defers to either
     * included binding, so work waiting in a child is still seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeTimeline.hasPendingBindings() || this.includeFooter.hasPendingBindings();
    }

    /**
     * Only variable id 5 is accepted and routed to setViewModel. Any other id returns false to
     * signal it was not applied, and a value of another type at id 5 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setViewModel((ClaimActivityStatusItemVM)variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * updateRegistration at local id 0 moves the change listener from the old model to the new
     * one, so later field changes arrive at onFieldChange with localFieldId 0. Bit 1 makes the
     * next pass re-read every model value, and notifyPropertyChanged(5) tells this binding's own
     * listeners that the variable changed.
     */
    public void setViewModel(ClaimActivityStatusItemVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public ClaimActivityStatusItemVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Only local id 0, the view model, is observed. The boolean tells the framework whether a
     * rebind is needed.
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
     * Field 0 (the whole object) is treated like a model replacement and sets bit 1. Field 6 sets
     * bit 2, which in executeBindings only passes the 7 mask, so it refreshes root visibility
     * alone. Unknown fields return false and schedule nothing.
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
        String statusDescriptionViewClaimStatusStatusDescription = null;
        boolean isVisible = false;
        String statusNameViewClaimStatusStatusName = null;
        long dirtyFlags;
        // Snapshotting and zeroing under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClaimActivityStatusItemVM viewModel = this.mViewModel;
        // Example: after a field 6 change dirtyFlags is 2, so 7&2 is nonzero and isVisible is
        // read, but 5&2 is zero and the texts and included bindings keep their previous values.
        // After setViewModel (1) or invalidateAll (4), both masks match and everything is
        // refreshed.
        if ((7 & dirtyFlags) != 0) {
            String statusDescription;
            if ((5 & dirtyFlags) != 0) {
                // A null model yields null texts and isVisible false, and that false is what gets
                // passed for the root below.
                if (viewModel != null) {
                    statusDescription = viewModel.getStatusDescription();
                    statusNameViewClaimStatusStatusName = viewModel.getStatusName();
                } else {
                    statusDescription = null;
                }
                statusDescriptionViewClaimStatusStatusDescription = statusDescription;
            }
            if (viewModel != null) {
                isVisible = viewModel.isVisible();
            }
        }
        if ((7 & dirtyFlags) != 0) {
            BindingAdapterUtil.isVisible(this.root, isVisible);
        }
        if ((5 & dirtyFlags) != 0) {
            // Both included layouts receive this row's own model rather than separate values.
            this.includeTimeline.setViewModel(viewModel);
            this.includeFooter.setViewModel(viewModel);
            TextViewBindingAdapter.setText(this.textStatusName, statusNameViewClaimStatusStatusName);
            TextViewBindingAdapter.setText(this.textStatusSummary, statusDescriptionViewClaimStatusStatusDescription);
        }
        // Runs the children's pending bindings now, inside this pass, instead of waiting for their
        // own scheduled rebind.
        executeBindingsOn(this.includeTimeline);
        executeBindingsOn(this.includeFooter);
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static ViewClaimActivityStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, which attaches to root when asked and returns the binding
     * for the inflated layout.
     */
    @NonNull
    public static ViewClaimActivityStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewClaimActivityStatusBinding)DataBindingUtil.inflate(inflater, R.layout.view_claim_activity_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewClaimActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no container layout params apply, then binds the detached view.
     */
    @NonNull
    public static ViewClaimActivityStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_claim_activity_status, null, false), bindingComponent);
    }

    @NonNull
    public static ViewClaimActivityStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged as the root of view_claim_activity_status. Any other tag,
     * including null, raises a RuntimeException naming the tag found.
     */
    @NonNull
    public static ViewClaimActivityStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/view_claim_activity_status_0".equals(view.getTag())) {
            return new ViewClaimActivityStatusBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
