/*
 * Full-screen update prompt that inflates dialog_app_update, checks that its required child views
 * exist, and wires the Update and Later buttons through DialogButtonListener. onAttachedToWindow
 * logs the shown event, onCreate builds the binding and the listeners, and onComplete invokes the
 * listener handed in at construction. Every read of binding goes through a null check that throws
 * an uninitialized-property error, so onCreate must set binding before any of those reads.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.remote.ConfigProvider;
import databinding.UpdateDialogBinding;
import analytics.AnalyticsLogger;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;

import com.magicfluids.jaltarex.livewallpaper.R;

/**
 * Never cancelable. Update is always wired, while Later is shown and wired only when
 * showLaterButton is true.
 */
public final class UpdateDialog extends Dialog {
    public static final int STABILITY = 0;
    public final boolean showLaterButton;
    /**
     * Set only in onCreate, after all six required views are found; it keeps the root layout and
     * the two buttons.
     */
    public UpdateDialogBinding binding;

    /**
     * Run by onComplete. The constructor stores a ConfigProvider here, so that type must implement
     * Function0.
     */
    public final Function0 listener;

    public UpdateDialog(Activity activity, boolean showLaterButton, ConfigProvider listener) {
        // The dialog uses the Haki_Dialog_LoadingAd theme. The activity null check runs after
        // super() because the super call must come first.
        super(activity, R.style.Haki_Dialog_LoadingAd);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.showLaterButton = showLaterButton;
        this.listener = listener;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Logs the scAppUpdateDialog event each time the dialog's window is attached.
        AnalyticsLogger.logEvent("scAppUpdateDialog", null, 6);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // Replaces the theme's window background with a transparent one, so only the inflated
            // layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Inflated with no parent, so the root's layout params come from setContentView below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_app_update, null, false);
        // i always holds the id of the view being looked up, for the error message below
        int i = R.id.btnLater;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            i = R.id.btnSubmit;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
            if (appCompatButton2 != null) {
                i = R.id.image;
                // The two image views and the two text views are only checked for presence and are
                // not kept. A missing one aborts onCreate the same way a missing button does.
                if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.img;
                    if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.tvContent;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.tvTitle;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, i)) != null) {
                                // The root is cast to ConstraintLayout, so the layout's root must
                                // be one.
                                this.binding = new UpdateDialogBinding((ConstraintLayout) view, appCompatButton, appCompatButton2);
                                setContentView(view);
                                Window window2 = getWindow();
                                if (window2 != null) {
                                    // The status bar stays hidden while the dialog shows.
                                    window2.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                }
                                // Set after setContentView. A dismiss() call, as the Later
                                // listener makes, still closes the dialog.
                                setCancelable(false);
                                if (this.showLaterButton) {
                                    UpdateDialogBinding updateDialogBinding = this.binding;
                                    if (updateDialogBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    updateDialogBinding.laterButton.setVisibility(View.VISIBLE);
                                    UpdateDialogBinding updateDialogBinding2 = this.binding;
                                    if (updateDialogBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Type 0 makes this listener dismiss the dialog.
                                    updateDialogBinding2.laterButton.setOnClickListener(new DialogButtonListener(this, 0));
                                } else {
                                    UpdateDialogBinding updateDialogBinding3 = this.binding;
                                    if (updateDialogBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // GONE rather than INVISIBLE, so the hidden button takes no
                                    // layout space.
                                    updateDialogBinding3.laterButton.setVisibility(View.GONE);
                                }
                                UpdateDialogBinding updateDialogBinding4 = this.binding;
                                // Type 1 sends the click through the ad helper instead of
                                // dismissing the dialog.
                                if (updateDialogBinding4 != null) {
                                    // The Update listener is set in both branches, whatever
                                    // showLaterButton is.
                                    updateDialogBinding4.submitButton.setOnClickListener(new DialogButtonListener(this, 1));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nested checks. For example, if btnLater exists but
        // btnSubmit does not, i was last set to btnSubmit, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** Tells the listener that the user chose to update. */
    public final void onComplete() {
        this.listener.invoke();
    }
}
