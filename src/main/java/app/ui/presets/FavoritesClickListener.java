package app.ui.presets;

import android.view.View;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.favourite.FavoritesFragment;
import com.magicfluids.jaltarex.livewallpaper.R;

import ads.inline.LambdaDispatcher;

import navutil.FragmentNavigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

/**
 * Bộ lắng nghe sự kiện nhấp chuột cho Fragment Yêu thích (Favorites).
 * <p>
 * Xử lý các action chính: Chuyển hướng (Navigate) sang trang Cài đặt (Settings) và xử lý nút Tạo mới kèm quảng cáo xen kẽ.
 */
public final class FavoritesClickListener implements View.OnClickListener {
    public final FavoritesFragment fragment;

    public final int action;


    /**
     * Khởi tạo bộ lắng nghe sự kiện.
     *
     * @param fragment Fragment đang sở hữu view và logic Navigation.
     * @param action   Loại hành động cần thực hiện.
     */
    public FavoritesClickListener(FavoritesFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // action 0 opens Settings. Every other value runs the New flow behind an interstitial ad.
        switch (action) {
            case 0:
                // A null controller means the click does nothing. Navigation proceeds only when a
                // controller comes back for favoritesFragment.
                NavController navController = FragmentNavigation.safeNavController(fragment, R.id.favoritesFragment);
                if (navController != null) {
                    navController.navigate(new ActionOnlyNavDirections(R.id.action_favoritesFragment_to_settingsFragment));
                }
                break;
            default:
                // The dispatcher code 7 is tied to this fragment's New action.
                com.bumptech.glide.AdEventHelper.showAdThen("sctabFavourite_New_Click", AdType.INTERSTITIAL, new LambdaDispatcher(fragment, 7), 4);
        }
    }
}
