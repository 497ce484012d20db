package e7;

import android.service.wallpaper.WallpaperService;

/** Base of the app's live-wallpaper service; subclasses create a WallpaperEngine. */
public abstract class BaseWallpaperService extends WallpaperService {
}
