// Stand-in for AndroidX ViewBinding (ViewBinding), not the real library.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
