/*
 * Tests LayoutJson's rectangle and display-size values under xhdpi, its put helpers, its layout
 * equality, and the device info JSON. The value lists are read in key order, so the tests depend
 * on each JSON object keeping its insertion order.
 */
package app.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LayoutJsonTest {

    private static List<Object> values(JSONObject json) throws Exception {
        List<Object> values = new ArrayList<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            values.add(json.get(keys.next()));
        }
        return values;
    }

    @Test
    public void rectIsInDensityIndependentUnitsAndTakesTheDisplaySize() throws Exception {
        LayoutJson.init(RuntimeEnvironment.getApplication());
        JSONObject rect = LayoutJson.toRectJson(10, 20, 30, 40);
        // 10, 20, 30 and 40 pixels, each divided by 2, give 5, 10, 15 and 20.
        assertEquals(List.of(5.0, 10.0, 15.0, 20.0), values(rect));
        // init asks for the window manager under its hidden name, finds none, and so the size is 0 x 0.
        LayoutJson.putDisplaySize(rect);
        // The width and height keys are overwritten in place, so they keep their positions but
        // drop to 0.
        assertEquals(List.of(5.0, 10.0, 0.0, 0.0), values(rect));
    }

    @Test
    public void putHelpersAddTheirEntries() throws Exception {
        JSONObject json = new JSONObject();
        LayoutJson.put(json, "key", "value");
        // A NaN value adds no entry, so only the string is written.
        LayoutJson.put(json, "nan", Double.NaN);
        assertEquals("{\"key\":\"value\"}", json.toString());
        LayoutJson.putString(json, "id");
        LayoutJson.putStringArray(json, List.of("a", "b"));
        JSONObject entry = LayoutJson.toRectJson(0, 0, 1, 1);
        // Appending the same rectangle twice gives an array of two equal entries.
        LayoutJson.appendToArray(json, entry);
        LayoutJson.appendToArray(json, entry);
        List<Object> values = values(json);
        assertEquals(List.of("value", "id"), values.subList(0, 2));
        assertEquals("[\"a\",\"b\"]", values.get(2).toString());
        assertEquals("[" + entry + "," + entry + "]", values.get(3).toString());
    }

    @Test
    public void layoutsAreEqualOnlyWhenEveryPartIs() {
        JSONObject a = LayoutJson.toRectJson(1, 2, 3, 4);
        JSONObject b = LayoutJson.toRectJson(1, 2, 3, 4);
        // Two nulls are equal, but a null and an object are not.
        assertTrue(LayoutJson.equalLayouts(null, null));
        assertFalse(LayoutJson.equalLayouts(a, null));
        assertTrue(LayoutJson.equalLayouts(a, b));
        assertFalse(LayoutJson.equalLayouts(a, LayoutJson.toRectJson(1, 2, 3, 5)));
        // Two empty objects are not equal layouts.
        assertFalse(LayoutJson.equalLayouts(new JSONObject(), new JSONObject()));

        LayoutJson.putString(a, "id");
        // Ids and string arrays must both be present and match before two layouts are equal.
        assertFalse(LayoutJson.equalLayouts(a, b));
        LayoutJson.putString(b, "id");
        LayoutJson.putStringArray(a, List.of("x"));
        assertFalse(LayoutJson.equalLayouts(a, b));
        LayoutJson.putStringArray(b, List.of("y"));
        assertFalse(LayoutJson.equalLayouts(a, b));
        LayoutJson.putStringArray(b, List.of("x"));
        assertTrue(LayoutJson.equalLayouts(a, b));

        JSONObject first = LayoutJson.toRectJson(0, 0, 1, 1);
        JSONObject second = LayoutJson.toRectJson(0, 0, 2, 2);
        LayoutJson.appendToArray(a, first);
        assertFalse(LayoutJson.equalLayouts(a, b));
        LayoutJson.appendToArray(a, second);
        LayoutJson.appendToArray(b, second);
        LayoutJson.appendToArray(b, first);
        // Appended entries are compared in order, so the same two rectangles in reversed order do
        // not match.
        assertFalse(LayoutJson.equalLayouts(a, b));
    }

    @Test
    public void deviceInfoNamesTheDeviceItsSdkAndPlatform() throws Exception {
        assertEquals(List.of(DeviceInfo.getDeviceName(), DeviceInfo.getSdkVersion(), DeviceInfo.getPlatform()),
                values(DeviceInfo.getInfoJson()));
        // The SDK version is reported as the string "35" under this runner.
        assertEquals("35", DeviceInfo.getSdkVersion());
    }
}
