package app.ui.presets;

import android.view.View;

import com.jaltarex.livewallpapers.ui.screen.favourite.FavoritesFragment;

import app.ui2.AdModelAdapter;

import se.z_2;

/**
 * Nhận trạng thái màn hình Yêu thích và cập nhật danh sách cùng giao diện trống.
 */
public final class FavoritesStateCollector extends ye.h_2 implements ff.c_2 {
    public Object state;
    public final FavoritesFragment fragment;

    public FavoritesStateCollector(FavoritesFragment fragment, we.g_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final we.g_2 create(Object obj, we.g_2 continuation) {
        // Each emission gets a fresh collector that holds its own state value.
        FavoritesStateCollector favoritesStateCollector = new FavoritesStateCollector(this.fragment, continuation);
        favoritesStateCollector.state = obj;
        return favoritesStateCollector;
    }

    @Override
    public final Object invoke(Object favoritesState, Object continuation) {
        // The body runs synchronously and always returns Unit, so this never suspends.
        FavoritesStateCollector collector = (FavoritesStateCollector) create((FavoritesState) favoritesState, (we.g_2) continuation);
        z_2 unit = z_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xe.a_2 suspended = xe.a_2.COROUTINE_SUSPENDED;
        d8.h_2.h0(obj);
        FavoritesState state = (FavoritesState) this.state;
        // Only SuccessState touches the UI. LoadingState leaves the list and empty view as they
        // were.
        if (state instanceof SuccessState) {
            FavoritesFragment favoritesFragment = this.fragment;
            AdModelAdapter adModelAdapter = favoritesFragment.favoriteAdapter;
            // The adapter must be set before the first SuccessState arrives. Otherwise the missing
            // property is reported and this throws.
            if (adModelAdapter == null) {
                b8.f_2.V("favoriteAdapter");
                throw null;
            }
            adModelAdapter.submitList(((SuccessState) state).favoritePresets);
            // The two views are always toggled together, so exactly one is visible. An empty list
            // shows emptyView, and a non-empty one shows presetList.
            if (((SuccessState) state).favoritePresets.isEmpty()) {
                FavoritesFragment.access$getBinding(favoritesFragment).emptyView.setVisibility(View.VISIBLE);
                FavoritesFragment.access$getBinding(favoritesFragment).presetList.setVisibility(View.GONE);
            } else {
                FavoritesFragment.access$getBinding(favoritesFragment).emptyView.setVisibility(View.GONE);
                FavoritesFragment.access$getBinding(favoritesFragment).presetList.setVisibility(View.VISIBLE);
            }
        }
        return z_2.a;
    }
}
