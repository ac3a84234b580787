package com.nordatec.mnr.hism.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The info-gathering form files a map spot under its city: districts of 4601/4602 fold into the city code. */
public class DistrictUtilsTest {

    @Test
    public void cityDistrictsFoldIntoTheirCityAndOtherCodesStay() {
        // A code under 4601 or 4602 keeps its first four digits and ends in "00"; 469001 is under
        // neither, so it comes back as it is.
        assertEquals("460100", DistrictUtils.spitialSSSX("460106"));
        assertEquals("460200", DistrictUtils.spitialSSSX("460203"));
        assertEquals("469001", DistrictUtils.spitialSSSX("469001"));
        assertEquals("460100", DistrictUtils.spitialSSSX("460100"));
    }
}
