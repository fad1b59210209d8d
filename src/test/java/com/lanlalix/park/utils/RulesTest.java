/*
 * Pins two utility rules: VerificationUtils.isPhone returns true for a valid number and otherwise
 * throws VerificationException carrying a user-facing message, and SignUtil.getSign gives a hash
 * that ignores insertion order.
 */
package com.lanlalix.park.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Passes only when isPhone throws and the message matches exactly; a true return fails the
     * test.
     */
    private static void assertRefused(String phone, String message) {
        try {
            VerificationUtils.isPhone(phone);
            fail("accepted " + phone);
        } catch (VerificationUtils.VerificationException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void phoneRule() throws Exception {
        assertTrue(VerificationUtils.isPhone("13912345678"));
        assertRefused("", "请输入手机号");
        // Ten digits, a second digit of 2 and a leading space each get the same format message,
        // while the empty string gets a separate one.
        assertRefused("1391234567", "请输入正确的手机号");
        assertRefused("12912345678", "请输入正确的手机号");
        assertRefused(" 13912345678", "请输入正确的手机号");
    }

    @Test
    public void signIsMd5OfSortedPairs() throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("time", "1");
        map.put("phone", "13912345678");
        map.put("nonce", "a");
        // The expected sign is the MD5 of key=value pairs sorted by key and joined with &, as 32
        // lowercase hex digits; %032x restores leading zeros that BigInteger drops.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest("nonce=a&phone=13912345678&time=1".getBytes(StandardCharsets.UTF_8))));
        assertEquals(md5, SignUtil.getSign(map));

        // The same pairs inserted in another order must give the same sign.
        Map<String, String> other = new LinkedHashMap<>();
        other.put("nonce", "a");
        other.put("time", "1");
        other.put("phone", "13912345678");
        assertEquals(md5, SignUtil.getSign(other));

        // Changing one value must change the sign.
        Map<String, String> changed = new HashMap<>(map);
        changed.put("time", "2");
        assertNotEquals(md5, SignUtil.getSign(changed));
    }
}
