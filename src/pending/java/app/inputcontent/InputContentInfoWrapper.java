/*
 * Hides an input content item's URIs, description and permission request behind one interface, and
 * gives access to the object behind them.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoWrapper {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    /**
     * Returns the wrapped platform object.
     */
    public Object getUnderlying();
}
