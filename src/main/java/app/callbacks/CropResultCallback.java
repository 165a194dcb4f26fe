/*
 * Sets a cropped image as the device wallpaper. When the crop result carries no error, the code
 * opens the image's content URI through the controller's context and decodes it into a bitmap. It
 * then passes the bitmap to WallpaperManager and, once that succeeds, makes the controller's host
 * finish with result -1. A crop error, a bitmap that cannot be read, or a failed setBitmap each
 * end the callback without further action; I/O errors are only printed.
 */
package app.callbacks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;

import wallpaper.WallpaperController;

import java.io.IOException;
import java.util.Objects;

/**
 * The kind field picks the switch branch in onActivityResult; the constructor shown sets it to 2
 * and the switch has only a default branch, so the wallpaper path always runs.
 */
public final class CropResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default:
                WallpaperController wallpaperController = (WallpaperController) target;
                CropImageView.CropResult cropResult = (CropImageView.CropResult) result;
                Objects.requireNonNull(wallpaperController);
                // A non-null error ends the callback at once and leaves the wallpaper unchanged.
                if (cropResult.getError() == null) {
                    Uri uri3 = cropResult.getUriContent();
                    ParcelFileDescriptor parcelFileDescriptor = null;
                    Bitmap bitmap = null;
                    try {
                        // The image is opened read-only and the descriptor is closed after
                        // decoding; an IOException while opening or closing resets bitmap to null,
                        // so no wallpaper is set.
                        parcelFileDescriptor = wallpaperController.context.getContentResolver().openFileDescriptor(uri3, "r");
                        bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                        parcelFileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        bitmap = null;
                    }
                    // A null bitmap covers both a failed read and data that BitmapFactory could
                    // not decode.
                    if (bitmap != null) {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(wallpaperController.context);
                        try {
                            int sdkInt = Build.VERSION.SDK_INT;
                            if (sdkInt >= 24) {
                                wallpaperManager.setBitmap(bitmap);
                            } else {
                                wallpaperManager.setBitmap(bitmap);
                            }
                            // -1 is Activity.RESULT_OK; the host finishes only after setBitmap
                            // returned without throwing.
                            wallpaperController.host.finishWithResult(-1);
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    public CropResultCallback(WallpaperController holder) {
        this.kind = 2;
        this.target = holder;
    }
}
