package app.dashboard4;

import android.widget.ImageView;

import app.dashboard3.ProgressStatus;
import app.icon.IconSource;

import io.reactivex.functions.Action;

public final class ImageBindingTask implements Action {
    public final ImageView imageView;
    public final IconSource iconSource;
    public final ProgressStatus status;

    public ImageBindingTask(ImageView imageView, IconSource iconSource, ProgressStatus status) {
        this.imageView = imageView;
        this.iconSource = iconSource;
        this.status = status;
    }

    @Override
    public final void run() {
        // Rebinds the header icon from the held view, icon source and status on every run.
        DashboardBinder.bindHeaderIcon(imageView, iconSource, status);
    }
}
