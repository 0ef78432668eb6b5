/*
 * Binds the claim status screen's views to a ClaimStatusDetailContract.ModelView and passes data
 * on to two included bindings: the toolbar date and time, and the footer. Setting the view model,
 * or a property change on an observed object, records a bit in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, reads from the model only the values whose
 * bits are set, and writes them into this layout's views and into the two included bindings. It
 * finishes by running both included bindings in the same pass.
 */
package br.com.fendelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailContract;
import br.com.fendelin.ui.util.BindingAdapterUtil;

public class FragmentClaimActivityStatusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexById;
    public final ProgressBar loading;
    private final LinearLayout statusContainer;
    private final RelativeLayout toolbarBackgroundLayout;
    private final RelativeLayout headerLayout;
    private final View timeTagView;
    private final RelativeLayout footerLayout;
    private final FrameLayout timelineFrame;
    public final View timeline;
    public final RecyclerView recyclerView;
    public final TextView serviceName;
    public final TextView statusDescription;
    public final TextView statusName;
    public final Toolbar toolbar;
    public final LinearLayout toolbarContent;
    public final View toolbarShadow;
    public final IncludeTimelineTimeBinding toolbarTimelineTime;
    public final TextView toolbarTitle;
    private final IncludeClaimActivityStatusFooterBinding footerBinding;
    private ClaimStatusDetailContract.ModelView viewModel;
    /**
     * Pending-change bits: 0x1 comes from a change on the status object (slot 0). 0x2 comes from a
     * change in the current activity status or in the view model's field 1. 0x4 means the view
     * model was replaced or its field 0 changed, 0x8 means its field 2 changed, and 0x10 means a
     * full invalidate. The constructor's invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1L;

    static {
        // There are eighteen binding slots. The header layout in slot 2 holds the
        // include_timeline_time layout, bound in slot 11. The footer layout in slot 7 holds the
        // footer include, bound in slot 12.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(2, new String[]{"include_timeline_time"}, new int[]{11}, new int[]{R.layout.include_timeline_time});
        includedLayouts.setIncludes(7, new String[]{"include_claim_activity_status_footer"}, new int[]{12}, new int[]{R.layout.include_claim_activity_status_footer});
        // These five views are found by id rather than by binding tag, in slots 13 to 17, so the
        // constructor does not clear their tags.
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.toolbar, 13);
        viewIndexById.put(R.id.toolbar_title, 14);
        viewIndexById.put(R.id.toolbar_content, 15);
        viewIndexById.put(R.id.toolbar_shadow, 16);
        viewIndexById.put(R.id.timeline, 17);
    }

    public FragmentClaimActivityStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, 0 to 2, that onFieldChange routes as status,
        // current activity status and view model.
        super(bindingComponent, root, 3);
        // 18 slots, indexes 0 to 17, which matches every index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewIndexById);
        this.loading = (ProgressBar) bindings[10];
        // Clears the tag that marked this view for binding. Views in slots 13 to 17 keep their
        // tags, since they were found by id.
        this.loading.setTag(null);
        this.statusContainer = (LinearLayout) bindings[0];
        this.statusContainer.setTag(null);
        this.toolbarBackgroundLayout = (RelativeLayout) bindings[1];
        this.toolbarBackgroundLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.timeTagView = (View) bindings[3];
        this.timeTagView.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[7];
        this.footerLayout.setTag(null);
        this.footerBinding = (IncludeClaimActivityStatusFooterBinding) bindings[12];
        // Makes the footer binding a contained binding, so its rebind requests go through this
        // binding and it is bound in this binding's passes.
        setContainedBinding(this.footerBinding);
        this.timelineFrame = (FrameLayout) bindings[8];
        this.timelineFrame.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.recyclerView.setTag(null);
        this.serviceName = (TextView) bindings[4];
        this.serviceName.setTag(null);
        this.statusDescription = (TextView) bindings[6];
        this.statusDescription.setTag(null);
        this.statusName = (TextView) bindings[5];
        this.statusName.setTag(null);
        this.timeline = (View) bindings[17];
        this.toolbar = (Toolbar) bindings[13];
        this.toolbarContent = (LinearLayout) bindings[15];
        this.toolbarShadow = (View) bindings[16];
        this.toolbarTimelineTime = (IncludeTimelineTimeBinding) bindings[11];
        setContainedBinding(this.toolbarTimelineTime);
        this.toolbarTitle = (TextView) bindings[14];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view even before a view model is
        // set, using false, 0 or null as the values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        toolbarTimelineTime.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarTimelineTime.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                setViewModel((br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailContract.ModelView) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves the listener in observable slot 2 from the old model to the new one and marks 0x4.
     * Null is accepted; the next pass then writes false, 0 or null into every bound view.
     */
    public void setViewModel(@Nullable br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailContract.ModelView viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailContract.ModelView getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusFieldChange(fieldId);
            case 1 :
                return onCurrentActivityStatusFieldChange(fieldId);
            case 2 :
                return onViewModelFieldChange(fieldId);
        }
        return false;
    }

    private boolean onStatusFieldChange(int fieldId) {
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

    private boolean onCurrentActivityStatusFieldChange(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: a field 2 change sets 0x8, which only the 0x1c mask includes, so only the progress
     * bar, the footer message and the list visibility are refreshed. A field 0 change sets 0x4,
     * which every mask includes, so everything is refreshed.
     */
    private boolean onViewModelFieldChange(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelDataLoaded = false;
        android.graphics.drawable.Drawable viewModelFooterDrawable = null;
        android.graphics.drawable.Drawable timeTagViewModelTimeTag = null;
        java.lang.String statusDescriptionViewModelStatusDescription = null;
        java.lang.String statusNameViewModelStatusName = null;
        int viewModelToolbarBackground = 0;
        java.lang.String serviceNameViewModelServiceName = null;
        br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailContract.ModelView viewModel = this.viewModel;
        br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimActivityCurrentStatusItemVM viewModelCurrentActivityStatus = null;

        // 0x1e is the union of the three masks below. Each mask lists the bits that can change its
        // values; for example, 0x1c is a replaced model, field 2, or a full invalidate.
        if ((dirtyFlags & 0x1eL) != 0) {

                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            viewModelDataLoaded = viewModel.isDataLoaded();
                        }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                        if (viewModel != null) {
                            viewModelToolbarBackground = viewModel.getToolbarBackground();
                            viewModelFooterDrawable = viewModel.getFooterDrawable();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        if (viewModel != null) {
                            viewModelCurrentActivityStatus = viewModel.getCurrentActivityStatus();
                        }
                        // Points observable slot 1 at whichever current status object was just
                        // read, so later changes inside it come back as local field 1 and set 0x2.
                        // Passing null drops the listener.
                        updateRegistration(1, viewModelCurrentActivityStatus);

                        if (viewModelCurrentActivityStatus != null) {
                            serviceNameViewModelServiceName = viewModelCurrentActivityStatus.getServiceName();
                            statusNameViewModelStatusName = viewModelCurrentActivityStatus.getStatusName();
                            statusDescriptionViewModelStatusDescription = viewModelCurrentActivityStatus.getStatusDescription();
                            timeTagViewModelTimeTag = viewModelCurrentActivityStatus.getTimeTag();
                        }
                }
        }
        // A single dataLoaded value hides the progress bar and shows both the footer message and
        // the list, so these three always switch together.
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapterUtil.isGone(this.loading, viewModelDataLoaded);
            this.footerBinding.setShowFooterMessage(viewModelDataLoaded);
            BindingAdapterUtil.isVisible(this.recyclerView, viewModelDataLoaded);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // With no view model the colour stays 0, and the converter turns it into a
            // ColorDrawable of colour 0, which is fully transparent.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbarBackgroundLayout, android.databinding.adapters.Converters.convertColorToDrawable(viewModelToolbarBackground));
            this.footerBinding.setFooterDrawable(viewModelFooterDrawable);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.timeTagView, timeTagViewModelTimeTag);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, serviceNameViewModelServiceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusDescription, statusDescriptionViewModelStatusDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusName, statusNameViewModelStatusName);
            // The toolbar time include gets the same current status object as the texts above, so
            // its date and time stay in step with them.
            this.toolbarTimelineTime.setViewModel(viewModelCurrentActivityStatus);
        }
        // Runs the included bindings now, so the values just handed to them appear in this same
        // pass rather than waiting for their own scheduled rebind.
        executeBindingsOn(toolbarTimelineTime);
        executeBindingsOn(footerBinding);
    }
    @NonNull
    public static br.com.fendelin.databinding.FragmentClaimActivityStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static br.com.fendelin.databinding.FragmentClaimActivityStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentClaimActivityStatusBinding>inflate(inflater, br.com.fendelin.R.layout.fragment_claim_activity_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static br.com.fendelin.databinding.FragmentClaimActivityStatusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static br.com.fendelin.databinding.FragmentClaimActivityStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the same tag check as
        // bind.
        return bind(inflater.inflate(br.com.fendelin.R.layout.fragment_claim_activity_status, null, false), bindingComponent);
    }
    @NonNull
    public static br.com.fendelin.databinding.FragmentClaimActivityStatusBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static br.com.fendelin.databinding.FragmentClaimActivityStatusBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is this layout's marker string and throws otherwise, so
        // the root of a different layout can't be bound with this class.
        if (!"layout/fragment_claim_activity_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClaimActivityStatusBinding(bindingComponent, view);
    }
}
