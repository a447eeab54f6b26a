// Host shim, not the app's: Robolectric 4.18.1's WallpaperManager shadow names this Android 16
// class, which android-all 15 lacks, so setWallpaper would throw NoClassDefFoundError at SDK 35.
package android.app.wallpaper;

/**
 * Declares no members, so it satisfies a reference to the class and nothing more.
 */
public final class WallpaperDescription {
}
