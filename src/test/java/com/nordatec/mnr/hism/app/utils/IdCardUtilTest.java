package com.nordatec.mnr.hism.app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The household member form accepts an ID card number only when it is well formed (GB 11643): region, a real
 * birth date in the past, and the check digit; old 15-digit numbers carry no check digit.
 */
public class IdCardUtilTest {

    @Test
    public void idNumbersAreCheckedByRegionBirthDateAndCheckDigit() {
        assertTrue(IdCardUtil.isIdcard("460100199003071237"));
        assertTrue(IdCardUtil.isIdcard("11010519491231002X"));
        // Surrounding spaces are trimmed, and a lowercase x counts as the check character X.
        assertTrue(IdCardUtil.isIdcard(" 11010519491231002x "));
        // The 15-digit form has no check digit, so only its region and date are checked.
        assertTrue(IdCardUtil.isIdcard("110105491231002"));

        // Same as the first number except the last digit, so only the check digit fails.
        assertFalse(IdCardUtil.isIdcard("460100199003071238"));
        // The failures in turn: 30 February, region 99, a birth year of 2990, 17 digits, and month
        // 13 in the short form.
        assertFalse(IdCardUtil.isIdcard("460100199002301237"));
        assertFalse(IdCardUtil.isIdcard("990100199003071237"));
        assertFalse(IdCardUtil.isIdcard("460100299003071237"));
        assertFalse(IdCardUtil.isIdcard("46010019900307123"));
        assertFalse(IdCardUtil.isIdcard("110105491331002"));
        assertFalse(IdCardUtil.isIdcard(""));
        assertFalse(IdCardUtil.isIdcard(null));
    }
}
