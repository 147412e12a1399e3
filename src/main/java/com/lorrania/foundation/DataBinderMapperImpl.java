/*
 * Maps a layout resource id and an inflated root view to the generated ViewDataBinding for that
 * layout. A static table turns each supported layout id into a local index from 1 to 25.
 * getDataBinder switches on that index, checks the root view's tag against the expected
 * "layout/<name>_0" string, and builds the matching binding. Unknown layouts give null, a missing
 * tag throws RuntimeException, and a wrong tag throws IllegalArgumentException.
 * collectDependencies adds the base-adapters mapper, so its layouts are looked up as well.
 */
package com.lorrania.foundation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import app.ui.binding2.ActivityBrowserBinding;
import app.ui.binding2.ActivityModuleStartupBinding;
import app.ui.binding2.ActionInfoBinding;
import app.ui.binding2.ButtonTitleSubtitleBinding;
import app.ui.binding2.ConstraintCardClickBinding;
import app.ui.binding2.ErrorMessageBinding;
import app.ui.binding2.FragmentBrowserBinding;
import app.ui.binding2.ImageTitleSubtitleClickBinding;
import app.ui.binding2.IconStateBinding;
import app.ui.binding2.LayoutConfirmationBinding;
import app.ui.binding2.LayoutGeneralFullOverlayBinding;
import app.ui.binding2.LayoutSearchViewBinding;
import app.ui.binding2.LayoutSecondaryLockedComponentEntryBinding;
import app.ui.binding2.LayoutTertiaryLockedComponentEntryBinding;
import app.ui.binding2.LinearContainerViewModelBinding;
import app.ui.binding2.ListLayoutContentBinding;
import app.ui.binding2.LottieIconBinding2;
import app.ui.binding2.PageBannerDataBinding;
import app.ui.binding2.ProductDetailBinding;
import app.ui.binding2.RevealIconStatusBinding;
import app.ui.binding2.ScreenListContentBinding;
import app.ui.binding2.ServiceCardBinding;
import app.ui.binding2.TobiHomeBinding;
import app.ui.binding2.TutorialCustomViewLayoutBinding;
import app.ui.binding2.TutorialItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local indices. The capacity of 25 equals the
     * number of entries put below. SparseIntArray.get returns 0 for a key it lacks, so 0 can never
     * be used as a valid index.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(25);

    static {
        // Each index here must match a case label in getDataBinder. Adding a layout needs both a
        // new entry and a new case, or the layout either returns null or falls through the switch.
        layoutIds.put(LayoutIds.activity_browser, 1);
        layoutIds.put(LayoutIds.activity_module_startup, 2);
        layoutIds.put(LayoutIds.fragment_browser, 3);
        layoutIds.put(LayoutIds.fragment_full_error_state, 4);
        layoutIds.put(LayoutIds.item_overflow, 5);
        layoutIds.put(LayoutIds.item_strong_progress_bar, 6);
        layoutIds.put(LayoutIds.item_vertical_stepper, 7);
        layoutIds.put(LayoutIds.layout_birthday_overlay, 8);
        layoutIds.put(LayoutIds.layout_confirmation, 9);
        layoutIds.put(LayoutIds.layout_general_full_overlay, 10);
        layoutIds.put(LayoutIds.layout_mva10, 11);
        layoutIds.put(LayoutIds.layout_overflow_menu, 12);
        layoutIds.put(LayoutIds.layout_page_banner, 13);
        layoutIds.put(LayoutIds.layout_search_view, 14);
        layoutIds.put(LayoutIds.layout_secondary_locked_component_entry, 15);
        layoutIds.put(LayoutIds.layout_tertiary_locked_component_entry, 16);
        layoutIds.put(LayoutIds.layout_upgrade_overlay, 17);
        layoutIds.put(LayoutIds.layout_vertical_stepper, 18);
        layoutIds.put(LayoutIds.splash_fragment, 19);
        layoutIds.put(LayoutIds.tobi_view_layout, 20);
        layoutIds.put(LayoutIds.tooltips_view_layout, 21);
        layoutIds.put(LayoutIds.tutorial_custom_view_layout, 22);
        layoutIds.put(LayoutIds.tutorial_item, 23);
        layoutIds.put(LayoutIds.user_guides_item, 24);
        layoutIds.put(LayoutIds.user_guides_view, 25);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list size is 1 because only one dependent mapper is added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The mapper for the data binding library's own base adapters goes in this list so its
        // bindings are found through this mapper too.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a single root view. Control runs from the id table to the tag check and then to one
     * switch case. Each case either returns a new binding or throws, so a known layout never
     * reaches the final return null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, LayoutIds.activity_browser gives 1. An id missing from the table gives 0,
        // which skips the whole block and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is only read for known layouts, so unknown ids return null even when their
            // view has no tag.
            final Object tag = view.getTag();
            // A root view without a tag cannot be matched to a layout variant. This fails before
            // the switch with a RuntimeException, not the IllegalArgumentException the cases
            // throw.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Indices 1 to 25 each have a case. Since the table holds only those values, any
            // positive index lands in exactly one case.
            switch (localizedLayoutId) {
                case  1: {
                    // Tag comparison puts the string literal first, so equals works on whatever
                    // object the tag is. A tag of "layout/activity_browser_0" builds
                    // ActivityBrowserBinding; any other tag throws with the received value in the
                    // message.
                    if ("layout/activity_browser_0".equals(tag)) {
                        return new ActivityBrowserBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_module_startup_0".equals(tag)) {
                        return new ActivityModuleStartupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_module_startup is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_browser_0".equals(tag)) {
                        return new FragmentBrowserBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
                }
                case  4: {
                    // The binding class built for a layout does not always share the layout's
                    // name. Here fragment_full_error_state yields ButtonTitleSubtitleBinding, so
                    // the case decides the class, not the layout name.
                    if ("layout/fragment_full_error_state_0".equals(tag)) {
                        return new ButtonTitleSubtitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_full_error_state is invalid. Received: " + tag);
                }
                case  5: {
                    // item_overflow, index 5, yields ConstraintCardClickBinding when the tag
                    // matches exactly.
                    if ("layout/item_overflow_0".equals(tag)) {
                        return new ConstraintCardClickBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_overflow is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/item_strong_progress_bar_0".equals(tag)) {
                        return new IconStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_strong_progress_bar is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/item_vertical_stepper_0".equals(tag)) {
                        return new ServiceCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vertical_stepper is invalid. Received: " + tag);
                }
                case  8: {
                    // layout_birthday_overlay, index 8, yields ActionInfoBinding.
                    if ("layout/layout_birthday_overlay_0".equals(tag)) {
                        return new ActionInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_birthday_overlay is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/layout_confirmation_0".equals(tag)) {
                        return new LayoutConfirmationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_confirmation is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/layout_general_full_overlay_0".equals(tag)) {
                        return new LayoutGeneralFullOverlayBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_general_full_overlay is invalid. Received: " + tag);
                }
                case  11: {
                    // layout_mva10, index 11, yields ProductDetailBinding. Only the "_0" variant
                    // tag is accepted for each layout.
                    if ("layout/layout_mva10_0".equals(tag)) {
                        return new ProductDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mva10 is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/layout_overflow_menu_0".equals(tag)) {
                        return new ListLayoutContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_overflow_menu is invalid. Received: " + tag);
                }
                case  13: {
                    // layout_page_banner, index 13, yields TobiHomeBinding, while
                    // tooltips_view_layout at index 21 yields PageBannerDataBinding.
                    if ("layout/layout_page_banner_0".equals(tag)) {
                        return new TobiHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_page_banner is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/layout_search_view_0".equals(tag)) {
                        return new LayoutSearchViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_search_view is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/layout_secondary_locked_component_entry_0".equals(tag)) {
                        return new LayoutSecondaryLockedComponentEntryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_secondary_locked_component_entry is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/layout_tertiary_locked_component_entry_0".equals(tag)) {
                        return new LayoutTertiaryLockedComponentEntryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_tertiary_locked_component_entry is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/layout_upgrade_overlay_0".equals(tag)) {
                        return new ImageTitleSubtitleClickBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_upgrade_overlay is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/layout_vertical_stepper_0".equals(tag)) {
                        return new LinearContainerViewModelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_vertical_stepper is invalid. Received: " + tag);
                }
                case  19: {
                    // splash_fragment, index 19, yields RevealIconStatusBinding.
                    if ("layout/splash_fragment_0".equals(tag)) {
                        return new RevealIconStatusBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/tobi_view_layout_0".equals(tag)) {
                        return new LottieIconBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tobi_view_layout is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/tooltips_view_layout_0".equals(tag)) {
                        return new PageBannerDataBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tooltips_view_layout is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/tutorial_custom_view_layout_0".equals(tag)) {
                        return new TutorialCustomViewLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_custom_view_layout is invalid. Received: " + tag);
                }
                case  23: {
                    // tutorial_item, index 23, is one of the cases where the binding name follows
                    // the layout name.
                    if ("layout/tutorial_item_0".equals(tag)) {
                        return new TutorialItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_item is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/user_guides_item_0".equals(tag)) {
                        return new ErrorMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for user_guides_item is invalid. Received: " + tag);
                }
                case  25: {
                    // user_guides_view, index 25, is the highest index and yields
                    // ScreenListContentBinding. A tag such as "layout/user_guides_view_1" would
                    // throw here.
                    if ("layout/user_guides_view_0".equals(tag)) {
                        return new ScreenListContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for user_guides_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is absent from the table.
        return null;
    }

    /**
     * Variant for layouts whose root is several views. It always returns null. For a known layout
     * id it first requires the first view to carry a tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                                   int layoutId) {
        // A null or empty array returns null before views[0] would be indexed.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0) {
            // Only the first view's tag is checked; the other views are not examined.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
