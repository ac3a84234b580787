/*
 * Checks against the test backend that calls through the app's Retrofit services are refused with
 * HTTP 401 before sign-in, answered after sign-in once a token is stored, and refused again when
 * the stored token is altered. Each call builds a fresh MailListService from the app component's
 * repository manager, so only the token in shared preferences changes between the calls.
 */
package com.nordatec.mnr.hism.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.model.api.service.MailListService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.server.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.jessyan.art.utils.ArtUtils;
import retrofit2.HttpException;

/**
 * The app's HTTP configuration adds the token the server issued at login to the next API calls: the server
 * refuses a protected call before login and with a token it never issued, and answers it after login.
 */
@RunWith(HismTestRunner.class)
public class GlobalConfigurationTest {

    @Test
    public void callsAfterLoginCarryTheIssuedToken() throws Exception {
        TestBackend.get();
        // The first refusal is expected before any sign-in has stored a token.
        assertEquals(401, refusal());

        AppTesting.signIn("admin", "Hism@2024");
        String token = LoginSpAPI.getToken(RuntimeEnvironment.getApplication());
        assertFalse(token == null || token.isEmpty());
        BaseVo<List<ContactTabVo>> tabs = mailList().getContactTabs().blockingFirst();
        assertTrue(tabs.isSuccess());
        assertFalse(tabs.getData().isEmpty());

        // Appending "0" gives a token the server never issued; writing it under LoginSpAPI.TOKEN
        // replaces the one saved at sign-in without another login.
        SharedPreferencesUtils.init(RuntimeEnvironment.getApplication()).putString(LoginSpAPI.TOKEN, token + "0");
        assertEquals(401, refusal());
    }

    private static MailListService mailList() {
        return ArtUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .createRetrofitService(MailListService.class);
    }

    /**
     * Returns the HTTP status of one contact-tabs call: the HttpException's code on an error
     * response, else 200; any other exception propagates and fails the test.
     */
    private static int refusal() {
        try {
            mailList().getContactTabs().blockingFirst();
        } catch (HttpException e) {
            return e.code();
        }
        return 200;
    }
}
