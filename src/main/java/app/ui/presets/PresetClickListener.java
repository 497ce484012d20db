package app.ui.presets;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.create.CreateFragment;
import com.jaltarex.livewallpapers.ui.screen.favourite.FavoritesFragment;

import app.ui2.BaseBindingFragment;
import create.CreateViewModel;
import create.PresetItemHandler;
import create.SaveCreatedPresetBlock;
import app.ads.ActionDispatcher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import preset.Preset;
import premium.PremiumAdapter;

/**
 * Bộ lắng nghe sự kiện nhấp chuột dành riêng cho từng Preset.
 * <p>
 * Tùy màn hình sở hữu (Tạo mới hoặc Yêu thích): chạy hành động với Preset kèm quảng cáo xen kẽ,
 * hoặc khởi chạy tác vụ của ViewModel tương ứng với Preset đó.
 */
public final class PresetClickListener implements View.OnClickListener {
    public final Preset preset;
    public final PremiumAdapter owner;

    public final int actionType;


    /**
     * Khởi tạo bộ lắng nghe sự kiện.
     *
     * @param owner      PremiumAdapter chứa bộ xử lý của màn hình.
     * @param preset     Dữ liệu Preset đang hiển thị trên Card.
     * @param actionType Loại hành động (0: hành động kèm quảng cáo xen kẽ; khác: tác vụ trên ViewModel).
     */
    public PresetClickListener(PremiumAdapter owner, Preset preset, int actionType) {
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
                // owner.handler must be a PresetItemHandler. Otherwise the cast throws
                // ClassCastException.
                PresetItemHandler handler = (PresetItemHandler) owner.handler;
                int kind = handler.kind;
                BaseBindingFragment target = handler.presetNavTarget;
                // kind 0 means the target is a CreateFragment, and every other kind means a
                // FavoritesFragment. The cast throws if the target does not match.
                switch (kind) {
                    case 0:
                        CreateFragment createFragment = (CreateFragment) target;
                        Intrinsics.checkNotNullParameter(preset, "presetModel");
                        // The event name and dispatcher code differ per screen: 8 with this name
                        // for Create, 9 with the Favourite name below.
                        com.bumptech.glide.AdEventHelper.showAdThen("sctabCreate_Item_Click", AdType.INTERSTITIAL, new ActionDispatcher(8, createFragment, preset), 4);
                        break;
                    default:
                        FavoritesFragment favoritesFragment = (FavoritesFragment) target;
                        Intrinsics.checkNotNullParameter(preset, "presetModel");
                        com.bumptech.glide.AdEventHelper.showAdThen("sctabFavourite_Item_Click", AdType.INTERSTITIAL, new ActionDispatcher(9, favoritesFragment, preset), 4);
                        break;
                }
                break;
            default:
                handler = (PresetItemHandler) owner.handler;
                kind = handler.kind;
                target = handler.presetNavTarget;
                // Same kind-to-fragment rule as above. Here the preset goes to a block launched
                // from the matching ViewModel instead of an ad flow.
                switch (kind) {
                    case 0:
                        CreateFragment createFragment2 = (CreateFragment) target;
                        Intrinsics.checkNotNullParameter(preset, "presetModel");
                        CreateViewModel createViewModel = createFragment2.getViewModel();
                        // Saves the preset through the Create screen's ViewModel.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(createViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveCreatedPresetBlock(createViewModel, preset, null));
                        break;
                    default:
                        FavoritesFragment favoritesFragment2 = (FavoritesFragment) target;
                        Intrinsics.checkNotNullParameter(preset, "presetModel");
                        FavoritesViewModel favoritesViewModel = favoritesFragment2.getViewModel();
                        // Toggles the preset through the Favourites ViewModel.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(favoritesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteToggleBlock(favoritesViewModel, preset, null));
                        break;
                }
                break;
        }
    }
}
