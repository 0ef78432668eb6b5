/*
 * Sends analytics events for the back and next actions of the picture wizard, camera and review
 * steps. Each action reads its own string array resource and sends the entry at the index that
 * getPictureIndex gives the current picture. So every array must be laid out in that index order.
 */
package br.com.fendelin.inspection.domain.picture;

import android.content.res.Resources;

import br.com.fendelin.inspection.R;
import br.com.fendelin.inspection.data.model.Picture;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

public class InspectionPictureTracker extends FeatureTracker implements InspectionPictureContract.ITracker {

    public InspectionPictureTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackWizardPictureBack(Picture current) {
        // This index is separate from the Picture ordinal the interactor uses for navigation.
        final String[] keys = resources.getStringArray(R.array.track_wizard_picture_back);
        String key = keys[getPictureIndex(current)];

        analytics.track(key);
    }

    @Override
    public void trackWizardPictureNext(Picture current) {
        final String[] keys = resources.getStringArray(R.array.track_wizard_picture_next);
        String key = keys[getPictureIndex(current)];

        analytics.track(key);
    }

    @Override
    public void trackCameraPictureBack(Picture current) {
        final String[] keys = resources.getStringArray(R.array.track_camera_picture_back);
        String key = keys[getPictureIndex(current)];

        analytics.track(key);
    }

    @Override
    public void trackCameraPictureNext(Picture current) {
        final String[] keys = resources.getStringArray(R.array.track_camera_picture_next);
        String key = keys[getPictureIndex(current)];

        analytics.track(key);
    }

    @Override
    public void trackReviewPictureBack(Picture current) {
        final String[] keys = resources.getStringArray(R.array.track_review_picture_back);
        String key = keys[getPictureIndex(current)];

        analytics.track(key);
    }

    @Override
    public void trackReviewPictureNext(Picture current) {
        final String[] keys = resources.getStringArray(R.array.track_review_picture_next);
        String key = keys[getPictureIndex(current)];

        analytics.track(key);
    }

    /**
     * Maps FRONT to 1 through PANEL to 5 in the order listed. Any picture not listed, such as
     * CRLV, keeps the starting 0, so element 0 of each array is its event. Each array needs at
     * least six entries, or keys[5] throws for PANEL.
     */
    private static int getPictureIndex(Picture current) {
        int index = 0;

        switch (current) {
            case FRONT:
                index = 1;
                break;
            case LEFT_SIDE:
                index = 2;
                break;
            case BACK:
                index = 3;
                break;
            case RIGHT_SIDE:
                index = 4;
                break;
            case PANEL:
                index = 5;
                break;
        }

        return index;
    }

}
