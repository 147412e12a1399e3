/*
 * Hosts the tutorial flow inside content_frame, starting with the intro screen and swapping in the
 * image pager when the user asks for it. It implements TutorialEventListener and registers itself
 * on both child fragments, so each child's buttons call back here. The transactions are never
 * added to the back stack, so a back press does not return from the pager to the intro. Closing
 * the tutorial is left to NavigationModel.
 */
package app.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import it.vodafone.myVodafoneBusiness.R;

import listeners.TutorialEventListener;
import app.model.NavigationModel;
import fragments.BaseFragment;

public class TutorialManagerFragment extends BaseFragment implements TutorialEventListener {

    private void addFragment(Fragment fragment) {
        // Replacing, rather than adding, keeps only one child in content_frame, with slide-in and
        // slide-out animations between screens.
        getChildFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(R.anim.fragment_slide_in_from_right, R.anim.fragment_slide_out_to_left)
                .replace(R.id.content_frame, fragment)
                .commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tutorial_global_manager, container, false);
        TutorialIntroFragment mainFragment = new TutorialIntroFragment();
        mainFragment.setListener(this);
        // The first screen appears without animation; this runs on every onCreateView, so a
        // recreated view starts again at the intro.
        getChildFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.content_frame, mainFragment)
                .commit();
        return rootView;
    }

    public void removeFragment() {
        Fragment f = getChildFragmentManager().findFragmentById(R.id.content_frame);
        getChildFragmentManager().beginTransaction().setReorderingAllowed(true).remove(f).commit();
    }

    @Override
    public void showIntro() {
        // A fresh pager fragment gets this as its listener, so its close button reaches
        // closeTutorial below.
        GlobalTutorialFragment f = new GlobalTutorialFragment();
        f.setListener(this);
        addFragment(f);
    }

    @Override
    public void closeTutorial() {
        // Both the intro's close button and the pager's close button end up here.
        NavigationModel.getInstance().exitTutorial(getActivity());
    }

}
