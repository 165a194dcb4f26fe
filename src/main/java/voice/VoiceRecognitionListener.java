/*
 * Receives speech recognizer callbacks for VoiceFragment and keeps its mic button, status texts
 * and orb animation in step with recognition. onReadyForSpeech marks the fragment as listening and
 * starts the orb, while onEndOfSpeech and onError clear the flag, restore the off icon and stop
 * the orb. onResults matches keywords in the top recognised phrase and dispatches to app,
 * settings, restart or home-app handling. onRmsChanged hands the fragment's sample buffer to the
 * orb view.
 */
package voice;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;
import app.ui.ButtonWord;
import app.ui.IconTinter;
import util.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class VoiceRecognitionListener implements RecognitionListener
{
    public final VoiceFragment activity;

    public VoiceRecognitionListener(VoiceFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onBeginningOfSpeech() {
        activity.statusText.setText(activity.resources.getString(R.string.open_your_app));
    }

    @Override
    public void onBufferReceived(byte[] arg0) {
    }

    @Override
    public void onEndOfSpeech() {
        activity.statusText.setText(activity.resources.getString(R.string.opening_your_app));
        activity.welcomeText.setText(activity.resources.getString(R.string.stopped_listening));
        activity.listening = false;
        // The icon, label and accent tint are reset together, in the same order as in the click
        // listener's stop branch.
        if(activity.micButton!=null) {
            activity.micButton.setImageDrawable(activity.resources.getDrawable(R.drawable.mic_off));
            ButtonWord.add(activity.micButton, R.string.mic);
            IconTinter.tint(new StringBuilder("#"),activity.accentColorHex,activity.micButton);
        }
        activity.orbView.clearAnimation();
    }

    @Override
    public void onError(int errorCode) {
        // Every error code gets the same spoken and shown apology, and the UI returns to the idle
        // prompt.
        ToastHelper.show(activity.resources,R.string.dint_hear_you,activity.context,Toast.LENGTH_SHORT);
        VoiceFragment.speak(activity, "Sorry Din't hear you");
        activity.statusText.setText(activity.resources.getString(R.string.click_on_mic));
        activity.listening = false;
        if(activity.micButton!=null) {
            activity.micButton.setImageDrawable(activity.resources.getDrawable(R.drawable.mic_off));
            ButtonWord.add(activity.micButton, R.string.mic);
            IconTinter.tint(new StringBuilder("#"),activity.accentColorHex,activity.micButton);}
        activity.welcomeText.setText(activity.resources.getString(R.string.stopped_listening));
        activity.orbView.clearAnimation();
    }

    @Override
    public void onEvent(int arg0, Bundle arg1) {
    }

    @Override
    public void onPartialResults(Bundle arg0) {
    }

    @Override
    public void onReadyForSpeech(Bundle arg0) {
        activity.listening = true;
        if(activity.micButton!=null) {
            activity.micButton.setImageDrawable(activity.resources.getDrawable(R.drawable.mic_on));
            ButtonWord.add(activity.micButton, R.string.mic);
            IconTinter.tint(new StringBuilder("#"),activity.themeColorHex,activity.micButton);
            activity.welcomeText.setText(activity.resources.getString(R.string.i_am_listening));
        }
        activity.animateOrb(activity.orbView);
    }

    @Override
    public void onResults(Bundle results) {
        //display the top match
        ArrayList<String> matches = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

        // RESULTS_RECOGNITION is ordered from most to least confident, so index 0 is the best
        // guess; it is shown unchanged before being parsed.
        String mText = matches.get(0);
        activity.statusText.setText(mText);

        // Lowercasing and splitting on single spaces gives whole-word matching, so "Open My
        // Settings" becomes open, my and settings, while "reopen" does not count as open.
        String[] words = mText.toLowerCase().split(" ");
        // The branches are tested in order, so a phrase containing both open and delete is treated
        // as an open request.
        if (words.length > 0 && (Arrays.asList(words).contains("open") || Arrays.asList(words).contains("launch"))) {
            // Both my and settings must appear, in any order; "open settings" without my falls
            // through to handleAppCommand.
            if (Arrays.asList(words).contains("my") && Arrays.asList(words).contains("settings")) {
                LauncherUtils.showSettingsFragment(activity.context);
                TextToSpeech textToSpeech = activity.tts;
                if (textToSpeech != null) {
                    // QUEUE_FLUSH drops any speech still queued so that the confirmation plays at
                    // once.
                    textToSpeech.speak("its done", TextToSpeech.QUEUE_FLUSH, null);
                }
            } else {
                // The flag pair true, false marks this as an open request, as opposed to the
                // false, true uninstall request below.
                activity.handleAppCommand(true, false, words);
            }
        } else if (words.length > 0 && (Arrays.asList(words).contains("uninstall") || Arrays.asList(words).contains("delete"))) {
            activity.handleAppCommand(false, true, words);
        } else if (words.length > 0 && Arrays.asList(words).contains("change")) {
            // Only phrases of exactly two or three words reach handleCommand; "change" with any
            // other word count does nothing and gives no feedback.
            if (words.length == 2) {
                activity.handleCommand(words);
            } else if (words.length == 3) {
                activity.handleCommand(words);
            }
        } else if (Arrays.asList(words).contains("restart")) {
            // restart is checked after open, launch, uninstall, delete and change, so it takes
            // effect only when none of those words appear.
            activity.launcher.recreateDelayed();
            TextToSpeech textToSpeech = activity.tts;
            if (textToSpeech != null) {
                textToSpeech.speak("launcher restarted", TextToSpeech.QUEUE_FLUSH, null);
            }
        } else if (Arrays.asList(words).contains("default")) {
            //let the user pick the default home app
            try {
                Intent intent;
                // The home-app picker action is used from Lollipop onward; earlier versions open
                // the general settings screen instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent = new Intent("android.settings.HOME_SETTINGS");
                } else {
                    intent = new Intent("android.settings.SETTINGS");
                }
                // NEW_TASK lets startActivity succeed even when the context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Checking resolveActivity avoids ActivityNotFoundException on devices with no
                // matching screen, and any other exception is printed and ignored.
                if (activity.context.getPackageManager().resolveActivity(intent, 0) != null) {
                    activity.context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // This branch handles any phrase that contains none of the keywords.
            Toast.makeText(activity.context, "Sorry! Didn't get any of your Action words", Toast.LENGTH_SHORT).show();
            activity.statusText.setText(activity.resources.getString(R.string.click_on_mic));
            TextToSpeech textToSpeech = activity.tts;
            if (textToSpeech != null) {
                textToSpeech.speak("Sorry Didn't get any of your Action words", TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // rmsdB is not used; each call passes the fragment's current sampleValues array to the
        // orb, whatever that buffer holds at the time.
        byte[] samples = activity.sampleValues;
        if(activity.orbView!=null){
            activity.orbView.setRawAudioBytes(samples);
        }
    }
}
