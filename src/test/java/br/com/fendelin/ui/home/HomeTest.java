/*
 * Tests home after sign-in against the ApiStandIn server. It covers the pages built for Ana's
 * policies and quotation, the pages still shown when the server is down, and the empty screen with
 * its retry. The server is shared by the class and reset before each test, and one test stops and
 * restarts it. signIn is public and static so that other test classes can store a session the same
 * way.
 */
package br.com.fendelin.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import br.com.fendelin.AppRun;
import br.com.fendelin.CustomApplication;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.ui.home.widget.HomeViewPager;
import br.com.fendelin.stub.api.ApiStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(PhoneTestRunner.class)
public class HomeTest {

    private static ApiStandIn api;

    @BeforeClass
    public static void startApi() {
        api = ApiStandIn.start(ApiStandIn.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Before
    public void resetApi() {
        api.reset();
    }

    @Test
    public void homeShowsOnePagePerPolicyAndQuotation() {
        signIn("ana.ferreira@example.com", "Ferreira2026");

        Activity home = AppRun.launch();

        assertEquals(HomeActivity_.class, home.getClass());
        HomeAdapter pages = ((HomeViewPager) home.findViewById(R.id.view_pager)).getHomeAdapter();
        // Three pages: Ana's two policies in order, then a page whose asset type is NEW.
        assertEquals(3, pages.getCount());
        assertEquals("5310041271", pages.get(0).getPolicyNumber());
        assertEquals("5410087734", pages.get(1).getPolicyNumber());
        assertEquals(PolicyTypeAsset.NEW, pages.getPolicyTypeAsset(2));
        assertTrue(AppRun.visibleTexts(home).contains("Chevrolet Onix LT 1.0 Turbo"));
    }

    @Test
    public void offlineHomeShowsTheCachedPolicies() {
        signIn("ana.ferreira@example.com", "Ferreira2026");
        // A first launch with the server running is needed so that the offline launch below has
        // pages to show.
        AppRun.launch();

        // Stopping the shared server is undone in finally, so later tests and stopApi still find
        // one running.
        api.stop();
        try {
            Activity home = AppRun.launch();
            assertEquals(3, ((HomeViewPager) home.findViewById(R.id.view_pager)).getHomeAdapter().getCount());
        } finally {
            api = ApiStandIn.start(ApiStandIn.DEFAULT_PORT);
        }
    }

    @Test
    public void failedLoadShowsTheEmptyHomeAndItsRetryLoads() {
        signIn("ana.ferreira@example.com", "Ferreira2026");
        api.state().setUnavailable(true);
        Activity home = AppRun.launch();
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_home_view).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.error_try_again_button).getVisibility());

        // Turning the server back on before clicking retry lets that single retry load all three
        // pages.
        api.state().setUnavailable(false);
        home.findViewById(R.id.error_try_again_button).performClick();
        AppRun.settle();

        assertEquals(View.GONE, home.findViewById(R.id.empty_home_view).getVisibility());
        assertEquals(3, ((HomeViewPager) home.findViewById(R.id.view_pager)).getHomeAdapter().getCount());
    }

    public static void signIn(String email, String password) {
        // blockingAwait waits for authentication to finish and rethrows its error, so a wrong
        // password fails the calling test.
        CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().authInteractor()
                .authenticate(email, password)
                .blockingAwait();
    }
}
