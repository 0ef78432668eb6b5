/*
 * Sends one Play Store install-referrer broadcast and checks that two receivers took from it:
 * Mixpanel stores the campaign in its referral preferences, and Branch stores the link click id.
 * `settle` lets the receivers run before the reads.
 */
package br.com.fendelin.domain.referrer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import br.com.fendelin.AppRun;
import br.com.fendelin.PhoneTestRunner;

import io.branch.referral.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(PhoneTestRunner.class)
public class InstallReferrerTest {

    @Test
    public void playStoreReferrerReachesMixpanelAndBranch() {
        Application app = RuntimeEnvironment.getApplication();
        String referrer = "utm_source=parceiro&utm_campaign=lancamento&link_click_id=4471";

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        AppRun.settle();

        assertEquals("lancamento", app.getSharedPreferences("com.mixpanel.android.mpmetrics.ReferralInfo",
                Context.MODE_PRIVATE).getString("utm_campaign", null));
        assertEquals("4471", PrefHelper.getInstance(app).getLinkClickIdentifier());
    }
}
