/*
 * Handles a tap on a wallpaper tile by showing an interstitial ad and then running a dispatched
 * action that receives the themes fragment and the tapped preset.
 */
package app.themes;

import android.view.View;

import app.ads.ActionDispatcher;

import com.android.haki.ads.base.AdType;
import com.bumptech.glide.AdEventHelper;

import kotlin.jvm.internal.Intrinsics;

import preset.Preset;

public final class PresetClickListener implements View.OnClickListener {

    public final WallpaperAdapter adapter;

    public final Preset presetModel;

    public PresetClickListener(WallpaperAdapter wallpaperAdapter, Preset preset, boolean isRewarded) {
        this.adapter = wallpaperAdapter;
        this.presetModel = preset;
    }

    @Override
    public void onClick(View view) {
        ThemesFragmentHolder themesHolder = this.adapter.themesHolder;
        // Throws NullPointerException before any ad is shown if the adapter holds no fragment
        // holder.
        themesHolder.getClass();
        Preset preset = this.presetModel;
        Intrinsics.checkNotNullParameter(preset, "presetModel");
        AdEventHelper.showAdThen("scMain_Item_Click", AdType.INTERSTITIAL,
                new ActionDispatcher(15, themesHolder.fragment, preset), 4);
    }
}
