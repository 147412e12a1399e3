package it.vodafone.myVodafoneBusiness.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The app's switch, as the login layout names it (the remember-me switch).
 */
public class MyVodafoneSwitch extends SwitchCompat {
    public MyVodafoneSwitch(Context context) {
        super(context);
    }

    public MyVodafoneSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
