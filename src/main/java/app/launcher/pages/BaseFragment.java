package app.launcher.pages;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public boolean handleBackPress() {
        return false;
    }

    public boolean handleDismissBack() {
        return false;
    }

}
