/*
 * Sends an ACTION_VIEW intent for a fixed privacy policy address through the stored context. If
 * startActivity throws, for example when no activity can handle the link, the exception is printed
 * and the tap has no other effect.
 */
package ui.legal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the Privacy Policy page in a browser.
 */
public class PrivacyPolicyClickListener implements View.OnClickListener {

    private final Context context;

    public PrivacyPolicyClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("https://vendor.example/privacy-policy/"));
        // When the context is not an Activity, startActivity without FLAG_ACTIVITY_NEW_TASK
        // throws; that exception is caught here too.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
