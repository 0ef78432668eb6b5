/*
 * Shows or hides a toolbar shadow view when a ShadowedToolbarVisibleEvent is posted on EventBus.
 * The event is handled on the main thread and the change is animated by fading alpha.
 */
package br.com.fendelin.ui.base.view;

import android.view.View;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("WeakerAccess")
@EActivity
public abstract class BaseShadowedToolbarActivity extends BaseGreyModalActivity {

    @ViewById
    protected View toolbarShadow;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowShadowedToolbar(ShadowedToolbarVisibleEvent event) {
        // true maps to alpha 1 (fully visible) and false to 0 (transparent); the view keeps its
        // place in the layout either way.
        final float alpha = event.show() ? 1f : 0f;
        toolbarShadow.animate().alpha(alpha);
    }

    public static class ShadowedToolbarVisibleEvent {
        /**
         * The default of true is always replaced, since the only constructor assigns it.
         */
        boolean shown = true;

        public ShadowedToolbarVisibleEvent(boolean shown) {
            this.shown = shown;
        }

        public boolean show() {
            return shown;
        }
    }
}
