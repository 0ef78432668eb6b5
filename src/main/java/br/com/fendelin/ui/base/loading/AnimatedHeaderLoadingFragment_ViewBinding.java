/*
 * Looks up the four header views in the source view by id and assigns them to the fragment's
 * fields. unbind clears those fields and this binding's own target reference. The required lookups
 * fail if a view is missing or has the wrong type.
 */
package br.com.fendelin.ui.base.loading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import br.com.fendelin.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class AnimatedHeaderLoadingFragment_ViewBinding implements Unbinder {
	private AnimatedHeaderLoadingFragment target;

	@UiThread
	public AnimatedHeaderLoadingFragment_ViewBinding(AnimatedHeaderLoadingFragment target, View source) {
		this.target = target;

		target.headerContent = Utils.findRequiredView(source, R.id.animated_header_content, "field 'headerContent'");
		target.loadingView = Utils.findRequiredViewAsType(source, R.id.header_loading, "field 'loadingView'", LottieAnimationView.class);
		target.successView = Utils.findRequiredViewAsType(source, R.id.header_success, "field 'successView'", LottieAnimationView.class);
		target.failedView = Utils.findRequiredViewAsType(source, R.id.header_failed, "field 'failedView'", LottieAnimationView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AnimatedHeaderLoadingFragment target = this.target;
		// Because target is cleared on the first call, a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headerContent = null;
		target.loadingView = null;
		target.successView = null;
		target.failedView = null;
	}
}
