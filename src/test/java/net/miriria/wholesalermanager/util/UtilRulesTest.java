/*
 * Checks, under Robolectric, two helpers. ShaPreUtil keeps strings and ints and answers missing or
 * unsupported keys with defaults. DateTimeUtil.getThisMonth gives the current month as a "first
 * day - last day" span.
 */
package net.miriria.wholesalermanager.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Rules that the login, splash and the statistics periods rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void preferencesKeepTypesAndGiveDefaultsForMissingKeys() {
        Application app = RuntimeEnvironment.getApplication();
        ShaPreUtil pre = ShaPreUtil.newInstance(app);
        pre.put("Token", "abc");
        pre.put("SC", 1);
        // A long is stored under its own key, and the test expects getInt on that key to give -1,
        // as for a key never written.
        pre.put("Unsupported", 2L);
        assertEquals("abc", pre.getString("Token"));
        assertEquals(1, pre.getInt("SC"));
        assertEquals(-1, pre.getInt("Unsupported"));
        pre.remove("Token");
        // After remove, a string key reads as the empty string, not null.
        assertEquals("", pre.getString("Token"));
        assertEquals(-1, pre.getInt("Missing"));
        assertFalse(pre.getBoolean("Missing"));
    }

    @Test
    public void thisMonthSpansFirstToLastDay() {
        Calendar cal = Calendar.getInstance();
        String[] span = DateTimeUtil.getThisMonth().split(" - ");
        // Calendar.MONTH counts from 0, so 1 is added; "%02d" pads it, e.g. March gives "2024-03-"
        // for a 2024 calendar.
        String month = String.format("%04d-%02d-", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
        assertEquals(month + "01", span[0]);
        // getActualMaximum gives 28 to 31 for this month, always two digits, so no padding is
        // needed on the last day.
        assertEquals(month + cal.getActualMaximum(Calendar.DAY_OF_MONTH), span[1]);
    }
}
