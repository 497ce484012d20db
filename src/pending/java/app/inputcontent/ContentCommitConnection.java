/*
 * Wraps an InputConnection so that committed content is first offered to an InputContentCallback.
 * The commit goes on to the wrapped connection only when the callback returns false.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import content.ContentPayload;

import input.InputContentCallback;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final InputContentCallback callback;

    public ContentCommitConnection(InputConnection target, InputContentCallback callback) {
        // Passing false makes the wrapper non-mutable, so setTarget cannot replace the target
        // later.
        super(target, false);
        this.callback = callback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The platform content info is only wrapped from API 25 on
        ContentPayload info = (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null :
            new ContentPayload(
                new InputContentInfoImpl(inputContentInfo), 16);

        // The callback still runs when the info is null or the API is below 25, but then it gets a
        // null payload.
        if (callback.onCommitContent(info, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
