// Stand-in for the PrineRel ad-mediation SDK core (PrineRelLog), not the real library.
package prinerel.sdk.base;

import android.util.Log;

public final class PrineRelLog {
    private PrineRelLog() {
    }

    public static void log(String message) {
        Log.d("PrineRel", String.valueOf(message));
    }
}
