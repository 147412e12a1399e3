/*
 * Helpers for the AndroidX Navigation component that work from any view inside a NavHost.
 * navigateWithProperties adds an optional layout config to the bundle and navigates by action id.
 * navigateWithFallback tries that first. On any failure it registers a fragment destination in the
 * current graph under the same id, then navigates again. The $default methods and the static forms
 * fill in a new empty Bundle when the caller leaves one out. Lookup failures are rethrown as
 * NavigationException with a message about the missing controller or navigator.
 */
package app.widgets;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.animation.Mva10LayoutConfig;

public final class NavigationHelper {
    public static final NavigationHelper instance = new NavigationHelper();

    private static final MutableLiveData navigationStore = new MutableLiveData();

    private NavigationHelper() {
    }

    /**
     * Gets a navigator of the given type from the controller's provider. The provider throws
     * IllegalStateException if no navigator of that type is registered.
     */
    private final Navigator navigatorFor(NavigatorProvider navigatorProvider, Class cls) {
        try {
            Navigator navigator = navigatorProvider.getNavigator(cls);
            Intrinsics.checkNotNullExpressionValue(navigator, "{\n            getNavigat…navigatorClass)\n        }");
            return navigator;
        } catch (IllegalStateException unused) {
            throw new NavigationException("Could not obtain navigator '" + cls.getSimpleName() + "' from the view's Navigation Controller.", null, 2, null);
        }
    }

    /**
     * Mask bit 8 marks the fourth argument, the bundle, as left out.
     */
    public static void navigateWithFallback$default(NavigationHelper navigationHelper, View view, Class cls, NavigationProperties navigationProperties, Bundle bundle, int i, Object obj) {
        if ((i & 8) != 0) {
            bundle = new Bundle();
        }
        navigationHelper.navigateWithFallback(view, cls, navigationProperties, bundle);
    }

    /**
     * Mask bit 4 marks the third argument, the bundle, as left out.
     */
    public static void navigateWithProperties$default(NavigationHelper navigationHelper, View view, NavigationProperties navigationProperties, Bundle bundle, int i, Object obj) {
        if ((i & 4) != 0) {
            bundle = new Bundle();
        }
        navigationHelper.navigateWithProperties(view, navigationProperties, bundle);
    }

    /**
     * Does not navigate. It only creates a fragment destination for the class, with the given id,
     * and adds it to the controller's current graph so that a later navigate to that id can be
     * resolved.
     */
    public final void navigateToFragment(View view, Class fragmentClass, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(fragmentClass, "fragmentClass");
        NavController controller;
        try {
            controller = Navigation.findNavController(view);
        } catch (IllegalStateException unused) {
            // Navigation.findNavController throws IllegalStateException when the view is not
            // inside a NavHost.
            throw new NavigationException("Could not find navigation controller from the provided view. Please make sure you are using NavHost.", null, 2, null);
        }
        Intrinsics.checkNotNullExpressionValue(controller, "try {\n            Naviga…sing NavHost.\")\n        }");
        NavigatorProvider navigatorProvider = controller.getNavigatorProvider();
        Intrinsics.checkNotNullExpressionValue(navigatorProvider, "navController.navigatorProvider");
        androidx.navigation.fragment.FragmentNavigator.Destination destination = ((androidx.navigation.fragment.FragmentNavigator) navigatorFor(navigatorProvider, androidx.navigation.fragment.FragmentNavigator.class)).createDestination();
        destination.setId(i);
        // The simple class name is used as the label and the full name is used to create the
        // fragment.
        destination.setLabel(fragmentClass.getSimpleName());
        destination.setClassName(fragmentClass.getName());
        Intrinsics.checkNotNullExpressionValue(destination, "navController.navigatorP…ss.name\n                }");
        // Graph changes affect the live graph. Calling this again with the same id replaces the
        // earlier destination.
        controller.getGraph().addDestination(destination);
    }

    public final void navigateWithFallback(View view, Class fragmentClass, NavigationProperties navigationProperties, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(fragmentClass, "fragmentClass");
        Intrinsics.checkNotNullParameter(navigationProperties, "navigationProperties");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        try {
            navigateWithProperties(view, navigationProperties, bundle);
        } catch (Exception unused) {
            // The destination is not in the graph yet: add it and try again
            navigateToFragment(view, fragmentClass, navigationProperties.getActionId());
            navigateWithProperties(view, navigationProperties, bundle);
        }
    }

    /** The Kotlin callers' form: the object's method with the bundle left out. */
    public static void navigateWithFallback(View view, Class fragmentClass, NavigationProperties navigationProperties) {
        navigateWithFallback$default(instance, view, fragmentClass, navigationProperties, null, 8, null);
    }

    /** The Kotlin callers' form: the object's method with the bundle left out. */
    public static void navigateWithProperties(View view, NavigationProperties navigationProperties) {
        navigateWithProperties$default(instance, view, navigationProperties, null, 4, null);
    }

    public final void navigateWithProperties(View view, NavigationProperties navigationProperties, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigationProperties, "navigationProperties");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Mva10LayoutConfig layoutConfig = navigationProperties.getLayoutConfig();
        if (layoutConfig != null) {
            // The config travels to the destination under this fixed key, and it must be read back
            // with the same key.
            bundle.putSerializable("mva10_layout_config_key", layoutConfig);
        }
        // Fails if the view has no controller or if the id does not resolve from the current
        // destination.
        Navigation.findNavController(view).navigate(navigationProperties.getActionId(), bundle);
    }

    public final void navigateUp(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The boolean result, which says whether anything was popped, is discarded.
        Navigation.findNavController(view).navigateUp();
    }

    /**
     * The error type this helper throws for a missing controller or navigator. It is an
     * IllegalStateException, so existing catches of that type still work.
     */
    public static final class NavigationException extends IllegalStateException {
        public NavigationException(String message, Exception exc) {
            super(message, exc);
            Intrinsics.checkNotNullParameter(message, "message");
        }

        public NavigationException(String str, Exception exc, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bit 2 means the cause was left out, and it is then null.
            this(str, (i & 2) != 0 ? null : exc);
        }
    }
}
