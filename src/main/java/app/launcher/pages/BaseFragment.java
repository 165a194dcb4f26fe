/*
 * Fragment base whose back and home hooks return false until overridden.
 */
package app.launcher.pages;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public boolean onBackPressed() {
        return false;
    }

    public boolean onHomePressed() {
        return false;
    }

}
