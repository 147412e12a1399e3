package splash;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.vodafone.myVodafoneBusiness.R;
import splashmodel.SplashConfig;

/**
 * The start screen shown while the app loads its configuration. After SplashConfig.DURATION_MS it
 * tells the config's listener that startup may end; the listener closes it.
 */
public class SplashFragment extends Fragment {
    private SplashConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setConfig(SplashConfig config) {
        this.config = config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.rgb(0xE6, 0x00, 0x00));
        root.setClickable(true);
        TextView name = new TextView(inflater.getContext());
        name.setText(R.string.app_name);
        name.setTextColor(Color.WHITE);
        name.setTextSize(28f);
        root.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        handler.postDelayed(this::onShown, SplashConfig.DURATION_MS);
    }

    @Override
    public void onStop() {
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    private void onShown() {
        if (config != null && config.getListener() != null) {
            config.getListener().onStartupTriggered();
        }
    }
}
