/*
 * Removes a global layout listener using the method that exists on the running Android version.
 * The static initializer picks one of two implementations once, at class load, by comparing
 * SDK_INT with Jelly Bean. removeOnGlobalLayoutListener then hands every call to that
 * implementation.
 */
package br.com.fendelin.shared.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.ViewTreeObserver;

public final class ViewTreeObserverCompat {
    /**
     * Assigned once in the static initializer, so it is set before any call can reach it.
     */
    private static IViewTreeObserverCompat implementation;

    public static void removeOnGlobalLayoutListener(@NonNull ViewTreeObserver obj,
                                              @NonNull ViewTreeObserver.OnGlobalLayoutListener listener) {
        implementation.removeListener(obj, listener);
    }

    static {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            implementation = new ViewTreeObserverJellyBean();
        } else {
            implementation = new ViewTreeObserverLegacy();
        }
    }

    private interface IViewTreeObserverCompat {
        void removeListener(@NonNull ViewTreeObserver obj, @NonNull ViewTreeObserver.OnGlobalLayoutListener listener);
    }

    /**
     * removeOnGlobalLayoutListener exists only from Jelly Bean on, and this class is created only
     * when SDK_INT allows it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static final class ViewTreeObserverJellyBean implements IViewTreeObserverCompat {
        @Override
        public final void removeListener(@NonNull ViewTreeObserver obj, @NonNull ViewTreeObserver.OnGlobalLayoutListener listener) {
            obj.removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Older versions have only the earlier method name, removeGlobalOnLayoutListener.
     */
    private static final class ViewTreeObserverLegacy implements IViewTreeObserverCompat {
        @Override
        public final void removeListener(@NonNull ViewTreeObserver obj, @NonNull ViewTreeObserver.OnGlobalLayoutListener listener) {
            obj.removeGlobalOnLayoutListener(listener);
        }
    }
}
