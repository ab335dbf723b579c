package vendor.ads.measurement.sdk.core.ref;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds a view without keeping it alive.
 */
public final class ViewRef extends WeakReference<View> {

    public ViewRef(View view) {
        // get() gives null once the view has been collected.
        super(view);
    }
}
