package com.nordatec.mnr.hism.app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Coordinates the map hands to the Baidu POI search are shifted WGS84 → GCJ02 → BD09 inside China only; the
 * location dialog takes degrees-minutes-seconds text and turns it into decimal degrees.
 */
public class MapUtilsTest {

    @Test
    public void gpsPositionsAreShiftedInsideChinaOnly() {
        // Haikou: the GCJ02 shift there is a few hundred metres, BD09 adds about 0.006° on each axis
        double[] gcj = MapUtils.gps84ToGcj02(20.02, 110.35);
        // Latitude must move, but by less than 0.005°; longitude must move east by 0.002° to
        // 0.01°.
        assertTrue(gcj[0] - 20.02 > -0.005 && gcj[0] - 20.02 < 0.005 && Math.abs(gcj[0] - 20.02) > 0.0001);
        assertTrue(gcj[1] - 110.35 > 0.002 && gcj[1] - 110.35 < 0.01);
        Wgs84Bean bd = MapUtils.Gps84_To_bd09(20.02, 110.35);
        // BD09 adds about 0.006° to latitude and 0.0065° to longitude on top of the GCJ02 result.
        assertEquals(gcj[0] + 0.006, bd.getWgLat(), 0.001);
        assertEquals(gcj[1] + 0.0065, bd.getWgLon(), 0.001);

        // Paris is outside China, so the pair comes back unchanged, with zero tolerance.
        assertArrayEquals(new double[]{48.8566, 2.3522}, MapUtils.gps84ToGcj02(48.8566, 2.3522), 0);
    }

    @Test
    public void degreesMinutesSecondsBecomeDecimalDegrees() {
        // 110 + 40/60 + 23.5/3600 ≈ 110.673194°.
        assertEquals(110 + 40 / 60.0 + 23.5 / 3600, MapUtils.changeToDu("110°40'23.5\""), 1e-9);
        // The typographic marks ′ and ″ count like ' and ", and the surrounding spaces are
        // trimmed.
        assertEquals(20 + 1 / 60.0 + 2 / 3600.0, MapUtils.changeToDu(" 20°1′2″ "), 1e-9);
        // Minutes still count without a closing mark: 30/60 gives 0.5.
        assertEquals(110.5, MapUtils.changeToDu("110°30"), 1e-9);
        // The sign covers the whole value: -(19 + 0.5) = -19.5, not -19 + 0.5.
        assertEquals(-19.5, MapUtils.changeToDu("-19°30'"), 1e-9);
        assertEquals(110.0, MapUtils.changeToDu("110°"), 1e-9);
    }
}
