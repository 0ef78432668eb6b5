/*
 * Scroll view that posts a toolbar shadow visibility event each time its vertical offset crosses a
 * threshold read from resources.
 */
package br.com.fendelin.ui.policy.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import br.com.fendelin.R;
import br.com.fendelin.ui.base.view.BaseShadowedToolbarActivity;

import org.greenrobot.eventbus.EventBus;

public class ShadowedToolbarScrollView extends ScrollView {

  /**
   * Threshold in pixels, loaded by every constructor.
   */
  private int shadowStartElevation = 0;

  public ShadowedToolbarScrollView(Context context) {
    super(context);
    initShadowStartElevation();
  }

  public ShadowedToolbarScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initShadowStartElevation();
  }

  public ShadowedToolbarScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initShadowStartElevation();
  }

  private void initShadowStartElevation() {
    shadowStartElevation =
        getResources().getDimensionPixelSize(R.dimen.toolbar_shadow_start_elevation);
  }

  @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);

    // Events fire only when the offset crosses the threshold, not on every scroll. With a
    // threshold of 8 px, scrolling from 5 to 12 posts true, 12 to 20 posts nothing, and 20 to 3
    // posts false.
    if (t > shadowStartElevation && oldt <= shadowStartElevation) {
      EventBus.getDefault()
          .post(new BaseShadowedToolbarActivity.ShadowedToolbarVisibleEvent(true));
    } else if (t <= shadowStartElevation && oldt > shadowStartElevation) {
      EventBus.getDefault()
          .post(new BaseShadowedToolbarActivity.ShadowedToolbarVisibleEvent(false));
    }
  }
}
