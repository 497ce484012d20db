/*
 * Holds state for LoadingDialog.animatePercent across suspension points: the typed fields keep
 * locals, result keeps the resumed value and label records where to resume. invokeSuspend sets the
 * top bit of label and re-enters animatePercent with this object.
 */
package app.loading;

import android.widget.TextView;

import coroutines.Continuation2;
import coroutinesupport.ContinuationBase;

public final class ProgressUpdateContinuation extends ContinuationBase {
    public TextView L$0;
    public int I$0;
    public int I$1;
    public long J$0;
    public long J$1;
    public float F$0;
    public Object result;
    public int label;
    public final LoadingDialog owner;
    public ProgressUpdateContinuation(LoadingDialog loadingDialog, Continuation2 continuation) {
        super(continuation);
        this.owner = loadingDialog;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoadingDialog.animatePercent(this.owner, null, 0, 0L, this);
    }
}
