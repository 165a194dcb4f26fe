/*
 * Toggles speech recognition when the mic button is tapped, using the shared VoiceFragment's
 * listening flag to decide whether to stop or start. Stopping restores the off icon in the accent
 * colour, stops the recognizer and halts the orb animation. Starting checks the record-audio
 * permission first, then shows the on icon in the theme colour and animates the orb.
 */
package voice;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;
import app.ui.ButtonWord;

import com.alvaria.latestlauncher.R;

import app.ui.IconTinter;
import util.ToastHelper;

public class MicClickListener implements View.OnClickListener{

    /**
     * All UI and recognizer state is read and written through this fragment, so this handler and
     * the recognition listener share one listening flag.
     */
    public final VoiceFragment activity;

    public MicClickListener(VoiceFragment activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        //if listening is true it means the mic is already ON and user wants to stop it
        //so stop the speech recognizer
        if(activity.listening){
            activity.listening=false;
            activity.micButton.setImageDrawable(activity.resources.getDrawable(R.drawable.mic_off));
            ButtonWord.add(activity.micButton, R.string.mic);
            IconTinter.tint(new StringBuilder("#"),activity.accentColorHex,activity.micButton);

            // stopListening asks the recognizer to finish; results for audio already captured can
            // still arrive through the recognition listener.
            activity.speechRecognizer.stopListening();
            ToastHelper.show(activity.resources,R.string.stopped_listening,activity.context,Toast.LENGTH_SHORT);
            activity.statusText.setText(activity.resources.getString(R.string.click_on_mic));
            activity.orbView.clearAnimation();
            //implies that mic isn't turned ON
        }else{
            //start the speech recognition
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity.context,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Without RECORD_AUDIO, the handler requests the permission with request code
                    // 23 and returns before listening is set, so the button stays off and the user
                    // must tap again after granting.
                    androidx.core.app.ActivityCompat.requestPermissions(activity.activity, new String[]{
                            Manifest.permission.RECORD_AUDIO}, 23);
                    VoiceFragment.speak(activity, "Thanks for having me.");
                    return;
                }else{
                    activity.speechRecognizer.startListening(activity.recognizerIntent);
                }
            }else{
                activity.speechRecognizer.startListening(activity.recognizerIntent);
            }
            // The flag is set right after startListening, and onReadyForSpeech in the listener
            // sets it again once capture is ready.
            activity.listening=true;
            activity.micButton.setImageDrawable(activity.resources.getDrawable(R.drawable.mic_on));
            ButtonWord.add(activity.micButton, R.string.mic);
            IconTinter.tint(new StringBuilder("#"),activity.themeColorHex,activity.micButton);
            activity.animateOrb(activity.orbView);
        }
    }
}
