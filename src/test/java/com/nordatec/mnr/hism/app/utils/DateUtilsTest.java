package com.nordatec.mnr.hism.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

/**
 * The building-date pickers of the survey forms: the day list follows the month and the Gregorian leap rule,
 * and the year list starts with "不详" (unknown, which offers no days) before the current year.
 */
public class DateUtilsTest {

    @Test
    public void dayListFollowsMonthAndLeapYearAndUnknownYearHasNone() {
        // 2000 is divisible by 400, so it keeps 29 February; 1900 is a century year not divisible
        // by 400, so it has 28.
        assertEquals(29, DateUtils.calculateDaysByYearAndMonth("2000", "2").size());
        assertEquals(28, DateUtils.calculateDaysByYearAndMonth("1900", "2").size());
        assertEquals(29, DateUtils.calculateDaysByYearAndMonth("2024", "2").size());
        assertEquals(31, DateUtils.calculateDaysByYearAndMonth("2023", "12").size());
        assertEquals(30, DateUtils.calculateDaysByYearAndMonth("2023", "11").size());
        assertEquals(30, DateUtils.calculateDaysByYearAndMonth("2023", "4").size());
        List<OptionVo> january = DateUtils.calculateDaysByYearAndMonth("2023", "1");
        assertEquals(31, january.size());
        // Index 30 is the 31st day: the label carries the "日" suffix and the value is the bare day
        // number.
        assertEquals("31日", january.get(30).getLabel());
        assertEquals("31", january.get(30).getValue());
        // Neither the "不详" year nor an empty month throws; both give an empty day list.
        assertTrue(DateUtils.calculateDaysByYearAndMonth("不详", "3").isEmpty());
        assertTrue(DateUtils.calculateDaysByYearAndMonth("2023", "").isEmpty());

        List<OptionVo> years = DateUtils.initYearsOption();
        // 101 entries: "不详" first, then 100 year entries with the current year at index 1.
        assertEquals(101, years.size());
        assertEquals("不详", years.get(0).getValue());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), years.get(1).getValue());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", years.get(1).getLabel());
    }
}
