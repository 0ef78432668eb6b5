/*
 * Stand-in for the Wearable Support Library's WearableActivity (android.support.wearable), written
 * for this project because the library is not served here. The watch app uses none of its ambient
 * mode, so it is a plain Activity.
 */
package android.support.wearable.activity;

import android.app.Activity;

public class WearableActivity extends Activity {
}
