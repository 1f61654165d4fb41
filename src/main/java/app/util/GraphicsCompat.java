/*
 * Thin static wrappers around framework constructors: a bitmap with explicit alpha and color space
 * but null display metrics, and a Typeface.Builder reading a font from assets.
 */
package app.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Typeface;

final public class GraphicsCompat {
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace){
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }
    public static Typeface.Builder createTypefaceBuilder(AssetManager mgr, String path){
        return new Typeface.Builder(mgr, path);
    }
}
