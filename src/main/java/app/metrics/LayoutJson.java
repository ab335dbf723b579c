/*
 * Builds JSONObjects that describe a rectangle in density-independent units, with an id string, a
 * string list and an array of child objects, and compares two such objects. init should run with a
 * Context first: before it, density comes from the system resources and windowManager is null, so
 * putDisplaySize on API 17 and up writes zero sizes. The writers use fixed keys from
 * StringDecryptor, and equalLayouts reads the same keys back to decide equality.
 */
package app.metrics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

public class LayoutJson {
    /**
     * Set only by init; while it is null, computeDisplaySize reports zero on API 17 and up.
     */
    private static WindowManager windowManager;
    /**
     * Pixels per dp; seeded from the system resources so toDp works before init, which replaces it
     * with the context's value.
     */
    static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * The four rectangle keys in the order toRectJson writes them; sameSizes compares exactly
     * these.
     */
    private static String[] sizeKeys = new String[] {
        StringDecryptor.decryptString("5d6e6cf7d8f5d234d8d90d7f206bfaf9"), StringDecryptor.decryptString("1e002f0b30a9714367ac5371e70795b0"), StringDecryptor.decryptString("04b7280f4949c554934cf16cd281129a"), StringDecryptor.decryptString("f2d08681e514b61e5a28bdd341f5f07f")
    };

    static float toDp(int pixelValue) {
        // For example, 300 px at density 2.0 gives 150.0 dp.
        return pixelValue / density;
    }

    /**
     * All four inputs are pixels converted to dp; on a JSONException the failure goes to
     * dispatcher call 268 and the partly filled object is still returned.
     */
    public static JSONObject toRectJson(int left, int top, int width, int height) {
        JSONObject rect = new JSONObject();

        try {
            rect.put(StringDecryptor.decryptString("5d6e6cf7d8f5d234d8d90d7f206bfaf9"), toDp(left));
            rect.put(StringDecryptor.decryptString("1e002f0b30a9714367ac5371e70795b0"), toDp(top));
            rect.put(StringDecryptor.decryptString("04b7280f4949c554934cf16cd281129a"), toDp(width));
            rect.put(StringDecryptor.decryptString("f2d08681e514b61e5a28bdd341f5f07f"), toDp(height));
        } catch (JSONException jSONException) {
            InvokeDispatcher.obfuscate(268, null, new Object[]{StringDecryptor.decryptString("33d4d1a697f43be83ece996a9aea72f8bae26bc153c58f361f2321d71385688a012d6d309041f092382876d7c663b0ee"), jSONException});
        }

        return rect;
    }

    public static void init(Context context) {
        // A null context leaves both density and windowManager as they were.
        if (context == null) {
            return;
        }

        density = context.getResources().getDisplayMetrics().density;
        windowManager = (WindowManager) context.getSystemService(StringDecryptor.decryptString("ab6cd90952744db628f1bb1dfedd3dd2"));
    }

    /**
     * Writes under the same keys toRectJson uses for width and height, so any sizes already in the
     * object are replaced by the display size.
     */
    public static void putDisplaySize(JSONObject layout) {
        DisplaySize size = computeDisplaySize(layout);

        try {
            layout.put(StringDecryptor.decryptString("04b7280f4949c554934cf16cd281129a"), size.width);
            layout.put(StringDecryptor.decryptString("f2d08681e514b61e5a28bdd341f5f07f"), size.height);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    /**
     * Stores under the key sameId compares; with org.json a null value removes the key, which
     * sameId then reads as "".
     */
    public static void putString(JSONObject layout, String value) {
        try {
            layout.put(StringDecryptor.decryptString("f4ed87f3b688b204d23ecaf8d3a4a2e6"), value);
        } catch (JSONException jSONException) {
            InvokeDispatcher.obfuscate(269, null, new Object[]{StringDecryptor.decryptString("e5fb6d5aab904f7c47b73957ec7039506dca27db2acfdd01512ff9d5f463038f478cf4f2f41952dc5a23464c4a0d78ab"), jSONException});
        }
    }

    /**
     * On a JSONException the key is built into the message given to dispatcher call 270.
     */
    public static void put(JSONObject layout, String key, Object value) {
        try {
            layout.put(key, value);
        } catch (JSONException jSONException) {
            InvokeDispatcher.obfuscate(270, null, new Object[]{StringDecryptor.decryptString("7e4a3181578ad046ae0e69566f119460ce9c3ad95ab3e9e4a65b5916db8dff1d133d3c7282839c62926b236e775fb93d") + key + StringDecryptor.decryptString("d2ec447a19697eaf2582b316135cd00e"), jSONException});
        }
    }

    /**
     * Copies the list in order; an empty list still stores an empty array, and a null list throws
     * NullPointerException before anything is written.
     */
    public static void putStringArray(JSONObject layout, List<String> value) {
        JSONArray jsonArray = new JSONArray();
        for (String string : value) {
            jsonArray.put(string);
        }

        try {
            layout.put(StringDecryptor.decryptString("d7a7bb58553044c921d51e5731ba5781e769b5ea958e8165231b12e316b2a862"), jsonArray);
        } catch (JSONException jSONException) {
            InvokeDispatcher.obfuscate(271, null, new Object[]{StringDecryptor.decryptString("e5fb6d5aab904f7c47b73957ec7039501df4ca2e2435f35c3722265a678ad6e9e1747cc409a5495575b8f57b9420ae6d"), jSONException});
        }
    }

    /**
     * The child array is created on the first call and reused later, so children keep insertion
     * order; two calls leave an array of length 2.
     */
    public static void appendToArray(JSONObject layout, JSONObject object) {
        try {
            JSONArray jsonArray = layout.optJSONArray(StringDecryptor.decryptString("dea3986f4a45440fb1b8cfad90acc2df"));
            if (jsonArray == null) {
                jsonArray = new JSONArray();
                layout.put(StringDecryptor.decryptString("dea3986f4a45440fb1b8cfad90acc2df"), jsonArray);
            }

            jsonArray.put(object);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    /**
     * Two absent arrays match; one absent and one present never do.
     */
    private static boolean sameLength(JSONArray a, JSONArray b) {
        if (a == null && b == null) {
            return true;
        }
        if (a != null && b != null) {
            return a.length() == b.length();
        }
        return false;
    }

    /**
     * optDouble yields NaN for a missing key, and NaN != NaN is true, so an object lacking any
     * size key never equals another object, not even itself.
     */
    private static boolean sameSizes(JSONObject firstLayout, JSONObject secondLayout) {
        for (String sizeKey : sizeKeys) {
            if (firstLayout.optDouble(sizeKey) != secondLayout.optDouble(sizeKey)) {
                return false;
            }
        }

        return true;
    }

    /**
     * A missing id reads as "", so two objects without ids match each other and also match an id
     * of "".
     */
    private static boolean sameId(JSONObject firstLayout, JSONObject secondLayout) {
        return firstLayout.optString(StringDecryptor.decryptString("f4ed87f3b688b204d23ecaf8d3a4a2e6"), "").equals(secondLayout.optString(StringDecryptor.decryptString("f4ed87f3b688b204d23ecaf8d3a4a2e6"), ""));
    }

    private static boolean sameStringArrays(JSONObject firstObject, JSONObject secondObject) {
        JSONArray a = firstObject.optJSONArray(StringDecryptor.decryptString("d7a7bb58553044c921d51e5731ba5781e769b5ea958e8165231b12e316b2a862"));
        JSONArray b = secondObject.optJSONArray(StringDecryptor.decryptString("d7a7bb58553044c921d51e5731ba5781e769b5ea958e8165231b12e316b2a862"));
        if (a == null && b == null) {
            return true;
        }
        // Past this check both arrays exist with equal length, so the loop can index both safely.
        if (!sameLength(a, b)) {
            return false;
        }
        for (int i = 0; i < a.length(); i++) {
            // Entries that are missing read as "" through the fallback.
            if (!a.optString(i, "").equals(b.optString(i, ""))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Child pairs at the same index are passed to dispatcher call 272, and the first false result
     * ends the comparison.
     */
    private static boolean sameObjectArrays(JSONObject lhs, JSONObject rhs) {
        JSONArray a = lhs.optJSONArray(StringDecryptor.decryptString("dea3986f4a45440fb1b8cfad90acc2df"));
        JSONArray b = rhs.optJSONArray(StringDecryptor.decryptString("dea3986f4a45440fb1b8cfad90acc2df"));
        if (a == null && b == null) {
            return true;
        }
        if (!sameLength(a, b)) {
            return false;
        }
        for (int i = 0; i < a.length(); i++) {
            if (!(boolean) InvokeDispatcher.obfuscate(272, null, new Object[]{a.optJSONObject(i), b.optJSONObject(i)})) {
                return false;
            }
        }

        return true;
    }

    private static DisplaySize computeDisplaySize(JSONObject object) {
        float totalWidth = 0.0f;
        float totalHeight = 0.0f;

        // From API 17 the size is the full physical display size from getRealSize, converted to
        // dp.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if(windowManager != null) {
                Point size = new Point(0, 0);
                windowManager.getDefaultDisplay().getRealSize(size);
                totalWidth = toDp(size.x);
                totalHeight = toDp(size.y);
            }
        } else {
            // Before API 17 the size is the furthest extent of the entries in the array.
            JSONArray array = object.optJSONArray(StringDecryptor.decryptString("dea3986f4a45440fb1b8cfad90acc2df"));
            if(array != null) {
                int len = array.length();
                for(int i = 0; i < len; i++) {
                    JSONObject value = array.optJSONObject(i);
                    if(value != null) {
                        double x = value.optDouble(StringDecryptor.decryptString("5d6e6cf7d8f5d234d8d90d7f206bfaf9"));
                        double y = value.optDouble(StringDecryptor.decryptString("1e002f0b30a9714367ac5371e70795b0"));
                        double w = value.optDouble(StringDecryptor.decryptString("04b7280f4949c554934cf16cd281129a"));
                        double h = value.optDouble(StringDecryptor.decryptString("f2d08681e514b61e5a28bdd341f5f07f"));

                        // For example, children with x 10, width 100 and x 50, width 80 give
                        // max(110, 130) = 130. Totals start at 0, so negative extents leave 0,
                        // while a child missing a key makes Math.max return NaN.
                        totalWidth = Math.max(totalWidth, (float)(x + w));
                        totalHeight = Math.max(totalHeight, (float)(y + h));
                    }
                }
            }
        }

        return new DisplaySize(totalWidth, totalHeight);
    }

    public static boolean equalLayouts(@NonNull JSONObject a, @Nullable JSONObject b) {
        // Despite the annotations, both arguments are tested: two nulls are equal and one null is
        // not.
        if (a == null && b == null) {
            return true;
        }
        if (a != null && b != null) {
            // The tests short-circuit in this order, so the size comparison decides first and
            // later arrays are read only when earlier parts match.
            return sameSizes(a, b) && sameId(a, b) && sameStringArrays(a, b) && sameObjectArrays(a, b);
        }

        return false;
    }

}
