package voice;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * TextToSpeech initialization listener that sets the language to English unless initialization failed.
 */
public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final VoiceFragment fragment;

    public TtsInitListener(final VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInit(final int status) {
        if (status != TextToSpeech.ERROR) {
            fragment.tts.setLanguage(Locale.ENGLISH);
            VoiceFragment.speak(fragment, "Welcome, How can i Help you?");
        }
    }
}
