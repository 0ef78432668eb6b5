/*
 * Factory subclass that creates a new ActivityEventBus on every getInstance_ call and fills its
 * rootActivity from the given context.
 */
package br.com.fendelin.ui.base.event.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class ActivityEventBus_
    extends ActivityEventBus {

    private Context context_;

    private ActivityEventBus_(Context context) {
        this.context_ = context;
        bindRootContext();
    }

    public static ActivityEventBus_ getInstance_(Context context) {
        return new ActivityEventBus_(context);
    }

    /**
     * Only an Activity context is bound. Any other context leaves rootActivity unchanged and logs
     * a warning, so methods that use the activity need an Activity context.
     */
    private void bindRootContext() {
        if (context_ instanceof Activity) {
            rootActivity = ((Activity) context_);
        } else {
            Log.w("ActivityEventBus_", ("Due to Context class " + context_.getClass().getSimpleName()) + ", the @RootContext Activity won't be populated");
        }
    }

    /**
     * Swaps the context and binds again, letting one instance follow a new Activity.
     */
    public final void rebind(Context context) {
        this.context_ = context;
        bindRootContext();
    }
}
