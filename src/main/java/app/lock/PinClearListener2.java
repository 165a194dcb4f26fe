package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

public class PinClearListener2 implements View.OnClickListener {
    public final PasscodeFragment fragment;

    public PinClearListener2(PasscodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(fragment.context,R.anim.image_click));
        PasscodeFragment.vibrateOnKey(fragment);
        if (!TextMatcher.matches(fragment.digitBox4, "_")) fragment.digitBox4.setText("_");
        else if (!TextMatcher.matches(fragment.digitBox3, "_")) fragment.digitBox3.setText("_");
        else if (!TextMatcher.matches(fragment.digitBox2, "_")) fragment.digitBox2.setText("_");
        else if (!TextMatcher.matches(fragment.digitBox1, "_")) fragment.digitBox1.setText("_");
    }
}
