/*
 * Checks two DAOs of the app's Room database through the singleton the app opens. Each test
 * empties its table first, so counts and order depend only on its own inserts. The track test
 * shows ids rise in insertion order, and that deleteAll with a list removes only those rows and
 * returns their count. The import test shows queryByPage takes a limit and an offset and returns
 * the newest rows first, and that the lookup by geometry string matches it exactly.
 */
package com.nordatec.mnr.hism.app.sqllite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.app.sqllite.bean.GeoImportData;
import com.nordatec.mnr.hism.app.sqllite.bean.Trajectory;
import com.nordatec.mnr.hism.app.sqllite.dao.GoeImportDataDao;
import com.nordatec.mnr.hism.app.sqllite.dao.TrajectoryDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

/**
 * The Room database the map screen keeps its track in and the file import list reads its shapes from, opened as
 * the app opens it ({@link MyDataBase#getInstance}).
 */
@RunWith(HismTestRunner.class)
public class MyDataBaseTest {

    @Test
    public void trackPointsAreStoredReturnedAndDeleted() {
        TrajectoryDao dao = MyDataBase.getInstance(RuntimeEnvironment.getApplication()).trajectoryDao();
        // Empties the table because the database is a singleton and may still hold rows from
        // earlier tests.
        dao.deleteAll();
        dao.insert(new Trajectory("[110.35,20.02]"));
        dao.insert(new Trajectory("[110.36,20.03]"));

        List<Trajectory> all = dao.getAll();
        assertEquals(2, all.size());
        assertEquals("[110.35,20.02]", all.get(0).getPosition());
        // Ids are generated on insert and grow, so the first row returned is the earlier insert.
        assertTrue(all.get(0).getId() > 0 && all.get(1).getId() > all.get(0).getId());

        // the upload removes exactly the rows it sent
        assertEquals(1, dao.deleteAll(all.subList(0, 1)));
        // Only the second insert remains.
        assertEquals("[110.36,20.03]", dao.getAll().get(0).getPosition());
    }

    @Test
    public void importedShapesComeBackNewestFirstByPageWithTheirDate() {
        GoeImportDataDao dao = MyDataBase.getInstance(RuntimeEnvironment.getApplication()).geoImportDataDao();
        dao.deleteAll();
        // A fixed timestamp with milliseconds, so the round trip through the database must keep
        // the date to the millisecond.
        Date imported = new Date(1700000000123L);
        for (int i = 1; i <= 3; i++) {
            GeoImportData data = new GeoImportData();
            data.setGeoString("POINT(110." + i + " 20.0)");
            data.setFileName("points" + i + ".shp");
            data.setFileType("shp");
            data.setDate(imported);
            dao.insert(data);
        }

        // Limit 2 and offset 0: with inserts 1 to 3 returned newest first, this page holds 3 then
        // 2.
        List<GeoImportData> firstPage = dao.queryByPage(2, 0);
        assertEquals(2, firstPage.size());
        assertEquals("points3.shp", firstPage.get(0).getFileName());
        assertEquals("POINT(110.2 20.0)", firstPage.get(1).getGeoString());
        assertEquals(imported, firstPage.get(0).getDate());
        // Offset 2 skips those two and leaves only the first insert.
        List<GeoImportData> secondPage = dao.queryByPage(2, 2);
        assertEquals(1, secondPage.size());
        assertEquals("points1.shp", secondPage.get(0).getFileName());

        assertEquals(1, dao.queryByGeoString("POINT(110.1 20.0)").size());
        // A null geometry string matches no row and gives an empty list rather than an error.
        assertEquals(0, dao.queryByGeoString(null).size());
    }
}
