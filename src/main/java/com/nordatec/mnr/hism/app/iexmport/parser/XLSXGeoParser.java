/*
 * Reads geometries from the first sheet of an .xlsx workbook. A POINT, LINESTRING or POLYGON
 * keyword cell sets the current type, and later rows hold coordinates in their first two cells.
 * Each point row yields its own POINT text. Line and polygon rows collect in one shared builder
 * that handleGeometryOver closes at the next keyword or the end of the sheet. Export is not
 * supported and returns null.
 */
package com.nordatec.mnr.hism.app.iexmport.parser;

import android.content.Context;

import com.nordatec.mnr.hism.app.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.Message;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * .xlsx 空间数据解析器
 * {@link GeoParser}
 */
public class XLSXGeoParser extends GeoParser {
    private static final String GEO_TYPE_POINT = "POINT";
    private static final String GEO_TYPE_POLINE = "LINESTRING";
    private static final String GEO_TYPE_POLYGON = "POLYGON";

    public XLSXGeoParser(Message message) {
        super(message);
    }

    @Override
    public List<String> parserObject(Context context, File file) {
        List<String> geoTotalTexts = new ArrayList<>();
        try {
            InputStream stream = new FileInputStream(file);
            XSSFWorkbook workbook = new XSSFWorkbook(stream);
            XSSFSheet xssfSheet = workbook.getSheetAt(0);

            // getLastRowNum is the zero-based index of the last row, so adding one gives the loop
            // bound.
            int rowSize = xssfSheet.getLastRowNum() + 1;

            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();

            // Shared across rows: holds the line or polygon still being read, or a point just
            // before it is stored.
            StringBuilder geoStringBuilder = new StringBuilder();
            String geoType = null;
            String tempCell;
            // True right after a keyword row, so that row does not get the trailing comma
            // coordinate rows get.
            boolean isNewGeoStart = false;

            for (int r = 0; r < rowSize; r++) {
                // A physically missing row inside the counted range comes back null and is skipped.
                Row row = xssfSheet.getRow(r);
                if (row == null) continue;
                // Length before this row, used below to tell whether the row added coordinate
                // text.
                int rowStart = geoStringBuilder.length();
                // Counts cells that exist, not the last column index; reading also stops at the
                // first empty cell.
                int colSize = row.getPhysicalNumberOfCells();
                for (int c = 0; c < colSize; c++) {
                    tempCell = getCellAsString(row, c, evaluator);

                    // An empty cell ends the row, so a row with an empty first cell adds nothing.
                    if (StringUtils.isEmpty(tempCell)) {
                        break;
                    }

                    // Like LINESTRING and POLYGON, a POINT keyword closes a line or polygon that
                    // is still open.
                    if (GEO_TYPE_POINT.equals(tempCell)) {
                        handleGeometryOver(geoStringBuilder, geoType, geoTotalTexts);
                        geoType = GEO_TYPE_POINT;
                        break;
                    } else if (GEO_TYPE_POLINE.equals(tempCell)) {
                        /**
                         * 先更新geoType, 再处理线, 如果原来是线, 则清空
                         */
                        handleGeometryOver(geoStringBuilder, geoType, geoTotalTexts);
                        geoType = GEO_TYPE_POLINE;
                        geoStringBuilder.append(GEO_TYPE_POLINE);
                        geoStringBuilder.append("(");
                        isNewGeoStart = true;
                        break;
                    } else if (GEO_TYPE_POLYGON.equals(tempCell)) {
                        /**
                         * 先更新geoType, 再处理线, 如果原来是线, 则清空
                         */
                        handleGeometryOver(geoStringBuilder, geoType, geoTotalTexts);
                        geoType = GEO_TYPE_POLYGON;
                        geoStringBuilder.append(GEO_TYPE_POLYGON);
                        geoStringBuilder.append("((");
                        isNewGeoStart = true;
                        break;
                    } else {
                        // Coordinates before any keyword are ignored.
                        if (StringUtils.isEmpty(geoType)) break;

                        isNewGeoStart = false;
                        if (GEO_TYPE_POINT.equals(geoType)) {
                            // A point takes this cell as x and the next as y and is stored at
                            // once; cells 116.5 and 39.9 give "POINT(116.5 39.9)".
                            c++;
                            String cell2;
                            cell2 = getCellAsString(row, c, evaluator);
                            if (cell2 != null) {
                                geoStringBuilder.append(GEO_TYPE_POINT + "(" + tempCell + " " + cell2.trim() + ")");
                                geoTotalTexts.add(geoStringBuilder.toString());
                                geoStringBuilder.setLength(0);
                            }
                        } else {
                            // Only column 0 is followed by a space, so the row 1, 2 adds "1.0
                            // 2.0".
                            geoStringBuilder.append(tempCell);
                            if (c == 0)
                                geoStringBuilder.append(" ");
                        }
                    }

                }
                // After LINESTRING and rows (1,2) and (3,4) the builder holds "LINESTRING(1.0
                // 2.0,3.0 4.0,", which the closing call turns into "LINESTRING(1.0 2.0,3.0 4.0)".
                // Point rows get no comma because each point was already stored.
                if (!GEO_TYPE_POINT.equals(geoType) && !isNewGeoStart
                        && geoStringBuilder.length() > rowStart)
                    geoStringBuilder.append(",");
            }
            // Closes the geometry still open when the sheet ends.
            handleGeometryOver(geoStringBuilder, geoType, geoTotalTexts);

            workbook.close();
        } catch (Exception e) {
            // Any failure makes the whole result null, not partial. This includes a line or
            // polygon keyword followed directly by another keyword, since the builder then has no
            // comma to remove.
            return null;
        }
        return geoTotalTexts;
    }

    /**
     * Replaces the trailing comma of the open line or polygon with ")" or "))", stores the text
     * and clears the builder; an open type of POINT or null changes nothing.
     */
    private static void handleGeometryOver(StringBuilder stringBuilder, String geoType, List<String> geoTotalTexts) {
        if (GEO_TYPE_POLINE.equals(geoType)) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
            stringBuilder.append(")");
            geoTotalTexts.add(stringBuilder.toString());
            stringBuilder.setLength(0);
        }
        if (GEO_TYPE_POLYGON.equals(geoType)) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
            stringBuilder.append("))");
            geoTotalTexts.add(stringBuilder.toString());
            stringBuilder.setLength(0);
        }
    }

    /**
     * Formulas are evaluated first, so a formula cell gives its result. Numbers come out as Java
     * double text (2 gives "2.0"), date-formatted numbers as dd/MM/yy, and booleans as "true" or
     * "false". Blank, error and other types give "".
     */
    protected String getCellAsString(Row row, int c, FormulaEvaluator formulaEvaluator) {
        String value = "";
        try {
            // When the cell or its evaluated value is null, the resulting NullPointerException is
            // caught and "" is returned.
            Cell cell = row.getCell(c);
            CellValue cellValue = formulaEvaluator.evaluate(cell);
            /**
             * 单元格格式：
             * CELL_TYPE_NUMERIC
             * CELL_TYPE_STRING
             * CELL_TYPE_FORMULA
             * CELL_TYPE_BLANK
             * CELL_TYPE_BOOLEAN
             * CELL_TYPE_ERROR
             */
            switch (cellValue.getCellType()) {

                case Cell.CELL_TYPE_BOOLEAN:
                    value = value + cellValue.getBooleanValue();
                    break;
                case Cell.CELL_TYPE_NUMERIC:
                    double numericValue = cellValue.getNumberValue();

                    if (HSSFDateUtil.isCellDateFormatted(cell)) {
                        double date = cellValue.getNumberValue();
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
                        value = formatter.format(HSSFDateUtil.getJavaDate(date));
                    } else {
                        //取得当前Cell的数值
                        value = value + numericValue;
                    }
                    break;
                case Cell.CELL_TYPE_STRING:
                    value = value + cellValue.getStringValue();
                    break;
                default:
                    break;
            }
        } catch (NullPointerException e) {
        }
        return value;
    }

    @Override
    public String exportFile(Context context, List<String> geoTotalTexts) {
        return null;
    }
}
