/*
 * Replaces AndroidAnnotations 4.2.0's org.androidannotations.api.view.HasViews (stand-in, written
 * for this project): the committed AA classes extend Activity and View, whose findViewById is
 * generic from API 26 on, which the jar's non-generic method clashes with. This copy stands
 * before the jar on the class path.
 */
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {

    <T extends View> T findViewById(int id);
}
