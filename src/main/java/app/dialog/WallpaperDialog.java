package app.dialog;

import android.content.Context;

import app.dispatch.ClickDispatcher;
import app.ui2.BaseDialog;

import com.jaltarex.livewallpapers.databinding.DialogRatingBinding;

import kotlin.jvm.functions.Function1;

/**
 * One dialog class with three layouts chosen by mode: 0 for rating, 1 for save-and-apply with
 * PresetDialogContext, 2 for save-and-back with PresetMenuContext.
 * <p>
 * Only mode 0 (rating, opened from settings) is here yet: modes 1 and 2 come with the editor, from
 * the whole first-commit file in src/pending/java/app/dialog.
 */
public final class WallpaperDialog extends BaseDialog {
    public static final int RATING_MODE;
    public final int mode;
    /**
     * The listeners cast ctx by mode, so mode 1 needs a PresetDialogContext and mode 2 a
     * PresetMenuContext. In mode 0 it is what the rating hands its feedback to.
     */
    public Object ctx;

    static {
        RATING_MODE = 0;
    }

    public WallpaperDialog(Context context) {
        super(context);
        mode = 0;
    }

    @Override
    public final Function1 createBindingInflater() {
        // This switch must choose the same layout as setupViews, because setupViews casts
        // getBinding() to that layout's binding type.
        switch (mode) {
            case 0:
                return new RatingInflater();
            default:
                throw new IllegalStateException("WallpaperDialog mode " + mode + " comes with the editor");
        }
    }

    @Override
    public final void setupViews() {
        switch (mode) {
            case 0:
                {
                    DialogRatingBinding binding = (DialogRatingBinding) getBinding();
                    ClickDispatcher listener = new ClickDispatcher(this, 7);
                    binding.tvSubmit.setOnClickListener(listener);
                    return;
                }
        }
    }
}
