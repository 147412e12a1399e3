/*
 * Reads a title and a landing url from the command uri, adds a FindYourAgentFragment built from
 * them to the overlay frame, and records its tag. hide then uses that tag to dismiss and remove
 * the same fragment.
 */
package app.action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import it.vodafone.myVodafoneBusiness.R;
import ui.biometric.FindYourAgentFragment;

/**
 * {@link NavigationCommand} definition for overlay landing.
 */
public final class LandingOverlayAction extends NavigationCommand {

	/**
	 * Null until show runs; afterwards it holds the fragment's canonical class name.
	 */
	private String fragmentTag;

	@Override
	public boolean show(final FragmentActivity activity) {
		// Missing query parameters become empty strings. uri is read without a null check, so it
		// must be set before show.
		String title = uri.getQueryParameter("title");
		if (title == null) {
			title = "";
		}

		String landingUrl = uri.getQueryParameter("landingUrl");
		if (landingUrl == null) {
			landingUrl = "";
		}

		final FindYourAgentFragment overlay = FindYourAgentFragment.Companion.newInstance(title, landingUrl);
		fragmentTag = overlay.getClass().getCanonicalName();

		// Uses add rather than replace, so any fragment already in the overlay frame stays beneath
		// this one.
		activity.getSupportFragmentManager()
				.beginTransaction()
				.setReorderingAllowed(true)
				.add(R.id.overlay_content_frame,
						overlay,
						fragmentTag)
				.commit();

		return true;
	}

	@Override
	public boolean hide(FragmentActivity activity) {
		final Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);

		// Returns false, leaving the fragment in place, unless the tagged fragment is the
		// FindYourAgentFragment that show added.
		if (fragment instanceof FindYourAgentFragment) {
			((FindYourAgentFragment) fragment).dismiss();
			activity.getSupportFragmentManager()
					.beginTransaction()
					.setReorderingAllowed(true)
					.remove(fragment)
					.commit();
			return true;
		}
		return false;
	}
}
