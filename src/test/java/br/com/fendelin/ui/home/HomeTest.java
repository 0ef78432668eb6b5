package br.com.fendelin.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
        assertEquals(3, pages.getCount());
        assertEquals("5310041271", pages.get(0).getPolicyNumber());
        assertEquals("5410087734", pages.get(1).getPolicyNumber());
        assertEquals(PolicyTypeAsset.NEW, pages.getPolicyTypeAsset(2));
        assertTrue(AppRun.visibleTexts(home).contains("Chevrolet Onix LT 1.0 Turbo"));
    }

    public static void signIn(String email, String password) {
        CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().authInteractor()
                .authenticate(email, password)
                .blockingAwait();
    }
}
