/*
 * Process-wide coordinator that tracks which objects should listen on the active activity's
 * private bus. It learns about per-activity buses from lifecycle events on the default bus, which
 * it receives only after setup has run. Objects registered for every context are moved onto each
 * newly activated bus. Objects registered for one context are kept per context and registered only
 * while that context's bus is active. When the last created bus is destroyed, the shared state is
 * reset.
 */
package br.com.fendelin.ui.base.event.activity;

import android.content.Context;

import br.com.fendelin.ui.base.event.EventBusHelper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;

@EBean(scope = EBean.Scope.Singleton)
public class ActivityEventBusHandler {

    /**
     * Count of created minus destroyed buses; when it reaches zero or below, the every-context
     * objects and the active bus are cleared.
     */
    private int activityBusCount = 0;
    /**
     * Context of the most recently created or activated bus, used by registerOnCurrentContext;
     * activatedWeakContext holds only the last activated one.
     */
    private WeakReference<Context> weakContext;
    private WeakReference<Context> activatedWeakContext;
    private ActivityEventBus activityEventBus;
    private final Set<Object> everyContextObjects = new HashSet<Object>();
    /**
     * Per-context object sets, keyed weakly so an entry disappears once its context is collected.
     */
    private final WeakHashMap<Context, Set<Object>> contextObjectsMap =
            new WeakHashMap<Context, Set<Object>>();

    public void setup() {
        EventBusHelper.maybeRegisterEventBus(this);
    }

    public ActivityEventBus getActivityEventBus() {
        if (activityEventBus == null) {
            throw new IllegalStateException("activityEventBus was not properly set, did you forget to call onActivityBusActivated?");
        }
        return activityEventBus;
    }

    public void registerOnEveryContext(final Object object) {
        if (!everyContextObjects.contains(object)) {
            everyContextObjects.add(object);
        }
        // Registers at once on the active bus; onActivityBusActivated repeats this for each later
        // bus.
        activityEventBus.register(object);
    }

    /**
     * Example: if bus B is created while A is still active, weakContext points to B but
     * activatedWeakContext to A. An object added here is then only stored in B's set, and it is
     * registered when B is activated.
     */
    public void registerOnCurrentContext(final Object object) {
        final Set<Object> contextObjects = getContextObjects(weakContext);
        if (contextObjects != null && !contextObjects.contains(object)) {
            contextObjects.add(object);
            // Before activation the object is registered by onActivityBusActivated.
            if (activatedWeakContext != null && activatedWeakContext.get() == weakContext.get()) {
                activityEventBus.register(object);
            }
        }
    }

    @Subscribe
    public final void onActivityBusCreated(final ActivityEventBus.ActivityBusCreatedEvent event) {
        this.weakContext = event.getWeakContext();
        activityBusCount++;
    }

    @Subscribe
    public final void onActivityBusActivated(final ActivityEventBus.ActivityBusActivatedEvent event) {
        this.weakContext = event.getWeakContext();
        this.activatedWeakContext = event.getWeakContext();
        this.activityEventBus = event.getActivityEventBus();

        // Activation switches the active bus, then registers this context's objects followed by
        // the every-context objects; the helper's check ignores any that are already registered.
        final Set<Object> objects = getContextObjects(event.getWeakContext());
        if (objects != null) {
            for (final Object object : objects) {
                activityEventBus.register(object);
            }
        }

        for (final Object object : everyContextObjects) {
            activityEventBus.register(object);
        }
    }

    @Subscribe
    public final void onActivityBusDeactivated(final ActivityEventBus.ActivityBusDeactivatedEvent event) {
        // Unregisters from the bus named in the event, not the current one, so a bus deactivated
        // after another was activated is still emptied.
        final Set<Object> objects = getContextObjects(event.getWeakContext());
        if (objects != null) {
            for (final Object object : objects) {
                event.getActivityEventBus().unregister(object);
            }
        }

        for (final Object object : everyContextObjects) {
            event.getActivityEventBus().unregister(object);
        }
    }

    @Subscribe
    public final void onActivityBusDestroyed(final ActivityEventBus.ActivityBusDestroyedEvent event) {
        activityBusCount--;

        final Set<Object> objects = getContextObjects(event.getWeakContext());
        if (objects != null) {
            // The context's set is emptied, but its map key stays until the context is collected.
            objects.clear();
        }
        if (activityBusCount <= 0) {
            everyContextObjects.clear();
            activityEventBus = null;
            activatedWeakContext = null;
        }
    }

    /**
     * Looks up, or lazily creates, the set for the referenced context. Returns null when the
     * reference is null or its context was collected, and callers then skip that context.
     */
    private Set<Object> getContextObjects(final WeakReference<Context> weakContext) {
        Set<Object> objects = null;
        if (weakContext != null) {
            final Context context = weakContext.get();
            if (context != null) {
                objects = contextObjectsMap.get(context);
                if (objects == null) {
                    objects = new HashSet<Object>();
                    contextObjectsMap.put(context, objects);
                }
            }
        }
        return objects;
    }
}
