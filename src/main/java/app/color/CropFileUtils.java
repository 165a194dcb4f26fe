/*
 * Gathers static helpers that share no state: a stream copier, a Toolbar text lookup, a routine
 * that turns a File into a shareable Uri, and a factory for drawing views. getFileUri tries a
 * chain of fallbacks in order, using copyStream to duplicate the file into a cache folder whenever
 * the direct FileProvider lookup fails, and logs each attempt under the "AIC" tag. findTextView
 * only inspects a Toolbar's direct children. createView maps an integer type code to one
 * BaseColorView subclass, passing colors, text, style and, for some classes, the animated flag.
 */
package app.color;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.drawing.ColorRingView;
import app.drawing.DoodleBackgroundView;
import app.drawing.PatternIconView;
import app.drawing.CubeGridView;
import app.drawing.StripeView;
import app.drawing.ThemeIconView;
import app.drawing.GlowSpinnerView;
import app.drawing.OutlineIconView;
import app.drawing.SolidColorView;
import app.drawing.PatternView;
import app.drawing.GridDotsView;
import app.drawing.PatternView2;
import app.drawing.LinePatternView2;
import app.drawing.GridOverlayView;
import app.drawing.LinePatternView3;
import app.drawing.RoundDotGridView;
import app.drawing.SpokeView;
import app.drawing.CircleGridView;
import app.drawing.MascotIcon;
import app.drawing.DrawingIconView;
import app.drawing.CircleWallpaper;
import app.drawing.CircuitWallpaper;
import app.drawing.DiamondPatternView;
import app.drawing.GlowWaveView;
import app.drawing.StripedGlowView;
import app.drawing.HexGridView;
import app.drawing.RandomBubblesView;
import app.drawing.NightSkyView;
import app.drawing.SpiralDashView;
import app.drawing.BlurredIconView;
import app.drawing.ColorPathView;
import app.drawing.AnimatedPathView;
import app.drawing.LoadingSpinnerView;
import app.drawing.PatternView3;
import app.drawing.SpokeWallpaperView;
import app.drawing.CircuitView;
import app.drawing.DiamondPattern;
import app.drawing.CirclePattern;
import app.drawing.ArcPattern;
import app.drawing.GlowSymbolView;
import app.drawing.BubbleWallpaperView;
import app.drawing.PatternWallpaperView;
import app.drawing.BinaryGridWallpaper;
import app.drawing.CircuitWallpaper2;
import app.drawing.IconView;
import app.drawing.BubbleRingView;
import app.drawing.DashedArcView;
import app.drawing.PatternView4;
import app.drawing.LeafSparkleView;
import app.drawing.RingPatternView;
import app.drawing.IconPattern;
import app.drawing.GridPattern;
import app.drawing.HexPattern;
import app.drawing.RippleIndicator;
import app.drawing.GridIndicator;
import app.drawing.ArcPatternIndicator;
import app.drawing.PatternView5;
import app.drawing.MosaicView;
import app.drawing.GridGlowView;
import app.drawing.SparkleView;
import app.drawing.TickWheelView;
import app.drawing.SceneView;
import app.drawing.ColorGridView;
import app.drawing.DoodleView;
import app.drawing.RadialPatternView;
import app.drawing.DoodleView2;
import app.drawing.BlurredGridView;
import app.drawing.WaveView;
import app.drawing.TilePatternView;
import app.drawing.PatternView6;
import app.drawing.PatternView7;
import app.drawing.RingSpinnerView;
import app.drawing.OutlineGlyphView;
import app.drawing.CodeRainView;
import app.drawing.OctagonRingView;
import app.drawing.GlowDiamondView;
import app.drawing.FaceDrawView;
import app.drawing.DotPatternView;
import app.drawing.LineArtView;
import app.drawing.GridView;
import app.drawing.PatternView8;
import app.drawing.PatternWallpaper;
import app.drawing.ArcWallpaper;
import app.drawing.PulseLoadingView;
import app.drawing.BinaryDigitView;
import app.drawing.ShapeCompassView;
import app.drawing.RainHouseView;
import app.drawing.GridPatternView;
import app.drawing.CircleRingView;
import app.drawing.PetalPattern;
import app.drawing.SpiralPattern;
import app.drawing.TileGridView;
import app.drawing.SparkleView2;
import app.drawing.StarBurstView;
import app.drawing.TileGridView2;
import app.drawing.OutlineSquareView;
import app.drawing.HoneycombView;
import app.drawing.DoodleBackgroundView2;
import app.drawing.PatternIconView2;
import app.drawing.HandDrawnStrokes;
import app.drawing.LinePatternView;
import app.drawing.ShadowTilesDrawable;
import app.drawing.HexagonDotsDrawable;
import app.drawing.RadarSparkleView;
import app.drawing.DashedGridView;
import app.drawing.DiamondPatternView2;
import app.drawing.HalftoneView;
import app.drawing.MatrixRainView;
import app.drawing.GlowRingView;
import app.drawing.DotPatternView2;
import app.drawing.BaseColorView;
import app.drawing.KeyboardIconView;
import app.drawing.CirclesWallpaperView;
import app.drawing.NightSkylineView;
import app.drawing.OutlineFigureView;
import app.drawing.FrameGridView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Holds no instance state; every member is static, so the class is used without creating an
 * instance.
 */
public class CropFileUtils {
    // read all bytes from InputStream to OutputStream
            public static long copyStream(
                    final InputStream receiver, final OutputStream out, final int bufferSize,
                    final int flags
            ) throws IOException {
                // Bit 2 of flags overrides the caller's size with a fixed 8 KiB buffer, so
                // bufferSize only matters when that bit is clear. For example, flags 2 with
                // bufferSize 0 (as getFileUri passes) gives an 8192-byte buffer, while flags 0
                // with bufferSize 4096 gives 4096.
                final int _bufferSize;
                if ((flags & 2) != 0) {
                    _bufferSize = 8 * 1024;
                } else {
                    _bufferSize = bufferSize;
                }
                // One buffer is reused for every read, so memory use stays at the buffer size no
                // matter how large the stream is.
                final byte[] buffer = new byte[_bufferSize];


                // Kept as a long so the returned byte count does not overflow for streams larger
                // than 2 GiB, which an int counter could not hold.
                long total = 0;
                int counter;

                // Reads once before the loop so the loop condition can test the first result;
                // InputStream.read returns -1 only at end of stream.
                counter = receiver.read(buffer);

                // Exits only on a negative count, so a read that returns 0 bytes writes nothing
                // and loops again. Neither stream is closed here; the caller owns both and must
                // close them.
                while (counter >= 0) {
                    // Writes exactly the counted bytes, not the whole buffer, because the last
                    // read usually fills only part of it and the rest still holds stale data from
                    // earlier reads.
                    out.write(buffer, 0, counter);
                    total += counter;
                    counter = receiver.read(buffer);
                }

                // The total is every byte written; an empty input returns 0 after a single read of
                // -1.
                return total;
            }


    /**
     * finds {@code TextView} by its {@code text}
     * inside passed {@code Toolbar}
     *
     * @return {@code TextView} found. Otherwise {@code null}
     */
    public static TextView findTextView(Toolbar toolbar, CharSequence text) {
        // Looks only at the toolbar's direct children and does not descend into nested ViewGroups,
        // so a TextView wrapped inside another layout is not found.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;

                // TextUtils.equals compares the character content of the two CharSequences and
                // treats two nulls as equal, so a null text matches a TextView whose text is null.
                // The first matching child in child order is returned.
                if (TextUtils.equals(tv.getText(), text)) {
                    return tv;
                }
            }
        }

        // Reached when no direct child is a TextView with matching text, including when the
        // toolbar has no children.
        return null;
    }

    public static final Uri getFileUri(Context context, File file) {
        // use concat utils
        String authority = ConcatTwo.concat(context.getPackageName(), ".cropper.fileprovider");

        try {
            // Android provides the mechanism to share the private file outside the app
            // by providing the content provider to share the content uri instead of the real file path
            Log.i("AIC", "Try get URI for scope storage - content://");
            // FileProvider.getUriForFile throws IllegalArgumentException when the file is not
            // under a path the provider is configured to share, which sends control to the copy
            // fallback below.
            return androidx.core.content.FileProvider.getUriForFile(context, authority, file);
        } catch (Exception e) {
            // String.valueOf keeps the log call from receiving a null message, since exception
            // messages may be null.
            Log.e("AIC", String.valueOf(e.getMessage()));

            // This try wraps the copy and the manual-Uri attempt, so an exception thrown there,
            // including one from closing the streams in the finally block, drops through to the
            // external-storage fallback.
            try {
                // copy the file to our cache folder to provide a safe uri
                Log.w(
                        "AIC",
                        "ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices"
                );

                // mkdirs returns false if the folder already exists; the result is ignored, and
                // any real failure shows up when the output stream is opened.
                File cacheDir = new File(context.getCacheDir(), "CROP_LIB_CACHE");
                cacheDir.mkdirs();
                // The copy keeps the source's file name, so two sources with the same name share
                // one cache path, and FileOutputStream truncates the earlier copy before writing
                // the new one.
                File cacheLocation = new File(cacheDir, file.getName());
                FileInputStream input = null;
                FileOutputStream output = null;

                // The streams are declared outside this try so the finally block can close
                // whichever of them was opened, even if opening the second one failed.
                try {
                    input = new FileInputStream(file);
                    output = new FileOutputStream(cacheLocation);

                    // Passes size 0 with flag 2, so copyStream uses its fixed 8 KiB buffer instead
                    // of the size argument.
                    CropFileUtils.copyStream(input, output, 0, 2);

                    Log.i("AIC", "Completed Android N+ file copy. Attempting to return the cached file");
                    // Retries FileProvider on the cached copy, which lives under the app's cache
                    // directory instead of the original location.
                    return androidx.core.content.FileProvider.getUriForFile(context, authority, cacheLocation);
                } catch (Exception e2) {
                    Log.e("AIC", String.valueOf(e2.getMessage()));
                    Log.i("AIC", "Trying to provide URI manually");
                    String path = "content://" + authority + "/files/my_images/";

                    // Create the required directory for non created directories
                    if (Build.VERSION.SDK_INT >= 26) {
                        // On API 26 and later this uses NIO, which throws on failure; that
                        // exception is not caught here and reaches the outer catch.
                        Files.createDirectories(Paths.get(path));
                    } else {
                        // On older APIs the same string is treated as a java.io.File path, and the
                        // result of mkdirs is not checked.
                        final File directory = new File(path);
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                    }

                    // The file name is appended directly to a path that already ends in a slash,
                    // so no separator is added here.
                    return Uri.parse(path + file.getName());
                } finally {
                    // Closing both streams here releases file handles on every path, whether the
                    // method returned or threw. The output stream is closed after the input
                    // stream.
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                }
            } catch (Exception e2) {
                Log.e("AIC", String.valueOf(e2.getMessage()));

                // Work around to provide URI through the external directory
                if (Build.VERSION.SDK_INT < 29) {
                    // Used only below API 29; getExternalCacheDir can return null, for example
                    // when shared storage is not available, and that case skips straight to the
                    // last fallback.
                    File cacheDir = context.getExternalCacheDir();
                    if (cacheDir != null) {
                        try {
                            Log.i("AIC", "Use External storage, do not work for OS 29 and above");

                            File externalLocation = new File(cacheDir, file.getName());
                            try (FileInputStream in = new FileInputStream(file);
                                 FileOutputStream out = new FileOutputStream(externalLocation)) {
                                CropFileUtils.copyStream(in, out, 0, 2);
                            }
                            return Uri.fromFile(externalLocation);
                        } catch (Exception e3) {
                            Log.e("AIC", String.valueOf(e3.getMessage()));
                        }
                    }
                }

                Log.i("AIC", "Try get URI using file://");
                return Uri.fromFile(file);
            }
        }
    }

    /**
     * Builds one drawing view per call. bg and fg are color ints, text and style are passed
     * straight to the constructor, and animated reaches only the classes whose constructors take
     * it.
     */
    public static BaseColorView createView(int type, Context context, int bg, int fg, String text, int style, boolean animated) {
        // Each type code selects exactly one class. The codes are not contiguous and not in order,
        // so look up a code by value rather than by position.
        return switch (type) {
            case 13 -> new ColorRingView(context, bg, fg, style, text, animated);
            case 1 -> new ColorPathView(context, bg, fg, style, text);
            case 2 -> new LineArtView(context, bg, fg, style, text);
            case 18 -> new CircuitWallpaper(context, bg, fg, style, text, animated);
            case 12 -> new FrameGridView(context, bg, fg, style, text, animated);
            case 3 -> new GridOverlayView(context, bg, fg, style, text);
            case 4 -> new GridView(context, bg, fg, style, text);
            case 5 -> new LinePatternView3(context, bg, fg, style, text);
            case 16 -> new LinePatternView2(context, bg, fg, style, text);
            case 19 -> new RandomBubblesView(context, bg, fg, style, text, animated);
            case 6 -> new ColorGridView(context, bg, fg, style, text, animated);
            case 22 -> new CircuitWallpaper2(context, bg, fg, style, text, animated);
            case 99 -> new HandDrawnStrokes(context, bg, fg, style, text, animated);
            case 24 -> new GridPattern(context, bg, fg, style, text, animated);
            case 82 -> new DrawingIconView(context, bg, fg, style, text, animated);
            case 100 -> new LinePatternView(context, bg, fg, style, text, animated);
            case 10 -> new CodeRainView(context, bg, fg, style, text, animated);
            case 37 -> new DoodleBackgroundView(context, bg, fg, style, text, animated);
            case 53 -> new DoodleBackgroundView2(context, bg, fg, style, text, animated);
            case 101 -> new CircleWallpaper(context, bg, fg, style, text, animated);
            case 38 -> new ThemeIconView(context, bg, fg, style, text, animated);
            // This class, like the codes 44 and 102 below, is built without fg, so the foreground
            // color is dropped for these types.
            case 63 -> new AnimatedPathView(context, bg, style, text);
            case 77 -> new DotPatternView2(context, bg, fg, style, text, animated);
            case 114 -> new ShadowTilesDrawable(context, bg, fg, style, text, animated);
            case 9 -> new DashedGridView(context, bg, fg, style, text);
            case 11 -> new KeyboardIconView(context, bg, fg, style, text, animated);
            case 7 -> new OutlineIconView(context, bg, fg, style, text);
            case 17 -> new SpokeView(context, bg, fg, style, text);
            case 15 -> new SolidColorView(context, bg, fg, style, text);
            case 8 -> new GridIndicator(context, bg, fg, style, text);
            case 20 -> new SpokeWallpaperView(context, bg, fg, style, text);
            case 59 -> new GridDotsView(context, bg, fg, style, text, animated);
            case 23 -> new DashedArcView(context, bg, fg, style, text);
            case 105 -> new CirclePattern(context, bg, fg, style, text, animated);
            case 109 -> new TilePatternView(context, bg, fg, style, text);
            case 96 -> new ShapeCompassView(context, bg, fg, style, text);
            case 21 -> new ArcPattern(context, bg, fg, style, text);
            case 110 -> new ArcWallpaper(context, bg, fg, style, text);
            case 97 -> new PetalPattern(context, bg, fg, style, text, animated);
            case 107 -> new IconPattern(context, bg, fg, style, text, animated);
            case 44 -> new HexPattern(context, bg, style, text);
            case 31 -> new GridPatternView(context, bg, fg, style, text);
            case 45 -> new MosaicView(context, bg, fg, style, text);
            case 93 -> new OutlineGlyphView(context, bg, fg, style, text, animated);
            case 78 -> new OutlineFigureView(context, bg, fg, style, text);
            case 26 -> new TickWheelView(context, bg, fg, style, text, animated);
            case 25 -> new PatternView5(context, bg, fg, style, text);
            case 28 -> new PatternView6(context, bg, fg, style, text);
            case 48 -> new PatternView7(context, bg, fg, style, text);
            case 103 -> new BlurredIconView(context, bg, fg, style, text, animated);
            case 70 -> new BlurredGridView(context, bg, fg, style, text, animated);
            case 92 -> new WaveView(context, bg, fg, style, text);
            case 104 -> new PatternView3(context, bg, fg, style, text, animated);
            case 43 -> new PatternView4(context, bg, fg, style, text);
            case 47 -> new DoodleView2(context, bg, fg, style, text);
            case 69 -> new GridGlowView(context, bg, fg, style, text);
            case 14 -> new StripeView(context, bg, fg, style, text, animated);
            case 73 -> new PatternView8(context, bg, fg, style, text);
            case 94 -> new DotPatternView(context, bg, fg, style, text);
            case 29 -> new OctagonRingView(context, bg, fg, style, text);
            case 52 -> new SparkleView2(context, bg, fg, style, text, animated);
            case 58 -> new GlowSpinnerView(context, bg, fg, style, text);
            case 87 -> new PatternWallpaperView(context, bg, fg, style, text, animated);
            case 64 -> new CircuitView(context, bg, fg, style, text);
            case 65 -> new BubbleWallpaperView(context, bg, fg, style, text);
            case 67 -> new LeafSparkleView(context, bg, fg, style, text);
            case 74 -> new StarBurstView(context, bg, fg, style, text, animated);
            case 68 -> new RippleIndicator(context, bg, fg, style, text);
            case 61 -> new GlowWaveView(context, bg, fg, style, text);
            case 90 -> new SparkleView(context, bg, fg, style, text, animated);
            case 30 -> new PulseLoadingView(context, bg, fg, style, text);
            case 71 -> new RingSpinnerView(context, bg, fg, style, text);
            case 89 -> new RingPatternView(context, bg, fg, style, text);
            case 55 -> new GlowRingView(context, bg, fg, style, text);
            case 35 -> new MatrixRainView(context, bg, fg, style, text, animated);
            case 46 -> new SceneView(context, bg, fg, style, text);
            case 41 -> new DiamondPatternView(context, bg, fg, style, text);
            case 86 -> new DiamondPattern(context, bg, fg, style, text, animated);
            case 115 -> new DiamondPatternView2(context, bg, fg, style, text, animated);
            case 84 -> new SpiralDashView(context, bg, fg, style, text, animated);
            case 112 -> new SpiralPattern(context, bg, fg, style, text, animated);
            case 33 -> new HoneycombView(context, bg, fg, style, text);
            case 85 -> new LoadingSpinnerView(context, bg, fg, style, text, animated);
            case 98 -> new TileGridView2(context, bg, fg, style, text, animated);
            case 32 -> new TileGridView(context, bg, fg, style, text, animated);
            case 66 -> new IconView(context, bg, fg, style, text);
            case 81 -> new RoundDotGridView(context, bg, fg, style, text);
            case 106 -> new BinaryGridWallpaper(context, bg, fg, style, text, animated);
            case 34 -> new HalftoneView(context, bg, fg, style, text, animated);
            case 27 -> new RadialPatternView(context, bg, fg, style, text, animated);
            case 76 -> new RadarSparkleView(context, bg, fg, style, text);
            case 91 -> new DoodleView(context, bg, fg, style, text);
            case 113 -> new OutlineSquareView(context, bg, fg, style, text, animated);
            case 108 -> new ArcPatternIndicator(context, bg, fg, style, text, animated);
            case 95 -> new PatternWallpaper(context, bg, fg, style, text);
            case 88 -> new BubbleRingView(context, bg, fg, style, text, animated);
            case 50 -> new BinaryDigitView(context, bg, fg, style, text, animated);
            case 49 -> new GlowDiamondView(context, bg, fg, style, text, animated);
            case 56 -> new NightSkylineView(context, bg, fg, style, text);
            case 42 -> new GlowSymbolView(context, bg, fg, style, text);
            case 111 -> new RainHouseView(context, bg, fg, style, text, animated);
            case 54 -> new HexagonDotsDrawable(context, bg, fg, style, text, animated);
            case 40 -> new CircleGridView(context, bg, fg, style, text, animated);
            case 62 -> new NightSkyView(context, bg, fg, style, text, animated);
            case 75 -> new PatternIconView2(context, bg, fg, style, text);
            case 57 -> new PatternIconView(context, bg, fg, style, text);
            case 39 -> new PatternView(context, bg, fg, style, text, animated);
            case 80 -> new PatternView2(context, bg, fg, style, text, animated);
            case 60 -> new MascotIcon(context, bg, fg, style, text, animated);
            case 83 -> new StripedGlowView(context, bg, fg, style, text, animated);
            case 36 -> new CirclesWallpaperView(context, bg, fg, style, text, animated);
            case 51 -> new CircleRingView(context, bg, fg, style, text, animated);
            case 72 -> new FaceDrawView(context, bg, fg, style, text);
            case 79 -> new CubeGridView(context, bg, fg, style, text);
            case 102 -> new HexGridView(context, bg, style, text);
            // Any code without a case of its own, such as 0, negative values or values above 115,
            // falls back to the same ColorPathView that code 1 builds. An unknown type therefore
            // still returns a usable view instead of throwing.
            default -> new ColorPathView(context, bg, fg, style, text);
        };
    }
}
