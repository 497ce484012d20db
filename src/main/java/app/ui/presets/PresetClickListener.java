package app.ui.presets;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.favourite.FavoritesFragment;

import settings.support.f_2;
import app.ui2.BaseBindingFragment;
import create.PresetItemHandler;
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
 * <p>
 * Only the favourites screen's branches are here yet: the create screen's (kind 0) come with it,
 * from the whole first-commit file in src/pending/java/app/ui/presets.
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
                BaseBindingFragment target = handler.presetNavTarget;
                // Every kind but 0 (the create tab) means a FavoritesFragment. The cast throws if
                // the target does not match.
                FavoritesFragment favoritesFragment = (FavoritesFragment) target;
                f_2.j(preset, "presetModel");
                com.bumptech.glide.d_2.A("sctabFavourite_Item_Click", AdType.INTERSTITIAL, new ActionDispatcher(9, favoritesFragment, preset), 4);
                break;
            default:
                handler = (PresetItemHandler) owner.handler;
                target = handler.presetNavTarget;
                FavoritesFragment favoritesFragment2 = (FavoritesFragment) target;
                f_2.j(preset, "presetModel");
                FavoritesViewModel favoritesViewModel = favoritesFragment2.getViewModel();
                // Toggles the preset through the Favourites ViewModel.
                BuildersKt.launch(ViewModelKt.getViewModelScope(favoritesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteToggleBlock(favoritesViewModel, preset, null));
                break;
        }
    }
}
