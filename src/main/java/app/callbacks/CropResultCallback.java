package app.callbacks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import app.icons.WallpaperHolder;
import intrinsics.ParamChecks;
import wallpaper.WallpaperController;

import java.io.IOException;
import java.util.Objects;

public final class CropResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CropImageActivity cropImageActivity = (CropImageActivity) target;
                Uri uri = (Uri) result;
                int cropConstant = CropImageActivity.A;
                ParamChecks.checkParameterIsNotNull(cropImageActivity, "this$0");
                if (uri == null) {
                    cropImageActivity.z();
                    return;
                }
                cropImageActivity.t = uri;
                CropImageView cropImageView = cropImageActivity.v;
                if (cropImageView != null) {
                    cropImageView.setImageUriAsync(uri);
                    return;
                }
                return;
            case 1:
                CropImageActivity cropImageActivity2 = (CropImageActivity) target;
                Boolean bool = (Boolean) result;
                int cropConstant2 = CropImageActivity.A;
                ParamChecks.checkParameterIsNotNull(cropImageActivity2, "this$0");
                ParamChecks.checkExpressionValueIsNotNull(bool, "it");
                if (bool.booleanValue()) {
                    Uri uri2 = cropImageActivity2.x;
                    if (uri2 != null) {
                        cropImageActivity2.t = uri2;
                        CropImageView cropImageView2 = cropImageActivity2.v;
                        if (cropImageView2 != null) {
                            cropImageView2.setImageUriAsync(uri2);
                            return;
                        }
                        return;
                    }
                    cropImageActivity2.z();
                    return;
                }
                return;
            default:
                WallpaperController wallpaperController = (WallpaperController) target;
                CropImageView.a_2 cropResult = (CropImageView.a_2) result;
                Objects.requireNonNull(wallpaperController);
                if (cropResult.g == null) {
                    Uri uri3 = cropResult.f;
                    ParcelFileDescriptor parcelFileDescriptor = null;
                    Bitmap bitmap = null;
                    try {
                        parcelFileDescriptor = wallpaperController.context.getContentResolver().openFileDescriptor(uri3, "r");
                        bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                        parcelFileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        bitmap = null;
                    }
                    if (bitmap != null) {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(wallpaperController.context);
                        try {
                            int sdkInt = Build.VERSION.SDK_INT;
                            if (sdkInt >= 24) {
                                wallpaperManager.setBitmap(bitmap);
                            } else {
                                wallpaperManager.setBitmap(bitmap);
                            }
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

    public CropResultCallback(CropImageActivity cropImageActivity, int kind) {
        this.kind = kind;
        this.target = cropImageActivity;
    }

    public CropResultCallback(WallpaperHolder holder) {
        this.kind = 2;
        this.target = holder;
    }
}
