/*
 * Declares an activity-scoped Dagger subcomponent, built from SummaryViewModule, that injects the
 * members of a SummaryView widget.
 */
package br.com.fendelin.ui.policy.di.detail.widget.summary;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.policy.detail.widget.summary.SummaryView;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = SummaryViewModule.class)
public interface SummaryViewComponent {

  SummaryView inject(SummaryView view);

}
