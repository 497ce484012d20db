// Modes 1 and 2 (the save dialogs) of app/dialog/WallpaperDialog, waiting here for the editor; mode 0
// (rating) already builds in src/main. Merge the two when the editor comes.
package app.dialog;

import android.content.Context;

import androidx.fragment.app.m0_2;

import app.dispatch.ClickDispatcher;
import app.ui2.BaseDialog;
import app.wallpaper.ui.PresetDialogContext;
import app.wallpaper.ui.PresetMenuContext;

import databinding.DialogRatingBinding;
import databinding.DialogSaveApplyBinding;
import databinding.DialogSaveBackBinding;

/**
 * One dialog class with three layouts chosen by mode: 0 for rating, 1 for save-and-apply with
 * PresetDialogContext, 2 for save-and-back with PresetMenuContext.
 */
public final class WallpaperDialog extends BaseDialog {
    public static final int RATING_MODE;
    public final int mode;
    /**
     * The listeners cast ctx by mode, so mode 1 needs a PresetDialogContext and mode 2 a
     * PresetMenuContext. In mode 0 ctx stays null.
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
    public final ff.b_2 createBindingInflater() {
        // This switch must choose the same layout as setupViews, because setupViews casts
        // getBinding() to that layout's binding type.
        switch (mode) {
            case 0:
                return DialogRatingInflater.instance;
            case 1:
                return DialogSaveApplyInflater.instance;
            // Covers mode 2, the only other value any constructor sets.
            default:
                return DialogSaveBackInflater.instance;
        }
    }

    @Override
    public final void setupViews() {
        switch (mode) {
            case 0:
                {
                    DialogRatingBinding binding = (DialogRatingBinding) getBinding();
                    ClickDispatcher listener = new ClickDispatcher(this, 7);
                    binding.tvRatingLabel.setOnClickListener(listener);
                    return;
                }
            case 1:
                {
                    DialogSaveApplyBinding binding = (DialogSaveApplyBinding) getBinding();
                    // Mode 0 saves the preset. Mode 1 sends the apply click event.
                    DialogActionListener applyListener = new DialogActionListener(this, 0);
                    binding.btnSaveAndApply.setOnClickListener(applyListener);
                    DialogSaveApplyBinding binding1 = (DialogSaveApplyBinding) getBinding();
                    DialogActionListener homeListener = new DialogActionListener(this, 1);
                    binding1.btnInterHome.setOnClickListener(homeListener);
                    return;
                }
            default:
                {
                    DialogSaveBackBinding binding = (DialogSaveBackBinding) getBinding();
                    DialogPreviewListener applyListener = new DialogPreviewListener(this, 0);
                    binding.btnSaveAndApply.setOnClickListener(applyListener);
                    DialogSaveBackBinding binding1 = (DialogSaveBackBinding) getBinding();
                    DialogPreviewListener homeListener = new DialogPreviewListener(this, 1);
                    binding1.btnInterHome.setOnClickListener(homeListener);
                    return;
                }
        }
    }

    public WallpaperDialog(m0_2 fragment, PresetDialogContext ctx) {
        super(fragment);
        mode = 1;
        this.ctx = ctx;
    }

    public WallpaperDialog(m0_2 fragment, PresetMenuContext ctx) {
        super(fragment);
        mode = 2;
        this.ctx = ctx;
    }
}
