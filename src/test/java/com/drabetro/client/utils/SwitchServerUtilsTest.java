/*
 * Checks that SwitchServerUtils returns its default API domain until server addresses are saved,
 * after which each getter returns its own saved value.
 */
package com.drabetro.client.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwitchServerUtilsTest {

    @Test
    public void savedServerAddressesReplaceTheDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("https://api.newsapp.example", SwitchServerUtils.getLocalDomain(context));

        // Four distinct ports make a swapped argument show up: the getters below expect the order
        // local, upload, H5, politics, and the politics value has no scheme.
        SwitchServerUtils.saveServerInfo(context, "http://localhost:18081", "http://localhost:18082",
                "http://localhost:18083", "localhost:18084");

        assertEquals("http://localhost:18081", SwitchServerUtils.getLocalDomain(context));
        assertEquals("http://localhost:18082", SwitchServerUtils.getUploadDomain(context));
        assertEquals("http://localhost:18083", SwitchServerUtils.getH5Domain(context));
        assertEquals("localhost:18084", SwitchServerUtils.getPoliticsDomain(context));
    }
}
