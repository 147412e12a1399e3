/*
 * Abstract binding whose only content is a MutedVideoView, assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.dashboard.ui.MutedVideoView;

public abstract class MutedVideoBinding extends ViewDataBinding {

    @NonNull
    public final MutedVideoView videoView;

    protected MutedVideoBinding(Object obj, View view, int i, MutedVideoView mutedVideoView) {
        super(obj, view, i);
        this.videoView = mutedVideoView;
    }
}
