/*
 * Tests the WilddogController singleton over an in-memory sync replacement whose listeners fire
 * during the call itself, so each check follows its call without any waiting. The first test
 * writes a driver profile and two online positions, queries a 5-unit radius around the profile
 * point, and watches w1 enter and then exit when it is removed. The second shows that two order
 * updates merge their keys into one node.
 */
package com.vellalor.driver.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vellalor.driver.ScreenTest;
import com.vellalor.driver.entity.UserInfo;
import com.wilddog.client.DataSnapshot;
import com.wilddog.client.ValueEventListener;
import com.wilddog.wildgeo.GeoLocation;
import com.wilddog.wildgeo.GeoQueryEventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * WilddogController over the in-memory sync replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class WilddogControllerTest {

    @Test
    public void onlineDriversAreFoundWithinTheRadiusUntilRemoved() throws Exception {
        UserInfo user = new UserInfo();
        user.setDriver_id("w1");
        user.setName("张师傅");
        // The "0" argument ends up as the profile's is_offline.
        WilddogController.getInstance().updatauser(user, "0", 22.54, 114.05);
        WilddogController.getInstance().uponlineLocation("w1", 22.55, 114.06);
        // w2 lies about 0.36° north and 0.35° east, tens of kilometres away, so it falls outside
        // the radius; w1 is about 0.01° off in each direction.
        WilddogController.getInstance().uponlineLocation("w2", 22.90, 114.40);
        // A TreeSet gives a stable toString order, and the one-element array lets the anonymous
        // listener record readiness.
        final Set<String> inside = new TreeSet<>();
        final boolean[] ready = new boolean[1];
        WilddogController.getInstance().queryOnlineDrivers(22.54, 114.05, 5, new GeoQueryEventListener() {
            @Override
            public void onKeyEntered(String key, GeoLocation location) {
                inside.add(key);
            }

            @Override
            public void onKeyExited(String key) {
                inside.remove(key);
            }

            @Override
            public void onGeoQueryReady() {
                ready[0] = true;
            }
        });
        assertTrue(ready[0]);
        assertEquals("[w1]", inside.toString());

        WilddogController.getInstance().removeFromOnline("w1");
        // Removal fires onKeyExited right away, which empties the set.
        assertEquals("[]", inside.toString());
        WilddogController.getInstance().updataexperience("w1", "120");
        final Object[] profile = new Object[1];
        WilddogController.getInstance().queryDriver("w1", new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                profile[0] = snapshot.getValue();
            }
        });
        assertEquals("张师傅", ((Map<?, ?>) profile[0]).get("name"));
        assertEquals("0", ((Map<?, ?>) profile[0]).get("is_offline"));
        // Adding experience leaves name and is_offline in place, so profile updates merge rather
        // than replace.
        assertEquals("120", ((Map<?, ?>) profile[0]).get("experience"));
    }

    @Test
    public void orderUpdatesChangeOnlyTheirKeys() throws Exception {
        Map<String, Object> fees = new HashMap<>();
        fees.put("parking_charge", "10");
        fees.put("subtotal", "68.0");
        WilddogController.getInstance().updatafreshOrder("w9", fees);
        WilddogController.getInstance().updataOrderdistance("w9", "3.2", "41.6");
        Map<?, ?> order = ScreenTest.syncOrder("w9");
        assertEquals("10", order.get("parking_charge"));
        assertEquals("68.0", order.get("subtotal"));
        assertEquals("3.2", order.get("distance"));
        assertEquals("41.6", order.get("driver_charge"));
        // Exactly four keys exist, so each update touched only the keys it was given and added
        // nothing else.
        assertEquals(4, order.size());
    }
}
