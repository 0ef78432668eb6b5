/*
 * Lets the questionnaire turn its send action on or off.
 */
package br.com.fendelin.inspection.presentation.upload.screen;

public interface InspectionQuestionnaireScreen {
    void enableSendButton();

    void disableSendButton();
}
