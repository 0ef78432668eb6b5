package br.com.fendelin.domain.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.fendelin.AppRun;
import br.com.fendelin.CustomApplication;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.WearLink;
import br.com.fendelin.shared.model.wear.ClaimMessage;
import br.com.fendelin.shared.model.wear.WearPolicyType;
import br.com.fendelin.shared.model.wear.WearSupportType;
import br.com.fendelin.stub.api.ApiStandIn;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.patloew.rxwear.RxWear;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The phone's side of a claim sent from the watch (its own data layer folder). */
@RunWith(PhoneTestRunner.class)
public class WearClaimTest {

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

    @Test
    public void claimFromTheWatchRunsOnThePhoneAndIsAnswered() {
        CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().authInteractor()
                .authenticate("ana.ferreira@example.com", "Ferreira2026")
                .blockingAwait();
        AppRun.launch();
        WearLink.connect();
        List<MessageEvent> answers = new ArrayList<>();
        // Subscribes before the claim is sent, so no answer can be missed.
        rxWear().message().listen("/claim_response", MessageApi.FILTER_LITERAL).subscribe(answers::add);

        rxWear().message().sendSerializableToAllRemoteNodes("/claim", ClaimMessage.create("auto_guincho",
                WearSupportType.ASSISTANCE, "5310041271", WearPolicyType.AUTO, "Pane na Marginal")).blockingFirst();

        // Waits up to ten seconds, settling the main looper each round, because the answer arrives
        // through background work. If none arrives, `get(0)` fails.
        long end = System.currentTimeMillis() + 10000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            AppRun.settle();
        }
        DataMap answer = DataMap.fromByteArray(answers.get(0).getData());
        assertTrue(answer.getBoolean("success"));
        assertEquals("auto_guincho", answer.getString("support_id"));
        assertEquals(3, api.state().userByEmail("ana.ferreira@example.com").serviceRequests.size());
    }

    private static RxWear rxWear() {
        return new RxWear(RuntimeEnvironment.getApplication());
    }
}
