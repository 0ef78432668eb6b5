/*
 * Closing timeline entry that carries the footer image chosen by its caller.
 */
package br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel;

import android.graphics.drawable.Drawable;

public class ClaimActivityFooterItemVM extends ClaimActivityItemVM {
    private Drawable footerDrawable;

    public ClaimActivityFooterItemVM(Drawable footerDrawable) {
        this.footerDrawable = footerDrawable;
        // The entry starts hidden, and ClaimStatusVM.onDataUpdated shows it once another position
        // is updated.
        visible = false;
    }

    @Override
    public int getItemType() {
        return ACTIVITY_FOOTER_TYPE;
    }

    public Drawable getFooterDrawable() {
        return footerDrawable;
    }
}
