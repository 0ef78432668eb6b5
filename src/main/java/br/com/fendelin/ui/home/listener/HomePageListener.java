/*
 * Records pager state from ViewPager callbacks: onPageSelected stores the newly selected index,
 * and onPageScrollStateChanged raises a drag flag when a user drag starts and lowers it once the
 * pager comes to rest.
 */
package br.com.fendelin.ui.home.listener;

import android.content.Context;
import android.support.v4.view.ViewPager;

import br.com.fendelin.ui.home.HomeAdapter;

public class HomePageListener implements ViewPager.OnPageChangeListener {
	private Context context;
	private HomeAdapter adapter;
	
	private boolean dragging = false;
	private int currentPosition = 0;
	
	public HomePageListener(Context context, HomeAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
	}
	
	@Override
	public void onPageScrolled(int i, float v, int i1) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// The settling state matches neither branch, so the flag stays raised from the start of a
		// drag until the pager reports idle.
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			dragging = true;
		} else if (state == ViewPager.SCROLL_STATE_IDLE) {
			if (dragging) {
				dragging = false;
			}
		}
	}
}
