/*
 * Converts between WKT strings and .xls sheets with jxl, using one layout in both directions: a
 * row whose first cell is POINT, LINESTRING or POLYGON starts a geometry, and the rows below it
 * hold x in column 0 and y in column 1. exportFile writes this layout to a new workbook.
 * parserObject reads it back row by row, keeping the current type and a StringBuilder with the
 * open geometry. handleGeometryOver closes that geometry when a new type row or the end of the
 * sheet is reached. parserFile is inherited, so parsing runs locally.
 */
package com.nordatec.mnr.hism.app.iexmport.parser;

import android.content.Context;

import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Cell;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import me.jessyan.art.mvp.Message;

/**
 * @功能描述：excel数据解析
 */

public class ExcelGeoParser extends GeoParser {
    private static final String GEO_TYPE_POINT = "POINT";
    private static final String GEO_TYPE_POLINE = "LINESTRING";
    private static final String GEO_TYPE_POLYGON = "POLYGON";

    public ExcelGeoParser(Message msg) {
        super(msg);
    }

    @Override
    public String exportFile(Context context, List<String> wktList) {
        try {
            // 打开文件
            File file = new File(Config.getExportPath(context) + File.separator + System.currentTimeMillis() + ".xls");
            if (!file.exists()) {
                //创建文件
                file.createNewFile();
            }
            //创建workbook
            WritableWorkbook workbook = Workbook.createWorkbook(file);
            // 创建sheet
            WritableSheet sheet = workbook.createSheet("空间信息", 0);
            // 填充数据
            int curRowNum = 0;
            for (int i=0;i<wktList.size();i++) {
                String obj = wktList.get(i);
                // Strips brackets and type keywords to leave the bare coordinate list, e.g.
                // "POLYGON((1 2, 3 4))" gives "1 2, 3 4".
                String strCoordinates = obj.replace("(", "").replace(")", "").replace("POLYGON", "").replace("LINESTRING", "").replace("POINT", "").trim();
                if (obj.startsWith("POLYGON")) {
                    Label label = new Label(0, curRowNum, GEO_TYPE_POLYGON);
                    sheet.addCell(label);
                } else if (obj.startsWith("LINESTRING")) {
                    Label label = new Label(0, curRowNum, GEO_TYPE_POLINE);
                    sheet.addCell(label);
                } else if (obj.startsWith("POINT")) {
                    Label label = new Label(0, curRowNum, GEO_TYPE_POINT);
                    sheet.addCell(label);
                }
                // The row counter advances even when the prefix matches none of the three types,
                // leaving that row blank.
                curRowNum++;
                // Each comma-separated pair becomes one row: " 3 4" loses its leading space and
                // splits into x "3" and y "4". The example above therefore writes a POLYGON row,
                // then rows 1|2 and 3|4.
                String[] coordinates = strCoordinates.split(",");
                for (int j=0;j<coordinates.length;j++) {
                    if (coordinates[j].startsWith(" ")) {
                        coordinates[j] = coordinates[j].replaceFirst(" ", "");
                    }
                    String[] coordinate = coordinates[j].split(" ");
                    Label xlabel = new Label(0, curRowNum, coordinate[0]);
                    sheet.addCell(xlabel);
                    Label ylabel = new Label(1, curRowNum, coordinate[1]);
                    sheet.addCell(ylabel);
                    curRowNum++;
                }
            }
            // 写入文件
            workbook.write();
            //关闭workbook
            workbook.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public List<String> parserObject(Context context, File file) {
        Workbook workbook = null;
        Sheet sheet;
        try {
            InputStream stream = new FileInputStream(file);
            workbook = Workbook.getWorkbook(stream);
        } catch (Exception e) {
        }
        // Only the first sheet is read, each row left to right until an empty cell or a type cell
        // ends it.
        sheet = workbook.getSheet(0);
        String lastGeometryType = null;
        StringBuilder buffer = new StringBuilder();
        final List<String> wktList = new ArrayList<>();
        boolean isGeoGIGN = false;
        for (int i = 0; i < sheet.getRows(); i++) {
            int rowStart = buffer.length();
            for (int j = 0; j < sheet.getColumns(); j++) {
                Cell cell = sheet.getCell(j, i);
                String strContent;
                // Numeric cells are read through their double value, so a cell holding 116 becomes
                // "116.0"; other cells use their trimmed text.
                if (cell instanceof NumberCell) {
                    NumberCell numberCell = (NumberCell) cell;
                    strContent = String.valueOf(numberCell.getValue());
                } else {
                    strContent = cell.getContents().trim();
                }
                if (StringUtils.isEmpty(strContent)) {
                    break;
                }
                if (GEO_TYPE_POINT.equals(strContent)) {
                    //空间数据类型为Point, 此种类型无关联数据行
                    handleGeometryOver(buffer, lastGeometryType, wktList);
                    lastGeometryType = GEO_TYPE_POINT;
                    break;
                } else if (GEO_TYPE_POLINE.equals(strContent)) {
                    //空间数据类型为polyline
                    //处理上一条记录
                    handleGeometryOver(buffer, lastGeometryType, wktList);
                    //处理当前节点
                    lastGeometryType = GEO_TYPE_POLINE;
                    buffer.append(GEO_TYPE_POLINE + "(");
                    isGeoGIGN = true;
                    break;
                } else if (GEO_TYPE_POLYGON.equals(strContent)) {
                    //空间数据类型为polygon
                    //处理上一条记录
                    handleGeometryOver(buffer, lastGeometryType, wktList);
                    //处理当前节点
                    lastGeometryType = GEO_TYPE_POLYGON;
                    buffer.append(GEO_TYPE_POLYGON + "((");
                    isGeoGIGN = true;
                    break;
                } else if (StringUtils.isEmpty(lastGeometryType)) {
                    break;
                } else {
                    isGeoGIGN = false;
                }
                if (GEO_TYPE_POINT.equals(lastGeometryType)) {
                    String strContent1;
                    // Reads the next column as y and moves j past it. A row 5|6 under POINT gives
                    // "POINT(5.0 6.0)", which is stored at once, and the buffer is emptied.
                    Cell cell1 = sheet.getCell(++j, i);
                    if (cell1 instanceof NumberCell) {
                        NumberCell numberCell = (NumberCell) cell1;
                        strContent1 = String.valueOf(numberCell.getValue());
                    } else {
                        strContent1 = cell1.getContents().trim();
                    }
                    if (cell1 != null) {
                        buffer.append(GEO_TYPE_POINT + "(" + strContent + " " + strContent1.trim() + ")");
                        wktList.add(buffer.toString());
                        buffer.setLength(0);
                    }
                } else {
                    // Line and polygon vertices build up as "x y", with the space only after
                    // column 0, so row 1|2 appends "1.0 2.0".
                    buffer.append(strContent);
                    if (j == 0) {
                        buffer.append(" ");
                    }
                }
            }
            // A comma follows each vertex row, but not a type row, because isGeoGIGN is true right
            // after a type row, nor a row that added nothing. handleGeometryOver later removes the
            // last comma.
            if (!GEO_TYPE_POINT.equals(lastGeometryType) && !isGeoGIGN && buffer.length() > rowStart) {
                buffer.append(",");
            }
        }
        //处理最后一条记录
        handleGeometryOver(buffer, lastGeometryType, wktList);
        workbook.close();
        // Rows LINESTRING, 1|2, 3|4 grow the buffer to "LINESTRING(1.0 2.0,3.0 4.0,", which the
        // final close turns into "LINESTRING(1.0 2.0,3.0 4.0)".
        return wktList;
    }

    /**
     * Deletes the last comma, appends ")" for LINESTRING or "))" for POLYGON, adds the text to
     * wktList and clears buffer. POINT and null change nothing, because points are stored as soon
     * as they are read.
     */
    private static void handleGeometryOver(StringBuilder buffer, String lastGeometryType, List<String> wktList) {
        if (GEO_TYPE_POLINE.equals(lastGeometryType)) {
            buffer.deleteCharAt(buffer.lastIndexOf(","));
            buffer.append(")");
            wktList.add(buffer.toString());
            //清空buffer
            buffer.setLength(0);
        }
        if (GEO_TYPE_POLYGON.equals(lastGeometryType)) {
            buffer.deleteCharAt(buffer.lastIndexOf(","));
            buffer.append("))");
            wktList.add(buffer.toString());
            //清空buffer
            buffer.setLength(0);
        }
    }
}
