// Stand-in for the PrineRel ad-mediation SDK core (PrineRelUtil), not the real library.
package prinerel.sdk.base;

import android.content.res.Resources;

public final class PrineRelUtil {
    private PrineRelUtil() {
    }

    public static int getDip(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
