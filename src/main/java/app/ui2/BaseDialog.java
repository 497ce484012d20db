/*
 * Provides a dialog base with the ThemeDialog style, no title and a transparent window background,
 * whose content is a ViewBinding supplied by the subclass. Construction only configures the
 * window. onCreate, which runs when the dialog is first created, inflates the binding, sets it as
 * content, stores it and then calls setupViews.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import com.magicfluids.jaltarex.livewallpaper.R;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public abstract class BaseDialog extends Dialog {
    public ViewBinding binding;

    /**
     * The binding is inflated in onCreate, once a subclass's own fields (such as a mode that picks
     * the layout) are set.
     */
    public BaseDialog(Context context) {
        super(context, R.style.ThemeDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // getWindow can return null, so the transparent background is set only when a window
        // exists; with it, the layout's own background is what shows around the content.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public abstract Function1 createBindingInflater();

    /**
     * Throws UninitializedPropertyAccessException until onCreate has run, so calls made before the
     * dialog is first created fail.
     */
    public final ViewBinding getBinding() {
        ViewBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Function1<LayoutInflater, ViewBinding> bindingInflater = createBindingInflater();
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        ViewBinding binding = bindingInflater.invoke(layoutInflater);
        setContentView(binding.getRoot());
        // Stored before setupViews, so subclasses can call getBinding inside it.
        this.binding = binding;
        setupViews();
    }

    public abstract void setupViews();
}
