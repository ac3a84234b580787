package com.nordatec.mnr.hism.app.iexmport;

import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordatec.mnr.hism.HismTestRunner;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/** Excel files picked for 文件导入 are parsed as MapFragment asks (.xls by ExcelGeoParser, .xlsx by XLSXGeoParser). */
@RunWith(HismTestRunner.class)
public class ImportGeoManagerTest {

    /**
     * One shape of each type; the polygon repeats its first vertex to close its ring. The parsed
     * WKT must match these strings exactly, including the decimals.
     */
    private static final List<String> SHAPES = Arrays.asList(
            "POINT(110.2105 20.0104)",
            "LINESTRING(110.2001 20.0001,110.2011 20.0011)",
            "POLYGON((110.2001 20.0001,110.2011 20.0001,110.2011 20.0011,110.2001 20.0001))");

    @Test
    public void excelFilesComeBackAsTheShapesTheyHold() throws Exception {
        ImportGeoManager manager = ImportGeoManager.getInstnce(RuntimeEnvironment.getApplication());
        // an .xls as the app exports it (PlottingPresenter's export to "xls")
        File xls = new File(manager.exportFile(SHAPES, Message.obtain(), "xls"));
        assertTrue(xls.getName().endsWith(".xls"));
        assertEquals(SHAPES, parsed(manager, xls));

        // an .xlsx in the same layout: a type row, then one row per vertex with x and y as numbers
        File xlsx = xlsx(new File(xls.getParentFile(), "坐标.xlsx"), SHAPES, false);
        assertEquals(SHAPES, parsed(manager, xlsx));
    }

    /** A point after a line closes the line, and a blank row between shapes adds nothing. */
    @Test
    public void aPointAfterALineAndABlankRowKeepEveryShape() throws Exception {
        ImportGeoManager manager = ImportGeoManager.getInstnce(RuntimeEnvironment.getApplication());
        // The order is line then point, so the point's type row has to end the line.
        List<String> shapes = Arrays.asList(SHAPES.get(1), SHAPES.get(0), SHAPES.get(2));
        File xls = new File(manager.exportFile(shapes, Message.obtain(), "xls"));
        assertEquals(shapes, parsed(manager, xls));
        assertEquals(shapes, parsed(manager, xlsx(new File(xls.getParentFile(), "空行.xlsx"), shapes, true)));
    }

    /** Writes the shapes as a type row and one row of x and y numbers per vertex, with a blank row after each shape when asked. */
    private static File xlsx(File file, List<String> shapes, boolean blankRows) throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            XSSFSheet sheet = workbook.createSheet("空间信息");
            int row = 0;
            for (String shape : shapes) {
                // The type row holds the WKT keyword, the text before the first '(', e.g.
                // "LINESTRING".
                sheet.createRow(row++).createCell(0).setCellValue(shape.substring(0, shape.indexOf('(')));
                // Removing capitals and parentheses leaves the vertices, e.g. "LINESTRING(110.2001
                // 20.0001,110.2011 20.0011)" gives "110.2001 20.0001" and "110.2011 20.0011".
                for (String vertex : shape.replaceAll("[A-Z()]", "").split(",")) {
                    XSSFRow cells = sheet.createRow(row++);
                    // Coordinates are written as numeric cells, not text.
                    cells.createCell(0).setCellValue(Double.parseDouble(vertex.split(" ")[0]));
                    cells.createCell(1).setCellValue(Double.parseDouble(vertex.split(" ")[1]));
                }
                if (blankRows) {
                    // Skipping an index leaves that row uncreated, so it reads as blank.
                    row++;
                }
            }
            workbook.write(out);
        }
        return file;
    }

    /** What the map tab's handleMessage(100) receives for the file (MapFragment.onActivityResult, CGCS2000). */
    @SuppressWarnings("unchecked")
    private static List<String> parsed(ImportGeoManager manager, File file) throws Exception {
        Message[] received = new Message[1];
        // "4490" is the spatial reference the map tab passes for CGCS2000.
        manager.parserFile(file, "4490", Message.obtain(new IView() {
            @Override
            public void showMessage(String message) {
            }

            @Override
            public void handleMessage(Message message) {
                received[0] = message;
            }
        }));
        // The result arrives later through handleMessage, so the test idles until it does.
        idleUntil("the parsed " + file.getName(), () -> received[0] != null);
        // The map tab takes what 100 with the file name in str and the shapes in obj.
        assertEquals(100, received[0].what);
        assertEquals(file.getName(), received[0].str);
        return (List<String>) received[0].obj;
    }
}
