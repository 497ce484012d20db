package create;

import android.view.View;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.MainActivity;
import com.jaltarex.livewallpapers.ui.screen.create.CreateFragment;
import com.magicfluids.jaltarex.livewallpaper.R;

import ads.inline.LambdaDispatcher;

/**
 * The create tab's two buttons: kind 0 (create) opens the fluid chooser after an interstitial;
 * any other kind (cancel) leaves the tab for the themes tab.
 */
public final class CreateHandler implements View.OnClickListener {
    public final CreateFragment fragment;
    public final int kind;

    public CreateHandler(CreateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                com.bumptech.glide.AdEventHelper.showAdThen("sctabCreate_New_Click", AdType.INTERSTITIAL, new LambdaDispatcher(fragment, 6), 4);
                break;
            default:
                ((MainActivity) fragment.requireActivity()).bottomNavigationView.setSelectedItemId(R.id.themesFragment);
        }
    }
}
