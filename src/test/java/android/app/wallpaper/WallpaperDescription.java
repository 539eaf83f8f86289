// Stands in for the API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names and SDK 35's android-all lacks.
package android.app.wallpaper;

/** Only its name is needed: without it WallpaperManager cannot load under Robolectric at SDK 35. */
public final class WallpaperDescription {
}
