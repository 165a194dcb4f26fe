/*
 * Click handler for the passcode screen's clear key: each click plays the click animation,
 * vibrates through the fragment, then blanks one PIN slot.
 */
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
        // Slots are tested from pin4 back to pin1, so a click resets only the highest-numbered
        // slot for which TextMatcher.matches against "_" fails; once all four match, a click
        // changes nothing.
        if (!TextMatcher.matches(fragment.pin4, "_")) fragment.pin4.setText("_");
        else if (!TextMatcher.matches(fragment.pin3, "_")) fragment.pin3.setText("_");
        else if (!TextMatcher.matches(fragment.pin2, "_")) fragment.pin2.setText("_");
        else if (!TextMatcher.matches(fragment.pin1, "_")) fragment.pin1.setText("_");
    }
}
