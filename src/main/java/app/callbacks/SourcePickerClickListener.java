/*
 * Turns a choice in a dialog into an image source: index 0 picks CropImageActivity.a_2.CAMERA and
 * every other index picks GALLERY, which is handed to the stored ImageSourceCallback.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.canhub.cropper.CropImageActivity;

import functions.ImageSourceCallback;
import intrinsics.ParamChecks;

public final class SourcePickerClickListener implements DialogInterface.OnClickListener {
    public final ImageSourceCallback sourceCallback;

    @Override // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ImageSourceCallback imageSourceCallback = this.sourceCallback;
        int cropConstant = CropImageActivity.A;
        ParamChecks.checkParameterIsNotNull(imageSourceCallback, "$openSource");
        // Any non-zero which, including negative button indexes, falls to GALLERY.
        imageSourceCallback.invoke(which == 0 ? CropImageActivity.a_2.CAMERA : CropImageActivity.a_2.GALLERY);
    }

    public SourcePickerClickListener(ImageSourceCallback imageSourceCallback) {
        this.sourceCallback = imageSourceCallback;
    }
}
