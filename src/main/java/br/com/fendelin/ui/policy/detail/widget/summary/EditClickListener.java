/*
 * Turns each tap on a view into one IrrelevantEvent pushed to a SummaryInfoItemView's editClicks
 * subject, so subscribers of its onEditClicked stream see the click; instances come only from
 * create.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.view.View;

import br.com.fendelin.shared.presentation.model.IrrelevantEvent;

final class EditClickListener implements View.OnClickListener
{
    ////////////////////////////////////////////////////////////
    // region Private Fields
    ////////////////////////////////////////////////////////////

    private final SummaryInfoItemView item;

    // endregion

    ////////////////////////////////////////////////////////////
    // region Constructors
    ////////////////////////////////////////////////////////////

    private EditClickListener(final SummaryInfoItemView item){
        this.item = item;
    }

    public static View.OnClickListener create(final SummaryInfoItemView item){
        return new EditClickListener(item);
    }

    // endregion

    ////////////////////////////////////////////////////////////
    // region Overriden Methods
    ////////////////////////////////////////////////////////////

    @Override
    public final void onClick(final View v) {
        // A PublishSubject delivers only to current subscribers, so a click made before anyone
        // subscribes is lost.
        item.editClicks.onNext(IrrelevantEvent.INSTANCE);
    }

    // endregion
}
