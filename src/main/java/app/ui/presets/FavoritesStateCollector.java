/*
 * Turns each favourites-screen state it receives into screen updates. create() makes a fresh
 * collector per value and stores that value in state, and invoke runs the body at once without
 * suspending, then returns Unit. Only a SuccessState changes anything: its preset list goes to the
 * fragment's favoriteAdapter, then the empty view and the preset list are shown or hidden by
 * whether that list is empty. The fragment's favoriteAdapter must be set before the first success
 * state arrives.
 */
package app.ui.presets;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.jaltarex.livewallpapers.ui.screen.favourite.FavoritesFragment;

import app.ui2.AdModelAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Nhận trạng thái màn hình Yêu thích và cập nhật danh sách cùng giao diện trống.
 */
public final class FavoritesStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value passed to create(); invokeSuspend casts it to FavoritesState, so a value of
     * any other type throws ClassCastException there.
     */
    public Object state;
    public final FavoritesFragment fragment;

    public FavoritesStateCollector(FavoritesFragment fragment, Continuation continuation) {
        // Arity 2 matches Function2: the emitted state plus the continuation.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FavoritesStateCollector favoritesStateCollector = new FavoritesStateCollector(this.fragment, continuation);
        favoritesStateCollector.state = obj;
        return favoritesStateCollector;
    }

    @Override
    public final Object invoke(Object favoritesState, Object continuation) {
        FavoritesStateCollector collector = (FavoritesStateCollector) create((FavoritesState) favoritesState, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value carries a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        FavoritesState state = (FavoritesState) this.state;
        if (state instanceof SuccessState) {
            FavoritesFragment favoritesFragment = this.fragment;
            AdModelAdapter adModelAdapter = favoritesFragment.favoriteAdapter;
            // An adapter that is still unset ends in UninitializedPropertyAccessException naming
            // favoriteAdapter.
            if (adModelAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
                throw null;
            }
            adModelAdapter.submitList(((SuccessState) state).favoritePresets);
            // An empty list shows emptyView and hides presetList; a list of three presets does the
            // reverse.
            if (((SuccessState) state).favoritePresets.isEmpty()) {
                favoritesFragment.getBinding().emptyView.setVisibility(View.VISIBLE);
                favoritesFragment.getBinding().presetList.setVisibility(View.GONE);
            } else {
                favoritesFragment.getBinding().emptyView.setVisibility(View.GONE);
                favoritesFragment.getBinding().presetList.setVisibility(View.VISIBLE);
            }
        }
        // LoadingState and any other non-success state reach here with no UI change.
        return Unit.INSTANCE;
    }
}
