// Stand-in for the User Messaging Platform (ConsentForm), not the real library.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
