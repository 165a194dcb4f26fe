/*
 * Click handler that opens an AmbilWarna color picker starting at opaque green and, on OK, applies
 * the picked color as a theme through the fragment's ApplyThemeTask.
 */
package app.themecolor;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

public class MoreClickListener implements View.OnClickListener {
    public final ThemeColorFragment fragment;

    public MoreClickListener(ThemeColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.progressDialog = new AmbilWarnaDialog(fragment.context, 0xFF00FF00, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // Alpha is masked off and the RGB part printed as six uppercase hex digits, so
                // 0xFF12AB34 becomes "12AB34".
                fragment.new ApplyThemeTask(String.format("%06X", 0xFFFFFF & color)).execute();
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                dialog.getDialog().dismiss();
            }
        });
        fragment.progressDialog.getDialog().show();
    }
}
