/*
 * Reports upload progress as a value out of max and then shows the outcome.
 */
package br.com.fendelin.inspection.presentation.upload.screen;

public interface InspectionUploadScreen {
    void publishProgress(int progress, int max);

    void startFailedAnimation();

    void startSuccessAnimation();
}
