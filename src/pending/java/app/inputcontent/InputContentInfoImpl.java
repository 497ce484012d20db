/*
 * Adapts the platform InputContentInfo to InputContentInfoWrapper by passing every call to one
 * held instance. getUnderlying returns that instance for APIs that need the platform object.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements InputContentInfoWrapper {

    public final InputContentInfo info;

    /**
     * Creates a new platform {@link InputContentInfo} from the given values.
     */
    public InputContentInfoImpl(Uri contentUri,
                 ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    public InputContentInfoImpl(Object inputContentInfo) {
        // The cast throws ClassCastException for any other type; ContentCommitConnection passes
        // the platform object only on API 25 and later.
        info = (InputContentInfo) inputContentInfo;
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }

    @Override
    public Object getUnderlying() {
        return info;
    }
}
