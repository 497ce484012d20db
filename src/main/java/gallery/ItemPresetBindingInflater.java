package gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.magicfluids.jaltarex.livewallpaper.R;

import databinding.ItemPresetBinding;

import kotlin.jvm.functions.Function3;

/**
 * Inflates item_preset (a preset's thumbnail and name) for PremiumAdapter type 2. A missing view
 * raises NullPointerException naming its resource.
 */
public final class ItemPresetBindingInflater implements Function3 {
    public static final ItemPresetBindingInflater instance = new ItemPresetBindingInflater();

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        ViewGroup parent = (ViewGroup) parentArg;
        View root = ((LayoutInflater) inflaterArg).inflate(R.layout.item_preset, parent, false);
        if ((Boolean) attachArg) {
            parent.addView(root);
        }
        ImageView image = ViewBindings.findChildViewById(root, R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.image));
        }
        TextView name = ViewBindings.findChildViewById(root, R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.name));
        }
        return new ItemPresetBinding((LinearLayout) root, image, name);
    }
}
