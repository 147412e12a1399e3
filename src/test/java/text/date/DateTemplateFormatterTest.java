package text.date;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class DateTemplateFormatterTest {
    @Test
    public void expandsDayTemplateAndLeavesOtherTextAlone() {
        DateTemplateFormatter formatter = new DateTemplateFormatter("yyyy-MM-dd");
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, -3);
        String want = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(expected.getTime());
        assertEquals(want, formatter.invoke("#Today-3#"));
        assertEquals("no template here", formatter.invoke("no template here"));
    }
}
