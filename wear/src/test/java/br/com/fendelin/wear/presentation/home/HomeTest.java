/*
 * Robolectric tests of the watch home screen. A phone-side RxWear link optionally pushes a
 * WearData object to "/sync_policies" before the home activity launches. The tests check the
 * visible texts and the pager pages. Every message the watch sends to the phone is collected in
 * toPhone, and the paths are checked in arrival order.
 */
package br.com.fendelin.wear.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.wear.StartAppMessage;
import br.com.fendelin.shared.model.wear.WearData;
import br.com.fendelin.shared.model.wear.WearPolicyType;
import br.com.fendelin.wear.WatchRun;

import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.patloew.rxwear.IOUtil;
import com.patloew.rxwear.RxWear;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Copy-on-write, so the subscriber can append while paths() iterates the list.
     */
    private final List<MessageEvent> toPhone = new CopyOnWriteArrayList<>();
    private RxWear phone;
    private Disposable listening;

    @Before
    public void linkPhone() {
        // Each test gets its own temporary folder for this property, set before the phone link is
        // created and cleared afterwards.
        System.setProperty("rxwear.dir", folder.getRoot().getPath());
        phone = WatchRun.phone();
        // A prefix filter of "/" matches every path, so all messages from the watch are recorded.
        listening = phone.message().listen("/", MessageApi.FILTER_PREFIX).subscribe(toPhone::add);
    }

    @After
    public void unlinkPhone() {
        listening.dispose();
        System.clearProperty("rxwear.dir");
    }

    @Test
    public void showsTheSyncedPoliciesPageByPageAndTracksTheOpen() {
        // blockingGet waits for the put to finish, so the policies are already synced when the
        // home screen starts.
        phone.data().putSerializable(WearData.builder().setLogged(true).setPolicies(Arrays.asList(
                WatchRun.policy("5310041271", WearPolicyType.AUTO, "Onix 2022"),
                WatchRun.policy("5410087734", WearPolicyType.HOME, "Rua das Flores, 120"))).build())
                .to("/sync_policies").blockingGet();

        Activity home = WatchRun.launch();

        // Only the first page is on screen, although the pager holds all four.
        assertEquals(Arrays.asList("Seguro Auto", "Onix 2022"), WatchRun.visibleTexts(home));
        ViewGroup pager = home.findViewById(R.id.pager);
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(WatchRun.texts(pager.getChildAt(i)));
        }
        // Each policy gets a card page followed by its action page, in the order the policies were
        // synced.
        assertEquals(Arrays.asList(Arrays.asList("Seguro Auto", "Onix 2022"),
                Collections.singletonList("Acionar o seguro auto"),
                Arrays.asList("Seguro Residencial", "Rua das Flores, 120"),
                Collections.singletonList("Acionar o seguro residencial")), pages);
        // Opening the home screen sends exactly one message.
        assertEquals(Collections.singletonList("/track_wear_open"), paths());
    }

    @Test
    public void signedOutAsksToLogInOnThePhoneAndOpensTheAppThere() throws Exception {
        // No data is synced in this test, so the screen starts in the signed-out state.
        Activity home = WatchRun.launch();

        assertEquals(Arrays.asList("Entre na sua conta no celular para ver os seus seguros", "Entrar pelo celular"),
                WatchRun.visibleTexts(home));

        home.findViewById(R.id.action_button).performClick();
        // Lets the send started by the click complete before the recorded paths are read.
        WatchRun.settle();

        assertEquals(Arrays.asList("/track_wear_open", "/start_app"), paths());
        // Index 1 is the "/start_app" event asserted just above, and its bytes deserialize to a
        // StartAppMessage.
        assertTrue(IOUtil.readObjectFromByteArray(toPhone.get(1).getData()) instanceof StartAppMessage);
    }

    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (MessageEvent event : toPhone) {
            paths.add(event.getPath());
        }
        return paths;
    }
}
