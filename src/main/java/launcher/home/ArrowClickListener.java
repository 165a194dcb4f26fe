/*
 * Toggles the home-screen drawer between open and closed on each arrow tap, with builder.enabled
 * as the shared open flag. Opening moves the drawer layout to y 0. closeDrawer, which is also
 * static so other code can call it, shifts the drawer up by an amount derived from the height.
 * Both paths swap the arrow image and its spoken label to match the new state.
 */
package launcher.home;

import android.view.View;
import android.view.animation.TranslateAnimation;
import app.ui.ButtonWord;

import com.alvaria.latestlauncher.R;

public class ArrowClickListener implements View.OnClickListener {
    public final HomeScreenBuilder builder;
    public final int height;

    public ArrowClickListener(HomeScreenBuilder builder, int height) {
        this.builder = builder;
        this.height = height;
    }

    @Override
    public void onClick(View v) {
        if (builder.enabled) {
            closeDrawer(builder, height);
        } else {
            TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, 1f);
            translateAnimation.setDuration(250);
            builder.drawerLayout.startAnimation(translateAnimation);
            builder.drawerLayout.setY(0);
            builder.enabled = true;
            builder.arrowView.setImageResource(R.drawable.arrow_up);
            ButtonWord.add(builder.arrowView, R.string.close);
        }
    }

    public static void closeDrawer(HomeScreenBuilder builder, int height) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, -1f);
        translateAnimation.setDuration(250);
        builder.drawerLayout.startAnimation(translateAnimation);
        // Each term uses integer division. For example, height 1600 gives 600 − 100 − 228 = 272,
        // so the drawer sits at y −272.
        builder.drawerLayout.setY(-((height * 3 / 8) - (height / 16) - (height / 7)));
        builder.enabled = false;
        builder.arrowView.setImageResource(R.drawable.arrow_down);
        ButtonWord.add(builder.arrowView, R.string.open);
    }
}
