/*
 * Hands each received broadcast, unchanged and in turn, to Mixpanel's install referrer receiver
 * and then to Branch's install listener, using a new instance of each on every broadcast.
 */
package br.com.fendelin.domain.referrer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mixpanel.android.mpmetrics.InstallReferrerReceiver;

import io.branch.referral.InstallListener;

public class FendelinInstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new InstallReferrerReceiver().onReceive(context, intent);
        new InstallListener().onReceive(context, intent);
    }
}
