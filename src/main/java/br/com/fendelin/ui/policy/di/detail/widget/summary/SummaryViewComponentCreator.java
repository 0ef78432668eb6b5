/*
 * Exposes a plus method that opens a SummaryViewComponent from a supplied SummaryViewModule
 * instance.
 */
package br.com.fendelin.ui.policy.di.detail.widget.summary;

public interface SummaryViewComponentCreator {

  SummaryViewComponent plus(SummaryViewModule summaryViewModule);

}
