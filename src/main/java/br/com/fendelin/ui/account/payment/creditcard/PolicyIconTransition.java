/*
 * Transition set that animates a view's bounds, transform and image matrix at the same time rather
 * than in sequence.
 */
package br.com.fendelin.ui.account.payment.creditcard;

import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

public class PolicyIconTransition extends TransitionSet {

    public PolicyIconTransition() {
        this.setOrdering(ORDERING_TOGETHER);
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setInterpolator(new FastOutSlowInInterpolator());
        ChangeImageTransform changeImageTransform = new ChangeImageTransform();
        changeImageTransform.setInterpolator(new FastOutSlowInInterpolator());

        // ChangeTransform keeps its default interpolator; only the other two use
        // FastOutSlowInInterpolator.
        addTransition(changeBounds)
            .addTransition(new ChangeTransform())
            .addTransition(changeImageTransform);
    }
}
