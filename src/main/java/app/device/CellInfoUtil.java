/*
 * Both public getters go through one private lookup that keeps the cell location only when it is a
 * GSM one, so a device with no location or with a location of another kind yields -1 instead of
 * failing on a cast.
 */
package app.device;

import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

/**
 * Reads the GSM cell of the device; -1 where there is none.
 */
public final class CellInfoUtil {

    private CellInfoUtil() {
    }

    public static final int getCellId(TelephonyManager telephonyManager) {
        GsmCellLocation location = gsmCellLocation(telephonyManager);
        return location != null ? location.getCid() : -1;
    }

    public static final int getLocationAreaCode(TelephonyManager telephonyManager) {
        GsmCellLocation location = gsmCellLocation(telephonyManager);
        return location != null ? location.getLac() : -1;
    }

    /**
     * The instanceof test is also false for a null location, so this one check covers both the
     * missing case and the non-GSM case.
     */
    private static GsmCellLocation gsmCellLocation(TelephonyManager telephonyManager) {
        CellLocation location = telephonyManager.getCellLocation();
        return location instanceof GsmCellLocation ? (GsmCellLocation) location : null;
    }
}
