/*
 * Binds a footer layout to two values that a parent binding pushes in: a drawable for the footer
 * image and a Boolean for whether the message container is visible. Each setter records a bit and
 * requests a rebind. executeBindings clears the bits and updates only the view whose input
 * changed. Nothing here is observed, and the title and description views are exposed but get no
 * values from this binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.ui.util.BindingAdapterUtil;

public class IncludeClaimActivityStatusFooterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexById;
    public final TextView footerDescription;
    public final ImageView footerImage;
    public final TextView footerTitle;
    private final RelativeLayout footerContainer;
    private final FrameLayout footerFrame;
    private final LinearLayout messageContainer;
    private Boolean showFooterMessage;
    private Drawable footerDrawable;
    /**
     * Bits: 0x1 means the drawable was set, 0x2 means the show flag was set, and 0x4 means a full
     * invalidate. Each mask in executeBindings pairs one setter bit with 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Title and description are found by id, in slots 4 and 5, so they keep their tags, unlike
        // the views in slots 0 to 3.
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.footer_title, 4);
        viewIndexById.put(R.id.footer_description, 5);
    }

    public IncludeClaimActivityStatusFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: no listener is registered on any object, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexById);
        this.footerDescription = (TextView) bindings[5];
        this.footerImage = (ImageView) bindings[2];
        this.footerImage.setTag(null);
        this.footerTitle = (TextView) bindings[4];
        this.footerContainer = (RelativeLayout) bindings[0];
        this.footerContainer.setTag(null);
        this.footerFrame = (FrameLayout) bindings[1];
        this.footerFrame.setTag(null);
        this.messageContainer = (LinearLayout) bindings[3];
        this.messageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks, so a full invalidate rewrites both the image and the
                // message visibility.
                dirtyFlags = 0x4L;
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
            case 3 :
                setFooterDrawable((android.graphics.drawable.Drawable) variable);
                break;
            case 4 :
                setShowFooterMessage((java.lang.Boolean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Holds a plain reference with no listener, so the image is refreshed only when this setter
     * runs again or on a full invalidate.
     */
    public void setFooterDrawable(@Nullable Drawable footerDrawable) {
        this.footerDrawable = footerDrawable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public Drawable getFooterDrawable() {
        return footerDrawable;
    }

    /**
     * The parent passes a primitive boolean that is boxed on the way in, so from that caller this
     * value is never null.
     */
    public void setShowFooterMessage(@Nullable Boolean showFooterMessage) {
        this.showFooterMessage = showFooterMessage;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public Boolean getShowFooterMessage() {
        return showFooterMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable footerDrawable = this.footerDrawable;
        Boolean showFooterMessage = this.showFooterMessage;

        // Example: setFooterDrawable on its own leaves the bits at 0x1. Since 0x1 & 0x5 is nonzero
        // and 0x1 & 0x6 is zero, only the image is updated and the visibility is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapterUtil.setSrcCompat(this.footerImage, footerDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapterUtil.isVisible(this.messageContainer, showFooterMessage);
        }
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeClaimActivityStatusFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeClaimActivityStatusFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeClaimActivityStatusFooterBinding>inflate(inflater, br.com.fendelin.R.layout.include_claim_activity_status_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeClaimActivityStatusFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeClaimActivityStatusFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(br.com.fendelin.R.layout.include_claim_activity_status_footer, null, false), bindingComponent);
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeClaimActivityStatusFooterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static br.com.fendelin.databinding.IncludeClaimActivityStatusFooterBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding goes ahead only if the root carries this layout's marker tag; any other tag,
        // including null, throws.
        if (!"layout/include_claim_activity_status_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeClaimActivityStatusFooterBinding(bindingComponent, view);
    }
}
