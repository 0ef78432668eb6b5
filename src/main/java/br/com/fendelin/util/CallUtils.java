/*
 * Turns a phone number held in a string resource into a dial or call action through Navigation.
 * Dial opens the dialer with the number filled in, while call starts the call directly.
 */
package br.com.fendelin.util;

import android.content.Context;
import android.support.annotation.StringRes;

import br.com.fendelin.R;

public class CallUtils {

    /**
     * These constants hold string resource ids, not the numbers themselves; they are resolved
     * through the context when used.
     */
    public static final int ASSISTANCE_CALL_NUMBER = R.string.assistances_call_number;
    public static final int HELP_CALL_NUMBER = R.string.call_number;

    public static void dial(Context context, Navigation navigation, @StringRes int number) {
        navigation.openDialActivity(context.getString(number));
    }

    /**
     * Uses ACTION_CALL, which Android allows only when the app holds the call-phone permission.
     */
    public static void call(Context context, Navigation navigation, @StringRes int number) {
        navigation.openCallActivity(context.getString(number));
    }
}
