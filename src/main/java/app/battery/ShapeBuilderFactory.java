/*
 * Each run pulls the current level into batteryView.level, picks the charging or discharging text,
 * fits it to the view width and requests a redraw.
 */
package app.battery;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;

import app.icons.LauncherUtils;

/** Battery widget refresher: reads the sticky battery broadcast, then redraws the widget. */
public class ShapeBuilderFactory implements Runnable {
    public final BatteryView batteryView;

    public ShapeBuilderFactory(BatteryView batteryView) {
        this.batteryView = batteryView;
    }

    @Override
    public void run() {
        // Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
        // without keeping a registration; when it is null, level keeps its previous value.
        Intent intent = batteryView.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Scales to percent: level 45 with scale 50 gives 90; a non-positive scale leaves the
            // raw level.
            batteryView.level = scale > 0 ? level * 100 / scale : level;
        }
        batteryView.percentText = LauncherUtils.isCharging(batteryView.context) ? batteryView.chargingText : batteryView.disChargingText;
        batteryView.percentText = (String) TextUtils.ellipsize(batteryView.percentText, batteryView.textPaint, batteryView.width, TextUtils.TruncateAt.END);
        batteryView.invalidate();
    }
}
