/*
 * Robolectric tests of the claim flow from a policy's support list. Setup links a phone-side
 * RxWear, records only messages sent to exactly "/claim", and syncs one signed-in policy plus a
 * 96×96 PNG icon stored under "AUTO.COVERAGE.auto_basica". One test walks home, then the support
 * list, then the claim screen, and answers through "/claim_response". The others open the claim
 * screen directly through open() and cover cancelling during the countdown and a timeout. The
 * timeout test swaps in a TestScheduler for the computation scheduler, which @After resets.
 */
package br.com.fendelin.wear.presentation.policy.support.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.wear.ClaimMessage;
import br.com.fendelin.shared.model.wear.PolicySupport;
import br.com.fendelin.shared.model.wear.WearData;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.shared.model.wear.WearPolicyType;
import br.com.fendelin.shared.model.wear.WearSupportType;
import br.com.fendelin.wear.WatchRun;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.patloew.rxwear.IOUtil;
import com.patloew.rxwear.RxWear;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SupportClaimTest {

    /**
     * Shared by every test; open() uses its first support.
     */
    private static final WearPolicy POLICY = WatchRun.policy("5310041271", WearPolicyType.AUTO, "Onix 2022");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<MessageEvent> claims = new CopyOnWriteArrayList<>();
    private RxWear phone;
    private Disposable listening;

    @Before
    public void linkPhone() throws Exception {
        System.setProperty("rxwear.dir", folder.getRoot().getPath());
        phone = WatchRun.phone();
        // A literal filter, unlike the prefix filter in the home test, so only "/claim" itself is
        // recorded.
        listening = phone.message().listen("/claim", MessageApi.FILTER_LITERAL).subscribe(claims::add);
        phone.data().putSerializable(WearData.builder().setLogged(true)
                .setPolicies(Collections.singletonList(POLICY)).build()).to("/sync_policies").blockingGet();
        // A blank ARGB image encoded as PNG gives an icon whose width of 96 can be checked on
        // screen.
        BufferedImage icon = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(icon, "png", png);
        // The asset key also appears in SUPPORT_ICONS_KEYS, and blockingFirst waits until the data
        // map is stored.
        phone.data().putDataMap().to("/sync_support_icons")
                .putAsset("AUTO.COVERAGE.auto_basica", Asset.createFromBytes(png.toByteArray()))
                .putStringArrayList("SUPPORT_ICONS_KEYS", new ArrayList<>(Collections.singletonList("AUTO.COVERAGE.auto_basica")))
                .toObservable().blockingFirst();
    }

    @After
    public void unlinkPhone() {
        listening.dispose();
        // Removes the scheduler handler installed by the timeout test, so later tests use real
        // schedulers again.
        RxJavaPlugins.reset();
        System.clearProperty("rxwear.dir");
    }

    @Test
    public void claimFromThePolicyPageIsSentAndItsAnswerShown() throws Exception {
        Activity home = WatchRun.launch();
        ViewGroup pager = home.findViewById(R.id.pager);
        pager.getChildAt(0).findViewById(R.id.card_frame).performClick();
        // Robolectric only records the started intent, so the next activity has to be started from
        // it by hand.
        Activity supports = WatchRun.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals(Arrays.asList("Básica", "Atendimento 24h"), WatchRun.visibleTexts(supports));
        ViewGroup list = supports.findViewById(R.id.policy_list);
        ImageView icon = list.getChildAt(0).findViewById(R.id.icon);
        // A width of 96 shows the drawable was built from the synced PNG asset.
        assertEquals(96, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

        list.getChildAt(0).performClick();
        Activity claim = WatchRun.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(WatchRun.visibleTexts(claim).contains("Quero acionar a cobertura Básica."));
        ClaimMessage sent = request(claim);

        // The message carries the support's id and type, the policy's number and type, and the
        // same description the screen shows.
        assertEquals(Arrays.asList("auto_basica", WearSupportType.COVERAGE, "5310041271", WearPolicyType.AUTO,
                "Quero acionar a cobertura Básica."), Arrays.asList(sent.id(), sent.type(), sent.policyNumber(),
                sent.policyType(), sent.claimDescription()));
        // The answer echoes the sent support_id with success true, and the screen should then show
        // only "Pedido enviado".
        phone.message().sendDataMapToAllRemoteNodes("/claim_response").putString("support_id", sent.id())
                .putBoolean("success", true).toObservable().blockingFirst();
        assertTrue(shows(claim, "Pedido enviado"));
        // The result stays on screen for about a second, and these two settle calls let the
        // activity go on to finish.
        WatchRun.settle();
        WatchRun.settle();
        assertTrue(claim.isFinishing());
    }

    @Test
    public void tapOnTheCountdownCancelsTheClaim() {
        Activity claim = open();
        // The first tap starts the countdown, and the tap on delayed_confirm cancels it.
        claim.findViewById(R.id.footer_action).performClick();
        WatchRun.settle();

        claim.findViewById(R.id.delayed_confirm).performClick();
        // Idling three seconds, the same wait request() uses for the countdown to run out, shows
        // that nothing is sent after a cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        WatchRun.settle();

        assertTrue(claims.isEmpty());
        assertEquals(View.VISIBLE, claim.findViewById(R.id.footer_action).getVisibility());
    }

    @Test
    public void noAnswerFromThePhoneInTimeShowsTheFailure() throws Exception {
        // Every use of the computation scheduler now gets this clock, so the 30-second timeout
        // passes only when the clock is advanced. The handler is installed before open(), so it is
        // already in place when the screen starts.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Activity claim = open();

        request(claim);
        clock.advanceTimeBy(30, TimeUnit.SECONDS);

        assertTrue(shows(claim, "Não foi possível enviar o pedido"));
        // On failure the screen stays open, unlike after a successful answer.
        assertFalse(claim.isFinishing());
    }

    private static Activity open() {
        PolicySupport support = POLICY.supportList().get(0);
        return WatchRun.start(new Intent(RuntimeEnvironment.getApplication(), SupportClaimActivity.class)
                .putExtras(SupportClaimActivity.createParams(POLICY.number(), POLICY.type(), support)));
    }

    /** Whether the screen shows just this text within a second (a result shows for a second). */
    private static boolean shows(Activity activity, String text) {
        // 40 rounds of 25 ms cover one second, and the match requires that single text alone.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (WatchRun.visibleTexts(activity).equals(Collections.singletonList(text))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the claim button, lets the countdown run out and returns what reached the phone, once
     * the watch waits for the answer.
     */
    private ClaimMessage request(Activity claim) throws Exception {
        claim.findViewById(R.id.footer_action).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Up to ten settle rounds, stopping as soon as the claim reaches the phone.
        for (int i = 0; i < 10 && claims.isEmpty(); i++) {
            WatchRun.settle();
        }
        assertEquals(1, claims.size());
        // One more settle so the watch reaches its waiting state before the caller answers or
        // advances the clock.
        WatchRun.settle();
        return (ClaimMessage) IOUtil.readObjectFromByteArray(claims.get(0).getData());
    }
}
