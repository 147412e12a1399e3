package app.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the upload's answer is read: success needs all three signs, the config id falls back to -1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseParserTest {

    private final ResponseParser parser = new ResponseParser();

    @Test
    public void successNeedsStatus200NoErrorAndALength() throws Exception {
        assertTrue(parser.isSuccessResponse("", new JSONObject("{\"status\":200,\"length\":3}")));
        assertFalse(parser.isSuccessResponse("", new JSONObject("{\"status\":200}")));
        assertFalse(parser.isSuccessResponse("timeout", new JSONObject("{\"status\":200,\"length\":3}")));
        assertFalse(parser.isSuccessResponse("", parser.parseOrEmpty("not json")));
    }

    @Test
    public void serverTimeIsTheConfigIdOrMinusOne() throws Exception {
        assertEquals(42L, parser.getServerTime(new JSONObject("{\"configId\":42}")));
        assertEquals(-1L, parser.getServerTime(new JSONObject("{\"configId\":0}")));
        assertEquals(-1L, parser.getServerTime(new JSONObject("{}")));
        assertTrue(parser.getTasks(new JSONObject("{}")).isEmpty());
    }
}
