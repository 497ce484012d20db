// The create screen's branches (kind 0) of app/ui/presets/PresetClickListener, waiting here for that
// screen; the favourites branches already build in src/main. Merge the two when the screen comes.
package app.ui.presets;

import android.view.View;

import androidx.lifecycle.e1_2;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.create.CreateFragment;
import com.jaltarex.livewallpapers.ui.screen.favourite.FavoritesFragment;

import actions.ShowNotificationAction;
import settings.support.f_2;
import app.ui2.BaseBindingFragment;
import create.CreateViewModel;
import create.PresetItemHandler;
import create.SaveCreatedPresetBlock;
import app.ads.ActionDispatcher;

import preset.Preset;

/**
 * Bộ lắng nghe sự kiện nhấp chuột dành riêng cho từng Preset.
 * <p>
 * Tùy màn hình sở hữu (Tạo mới hoặc Yêu thích): chạy hành động với Preset kèm quảng cáo xen kẽ,
 * hoặc khởi chạy tác vụ của ViewModel tương ứng với Preset đó.
 */
public final class PresetClickListener implements View.OnClickListener {
    public final Preset preset;
    public final ShowNotificationAction owner;

    public final int actionType;


    /**
     * Khởi tạo bộ lắng nghe sự kiện.
     *
     * @param owner      ShowNotificationAction chứa bộ xử lý của màn hình.
     * @param preset     Dữ liệu Preset đang hiển thị trên Card.
     * @param actionType Loại hành động (0: hành động kèm quảng cáo xen kẽ; khác: tác vụ trên ViewModel).
     */
    public PresetClickListener(ShowNotificationAction owner, Preset preset, int actionType) {
        this.owner = owner;
        this.preset = preset;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        // actionType 0 runs the action behind an interstitial ad. Any other value launches a
        // ViewModel task for the preset.
        switch (actionType) {
            case 0:
                // owner.itemCallback must be a PresetItemHandler. Otherwise the cast throws
                // ClassCastException.
                PresetItemHandler handler = (PresetItemHandler) owner.itemCallback;
                int kind = handler.kind;
                BaseBindingFragment target = handler.presetNavTarget;
                // kind 0 means the target is a CreateFragment, and every other kind means a
                // FavoritesFragment. The cast throws if the target does not match.
                switch (kind) {
                    case 0:
                        CreateFragment createFragment = (CreateFragment) target;
                        f_2.j(preset, "presetModel");
                        // The event name and dispatcher code differ per screen: 8 with this name
                        // for Create, 9 with the Favourite name below.
                        com.bumptech.glide.d_2.A("sctabCreate_Item_Click", AdType.INTERSTITIAL, new ActionDispatcher(8, createFragment, preset), 4);
                        break;
                    default:
                        FavoritesFragment favoritesFragment = (FavoritesFragment) target;
                        f_2.j(preset, "presetModel");
                        com.bumptech.glide.d_2.A("sctabFavourite_Item_Click", AdType.INTERSTITIAL, new ActionDispatcher(9, favoritesFragment, preset), 4);
                        break;
                }
                break;
            default:
                handler = (PresetItemHandler) owner.itemCallback;
                kind = handler.kind;
                target = handler.presetNavTarget;
                // Same kind-to-fragment rule as above. Here the preset goes to a block launched
                // from the matching ViewModel instead of an ad flow.
                switch (kind) {
                    case 0:
                        CreateFragment createFragment2 = (CreateFragment) target;
                        f_2.j(preset, "presetModel");
                        int createFlag = CreateFragment.DEFAULT_FLAG;
                        CreateViewModel createViewModel = (CreateViewModel) createFragment2.viewModel.getValue();
                        // Saves the preset through the Create screen's ViewModel.
                        y0.a_2.H(e1_2.f(createViewModel), null, null, new SaveCreatedPresetBlock(createViewModel, preset, null), 3);
                        break;
                    default:
                        FavoritesFragment favoritesFragment2 = (FavoritesFragment) target;
                        f_2.j(preset, "presetModel");
                        int favoritesFlag = FavoritesFragment.DEFAULT_FLAG;
                        FavoritesViewModel favoritesViewModel = (FavoritesViewModel) favoritesFragment2.viewModel.getValue();
                        // Toggles the preset through the Favourites ViewModel.
                        y0.a_2.H(e1_2.f(favoritesViewModel), null, null, new FavoriteToggleBlock(favoritesViewModel, preset, null), 3);
                        break;

                }
        }
    }
}
