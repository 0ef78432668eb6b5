package br.com.fendelin.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;

import br.com.fendelin.AppRun;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.ui.home.HomeTest;
import br.com.fendelin.ui.home.widget.HomeViewPager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(PhoneTestRunner.class)
public class QuotationTest {

    /**
     * Shared across tests; started once per class and reset before each test.
     */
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
    public void homesLastPageOpensTheChosenQuotationInACustomTab() {
        HomeTest.signIn("ana.ferreira@example.com", "Ferreira2026");
        Activity home = AppRun.launch();
        HomeViewPager pager = home.findViewById(R.id.view_pager);
        // Index 2 is the third page, the one with the go-to-website button.
        pager.setCurrentItem(2);
        AppRun.settle();

        home.findViewById(R.id.go_to_website).performClick();
        AppRun.settle();
        // The chooser can sit in a child fragment manager, so it is looked up recursively instead
        // of by tag.
        WebDestinationChooserFragment chooser = chooser(((FragmentActivity) home).getSupportFragmentManager());
        ListView destinations = chooser.getDialog().findViewById(R.id.web_destinations);
        // Clicks position 1, the second destination, using the adapter's own view for that row and
        // 1 as its id.
        destinations.performItemClick(destinations.getAdapter().getView(1, null, destinations), 1, 1);

        Intent tab = AppRun.nextStarted(1000);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        Uri url = tab.getData();
        // Only the prefix is fixed, because the URL goes on past it. The campaign must be the one
        // the app sets for links it opens itself.
        assertTrue(url.toString().startsWith("https://insurer.example/auto/order/new/"));
        assertEquals("internal_auto", url.getQueryParameter("utm_campaign"));
    }

    @Test
    public void quotationAndWebDeepLinksOpenTheirPageThroughTheSplash() {
        HomeTest.signIn("ana.ferreira@example.com", "Ferreira2026");

        // The query's type and utm_campaign choose the life quotation page and carry the campaign
        // through to its URL.
        Activity web = AppRun.start(view("fendelin://quotation?type=life&utm_campaign=utm_shortcut"));
        assertEquals(WebViewActivity_.class, web.getClass());
        Uri quotation = AppRun.handedOn.get(0).getData();
        assertTrue(quotation.toString().startsWith("https://insurer.example/life/order/new/"));
        assertEquals("utm_shortcut", quotation.getQueryParameter("utm_campaign"));

        // The url parameter is percent-encoded, and the web screen must get it decoded.
        AppRun.start(view("fendelin://webview?url=https%3A%2F%2Finsurer.example%2Famigos%2F"));
        assertEquals("https://insurer.example/amigos/", AppRun.handedOn.get(0).getData().toString());

        // A plain web link (a Branch link's deeplink_url) reaches the web screen as the splash hands it on
        AppRun.start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity_.class)
                .putExtra("deeplink_uri", "https://insurer.example/seguro-vida/"));
        assertEquals("https://insurer.example/seguro-vida/", AppRun.handedOn.get(0).getData().toString());
    }

    private static Intent view(String uri) {
        // Limits resolution to the app's own package, so the deep link reaches the app's own
        // activity.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The quotation page shows the chooser among its own (child) fragments. */
    private static WebDestinationChooserFragment chooser(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof WebDestinationChooserFragment) {
                return (WebDestinationChooserFragment) fragment;
            }
            // Entries of getFragments can be null and are skipped. Otherwise the search goes
            // depth-first into each fragment's children.
            WebDestinationChooserFragment child = fragment == null ? null : chooser(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        // Null when no chooser exists, in which case the caller fails on getDialog().
        return null;
    }
}
