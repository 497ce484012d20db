/*
 * Live wallpaper service that answers every engine request with a fresh WallpaperEngine bound to
 * itself.
 */
package com.jaltarex.livewallpapers.services

import e7.BaseWallpaperService
import e7.WallpaperEngine

class WallpaperService : BaseWallpaperService() {

    override fun onCreateEngine(): android.service.wallpaper.WallpaperService.Engine {
        return WallpaperEngine(this)
    }

}
