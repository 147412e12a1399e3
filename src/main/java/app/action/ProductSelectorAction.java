/*
 * Puts a ProductSelectorFragment built from the command uri into the overlay frame, replacing
 * whatever fragment is there. It keeps the fragment's tag so that hide can dismiss and remove it.
 */
package app.action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.product_selector.ProductSelectorFragment;

/**
 * Command implementation for create and manage {@link ProductSelectorFragment} instance.
 */
public final class ProductSelectorAction extends NavigationCommand {

	/**
	 * Null until show runs; afterwards it holds the fragment's canonical class name.
	 */
	private String fragmentTag;

	@Override
	public boolean show(final FragmentActivity activity) {
		final ProductSelectorFragment fragment = ProductSelectorFragment.Companion.newInstance(uri);
		fragmentTag = fragment.getClass().getCanonicalName();

		activity.getSupportFragmentManager()
				.beginTransaction()
				.setReorderingAllowed(true)
				.replace(R.id.overlay_content_frame,
						fragment,
						fragmentTag)
				.commit();
		return true;
	}

	@Override
	public boolean hide(FragmentActivity activity) {
		final Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);

		// When no ProductSelectorFragment is found under the tag, hide returns false and changes
		// nothing.
		if (fragment instanceof ProductSelectorFragment) {
			((ProductSelectorFragment) fragment).dismiss();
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
