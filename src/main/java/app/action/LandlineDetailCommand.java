/*
 * Fragment command that shows the landline detail fragment for the uri's "id" and the chosen
 * detail type, which defaults to `LINK_ACCOUNT`.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

import it.vodafone.myVodafoneBusiness.ui.fragment.landline.LandlineDetailType;
import app.landline.detail.LandlineDetailFragment;

public final class LandlineDetailCommand extends BaseFragmentCommand {

    private LandlineDetailType detailType = LandlineDetailType.LINK_ACCOUNT;

    /**
     * Must be called before `execute`, since `createFragment` reads the field then. Returns this
     * for chaining.
     */
    public final LandlineDetailCommand setDetailType(@NotNull final LandlineDetailType type) {
        this.detailType = type;
        return this;
    }

    @Override
    public void onSuccess() {
        // no op
    }

    @Override
    public void onFailure() {
        // no op
    }

    @NonNull
    @Override
    public LandlineDetailFragment createFragment(@NonNull FragmentActivity activity) {
        // The id is null when the uri has no "id" value.
        return LandlineDetailFragment.Companion.newInstance(uri.getQueryParameter("id"), detailType);
    }

}
