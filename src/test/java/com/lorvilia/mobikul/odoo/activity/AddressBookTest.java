/*
 * Robolectric tests that drive the customer screens reached from the account tab, against a store
 * server started before each test and stopped after it. Each test first calls open, which signs in
 * on the home activity, taps an account row and builds a CustomerBaseActivity from the intent that
 * tap recorded. The screen field it sets is read by every later helper, so open must come first.
 * Checks read visible texts in on-screen order through position and shows, and read the server's
 * stored customer record (shippingAddressId and the addresses array) to confirm that each action
 * reached the server.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.dialog.DefaultShippingAddressFragment;
import com.lorvilia.mobikul.odoo.fragment.AccountFragment;
import com.lorvilia.mobikul.odoo.fragment.AddressBookFragment;
import com.lorvilia.mobikul.odoo.fragment.NewAddressFragment;
import com.lorvilia.mobikul.odoo.fragment.OrderListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import storeserver.StoreServer;

/**
 * J24 the dashboard, J25 changing the default shipping address and J26 the address book with its
 * address form, opened from the account tab's rows against the store server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    /**
     * Street lines of the demo customer's addresses. The tests treat HOME as the billing address,
     * MARKET as the default shipping address and LINDEN as a further address, in the order the
     * address book lists them.
     */
    private static final String HOME = "12 Harbor Road";
    private static final String MARKET = "40 Market Street";
    private static final String LINDEN = "7 Linden Allee";

    private StoreServer server;
    /**
     * Set by open and read by every screen helper below; it stays null until open runs.
     */
    private CustomerBaseActivity screen;

    @Before
    public void setUp() throws Exception {
        server = StoreServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void dashboardShowsTheDefaultAddressesAndEachButtonOpensWhatItsLabelSays() {
        // HOME is the billing street, so the dashboard has loaded once it shows; MARKET is then
        // checked as the shipping street.
        open("demo@example.com", "Dashboard", HOME);
        assertTrue(shows(MARKET));
        assertFalse("the search panel starts hidden", screen.findViewById(ViewIds.search_view).isShown());
        assertTrue(shows("Recent orders") && shows("Billing address") && shows("Shipping address"));
        // The recent-orders section must have asked the server for orders, not merely shown its
        // heading.
        assertTrue(server.requests("/api/orders") > 0);

        // Each assertOpens call ends back on the dashboard, so the next button can be found again.
        assertOpens("My orders", OrderListFragment.class);
        assertOpens("Address book", AddressBookFragment.class);
        assertOpens("Add new address", NewAddressFragment.class);
        tap("Edit billing address");
        // The form's fields are filled after it opens, so the test waits for the street instead of
        // reading it at once.
        AppDriver.idleUntil(() -> field("Street").getText().toString().equals(HOME));
        back(HOME);
        tap("Edit shipping address");
        AppDriver.idleUntil(() -> field("Street").getText().toString().equals(MARKET));
    }

    @Test
    public void dashboardShowsTheStoresHeaderAboveItsFooter() {
        open("demo@example.com", "Dashboard", HOME);
        // position gives the index in visible-text order, so the header must be found (not -1) and
        // must come before the footer.
        int header = position("Welcome to the Lorvilia shop");
        assertTrue(header >= 0 && header < position("Free delivery on orders over $50"));
    }

    @Test
    public void chosenDefaultShippingAddressIsSavedAndShownThenCancelClosesTheDialog() {
        open("demo@example.com", "Dashboard", HOME);
        tap("Change default shipping address");
        View dialog = dialog().getView();
        // text() returns the whole dialog row that holds LINDEN, because rows show more than the
        // street. Select must come after that row in the visible order.
        assertTrue("Select is below the list", AppDriver.visibleTexts(dialog).indexOf("Select") > AppDriver.visibleTexts(dialog).indexOf(text(dialog, LINDEN)));
        ((View) AppDriver.viewWithText(dialog, text(dialog, LINDEN))).performClick();
        AppDriver.viewWithText(dialog, "Select").performClick();
        AppDriver.idleUntil(() -> shows("Your orders now ship to Sam Demo, " + LINDEN + "."));
        // The stored id moves from its starting value of 2, checked in the next test, to 3, the
        // address just picked.
        assertEquals("3", server.customer("demo@example.com").get("shippingAddressId").getAsString());

        // The dialog stays open after a successful Select, so Cancel is what closes it.
        AppDriver.viewWithText(dialog().getView(), "Cancel").performClick();
        AppDriver.idleUntil(() -> dialog() == null);
        tap("Address book");
        AppDriver.idleUntil(() -> shows(MARKET));
        // The address book puts the shipping address right after billing, so LINDEN, now the
        // default, comes before MARKET.
        assertTrue(position(LINDEN) < position(MARKET));
        back(HOME);
        // Back on the dashboard, the new shipping street shows and the old one no longer appears
        // anywhere.
        AppDriver.idleUntil(() -> shows(LINDEN) && !shows(MARKET));
    }

    @Test
    public void selectWithNoAddressChosenChangesNothingAndTheDialogStays() {
        open("demo@example.com", "Dashboard", HOME);
        tap("Change default shipping address");
        AppDriver.viewWithText(dialog().getView(), "Select").performClick();
        // The condition is already true, so this wait only gives the app a turn after the tap
        // before the checks run.
        AppDriver.idleUntil(() -> true);
        // With nothing picked, Select leaves the dialog added and the stored id at 2.
        assertTrue(dialog().isAdded());
        assertEquals("2", server.customer("demo@example.com").get("shippingAddressId").getAsString());
    }

    @Test
    public void billingAddressChosenAsDefaultShippingIsTheShippingAddressOnTheDashboardAndInTheAddressBook() {
        open("demo@example.com", "Dashboard", HOME);
        tap("Change default shipping address");
        View dialog = dialog().getView();
        ((View) AppDriver.viewWithText(dialog, text(dialog, HOME))).performClick();
        AppDriver.viewWithText(dialog, "Select").performClick();
        AppDriver.idleUntil(() -> shows("Your orders now ship to Dana Demo, " + HOME + "."));
        AppDriver.viewWithText(dialog().getView(), "Cancel").performClick();
        AppDriver.idleUntil(() -> dialog() == null);

        tap("Address book");
        AppDriver.idleUntil(() -> shows(LINDEN));
        List<String> book = AppDriver.visibleTexts(screen.getWindow().getDecorView());
        // The text right after the "Shipping address 1" heading must be the HOME row. The whole
        // list is the failure message, so a mismatch shows the entire screen.
        assertTrue(book.toString(), book.get(book.indexOf("Shipping address 1") + 1).contains(HOME));
        screen.onBackPressed();
        AppDriver.idleUntil(() -> {
            List<String> dashboard = AppDriver.visibleTexts(screen.getWindow().getDecorView());
            // heading >= 0 guards the get below, since indexOf gives -1 until the dashboard is
            // back.
            int heading = dashboard.indexOf("Shipping address");
            return heading >= 0 && dashboard.get(heading + 1).contains(HOME) && !shows(MARKET);
        });
    }

    @Test
    public void addressBookListsBillingThenShippingThenTheOthers() {
        open("demo@example.com", "Address book", LINDEN);
        // Billing first, then shipping, then the rest: HOME, MARKET, LINDEN.
        assertTrue(position(HOME) < position(MARKET) && position(MARKET) < position(LINDEN));
    }

    @Test
    public void newAddressWithCountryAndStateIsAddedAndListed() {
        open("demo@example.com", "Address book", LINDEN);
        tap("Add new address");
        fill("Lee Demo", "3 Marine Drive", "Mumbai", "400020", "022-5550111");
        // Position 1 picks a country. The states for it are filled in afterwards, so the test
        // waits for two entries before choosing the second.
        form().binding.countrySpinner.setSelection(1);
        AppDriver.idleUntil(() -> form().binding.stateSpinner.getCount() == 2);
        form().binding.stateSpinner.setSelection(1);
        AppDriver.idleUntil(() -> true);
        tap("Save");
        // The form's own field reads the street too: the list's row is the whole address.
        AppDriver.idleUntil(() -> shows("Lee Demo\n3 Marine Drive\nMumbai, Maharashtra 400020\nIndia\n022-5550111"));
        // New addresses go after the three starting ones, so index 3 is the one just saved.
        JsonObject added = addresses().get(3).getAsJsonObject();
        assertEquals("2", added.get("countryId").getAsString());
        assertEquals("22", added.get("stateId").getAsString());
    }

    @Test
    public void addressInACountryWithoutStatesIsSavedWithNoStateAndItsPickerHidden() {
        open("demo@example.com", "Address book", LINDEN);
        tap("Add new address");
        fill("Lou Demo", "2 Rue Cler", "Paris", "75007", "01-5550123");
        Spinner countries = form().binding.countrySpinner;
        // Looks the country up by its shown name instead of by a fixed position. With no match,
        // the selection stays as it is and the wait below fails the test.
        for (int i = 0; i < countries.getCount(); i++) {
            if ("France".equals(countries.getItemAtPosition(i))) {
                countries.setSelection(i);
            }
        }
        // Once a country without states is chosen, the state picker is hidden.
        AppDriver.idleUntil(() -> !form().binding.stateSpinner.isShown());
        tap("Save");
        // Without a state the city line reads "Paris 75007", with no comma, unlike "Mumbai,
        // Maharashtra 400020".
        AppDriver.idleUntil(() -> shows("Lou Demo\n2 Rue Cler\nParis 75007\nFrance\n01-5550123"));
        JsonObject added = addresses().get(3).getAsJsonObject();
        assertEquals("4", added.get("countryId").getAsString());
        // A saved address with no state stores an empty stateId rather than leaving the key out.
        assertEquals("", added.get("stateId").getAsString());
    }

    @Test
    public void editedAddressIsSaved() {
        open("demo@example.com", "Address book", LINDEN);
        tap("Edit");
        AppDriver.idleUntil(() -> field("Street").getText().toString().equals(MARKET));
        // The state picker is preset from the stored address before any edit.
        assertEquals("California", form().binding.stateSpinner.getSelectedItem());
        field("Street").setText("41 Market Street");
        tap("Save");
        // The trailing newline matches only the list row, where the street is followed by the next
        // line, and not the form field that holds the bare street.
        AppDriver.idleUntil(() -> shows("41 Market Street\n"));
        assertEquals("41 Market Street", addresses().get(1).getAsJsonObject().get("street").getAsString());
        // Index 1 is the edited record. Its stateId stays 11 because only the street changed.
        assertEquals("11", addresses().get(1).getAsJsonObject().get("stateId").getAsString());
    }

    @Test
    public void deletedAddressIsGoneAfterTheConfirmation() {
        open("demo@example.com", "Address book", LINDEN);
        tap("Delete");
        // The delete confirmation is a SweetAlert dialog, so the test waits for it and presses its
        // confirm button by id.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The server's three addresses drop to two once the delete is confirmed.
        AppDriver.idleUntil(() -> addresses().size() == 2);
        AppDriver.idleUntil(() -> !shows(MARKET) && shows(LINDEN));
    }

    @Test
    public void missingRequiredFieldShowsItsMessageAndNothingIsSent() {
        open("demo@example.com", "Address book", LINDEN);
        tap("Add new address");
        // The name is left empty and every other field is filled, so name is the only required
        // field missing.
        fill("", "3 Marine Drive", "Mumbai", "400020", "022-5550111");
        tap("Save");
        AppDriver.idleUntil(() -> shows("Name is required"));
        // No request reached the add endpoint, so the empty name was stopped on the device.
        assertEquals(0, server.requests("/api/address/add"));
    }

    @Test
    public void locationButtonFillsTheFormFromTheDevicesLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission, an enabled GPS provider and a last known location let the app read a
        // position in the test environment.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(44.48);
        here.setLongitude(-73.21);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The address the geocoder will return for the device's position.
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "1 Church Street");
        address.setLocality("Burlington");
        address.setPostalCode("05401");

        open("demo@example.com", "Address book", LINDEN);
        // Reaches the activity's mGeocoder by reflection and makes it answer with the prepared
        // address. This must follow open, since the field belongs to the built screen.
        shadowOf((Geocoder) ReflectionHelpers.getField(screen, "mGeocoder")).setFromLocation(Collections.singletonList(address));
        tap("Add new address");
        AppDriver.idleUntil(() -> form() != null && form().binding.getAddressForm() != null);
        ArrayList<View> buttons = new ArrayList<>();
        // The location button is found by its content description, not by visible text.
        form().getView().findViewsWithText(buttons, "Use my location", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        AppDriver.idleUntil(() -> field("Street").getText().toString().equals("1 Church Street"));
        assertEquals("Burlington", field("City").getText().toString());
        assertEquals("05401", field("ZIP code").getText().toString());
    }

    @Test
    public void customerWithNoAddressSeesThatNoDefaultAddressIsFound() {
        // A customer with no saved address sees this message in place of the addresses.
        open("noor@example.com", "Dashboard", "No default address found.");
    }

    /** Starts the app, signs in, taps the account tab's row and waits until its screen shows the text. */
    private void open(String email, String row, String shown) {
        HomeActivity home = AppDriver.startAtHome();
        // Each of the two test accounts has its own password.
        AppDriver.signIn(home, email, "demo@example.com".equals(email) ? "demo1234" : "noor1234");
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_home).performClick();
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_account).performClick();
        // Waits until the account fragment exists and has its view, because the row to tap lives
        // in that view.
        AppDriver.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName()) != null
                && home.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName()).getView() != null);
        AppDriver.viewWithText(home.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName()).getView(), row).performClick();
        // The row starts a CustomerBaseActivity through the home activity. Robolectric only
        // records that intent, so the test builds the activity from it.
        screen = Robolectric.buildActivity(CustomerBaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppDriver.idleUntil(() -> shows(shown));
    }

    private void tap(String label) {
        // Searches only inside the container view, so texts elsewhere on the screen, such as
        // dialogs, can't be tapped by mistake.
        AppDriver.viewWithText(screen.findViewById(ViewIds.container), label).performClick();
        AppDriver.idleUntil(() -> true);
    }

    /** Taps the button, checks the screen it opens and goes back to the dashboard. */
    private void assertOpens(String label, Class<? extends Fragment> opened) {
        tap(label);
        // The fragment now in the container is the screen the button opened.
        assertEquals(opened, screen.getSupportFragmentManager().findFragmentById(ViewIds.container).getClass());
        back(HOME);
    }

    private void back(String shown) {
        screen.onBackPressed();
        AppDriver.idleUntil(() -> shows(shown));
    }

    /** Whether a text on the screen holds the part. */
    private boolean shows(String part) {
        return position(part) >= 0;
    }

    /** The place on the screen of the first text that holds the part, -1 when none does. */
    private int position(String part) {
        // A linear scan that returns the first text containing the part as a substring. For
        // example, shows("Recent orders") is true if any text holds those words.
        java.util.List<String> texts = AppDriver.visibleTexts(screen.getWindow().getDecorView());
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(part)) {
                return i;
            }
        }
        return -1;
    }

    /** The whole text shown in the view that holds the part. */
    private static String text(View view, String part) {
        for (String t : AppDriver.visibleTexts(view)) {
            if (t.contains(part)) {
                return t;
            }
        }
        // Throws instead of returning null, so a missing row fails with a message naming the part.
        throw new AssertionError("nothing shows " + part);
    }

    private DefaultShippingAddressFragment dialog() {
        // Found by the tag of its simple class name. It is null when the dialog isn't added, which
        // is what the closed-dialog waits rely on.
        return (DefaultShippingAddressFragment) screen.getSupportFragmentManager().findFragmentByTag(DefaultShippingAddressFragment.class.getSimpleName());
    }

    private NewAddressFragment form() {
        return (NewAddressFragment) screen.getSupportFragmentManager().findFragmentByTag(NewAddressFragment.class.getSimpleName());
    }

    private TextView field(String hint) {
        for (View view : form().getView().getTouchables()) {
            // Fields are matched by hint among touchable views. String.valueOf turns a missing
            // hint into the text "null", so a hintless view is never matched by a real hint.
            if (view instanceof TextView && hint.contentEquals(String.valueOf(((TextView) view).getHint()))) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no field " + hint);
    }

    /** Fills the form's fields, once it is shown. */
    private void fill(String name, String street, String city, String zip, String phone) {
        // Waits for the fragment and for its binding's address model, so the fields are there
        // before they are set.
        AppDriver.idleUntil(() -> form() != null && form().binding.getAddressForm() != null);
        field("Name").setText(name);
        field("Street").setText(street);
        field("City").setText(city);
        field("ZIP code").setText(zip);
        field("Phone").setText(phone);
    }

    private JsonArray addresses() {
        // The server's stored addresses, in the same order the index checks above rely on.
        return server.customer("demo@example.com").getAsJsonArray("addresses");
    }
}
