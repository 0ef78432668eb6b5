package br.com.fendelin.domain.wear;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import br.com.fendelin.AppRun;
import br.com.fendelin.CustomApplication;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.WearLink;
import br.com.fendelin.shared.model.wear.StartAppMessage;
import br.com.fendelin.shared.model.wear.WearData;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.ui.splash.SplashActivity_;

import com.google.android.gms.wearable.DataMap;
import com.google.common.io.ByteStreams;
import com.patloew.rxwear.RxWear;
import com.patloew.rxwear.transformers.DataItemGetDataMap;
import com.patloew.rxwear.transformers.DataItemGetSerializable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The phone's side of the watch link: what it puts for the watch, what it does on its messages. */
@RunWith(PhoneTestRunner.class)
public class WearDataTest {

    /**
     * Shared by both tests: created in startApi and stopped in stopApi.
     */
    private static ApiStandIn api;

    @BeforeClass
    public static void startApi() {
        api = ApiStandIn.start(ApiStandIn.DEFAULT_PORT);
        WearLink.useNewFolder();
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
        System.clearProperty("rxwear.dir");
    }

    @Before
    public void resetApi() {
        api.reset();
    }

    @Test
    public void policiesAndIconsAreSyncedWhenLoadedAndSignedOutStateOnLogout() throws Exception {
        // Blocks until the sign-in completable finishes, so the app is signed in before it is
        // launched.
        CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().authInteractor()
                .authenticate("ana.ferreira@example.com", "Ferreira2026")
                .blockingAwait();
        Activity home = AppRun.launch();

        // Sums every policy's support list size, which is the number of icon keys expected. For
        // example, two policies with 3 and 4 supports expect 7 keys.
        WearData data = awaitPolicies(true);
        List<String> numbers = new ArrayList<>();
        int supports = 0;
        for (WearPolicy policy : data.policies()) {
            numbers.add(policy.number());
            supports += policy.supportList().size();
        }
        assertEquals(Arrays.asList("5310041271", "5410087734"), numbers);
        DataMap icons = awaitIcons(supports);
        byte[] served;
        try (InputStream in = new URL(api.baseUrl() + "icons/auto_colisao.png").openStream()) {
            served = ByteStreams.toByteArray(in);
        }
        // Reads the published asset through its file descriptor; its bytes must equal the served
        // ones.
        try (InputStream in = rxWear().data().getFdForAsset(icons.getAsset("AUTO.COVERAGE.auto_colisao"))
                .blockingGet().getInputStream()) {
            assertArrayEquals(served, ByteStreams.toByteArray(in));
        }

        // After logout, nextStarted waits up to 3000 ms for the started activity, and the policies
        // item must then turn to logged false with an empty list.
        home.findViewById(R.id.menu_logout).performClick();
        AppRun.nextStarted(3000);
        assertTrue(awaitPolicies(false).policies().isEmpty());
    }

    @Test
    public void startAppMessageFromTheWatchOpensTheApp() {
        // Connects the link before sending, so the message has a node to reach.
        WearLink.connect();

        // blockingFirst waits for the send to emit before the test looks for a started activity.
        rxWear().message().sendSerializableToAllRemoteNodes("/start_app", StartAppMessage.create()).blockingFirst();

        Intent started = AppRun.nextStarted(3000);
        assertEquals(SplashActivity_.class.getName(), started.getComponent().getClassName());
        // The bit test checks that FLAG_ACTIVITY_NEW_TASK is among the flags, whatever other flags
        // are set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static RxWear rxWear() {
        // Builds a new RxWear over the Robolectric application on each call; nothing is cached
        // between calls.
        return new RxWear(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls until the policies item holds a WearData whose logged flag equals the argument, or
     * until 10 s pass, settling the app between reads.
     */
    private static WearData awaitPolicies(boolean logged) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // blockingFirst(null) gives null while no item exists, which the loop treats as not
            // yet synced.
            WearData data = rxWear().data().get("/sync_policies")
                    .compose(DataItemGetSerializable.<WearData>noFilter()).blockingFirst(null);
            if ((data != null && data.logged() == logged) || System.currentTimeMillis() > end) {
                // Passes when the loop ends on a match. On timeout it fails with what was last
                // seen: null when nothing was published, or the other flag.
                assertEquals(Boolean.valueOf(logged), data == null ? null : data.logged());
                return data;
            }
            AppRun.settle();
        }
    }

    private static DataMap awaitIcons(int count) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The empty DataMap default makes a missing item count as zero keys, as does a map
            // without the key list.
            DataMap icons = rxWear().data().get("/sync_support_icons")
                    .compose(DataItemGetDataMap.noFilter()).blockingFirst(new DataMap());
            ArrayList<String> keys = icons.getStringArrayList("SUPPORT_ICONS_KEYS");
            int synced = keys == null ? 0 : keys.size();
            // Waits for an exact count, so more keys than expected also keep polling until the
            // timeout and then fail.
            if (synced == count || System.currentTimeMillis() > end) {
                assertEquals(count, synced);
                return icons;
            }
            AppRun.settle();
        }
    }
}
