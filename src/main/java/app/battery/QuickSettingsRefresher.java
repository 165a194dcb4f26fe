/*
 * Rebuilds the four status lines of a QuickSettingsView (Wi-Fi, Bluetooth, airplane mode, mobile
 * data), each as a label, " : " and the on or off text, trims each to fit the view, then requests
 * a redraw. It writes the view's public fields directly and reads its width and textPaint, so
 * those must be set before this runs.
 */
package app.battery;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import app.icons.LauncherUtils;

public class QuickSettingsRefresher implements Runnable {
    public final QuickSettingsView view;

    public QuickSettingsRefresher(QuickSettingsView view) {
        this.view=view;
    }

    @Override
    public void run() {
        if (LauncherUtils.isWifiEnabled(view.context)) {
            view.firstLine = view.wifiText + " : " + view.onText;
        } else {
            view.firstLine = view.wifiText + " : " + view.offText;
        }
        // Lines are cut to three quarters of width with an ellipsis at the end, e.g. a width of
        // 400 px leaves 300 px of text.
        view.firstLine = (String) TextUtils.ellipsize(view.firstLine, view.textPaint, view.width*3/4, TextUtils.TruncateAt.END);

        Context context = view.context;
        boolean blueOn;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, which is shown as off.
        if (mBluetoothAdapter == null) {
            blueOn=false;
        } else {
            blueOn=mBluetoothAdapter.isEnabled();
        }
        if (blueOn) {
            view.secondLine = view.bluetoothText + " : " + view.onText;
        } else {
            view.secondLine = view.bluetoothText + " : " + view.offText;
        }
        view.secondLine = (String) TextUtils.ellipsize(view.secondLine, view.textPaint, view.width*3/4, TextUtils.TruncateAt.END);


        // Reads the global airplane-mode setting, defaulting to 0 (off) when it is absent; any
        // nonzero value counts as on.
        if (Settings.Global.getInt(view.context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            view.thirdLine = view.flightModeText + " : " + view.onText;
        } else {
            view.thirdLine = view.flightModeText + " : " + view.offText;
        }

        view.thirdLine = (String) TextUtils.ellipsize(view.thirdLine, view.textPaint, view.width, TextUtils.TruncateAt.END);

        if (LauncherUtils.isMobileDataEnabled(view.context)) {
            view.fourthLine = view.dataText + " : " + view.onText;
        } else {
            view.fourthLine = view.dataText + " : " + view.offText;
        }
        view.fourthLine = (String) TextUtils.ellipsize(view.fourthLine, view.textPaint, view.width*3/4, TextUtils.TruncateAt.END);
        view.invalidate();
    }
}
