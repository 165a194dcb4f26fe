package app.themecolor;

import android.view.View;

import app.dialogs.ProgressDialog;

public class MoreClickListener implements View.OnClickListener {
    public final ThemeColorFragment fragment;

    public MoreClickListener(ThemeColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.progressDialog = new ProgressDialog(fragment.context, 0xFF00FF00, new ProgressDialog.DialogCancelListener() {});
        fragment.progressDialog.dialog.show();
    }
}
