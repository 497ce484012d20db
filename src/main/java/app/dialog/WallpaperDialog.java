/*
 * One dialog class that shows one of three layouts, chosen by the constructor that built it. The
 * Context constructor gives mode 0 (rating), the PresetDialogContext one gives mode 1 (save and
 * apply), and the PresetMenuContext one gives mode 2 (save and back). createBindingInflater and
 * setupViews switch on the same final mode with the same cases, so the binding that gets inflated
 * always matches the cast in setupViews. Mode 0 sends its submit button to ClickDispatcher action
 * 7. Modes 1 and 2 give their buttons to DialogActionListener and DialogPreviewListener, which
 * read ctx.
 */
package app.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.dispatch.ClickDispatcher;
import app.ui2.BaseDialog;
import app.wallpaper.ui.PresetDialogContext;
import app.wallpaper.ui.PresetMenuContext;

import com.jaltarex.livewallpapers.databinding.DialogRatingBinding;
import com.jaltarex.livewallpapers.databinding.DialogSaveApplyBinding;
import com.jaltarex.livewallpapers.databinding.DialogSaveBackBinding;

import kotlin.jvm.functions.Function1;

public final class WallpaperDialog extends BaseDialog {
    /**
     * Equal to the mode that the Context constructor sets.
     */
    public static final int RATING_MODE;
    /**
     * Final and set only in the constructors. Both switches send any value other than 0 or 1 to
     * the save-and-back layout.
     */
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
        // Leaves ctx null; because the field is public and not final, it can be assigned after
        // construction.
        mode = 0;
    }

    @Override
    public final Function1 createBindingInflater() {
        switch (mode) {
            case 0:
                return new RatingInflater();
            case 1:
                return new SaveApplyInflater();
            default:
                return new SaveBackInflater();
        }
    }

    @Override
    public final void setupViews() {
        switch (mode) {
            case 0:
                {
                    DialogRatingBinding binding = (DialogRatingBinding) getBinding();
                    binding.tvSubmit.setOnClickListener(new ClickDispatcher(this, 7));
                    return;
                }
            case 1:
                {
                    DialogSaveApplyBinding binding = (DialogSaveApplyBinding) getBinding();
                    // Mode 0 saves and then closes the dialog; mode 1 shows the apply ad and then
                    // closes it.
                    binding.tvSaveApply.setOnClickListener(new DialogActionListener(this, 0));
                    binding.tvApplyNow.setOnClickListener(new DialogActionListener(this, 1));
                    return;
                }
            default:
                {
                    DialogSaveBackBinding binding = (DialogSaveBackBinding) getBinding();
                    binding.tvSaveBack.setOnClickListener(new DialogPreviewListener(this, 0));
                    binding.tvBackNow.setOnClickListener(new DialogPreviewListener(this, 1));
                    return;
                }
        }
    }

    /**
     * Java picks the overload from the ctx type, so a dialog in mode 1 can only be built here with
     * a PresetDialogContext, and the cast in DialogActionListener holds.
     */
    public WallpaperDialog(FragmentActivity activity, PresetDialogContext ctx) {
        super(activity);
        mode = 1;
        this.ctx = ctx;
    }

    /**
     * Building mode 2 with a PresetMenuContext is what keeps the cast in DialogPreviewListener
     * valid.
     */
    public WallpaperDialog(FragmentActivity activity, PresetMenuContext ctx) {
        super(activity);
        mode = 2;
        this.ctx = ctx;
    }
}
