/*
 * Placeholder for the home screen that switches between a loading spinner and an error panel.
 * setLoading shows the progress bar and hides the error view. handleError does the reverse and
 * fills in the title and message. The @ViewById fields are assigned by EmptyHomeView_ after
 * inflation, so neither method works before that.
 */
package br.com.fendelin.ui.home.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.ui.util.LayoutPropertyUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_empty_home)
public class EmptyHomeView extends FrameLayout {

	@ViewById
	View errorView;

	@ViewById
	TextView errorTitle;

	@ViewById
	TextView errorMessage;

	@ViewById
	ProgressBar loadingBar;

	public EmptyHomeView(Context context) {
		super(context);
	}

	public EmptyHomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmptyHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public EmptyHomeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * title and message are string resource ids, passed to the TextView setText(int) overload.
	 */
	public void handleError(int title, int message) {
		// Hiding the loading bar with setGone removes it from layout, so the error panel takes its
		// space.
		LayoutPropertyUtils.getInstance().setVisible(errorView).setGone(loadingBar);

		errorTitle.setText(title);
		errorMessage.setText(message);
	}

	public void setLoading() {
		LayoutPropertyUtils.getInstance().setVisible(loadingBar).setGone(errorView);
	}
}
