/*
 * Starts an ACTION_VIEW intent for a fixed EULA address through the stored context. Any exception
 * from startActivity, such as when no app can handle the link, is caught and printed, so the tap
 * does nothing instead of crashing.
 */
package ui.legal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the EULA page in a browser.
 */
public class EulaClickListener implements View.OnClickListener {

    private final Context context;

    public EulaClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("https://vendor.example/eula/"));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
