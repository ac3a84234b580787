/*
 * Logs in through the app's own Retrofit LoginService against the in-process test backend and
 * checks the fields of the decoded LoginInfoVo. It then writes that object to JSON and reads it
 * back with a plain Gson. A field that did not survive the trip would come back null or different.
 * The authorities helper turns the authority beans into a list of names, so that the original and
 * the copy can be compared with one equality check.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.mvp.model.api.service.LoginService;
import com.nordatec.mnr.hism.server.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.utils.ArtUtils;

/**
 * The login answer as the server sends it, read through the app's own Retrofit LoginService (Gson): the fields
 * the login flow reads (token, the user's authorities, roles, home modules) arrive, and survive a Gson round trip.
 */
@RunWith(HismTestRunner.class)
public class LoginInfoVoTest {

    @Test
    public void loginAnswerCarriesTokenAuthoritiesRolesAndModules() {
        // Gets the test backend before the Retrofit service is created, so that the login request
        // has a server to answer it.
        TestBackend.get();
        Map<String, String> request = new HashMap<>();
        request.put("username", "admin");
        // The password field is the MD5 of the password, then "#", then the password itself. This
        // is the shape of request the backend answers with a full login here.
        request.put("password", ArtUtils.encodeToMD5("Hism@2024") + "#" + "Hism@2024");
        // blockingFirst waits for the first answer the Observable emits, so every check below
        // reads a finished login.
        LoginInfoVo loginInfoVo = ArtUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().createRetrofitService(LoginService.class).login(request).blockingFirst();

        assertFalse(loginInfoVo.getToken() == null || loginInfoVo.getToken().isEmpty());
        assertEquals("admin", loginInfoVo.getUser().getUsername());
        assertTrue(authorities(loginInfoVo).contains("PERMISSION_APP_TOOL_EDIT"));
        assertEquals("超级管理员", loginInfoVo.getUserRoleList().get(0).getName());
        assertEquals("460000", loginInfoVo.getUserRoleList().get(0).getDistrictId());
        assertFalse(loginInfoVo.getAppModuleList().isEmpty());
        assertFalse(loginInfoVo.getAppModuleList().get(0).getCode() == null);

        Gson gson = new Gson();
        // The copy goes through Gson's own serialization, not through Retrofit, so the round trip
        // tests only the value object's fields.
        LoginInfoVo again = gson.fromJson(gson.toJson(loginInfoVo), LoginInfoVo.class);
        assertEquals(loginInfoVo.getToken(), again.getToken());
        assertEquals(authorities(loginInfoVo), authorities(again));
        assertEquals(loginInfoVo.getUserRoleList().get(0).getName(), again.getUserRoleList().get(0).getName());
        assertEquals(loginInfoVo.getAppModuleList().size(), again.getAppModuleList().size());
        assertEquals(loginInfoVo.getAppModuleList().get(0).getCode(), again.getAppModuleList().get(0).getCode());
    }

    /**
     * Collects the authority strings in the order the user's list holds them. Two equal results
     * therefore mean the same names in the same order.
     */
    private static List<String> authorities(LoginInfoVo loginInfoVo) {
        List<String> names = new ArrayList<>();
        for (LoginInfoVo.UserBean.AuthoritiesBean bean : loginInfoVo.getUser().getAuthorities()) {
            names.add(bean.getAuthority());
        }
        return names;
    }
}
