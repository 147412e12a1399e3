/*
 * Info screen with OK and cancel buttons that reports whether the user accepted. Either button
 * stores the choice in fingerprintEnabled and then navigates back through NavigationModel. The
 * choice reaches FingerprintModel only from onDestroyView, once the view is torn down, and not at
 * click time. An analytics alert event is logged each time the view is created.
 */
package fingerprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.vodafone.myVodafoneBusiness.R;

import analytics.AnalyticsTracker;

import app.model.FingerprintModel;
import app.model.NavigationModel;

import fragments.BaseFragment;

public class FingerprintInfoFragment extends BaseFragment {

    private boolean fingerprintEnabled = false;

    TextView okButton;
    TextView cancelButton;

    private void onOkClicked(View v) {
        // Set before navigating back, so the flag already holds the answer whenever onDestroyView
        // reads it.
        this.fingerprintEnabled = true;
        NavigationModel.getInstance().undoLastCommand(getActivity());
    }

    private void onCancelClicked(View v) {
        this.fingerprintEnabled = false;
        NavigationModel.getInstance().undoLastCommand(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fingerprint_info, container, false);

        okButton = (TextView) v.findViewById(R.id.fingerprint_info_ok_button);
        cancelButton = (TextView) v.findViewById(R.id.fingerprint_info_cancel_button);

        okButton.setOnClickListener(clickedView -> onOkClicked(clickedView));
        cancelButton.setOnClickListener(clickedView -> onCancelClicked(clickedView));

        // Runs on every onCreateView, so a recreated view logs the alert again.
        AnalyticsTracker.trackFingerprintAlert();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Report the user's choice; stays false if the screen is left without pressing OK
        FingerprintModel.getInstance().notifyFingerprintInfoAccepted(this.fingerprintEnabled);
    }
}
