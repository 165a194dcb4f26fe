/*
 * Abstract RelativeLayout for a launcher icon that also serves as a BadgeIcon. Subclasses fill it
 * from an IconConfig and an AppInfo in bind and must answer isIconReady.
 */
package app.launcher;

import android.content.Context;
import android.widget.RelativeLayout;

import app.category.AppInfo;
import app.icons.IconConfig;
import icons.BadgeIcon;

public abstract class LauncherView extends RelativeLayout implements BadgeIcon {

    public LauncherView(Context context) {
        super(context);
    }

    public abstract void bind(IconConfig config, AppInfo info);

    public abstract boolean isIconReady();
}
