/*
 * Checks that AccountUtils keeps a logged-in user in storage across simulated process restarts and
 * drops a stored user that has no token. Each test saves through refreshUserInfo and then calls
 * restart, which nulls the static mUserInfo cache by reflection. The getters that follow must
 * therefore reload from storage rather than return the cached object.
 */
package com.drabetro.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.drabetro.client.data.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AccountUtilsTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Clearing the cache here stops a user cached by an earlier test in the same JVM from
        // making isLogin true at the start of the next test.
        restart();
    }

    /**
     * A new process starts with AccountUtils' in-memory user empty; only storage is left.
     */
    private static void restart() throws Exception {
        Field cache = AccountUtils.class.getDeclaredField("mUserInfo");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    private static UserInfo user(String token) {
        UserInfo user = new UserInfo();
        user.token = token;
        user.userId = "42";
        user.mpUserId = "mp7";
        user.alias = "张三";
        return user;
    }

    @Test
    public void loggedInUserIsKeptAcrossRestartUntilLogout() throws Exception {
        assertFalse(AccountUtils.isLogin(context));

        AccountUtils.refreshUserInfo(context, user("h.p.s"));
        restart();

        assertTrue(AccountUtils.isLogin(context));
        assertEquals("42", AccountUtils.getUserId(context));
        assertEquals("h.p.s", AccountUtils.getToken(context));
        assertEquals("张三", AccountUtils.getAlias(context));
        assertTrue(AccountUtils.isYourSelf(context, "mp7"));

        AccountUtils.clearUserInfo(context);
        // Restarting after logout shows that clearUserInfo emptied storage as well as the cache.
        restart();
        assertFalse(AccountUtils.isLogin(context));
        assertNull(AccountUtils.getUserInfo(context));
    }

    @Test
    public void storedUserWithoutTokenIsWipedAfterRestart() throws Exception {
        // This user has every field except the token, so reloading it must count as logged out and
        // remove what was stored.
        AccountUtils.refreshUserInfo(context, user(null));
        restart();

        assertNull(AccountUtils.getUserInfo(context));
        assertEquals("", AccountUtils.getUserInfoJson(context));
    }
}
