/*
 * A Runnable that fills the face view's three formatters with default-locale patterns: seconds
 * into dfh, minutes into dfm and 12-hour hours into dfs.
 */
package app.battery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FormatInitTask implements Runnable {
    public final ClockFaceView faceView;

    public FormatInitTask(final ClockFaceView faceView) {
        this.faceView = faceView;
    }

    @Override
    public void run() {
        faceView.dfh = new SimpleDateFormat("ss", Locale.getDefault());
        faceView.dfm = new SimpleDateFormat("mm", Locale.getDefault());
        faceView.dfs = new SimpleDateFormat("hh", Locale.getDefault());
    }
}
