package com.lorvilia.mobikul.odoo.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.model.customer.signin.LoginResponse;
import com.lorvilia.mobikul.odoo.model.home.HomePageResponse;
import com.lorvilia.mobikul.odoo.model.request.AuthenticationRequest;
import com.lorvilia.mobikul.odoo.model.request.SignUpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storeserver.StoreServer;

/** The connection layer against the store server stand-in: home page, sign-up, then sign-in with the stored token. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private StoreServer server;
    private Context context;

    @Before
    public void startServer() throws Exception {
        server = StoreServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private LoginResponse loginAs(String login, String password) {
        ConfigHelper.setAuthToken(context, Base64.encodeToString(new AuthenticationRequest(login, password).toString().getBytes(), Base64.NO_WRAP));
        return ApiService.login(context).blockingFirst();
    }

    @Test
    public void homePageCarriesTheStoresData() {
        HomePageResponse homePage = ApiService.getHomePage(context).blockingFirst();
        assertTrue(homePage.isSuccess());
        assertFalse(homePage.getBannerImages().isEmpty());
        assertFalse(homePage.getProductSliders().get(0).getProducts().isEmpty());
    }

    @Test
    public void signedUpCustomerSignsInOnlyWithItsPassword() {
        assertTrue(ApiService.signUp(context, new SignUpRequest(context, "Sam", "sam@example.com", "secret12", false, false, "", "")).blockingFirst().isSuccess());
        assertFalse(ApiService.signUp(context, new SignUpRequest(context, "Sam", "sam@example.com", "secret12", false, false, "", "")).blockingFirst().isSuccess());

        LoginResponse login = loginAs("sam@example.com", "secret12");
        assertTrue(login.isSuccess());
        assertEquals("Sam", server.customer("sam@example.com").get("name").getAsString());
        assertFalse(loginAs("sam@example.com", "wrong").isSuccess());
    }
}
