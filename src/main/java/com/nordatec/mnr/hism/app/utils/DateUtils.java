/*
 * Builds the option lists for year, month and day pickers as OptionVo pairs, where the name
 * carries a Chinese unit suffix and the value is the bare number. The year list begins with the
 * entry "不详", for which the day calculation returns no options.
 */
package com.nordatec.mnr.hism.app.utils;

import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateUtils {
    /**
     * The year must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
     * An empty year, an empty month or "不详" returns an empty list.
     */
    public static List<OptionVo> calculateDaysByYearAndMonth(String selectedYear, String selectedMonth) {
        if (StringUtils.isEmpty(selectedYear))
            return new ArrayList<OptionVo>();
        if (StringUtils.isEmpty(selectedMonth))
            return new ArrayList<OptionVo>();
        if ("不详".equals(selectedYear))
            return new ArrayList<OptionVo>();
        int i_year = Integer.valueOf(selectedYear);
        int days = 0;
        if ("2".equals(selectedMonth)) {
            // Leap-year rule: a year divisible by 400 gets 29 days, one divisible by 100 but not
            // by 400 gets 28, and any other multiple of 4 gets 29.
            if ((i_year % 400 == 0) || (i_year % 4 == 0 && i_year % 100 != 0)) {
                days = 29;
            } else {
                days = 28;
            }
        } else if ("1,3,5,7,8,10,12".indexOf(selectedMonth) >= 0) {
            days = 31;
        } else {
            days = 30;
        }
        List<OptionVo> optionsVos = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            String name = (i+1) + "日";
            String value = (i+1) + "";
            optionsVos.add(new OptionVo(name, value));
        }

        return optionsVos;
    }

    public static List<OptionVo> initYearsOption() {
        // The year comes from the device clock. If it reads year Y, the list runs from Y down to
        // Y-99, giving 101 entries in total with the "不详" entry first.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        Date date = new Date();

        String currentYears = sdf.format(date);

        int i_years = Integer.valueOf(currentYears);

        List<OptionVo> optionsVos = new ArrayList<>();
        // The value equals the name here so that calculateDaysByYearAndMonth can recognise this
        // entry.
        optionsVos.add(new OptionVo("不详", "不详"));
        for (int i = 0; i < 100; i++) {
            String name = (i_years - i) + "年";
            String value = (i_years - i)+ "";
            optionsVos.add(new OptionVo(name, value));
        }
        return optionsVos;
    }

    public static List<OptionVo> initMonthOption() {
        List<OptionVo> optionsVos = new ArrayList<>();
        // The values "1".."12" carry no leading zero, which the month matching above depends on.
        for (int i = 0; i < 12; i++) {
            String name = (i+1) + "月";
            String value = (i+1) + "";
            optionsVos.add(new OptionVo(name, value));
        }
        return optionsVos;
    }

}
