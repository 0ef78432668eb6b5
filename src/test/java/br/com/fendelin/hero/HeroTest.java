package br.com.fendelin.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import br.com.fendelin.AppComponent;
import br.com.fendelin.AppRun;
import br.com.fendelin.CustomApplication;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.hero.data.repository.local.LocationServiceImpl;
import br.com.fendelin.hero.data.repository.local.model.request.GeoLocationRequest;
import br.com.fendelin.hero.data.repository.local.model.response.GeoLocationResponse;
import br.com.fendelin.hero.presentation.appwidget.HeroAppWidgetProvider;
import br.com.fendelin.hero.presentation.contact.EditHeroContactActivity;
import br.com.fendelin.hero.presentation.list.ListHeroActivity;
import br.com.fendelin.hero.presentation.onboarding.HeroOnboardingActivity;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.stub.api.User;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(PhoneTestRunner.class)
public class HeroTest {

    private static final String ANA = "ana.ferreira@example.com";
    /**
     * Both location permissions, granted together and named together in the simulated permission
     * result.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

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
    public void signIn() {
        api.reset();
        // Blocks until sign-in completes, so each test begins signed in.
        app().getAppComponent().authInteractor().authenticate(ANA, "Ferreira2026").blockingAwait();
        // The fix set here is what alert assertions compare with, to a 1e-9 tolerance; setTime
        // stamps it with the current time.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-23.5614);
        here.setLongitude(-46.6559);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) application().getSystemService(LocationManager.class)).simulateLocation(here);
    }

    @Test
    public void heroLinkSendsTheSelfTestThenOpensTheHeroes() {
        // Location is granted before the page opens, so the self-test is sent without a permission
        // result having to be simulated.
        shadowOf(application()).grantPermissions(LOCATION);

        Activity onboarding = openSelfTestPage();
        onboarding.findViewById(R.id.self_alert).performClick();

        // dialogMessage waits for a showing dialog; its text must be the success message.
        assertEquals(string(R.string.hero_onboarding_self_alert_sent_with_success), dialogMessage());
        JsonObject alert = ana().heroAlerts.get(0);
        // The recorded alert holds its recipients as a JSON array of phone strings, and the
        // simulated latitude.
        assertEquals("[\"11987654321\"]", alert.get("recipients").toString());
        assertEquals(-23.5614, alert.get("latitude").getAsDouble(), 1e-9);
        // Only after the dialog is dismissed is the next started activity expected to be the list.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(ListHeroActivity.class.getName(), AppRun.nextStarted(3000).getComponent().getClassName());
        // Afterwards the hero flag reads as enabled, and the first dynamic shortcut's data carries
        // the shortcut campaign parameter.
        assertTrue(app().getAppComponent().heroSettingsRepository().isHeroEnabled().blockingGet());
        ShortcutInfo shortcut = application().getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        assertEquals("fendelin://hero?utm_campaign=utm_shortcut", shortcut.getIntent().getDataString());
    }

    @Test
    public void deniedLocationExplainsAndSendsNothing() {
        // Location is not granted here, and the rationale flag is set for fine location.
        shadowOf(application().getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], true);

        Activity onboarding = openSelfTestPage();
        onboarding.findViewById(R.id.self_alert).performClick();
        // The click starts the permission request activity; its result is then delivered as denied
        // for both permissions.
        Intent request = AppRun.nextStarted(3000);
        shadowOf(onboarding).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, LOCATION)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));

        assertEquals(string(R.string.hero_onboarding_denied_permissions_message), dialogMessage());
        assertTrue(ana().heroAlerts.isEmpty());
    }

    @Test
    public void heroFromTheDrawerIsAddedFromContactsAndRemoved() {
        heroReady();
        shadowOf(application()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers the nested Contacts provider under the contacts authority, so the app's
        // lookups read its rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Activity home = AppRun.launch();
        home.findViewById(R.id.menu_fendelin_hero).performClick();
        // The drawer item starts the list activity, which AppRun.start then creates.
        Activity list = AppRun.start(AppRun.nextStarted(3000));

        addButton(list).performClick();
        // The add row starts a picker for phone data; its result points at data row 7, the mobile
        // number.
        Intent pick = AppRun.nextStarted(3000);
        assertEquals(Phone.CONTENT_TYPE, pick.getType());
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        Intent edit = AppRun.nextStarted(3000);
        assertEquals(EditHeroContactActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is built from the intent the list started, so it receives the picked contact
        // URI.
        Activity editor = Robolectric.buildActivity(EditHeroContactActivity.class, edit).setup().get();
        AppRun.settle();
        // The stored "+55 11 91234-5678" is shown as the area code "11" plus "91234-5678".
        assertEquals("11", ((TextView) editor.findViewById(R.id.hero_ddd)).getText().toString());
        assertEquals("91234-5678", ((TextView) editor.findViewById(R.id.hero_phone)).getText().toString());
        editor.findViewById(R.id.save_hero).performClick();
        // The editor finishes on save. Its result code is then handed to the list by hand, because
        // the two activities were built separately.
        waitFor(editor::isFinishing);
        shadowOf(list).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        AppRun.settle();

        // The saved hero carries the display name, the phone as digits only, and the e-mail that
        // the provider's emails query returns for the contact.
        JsonObject hero = ana().heroes.get(0);
        assertEquals("Marcos Oliveira", hero.get("name").getAsString());
        assertEquals("11912345678", hero.get("phone").getAsString());
        assertEquals("marcos.oliveira@example.com", hero.get("email").getAsString());
        assertEquals("Marcos Oliveira", ((TextView) heroList(list).findViewById(R.id.hero_name)).getText().toString());

        heroList(list).findViewById(R.id.overflow).performClick();
        AppRun.settle();
        AbsListView menu = popupList(list);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        waitFor(() -> ana().heroes.isEmpty());
    }

    @Test
    public void landlineHeroIsSaved() {
        heroReady();
        shadowOf(application()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The deep link starts the app's hero screen first; the editor is then built directly with
        // the contact URI extra.
        AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("fendelin://hero")));
        Intent edit = new Intent(application(), EditHeroContactActivity.class)
                .putExtra(EditHeroContactActivity.CONTACT_URI, "content://com.android.contacts/data/7");
        Activity editor = Robolectric.buildActivity(EditHeroContactActivity.class, edit).setup().get();
        AppRun.settle();
        TextView phone = editor.findViewById(R.id.hero_phone);
        // Eight digits are formatted as "3456-7890". On save, the contact's area code 11 is
        // prefixed, giving "1134567890".
        phone.setText("34567890");
        AppRun.settle();
        assertEquals("3456-7890", phone.getText().toString());

        editor.findViewById(R.id.save_hero).performClick();
        waitFor(editor::isFinishing);
        assertEquals("1134567890", ana().heroes.get(0).get("phone").getAsString());
    }

    @Test
    public void sixthHeroIsRefused() {
        heroReady();
        for (int i = 1; i <= 5; i++) {
            addHero("Herói " + i, "1191234567" + i);
        }
        Activity list = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("fendelin://hero")));

        addButton(list).performClick();

        assertEquals(string(R.string.hero_activity_no_more_heroes_due_size), dialogMessage());
        assertNull(AppRun.nextStarted(500));
        assertEquals(5, ana().heroes.size());
    }

    @Test
    public void alertButtonAlertsEveryHero() {
        heroReady();
        addHero("Marcos Oliveira", "11912345678");
        addHero("Júlia Ramos", "21998765432");
        Activity list = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("fendelin://hero")));

        // The alert button is the last child of the list's parent, so it is found by position
        // rather than by id.
        ViewGroup column = (ViewGroup) heroList(list).getParent();
        column.getChildAt(column.getChildCount() - 1).performClick();

        assertEquals(string(R.string.hero_activity_alert_heroes_success), dialogMessage());
        JsonObject alert = ana().heroAlerts.get(0);
        // Recipients appear in the order the heroes were added.
        assertEquals("[\"11912345678\",\"21998765432\"]", alert.get("recipients").toString());
        assertEquals(-46.6559, alert.get("longitude").getAsDouble(), 1e-9);
    }

    @Test
    public void widgetAndShortcutAlertTheHeroesThroughSplash() {
        heroReady();
        addHero("Marcos Oliveira", "11912345678");
        AppWidgetManager widgets = AppWidgetManager.getInstance(application());
        // createWidget inflates the widget layout through the provider, so its button can be
        // clicked.
        int widget = shadowOf(widgets).createWidget(HeroAppWidgetProvider.class, R.layout.hero_appwidget_layout);

        shadowOf(widgets).getViewFor(widget).findViewById(R.id.app_widget_button).performClick();
        // The widget button starts a deep link tagged with the widget campaign; starting it sends
        // the first alert.
        Intent fromWidget = AppRun.nextStarted(3000);
        assertEquals("fendelin://hero/?utm_campaign=utm_widget", fromWidget.getDataString());
        AppRun.start(fromWidget);
        waitFor(() -> ana().heroAlerts.size() == 1);

        // The dynamic shortcut's intent then sends a second alert to the same single hero.
        ShortcutInfo shortcut = application().getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        AppRun.start(shortcut.getIntent());
        waitFor(() -> ana().heroAlerts.size() == 2);
        assertEquals("[\"11912345678\"]", ana().heroAlerts.get(1).get("recipients").toString());
    }

    @Test
    public void locationStreamKeepsItsOtherSubscriberWhenOneLeaves() {
        shadowOf(application()).grantPermissions(LOCATION);
        Observable<GeoLocationResponse> location = new LocationServiceImpl(application())
                .listenLocationChange(new GeoLocationRequest(1000, 1000, 1));

        // Two subscribers share the stream. Disposing the first must not end the second, which
        // receives the one simulated fix and then completes.
        Disposable first = location.subscribe();
        TestObserver<GeoLocationResponse> second = location.test();
        first.dispose();
        AppRun.settle();

        second.assertValueCount(1).assertComplete();
        assertEquals(-23.5614, second.values().get(0).getLatitude(), 1e-9);
    }

    /** The deep link (hero on) through splash, then the onboarding's last page, the self-test. */
    private static Activity openSelfTestPage() {
        // With onboarding not yet done, the deep link lands on the onboarding activity.
        Activity onboarding = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("fendelin://hero")));
        assertEquals(HeroOnboardingActivity.class, onboarding.getClass());
        ((ViewPager) onboarding.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The pager was moved to index 2, the third page; settling lets the change take effect
        // before the button is waited on.
        AppRun.settle();
        waitFor(() -> onboarding.findViewById(R.id.self_alert).isEnabled());
        return onboarding;
    }

    /** Hero on, its onboarding done and location allowed: the hero screens open the list. */
    private static void heroReady() {
        shadowOf(application()).grantPermissions(LOCATION);
        // Writes both flags straight to the settings repository, blocking on each.
        app().getAppComponent().heroSettingsRepository().saveHeroAsEnabled().blockingGet();
        app().getAppComponent().heroSettingsRepository().saveOnboardingCompleted().blockingGet();
    }

    private static void addHero(String name, String phone) {
        JsonObject hero = new JsonObject();
        // contact_id is "heroi-" plus the count after this add, so the ids stay distinct as long
        // as heroes are only added.
        hero.addProperty("contact_id", "heroi-" + (ana().heroes.size() + 1));
        hero.addProperty("name", name);
        hero.addProperty("phone", phone);
        ana().heroes.add(hero);
    }

    private static RecyclerView heroList(Activity list) {
        assertEquals(ListHeroActivity.class, list.getClass());
        return list.findViewById(R.id.hero_list);
    }

    /** The list's last row, scrolled to. */
    private static View addButton(Activity list) {
        // Scrolls to the last adapter position so the add row gets a view. For example, two heroes
        // plus the add row give a count of 3 and scroll to position 2.
        heroList(list).scrollToPosition(heroList(list).getAdapter().getItemCount() - 1);
        AppRun.settle();
        return heroList(list).findViewById(R.id.add_new_hero);
    }

    /** The list of the popup menu shown over the activity. */
    private static AbsListView popupList(Activity activity) {
        // Searches every view the window manager shadow holds, because the popup is shown in its
        // own window outside the activity's view tree.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View view : windows.getViews()) {
            AbsListView list = find(view, AbsListView.class);
            if (list != null) {
                return list;
            }
        }
        throw new AssertionError("no popup menu shown");
    }

    /**
     * Depth-first search in child order, starting with the root itself; returns the first match,
     * or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The message of the dialog shown last, once one is showing. */
    private static String dialogMessage() {
        // getLatestDialog can be null before any dialog has been shown, hence the null check
        // inside the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Five-second limit, settling between checks; throws AssertionError on timeout, so a test
        // fails instead of hanging.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            AppRun.settle();
        }
    }

    private static User ana() {
        return api.state().userByEmail(ANA);
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    private static CustomApplication app() {
        return CustomApplication.getInstance(application());
    }

    private static String string(int id) {
        return application().getString(id);
    }

    /** The device's contacts: one person with a mobile number and an e-mail address. */
    public static class Contacts extends ContentProvider {

        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) makes an in-memory database that is not backed by a
            // file.
            db = SQLiteDatabase.create(null);
            // One table with the contacts data columns the queries use; mimetype and data1 tell
            // phone rows from e-mail rows.
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT,"
                    + " display_name TEXT, data1 TEXT)");
            // Row 7 holds the phone and row 8 the e-mail, both for contact_id 3 and under the same
            // display name.
            insert(7, Phone.CONTENT_ITEM_TYPE, "+55 11 91234-5678");
            insert(8, Email.CONTENT_ITEM_TYPE, "marcos.oliveira@example.com");
            return true;
        }

        private void insert(long id, String mimeType, String data) {
            ContentValues row = new ContentValues();
            row.put("_id", id);
            row.put("contact_id", 3);
            row.put("mimetype", mimeType);
            row.put("display_name", "Marcos Oliveira");
            row.put("data1", data);
            db.insert("data", null, row);
        }

        /** data/{id}: that row; data/emails: the e-mail rows the selection picks. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Works in two modes: a last segment of "emails" filters by the e-mail mime type, and
            // any other last segment is taken as a row _id.
            boolean emails = "emails".equals(uri.getLastPathSegment());
            List<String> values = new ArrayList<>();
            values.add(emails ? Email.CONTENT_ITEM_TYPE : uri.getLastPathSegment());
            if (args != null) {
                values.addAll(Arrays.asList(args));
            }
            // The caller's selection is ANDed in parentheses, and its args come after the first
            // value, keeping the placeholders in order. For example, data/7 with no selection
            // becomes "_id = ?" with ["7"].
            String where = (emails ? "mimetype = ?" : "_id = ?") + (selection == null ? "" : " AND (" + selection + ")");
            return db.query("data", projection, where, values.toArray(new String[0]), null, null, order);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are refused: insert, delete and update all throw.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }
}
