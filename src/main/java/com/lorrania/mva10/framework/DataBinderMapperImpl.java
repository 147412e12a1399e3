/*
 * Turns the root view of an inflated layout into its data binding object. getDataBinder looks the
 * layout resource id up in the static layoutIds table to get a local index from 1 to 215, requires
 * the root view's tag to equal the one string expected for that layout, and hands off to one of
 * five createBinding methods by block of index. Unknown layouts yield null, and
 * collectDependencies lists two further mappers. A second getDataBinder overload takes several
 * root views but builds bindings for only two layouts. The table is filled once at class
 * initialisation and only read afterwards.
 */
package com.lorrania.mva10.framework;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ChangeAddressBinding;
import app.ui.binding.YourAppointmentsBinding;
import app.ui.binding.DashboardFragmentBinding;
import app.ui.binding.ViewPagerBinding2;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.InfoItemBinding;
import app.ui.binding.ItemPrivacySettingsProfileBinding;
import app.ui.binding.LayoutAddOnDetailsDescriptionBinding;
import app.ui.binding.LayoutCountdownViewBinding;
import app.ui.binding.LayoutDashboardItemErrorSmallBinding;
import app.ui.binding.PaymentFormBindingImpl;
import app.ui.binding.PaymentMethodNfcBindingImpl;
import app.ui.binding.AutoTopUpBindingImpl;
import app.ui.binding.TopUpBindingImpl;
import app.ui.binding.CardItemBinding;
import app.ui.binding.PaymentMethodsBinding;
import app.ui.binding.SummaryItemBinding;
import app.ui.binding.ChangeAddressSuccessBinding;
import app.ui.binding.BalanceScreenBinding;
import app.ui.binding.DevicePermissionsBinding2;
import app.ui.binding.FenneRioFragmentBinding;
import app.ui.binding.AppointmentStoreBinding;
import app.ui.binding.CheckableItemBinding;
import app.ui.binding.TitleCountBinding;
import app.ui.binding.AddonActionsBinding;
import app.ui.binding.TabsBinding2;
import app.ui.binding.MyDeviceUpgradeBinding;
import app.ui.binding.AddOnDetailsBinding2;
import app.ui.binding.ActionButtonBinding;
import app.ui.binding.ShimmerBinding;
import app.ui.binding.AutoTopupFormBinding;
import app.ui.binding.ExpandableCardBinding;
import app.ui.binding.CardIconTextBinding;
import app.ui.binding.ReferAFriendBinding;
import app.ui.binding.CurrencyCardBinding;
import app.ui.binding.StoryItemBinding;
import app.ui.binding.CarouselItemBinding;
import app.ui.binding.DeviceUpgradeSummaryBinding;
import app.ui.binding.BookingServiceStepBinding;
import app.ui.binding.UpgradePlanItemBinding;
import app.ui.binding.ItemShimmerDiscoverBinding;
import app.ui.binding.LayoutAddonsErrorBinding;
import app.ui.binding.LayoutCustomizeProductConfirmationPinCodeBinding;
import app.ui.binding.LayoutDisplayOptionsBinding;
import app.ui.binding.LoadingBinding2;
import app.ui.binding.SectionHeaderBinding;
import app.ui.binding.QuickActionBinding;
import app.ui.binding.CardImageBinding;
import app.ui.binding.ActionItemBinding;
import app.ui.binding.LoadingViewBinding;
import app.ui.binding.ConfirmDeviceUpgradeQuickSpecsItemBinding;
import app.ui.binding.FragmentBookAppointmentsBinding;
import app.ui.binding.FragmentInProgressOrdersBinding;
import app.ui.binding.FragmentTermsBinding;
import app.ui.binding.ItemAppointmentStoreBinding;
import app.ui.binding.ItemExtraUsageBinding;
import app.ui.binding.ItemShimmerPrimaryCard1Binding;
import app.ui.binding.LayoutAppLanguagesBinding;
import app.ui.binding.LayoutCustomizeProductDefaultConfirmationBinding;
import app.ui.binding.DualButtonLayoutBinding;
import app.ui.binding.CurrencyAmountBinding2;
import app.ui.binding.DataOccurrenceBinding;
import app.ui.binding.SingleButtonBinding2;
import app.ui.binding.TopUpOptionsBinding;
import app.ui.binding.UpgradeSummaryBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.TopUpOfferBindingImpl;
import app.ui.binding.PermissionProfileItemBinding;
import app.ui.binding.AppointmentStepsBinding;
import app.ui.binding.AddressItemBinding;
import app.ui.binding.PrivacySettingsBinding;
import app.ui.binding.BadgeCountBinding;
import app.ui.binding.ItemHeaderBinding;
import app.ui.binding.ShimmerLoadingBinding;
import app.ui.binding.SwitchSettingsBinding2;
import app.ui.binding.LoadingViewBinding2;
import app.ui.binding.TwoLabelBinding;
import app.ui.binding.CardCurrencyBinding;
import app.ui.binding.ManageAddonsBinding;
import app.ui.binding.CurrencyTextBinding;
import app.ui.binding.RecyclerContainerBinding;
import app.ui.binding.TopUpQuickActionErrorBinding;
import app.ui.binding.BubblePageIndicatorBinding;
import app.ui.binding.PrivacySettingsQuickActionBinding;
import app.ui.binding.TopUpResultBinding2;
import app.ui.binding.DeviceSettingsBinding;
import app.ui.binding.FragmentBookAppointmentsSelectStoreBinding;
import app.ui.binding.FragmentMyPlansBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.CurrencyTextBinding3;
import app.ui.binding.SeparatorBinding;
import app.ui.binding.ObreViaItemBinding;
import app.ui.binding.ListBinding2;
import app.ui.binding.CustomizeProductBinding;
import app.ui.binding.TertiaryTilesBinding;
import app.ui.binding.PaymentMethodsBinding2;
import app.ui.binding.PaymentScreenBinding;
import app.ui.binding.PaymentInfoRowBinding;
import app.ui.binding.PaymentIconsBinding;
import app.ui.binding.UsageSummaryBinding;
import app.ui.binding.ProductInfoBinding;
import app.ui.binding.DeviceUpgradePriceBinding;
import app.ui.binding.ActionButtonBinding2;
import app.ui.binding.AppointmentDateBinding;
import app.ui.binding.OrderProgressBinding;
import app.ui.binding.FragmentUpgradeDeviceBinding;
import app.ui.binding.ItemAutoTopUpDayBinding;
import app.ui.binding.ItemMyPlanMainBinding;
import app.ui.binding.ItemSingleAppTrackingBinding;
import app.ui.binding.LayoutAutoTopUpInfoCardBinding;
import app.ui.binding.FenneRioVerificationBinding;
import app.ui.binding.SingleContainerBinding;
import app.ui.binding.AddonsTimelineBinding;
import app.ui.binding.IconGridBinding2;
import app.ui.binding.TitleTextBinding2;
import app.ui.binding.LottieCardBinding;
import app.ui.binding.VideoEditorialBinding;
import app.ui.binding.ReferAFriendBinding2;
import app.ui.binding.AddonsActiveBinding;
import app.ui.binding.DeleteAddressSuccessBinding;
import app.ui.binding.BookAppointmentSummaryBinding;
import app.ui.binding.MyOrdersBinding;
import app.ui.binding.StoryPlaybackBinding;
import app.ui.binding.CurrencyTextBinding4;
import app.ui.binding.SettingsItemBinding;
import app.ui.binding.ProfileHeaderBinding;
import app.ui.binding.BackgroundLocationOverlayBinding;
import app.ui.binding.FrameContainerBinding2;
import app.ui.binding.BookAppointmentSummaryBinding2;
import app.ui.binding.TopUpSelectedAmountBinding;
import app.ui.binding.PaymentResultBinding2;
import app.ui.binding.TopUpBinding2;
import app.ui.binding.TopUpBannerBinding2;
import app.ui.binding.CountDownBinding2;
import app.ui.binding.FrameBinding;
import app.ui.binding.DeviceUpgradeSummarySelectableItemBinding;
import app.ui.binding.ChangePasswordBinding;
import app.ui.binding.PrivacySettingsBinding2;
import app.ui.binding.SettingsItemBinding2;
import app.ui.binding.ActionItemBinding2;
import app.ui.binding.PaymentOptionsBinding;
import app.ui.binding.PermissionProfileBinding2;
import app.ui.binding.BackgroundLocationOverlayBinding2;
import app.ui.binding.RecyclerContainerBinding2;
import app.ui.binding.FragmentMotionBinding;
import app.ui.binding.SummaryCardBinding;
import app.ui.binding.StatusBannerBinding;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.InfoRowBinding2;
import app.ui.binding.OrderDetailsBinding;
import app.ui.binding.ItemListBinding;
import app.ui.binding.ActionButtonBinding3;
import app.ui.binding.HeaderPagerBinding;
import app.ui.binding.ProductsScreenBinding;
import app.ui.binding.LabelBinding;
import app.ui.binding.ActionCardBinding2;
import app.ui.binding.PriceBinding;
import app.ui.binding.ItemTrayBinding;
import app.ui.binding.LayoutBalanceHistoryErrorBinding;
import app.ui.binding.LayoutDashboardErrorBinding;
import app.ui.binding.LayoutExpandedPrimaryCardBinding;
import app.ui.binding.AppLanguageItemBinding;
import app.ui.binding.LayoutPrimaryEditorialCardDiscoverBinding;
import app.ui.binding.LayoutTopUpBinding;
import app.ui.binding.TopUpLayoutBinding;
import app.ui.binding.SelectableItemBinding;
import app.ui.binding.ItemDetailBinding2;
import app.ui.binding.ImageRowBindingImpl;
import app.ui.binding.PlanListBindingImpl;
import app.ui.binding.StoryRowBindingImpl;
import app.ui.binding.ChipRowBindingImpl;
import app.ui.binding.TitleDescriptionBinding;
import app.ui.binding.PlanPrimaryCardBinding;
import app.ui.binding.SwitchAccountQuickActionBinding;
import app.ui.binding.EmptyHistoryBinding;
import app.ui.binding.ListWithActionBinding;
import app.ui.binding.EditorialBinding;
import app.ui.binding.CalendarBinding2;
import app.ui.binding.AppointmentDetailsBinding;
import app.ui.binding.ShimmerLoadingBinding2;
import app.ui.binding.TopUpBinding3;
import app.ui.binding.PaymentMethodItemBinding;
import app.ui.binding.ToggleItemBinding;
import app.ui.binding.BucketLayoutBinding;
import app.ui.binding.DeviceUpgradeStepBinding;
import app.ui.binding.FragmentSettingsBinding;
import app.ui.binding.InProgressOrderItemBinding;
import app.ui.binding.ItemDashboardHeaderIconBinding;
import app.ui.binding.ItemPlanUsageBinding;
import app.ui.binding.LayoutActiveAddonsShimmeringBinding;
import app.ui.binding.LayoutChangePasswordErrorBinding;
import app.ui.binding.LayoutDashboardHeaderBinding;
import app.ui.binding.PrivacyItemBinding;
import app.ui.binding.PrivacyTextBinding;
import app.ui.binding.PrivacySettingsBinding3;
import app.ui.binding.TopUpAmountBinding;
import app.ui.binding.TopUpScreenBinding;
import app.ui.binding.PaymentExpiryBinding;
import app.ui.binding.TopUpSummaryBinding;
import app.ui.binding.UsageBucketBinding;
import app.ui.binding.PrivacyPermissionsBinding;
import app.ui.binding.ProductServicesBinding;
import app.ui.binding.StatusBannerBinding2;
import app.ui.binding.DashboardItemBinding;
import app.ui.binding.LoadingShimmerBinding;
import app.ui.binding.NewPaymentCardBinding;
import app.ui.binding.ChangePasswordSuccessBinding;
import app.ui.binding.ErrorBannerBinding;
import app.ui.binding.ShimmerBinding2;
import app.ui.binding.ActionButtonsBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.LoadingBinding3;
import app.ui.binding.TotalCostSummaryBinding;
import app.ui.binding.PaymentMethodsFragmentBinding;
import app.ui.binding.StoreRequirementsCardBinding;

import java.util.ArrayList;
import java.util.List;

import resources.LayoutIds;

/**
 * Subclass of the androidx DataBinderMapper whose only state is the static layoutIds table, so
 * every instance answers the same way and any number of instances can exist side by side. The
 * table's initial capacity of 215 equals the number of put calls in the static block, so it needs
 * no resizing while it is filled, and SparseIntArray still grows if entries are added. Because put
 * replaces the value stored for an existing key, two equal resource ids would keep only the later
 * index.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the local indexes handled by the createBinding methods.
    private static final SparseIntArray layoutIds = new SparseIntArray(215);
    static {
        // Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
        // getDataBinder reads 0 as a layout this mapper does not handle. The indexes run from 1 to
        // 215 with no gaps, and each one needs a case label, in the createBinding method chosen by
        // (index - 1) / 50, whose tag string names the same layout.
        layoutIds.put(LayoutIds.add_new_card_fragment, 1);
        // If an index here is changed without moving its case, the lookup reaches a case written
        // for another layout and throws IllegalArgumentException, because the real layout's tag
        // will not equal that case's string. For index 2 the case expects
        // layout/add_on_details_fragment_0.
        layoutIds.put(LayoutIds.add_on_details_fragment, 2);
        // Lookups are a binary search over the sorted keys of the SparseIntArray, so the order of
        // these put calls has no effect on which index a resource id resolves to.
        layoutIds.put(LayoutIds.add_ons_fragment, 3);
        layoutIds.put(LayoutIds.add_ons_timeline_large_inactive_layout, 4);
        // Indexes 4 to 9 are the six add_ons_timeline layouts; each is checked against its own tag
        // in createBindingFirst, so a view inflated from the large item cannot be bound as the
        // small one.
        layoutIds.put(LayoutIds.add_ons_timeline_large_item, 5);
        // Worked route: LayoutIds.add_ons_timeline_layout gives 6, (6 - 1) / 50 = 0 picks
        // createBindingFirst, and case 6 builds PaymentMethodsBinding2 when the tag matches.
        layoutIds.put(LayoutIds.add_ons_timeline_layout, 6);
        layoutIds.put(LayoutIds.add_ons_timeline_plan_item, 7);
        // add_ons_timeline_small_inactive_layout at 8 leads to TopUpSelectedAmountBinding; the
        // class to expect for any layout can only be read from its case.
        layoutIds.put(LayoutIds.add_ons_timeline_small_inactive_layout, 8);
        layoutIds.put(LayoutIds.add_ons_timeline_small_item, 9);
        // app_language_item maps to 10, and AppLanguageItemBinding is reached only through this
        // index, so renaming the layout means changing both this key and the tag string in case
        // 10.
        layoutIds.put(LayoutIds.app_language_item, 10);
        layoutIds.put(LayoutIds.appointment_date_calender, 11);
        layoutIds.put(LayoutIds.appointment_date_time_slot, 12);
        // Indexes 13 to 15 are the change address error, fragment and success layouts; their cases
        // build ActionButtonsBinding, ChangeAddressBinding and ChangeAddressSuccessBinding.
        layoutIds.put(LayoutIds.change_address_error_layout, 13);
        layoutIds.put(LayoutIds.change_address_fragment, 14);
        layoutIds.put(LayoutIds.change_address_success_layout, 15);
        layoutIds.put(LayoutIds.confirm_device_upgrade_collect_and_delivery_item, 16);
        // confirm_device_upgrade_quick_specs_item at 17 and its neighbour at 16 both belong to the
        // first block, as does fragment_confirm_device_upgrade at 38.
        layoutIds.put(LayoutIds.confirm_device_upgrade_quick_specs_item, 17);
        layoutIds.put(LayoutIds.contact_preferences_item, 18);
        layoutIds.put(LayoutIds.customize_product_overlay_fragment, 19);
        layoutIds.put(LayoutIds.delete_address_error_layout, 20);
        // delete_address_success_layout at 21 pairs with delete_address_error_layout at 20; each
        // resolves to its own case and class.
        layoutIds.put(LayoutIds.delete_address_success_layout, 21);
        layoutIds.put(LayoutIds.device_upgrade_summary_selectable_item, 22);
        layoutIds.put(LayoutIds.discovery_group_subitem, 23);
        layoutIds.put(LayoutIds.displayed_tertiary_tiles_item, 24);
        layoutIds.put(LayoutIds.edit_usage_tiles_item, 25);
        layoutIds.put(LayoutIds.edit_usage_tiles_not_selected_item, 26);
        // fragment_appointments gives 27, and case 27 in createBindingFirst returns
        // YourAppointmentsBinding; binding class names in this table often differ from the layout
        // names, so the case, not the class name, is the link between them.
        layoutIds.put(LayoutIds.fragment_appointments, 27);
        layoutIds.put(LayoutIds.fragment_balance_history, 28);
        // fragment_base_story at 29, fragment_regular_story at 50 and fragment_video_story at 60
        // are separate keys that fall on both sides of the boundary between the first and second
        // blocks.
        layoutIds.put(LayoutIds.fragment_base_story, 29);
        layoutIds.put(LayoutIds.fragment_book_appointments, 30);
        layoutIds.put(LayoutIds.fragment_book_appointments_select_service, 31);
        layoutIds.put(LayoutIds.fragment_book_appointments_select_store, 32);
        layoutIds.put(LayoutIds.fragment_book_appointments_select_time_slot, 33);
        // fragment_book_appointments_summary at 34 is the last of the booking layouts; its case
        // builds BookAppointmentSummaryBinding, while layout_edit_usage_tiles_fragment at 138
        // builds BookAppointmentSummaryBinding2.
        layoutIds.put(LayoutIds.fragment_book_appointments_summary, 34);
        layoutIds.put(LayoutIds.fragment_change_password, 35);
        // fragment_choose_device at 36 and fragment_choose_plan at 37 both go to
        // createBindingFirst, building HeaderPagerBinding and PlanListBindingImpl.
        layoutIds.put(LayoutIds.fragment_choose_device, 36);
        layoutIds.put(LayoutIds.fragment_choose_plan, 37);
        layoutIds.put(LayoutIds.fragment_confirm_device_upgrade, 38);
        layoutIds.put(LayoutIds.fragment_contact_preferences, 39);
        // Trace for the dashboard screen: LayoutIds.fragment_dashboard gives 40, (40 - 1) / 50 =
        // 0, and case 40 of createBindingFirst constructs DashboardFragmentBinding from the
        // component and the root view.
        layoutIds.put(LayoutIds.fragment_dashboard, 40);
        layoutIds.put(LayoutIds.fragment_device_permissions, 41);
        layoutIds.put(LayoutIds.fragment_everything_is_ok, 42);
        layoutIds.put(LayoutIds.fragment_in_progress_orders, 43);
        layoutIds.put(LayoutIds.fragment_my_address, 44);
        // fragment_my_plans at 45 gives (45 - 1) / 50 = 0, so createBindingFirst handles it, while
        // item_my_plan_main and item_my_plan_more sit at 85 and 86 in the second block.
        layoutIds.put(LayoutIds.fragment_my_plans, 45);
        layoutIds.put(LayoutIds.fragment_order_details, 46);
        // fragment_orders at 47 and fragment_order_details at 46 are neighbouring indexes but
        // separate cases, building MyOrdersBinding and OrderProgressBinding.
        layoutIds.put(LayoutIds.fragment_orders, 47);
        layoutIds.put(LayoutIds.fragment_privacy_settings, 48);
        layoutIds.put(LayoutIds.fragment_products_and_services, 49);
        // Index 50 is the last in the first block: (50 - 1) / 50 = 49 / 50 = 0 under integer
        // division, so fragment_regular_story still goes to createBindingFirst.
        layoutIds.put(LayoutIds.fragment_regular_story, 50);
        // Index 51 begins the second block: (51 - 1) / 50 = 1 routes fragment_settings to
        // createBindingSecond, whose first case label is 51.
        layoutIds.put(LayoutIds.fragment_settings, 51);
        // fragment_shop_addon at 52 and item_shop_addon at 97 are both handled by
        // createBindingSecond.
        layoutIds.put(LayoutIds.fragment_shop_addon, 52);
        layoutIds.put(LayoutIds.fragment_story_content, 53);
        // fragment_fennerio_content has index 54 here; its place among the puts matters only for
        // the number it carries, which must stay equal to case label 54 in createBindingSecond.
        layoutIds.put(LayoutIds.fragment_fennerio_content, 54);
        layoutIds.put(LayoutIds.fragment_summary, 55);
        layoutIds.put(LayoutIds.fragment_terms, 56);
        layoutIds.put(LayoutIds.fragment_third_party_app_tracking, 57);
        // fragment_tray at 58 is bound from one root view, while item_tray at 101 is one of the
        // two array-based layouts; the similar names do not share a code path.
        layoutIds.put(LayoutIds.fragment_tray, 58);
        layoutIds.put(LayoutIds.fragment_upgrade_device, 59);
        layoutIds.put(LayoutIds.fragment_video_story, 60);
        // fun_facts_layout at 61 is the first entry of the second block that is not a fragment
        // layout; its case builds SettingsItemBinding2.
        layoutIds.put(LayoutIds.fun_facts_layout, 61);
        layoutIds.put(LayoutIds.header_balance_history, 62);
        layoutIds.put(LayoutIds.hidden_tettiary_tiles_item, 63);
        layoutIds.put(LayoutIds.in_progress_order_item, 64);
        // item_account_child at 65: (65 - 1) / 50 = 1 sends it to createBindingSecond, where case
        // 65 builds StatusBannerBinding2.
        layoutIds.put(LayoutIds.item_account_child, 65);
        layoutIds.put(LayoutIds.item_account_switch_account, 66);
        layoutIds.put(LayoutIds.item_appointment, 67);
        layoutIds.put(LayoutIds.item_appointment_service, 68);
        // item_appointment_store at 69 has its own class ItemAppointmentStoreBinding, distinct
        // from the AppointmentStoreBinding built for item_appointment at 67.
        layoutIds.put(LayoutIds.item_appointment_store, 69);
        layoutIds.put(LayoutIds.item_auto_payment_day, 70);
        layoutIds.put(LayoutIds.item_auto_top_up_amount, 71);
        layoutIds.put(LayoutIds.item_auto_top_up_day, 72);
        layoutIds.put(LayoutIds.item_balance_history, 73);
        layoutIds.put(LayoutIds.item_change_password_validation_rules, 74);
        // item_connected_apps at 75 is the list item, while layout_dashboard_connected_apps is 126
        // in the third block.
        layoutIds.put(LayoutIds.item_connected_apps, 75);
        layoutIds.put(LayoutIds.item_dashboard_discover, 76);
        layoutIds.put(LayoutIds.item_dashboard_header_icon, 77);
        layoutIds.put(LayoutIds.item_dashboard_primary_items, 78);
        layoutIds.put(LayoutIds.item_device_permissions, 79);
        layoutIds.put(LayoutIds.item_everything_is_ok, 80);
        layoutIds.put(LayoutIds.item_everything_is_ok_sub_item, 81);
        // Indexes 82 to 84, the extra, fixed and info usage items, resolve to
        // ItemExtraUsageBinding, ItemHeaderBinding and SeparatorBinding.
        layoutIds.put(LayoutIds.item_extra_usage, 82);
        layoutIds.put(LayoutIds.item_fixed_usage, 83);
        layoutIds.put(LayoutIds.item_info_usage, 84);
        layoutIds.put(LayoutIds.item_my_plan_main, 85);
        layoutIds.put(LayoutIds.item_my_plan_more, 86);
        // item_payment_method is 87 and case 87 yields PaymentOptionsBinding; swapping two numbers
        // in this block therefore also needs the two case bodies swapped.
        layoutIds.put(LayoutIds.item_payment_method, 87);
        layoutIds.put(LayoutIds.item_payment_package, 88);
        layoutIds.put(LayoutIds.item_plan_primary_card, 89);
        layoutIds.put(LayoutIds.item_plan_usage, 90);
        // item_primary_small_card at 91: (91 - 1) / 50 = 1, and case 91 returns
        // LoadingShimmerBinding.
        layoutIds.put(LayoutIds.item_primary_small_card, 91);
        layoutIds.put(LayoutIds.item_privacy_settings_profile, 92);
        layoutIds.put(LayoutIds.item_referrals_list, 93);
        layoutIds.put(LayoutIds.item_shimmer_discover, 94);
        layoutIds.put(LayoutIds.item_shimmer_primary_card1, 95);
        layoutIds.put(LayoutIds.item_shimmer_primary_card2, 96);
        // item_shop_addon at 97 builds ObreViaItemBinding when its tag matches.
        layoutIds.put(LayoutIds.item_shop_addon, 97);
        layoutIds.put(LayoutIds.item_single_app_tracking, 98);
        layoutIds.put(LayoutIds.item_fennerio, 99);
        // Index 100 ends the second block, since (100 - 1) / 50 = 1;
        // item_third_party_app_tracking_essential is the last case in createBindingSecond.
        layoutIds.put(LayoutIds.item_third_party_app_tracking_essential, 100);
        // item_tray at 101 opens the third block with (101 - 1) / 50 = 2. It is one of the two
        // layouts whose binding class takes an array of root views, so it has a case in both
        // getDataBinder overloads.
        layoutIds.put(LayoutIds.item_tray, 101);
        layoutIds.put(LayoutIds.layout_account_switch, 102);
        layoutIds.put(LayoutIds.layout_active_addons_shimmering, 103);
        layoutIds.put(LayoutIds.layout_add_new_card_form, 104);
        // layout_add_on_details_description at 105 is the second array-based layout; like 101 it
        // must keep the same number in createBindingThird and in the switch of the multi-view
        // getDataBinder.
        layoutIds.put(LayoutIds.layout_add_on_details_description, 105);
        layoutIds.put(LayoutIds.layout_add_on_details_quick_action, 106);
        layoutIds.put(LayoutIds.layout_addons_error, 107);
        layoutIds.put(LayoutIds.layout_app_languages, 108);
        // layout_app_privacy at 109 routes to createBindingThird since 108 / 50 = 2, where it
        // builds SwitchSettingsBinding2.
        layoutIds.put(LayoutIds.layout_app_privacy, 109);
        layoutIds.put(LayoutIds.layout_auto_payment, 110);
        layoutIds.put(LayoutIds.layout_auto_top_up_info_card, 111);
        layoutIds.put(LayoutIds.layout_background_location_permission_overlay, 112);
        layoutIds.put(LayoutIds.layout_background_location_permission_overlay_details, 113);
        layoutIds.put(LayoutIds.layout_balance_history_error, 114);
        layoutIds.put(LayoutIds.layout_balance_no_history, 115);
        layoutIds.put(LayoutIds.layout_change_password_error, 116);
        // layout_change_password_success at 117 follows the error layout at 116; both are in the
        // third block, while fragment_change_password is 35 in the first.
        layoutIds.put(LayoutIds.layout_change_password_success, 117);
        layoutIds.put(LayoutIds.layout_countdown_view, 118);
        layoutIds.put(LayoutIds.layout_custom_auto_topup_tabs, 119);
        // Indexes 120 to 124 are five customize product layouts, all in the third block;
        // customize_product_overlay_fragment, by contrast, is 19 in the first.
        layoutIds.put(LayoutIds.layout_customize_product_confirmation_pin_code, 120);
        layoutIds.put(LayoutIds.layout_customize_product_default_confirmation, 121);
        layoutIds.put(LayoutIds.layout_customize_product_loading, 122);
        layoutIds.put(LayoutIds.layout_customize_product_quick_action, 123);
        layoutIds.put(LayoutIds.layout_customize_product_result, 124);
        layoutIds.put(LayoutIds.layout_dashboard_add_more_item, 125);
        layoutIds.put(LayoutIds.layout_dashboard_connected_apps, 126);
        // layout_dashboard_error at 127 is one of three dashboard error layouts, with the item
        // error layouts at 130 and 131.
        layoutIds.put(LayoutIds.layout_dashboard_error, 127);
        layoutIds.put(LayoutIds.layout_dashboard_group_view, 128);
        layoutIds.put(LayoutIds.layout_dashboard_header, 129);
        layoutIds.put(LayoutIds.layout_dashboard_item_error_normal, 130);
        layoutIds.put(LayoutIds.layout_dashboard_item_error_small, 131);
        layoutIds.put(LayoutIds.layout_device_fragment, 132);
        // layout_display_options at 133: 132 / 50 = 2, and the case returns
        // LayoutDisplayOptionsBinding.
        layoutIds.put(LayoutIds.layout_display_options, 133);
        layoutIds.put(LayoutIds.layout_double_buttons, 134);
        layoutIds.put(LayoutIds.layout_double_text_views, 135);
        layoutIds.put(LayoutIds.layout_edit_small_tiles_fragment, 136);
        // layout_edit_usage_card at 137 builds SingleContainerBinding; the two edit fragments
        // around it, 136 and 138, build TertiaryTilesBinding and BookAppointmentSummaryBinding2.
        layoutIds.put(LayoutIds.layout_edit_usage_card, 137);
        layoutIds.put(LayoutIds.layout_edit_usage_tiles_fragment, 138);
        layoutIds.put(LayoutIds.layout_eio_animation_overlay, 139);
        // layout_expanded_primary_card at 140 is built as LayoutExpandedPrimaryCardBinding in
        // createBindingThird.
        layoutIds.put(LayoutIds.layout_expanded_primary_card, 140);
        layoutIds.put(LayoutIds.layout_image_editorial, 141);
        layoutIds.put(LayoutIds.layout_inline_content, 142);
        layoutIds.put(LayoutIds.layout_my_plans_shimmering, 143);
        // layout_nfc_payment gives 144, (144 - 1) / 50 = 2, and case 144 builds
        // PaymentMethodNfcBindingImpl.
        layoutIds.put(LayoutIds.layout_nfc_payment, 144);
        layoutIds.put(LayoutIds.layout_nfc_payment_state, 145);
        layoutIds.put(LayoutIds.layout_payment_loading, 146);
        layoutIds.put(LayoutIds.layout_payment_multiple_values, 147);
        layoutIds.put(LayoutIds.layout_payment_one_value, 148);
        layoutIds.put(LayoutIds.layout_payment_quick_action, 149);
        // Index 150 is the last one for createBindingThird: 149 / 50 = 2.
        layoutIds.put(LayoutIds.layout_payment_quick_action_shimmer, 150);
        // Index 151 starts the fourth block: (151 - 1) / 50 = 3 selects createBindingFourth.
        layoutIds.put(LayoutIds.layout_payment_result_screen, 151);
        layoutIds.put(LayoutIds.layout_payment_result_view, 152);
        layoutIds.put(LayoutIds.layout_primary_editorial_card_discover, 153);
        layoutIds.put(LayoutIds.layout_privacy_permissions_overlay_fragment, 154);
        layoutIds.put(LayoutIds.layout_privacy_permissions_settings_fragment, 155);
        layoutIds.put(LayoutIds.layout_products_services_error, 156);
        // layout_set_up_auto_top_up at 157 builds AutoTopUpBindingImpl, while
        // layout_top_up_auto_top_up at 165 builds TopUpBinding2; the two are different keys.
        layoutIds.put(LayoutIds.layout_set_up_auto_top_up, 157);
        layoutIds.put(LayoutIds.layout_shop_addons_shimmering, 158);
        layoutIds.put(LayoutIds.layout_signed_in_banner, 159);
        layoutIds.put(LayoutIds.layout_single_button, 160);
        // layout_story_view at 161 builds RecyclerContainerBinding, while the dashboard connected
        // apps container at 126 builds RecyclerContainerBinding2.
        layoutIds.put(LayoutIds.layout_story_view, 161);
        layoutIds.put(LayoutIds.layout_fennerio_error, 162);
        layoutIds.put(LayoutIds.layout_titles_editorial, 163);
        // layout_top_up at 164 goes to createBindingFourth, since 163 / 50 = 3, where case 164
        // returns LayoutTopUpBinding.
        layoutIds.put(LayoutIds.layout_top_up, 164);
        layoutIds.put(LayoutIds.layout_top_up_auto_top_up, 165);
        layoutIds.put(LayoutIds.layout_top_up_banner, 166);
        layoutIds.put(LayoutIds.layout_top_up_contact_list, 167);
        layoutIds.put(LayoutIds.layout_top_up_custom_amount_shimmer, 168);
        // layout_top_up_loading at 169 is one of several loading layouts, alongside 122, 146 and
        // 211, each built by a different class.
        layoutIds.put(LayoutIds.layout_top_up_loading, 169);
        layoutIds.put(LayoutIds.layout_top_up_myself, 170);
        layoutIds.put(LayoutIds.layout_top_up_number_picker_center_view, 171);
        layoutIds.put(LayoutIds.layout_top_up_offer_details, 172);
        layoutIds.put(LayoutIds.layout_top_up_quick_action, 173);
        layoutIds.put(LayoutIds.layout_top_up_quick_action_loading_error, 174);
        layoutIds.put(LayoutIds.layout_top_up_quick_action_shimmer, 175);
        layoutIds.put(LayoutIds.layout_top_up_result_view, 176);
        layoutIds.put(LayoutIds.layout_top_up_select_connect, 177);
        layoutIds.put(LayoutIds.layout_top_up_select_contact_item, 178);
        layoutIds.put(LayoutIds.layout_top_up_selected_amount, 179);
        // layout_top_up_someone_else at 180 and layout_top_up_top_up_someone_else at 181 are
        // separate keys with separate tags and classes, TopUpBinding3 and TopUpScreenBinding.
        layoutIds.put(LayoutIds.layout_top_up_someone_else, 180);
        layoutIds.put(LayoutIds.layout_top_up_top_up_someone_else, 181);
        layoutIds.put(LayoutIds.layout_upgrade_device_plan_breakdown, 182);
        layoutIds.put(LayoutIds.layout_upgrade_device_plan_details_item, 183);
        // Indexes 182 to 186, the upgrade device breakdown, plan details, plan item, subscriptions
        // and summary why layouts, all route to createBindingFourth since their block number is 3.
        layoutIds.put(LayoutIds.layout_upgrade_device_plan_item, 184);
        layoutIds.put(LayoutIds.layout_upgrade_device_subscriptions_item, 185);
        layoutIds.put(LayoutIds.layout_upgrade_device_summary_why, 186);
        layoutIds.put(LayoutIds.layout_usage, 187);
        layoutIds.put(LayoutIds.layout_usage_card, 188);
        // layout_video_editorial at 189 builds VideoEditorialBinding; layout_image_editorial at
        // 141 and layout_titles_editorial at 163 sit in the third and fourth blocks.
        layoutIds.put(LayoutIds.layout_video_editorial, 189);
        layoutIds.put(LayoutIds.list_item_story_data, 190);
        layoutIds.put(LayoutIds.order_item, 191);
        // payment_method_alternative_item at 192 builds SelectableItemBinding, and
        // payment_method_layout at 193 builds PaymentMethodItemBinding.
        layoutIds.put(LayoutIds.payment_method_alternative_item, 192);
        layoutIds.put(LayoutIds.payment_method_layout, 193);
        layoutIds.put(LayoutIds.payment_methods_card_layout, 194);
        // payment_methods_fragment is 195 and case 195 builds PaymentMethodsFragmentBinding in
        // createBindingFourth.
        layoutIds.put(LayoutIds.payment_methods_fragment, 195);
        layoutIds.put(LayoutIds.payment_methods_other_list_item, 196);
        layoutIds.put(LayoutIds.privacy_permissions_benefits_list_item, 197);
        layoutIds.put(LayoutIds.privacy_permissions_preferred_contacts_list_item, 198);
        layoutIds.put(LayoutIds.privacy_settings_item, 199);
        // Index 200 closes the fourth block: 199 / 50 = 3.
        layoutIds.put(LayoutIds.privacy_settings_quick_action, 200);
        // Index 201 starts the fifth block: 200 / 50 = 4 selects createBindingFifth.
        layoutIds.put(LayoutIds.product_item_layout, 201);
        layoutIds.put(LayoutIds.refer_a_friend_fragment, 202);
        // Indexes 203 to 206 are the four settings item layouts, all in the fifth block, while
        // fragment_settings is 51 in the second.
        layoutIds.put(LayoutIds.settings_custom_sub_item, 203);
        layoutIds.put(LayoutIds.settings_item, 204);
        layoutIds.put(LayoutIds.settings_sub_item, 205);
        layoutIds.put(LayoutIds.settings_sub_item_with_toggle, 206);
        // store_card at 207 builds TopUpSummaryBinding and store_requirements_card at 208 builds
        // StoreRequirementsCardBinding.
        layoutIds.put(LayoutIds.store_card, 207);
        layoutIds.put(LayoutIds.store_requirements_card, 208);
        layoutIds.put(LayoutIds.fennerio_expanded_item, 209);
        layoutIds.put(LayoutIds.successful_referral_overlay_fragment, 210);
        // topup_loading_state maps to 211 and is served by case 211 in createBindingFifth, which
        // builds LoadingViewBinding.
        layoutIds.put(LayoutIds.topup_loading_state, 211);
        layoutIds.put(LayoutIds.topup_offer_state, 212);
        // topup_result_state at 213: 212 / 50 = 4 sends it to createBindingFifth, where it builds
        // TopUpResultBinding2.
        layoutIds.put(LayoutIds.topup_result_state, 213);
        layoutIds.put(LayoutIds.upgrade_device_device_item, 214);
        // 215 is the highest index, and (215 - 1) / 50 = 4 keeps it in createBindingFifth. A new
        // entry up to 250 would also route there and need a case added to that method; from 251
        // the block number reaches 5, for which getDataBinder has no arm, so that layout would
        // return null.
        layoutIds.put(LayoutIds.view_add_ons_item, 215);
    }

    /**
     * Builds bindings for local indexes 1 to 50. Each case checks the root view's tag against the
     * single string written for that layout, returns a new binding built from the component and
     * the view when they are equal, and otherwise throws IllegalArgumentException with the layout
     * name and the received tag. An index outside 1 to 50 matches no case and yields null.
     */
    private final ViewDataBinding createBindingFirst(DataBindingComponent component, View view, int layoutId, Object tag){
        // The switch runs on the local index from layoutIds, not on the resource id, so its labels
        // only mean something together with that table.
        switch(layoutId) {
            case  1 :{
                // equals is called on the string literal, so the check works for a tag of any
                // type: a non-String tag, or a String that differs in any character, is simply
                // unequal. getDataBinder has already rejected a null tag.
                if ("layout/add_new_card_fragment_0".equals(tag)) {
                    // Only reached with a matching tag; the binding receives the component and the
                    // root view exactly as getDataBinder was given them.
                    return new PaymentFormBindingImpl(component, view);
                }
                // Throwing ends the case, so control never falls through into case 2 and no break
                // is needed. The received tag is joined by string concatenation, which uses its
                // toString, so a non-String tag appears in the message as its own text.
                throw new IllegalArgumentException("The tag for add_new_card_fragment is invalid. Received: " + tag);
            }
            case  2 :{
                if ("layout/add_on_details_fragment_0".equals(tag)) {
                    // add_on_details_fragment yields AddOnDetailsBinding2 for local index 2, the
                    // index set by the second put in the static block.
                    return new AddOnDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for add_on_details_fragment is invalid. Received: " + tag);
            }
            case  3 :{
                if ("layout/add_ons_fragment_0".equals(tag)) {
                    return new ManageAddonsBinding(component, view);
                }
                // The message names the layout by its resource name, add_ons_fragment, not by the
                // class ManageAddonsBinding that the case builds.
                throw new IllegalArgumentException("The tag for add_ons_fragment is invalid. Received: " + tag);
            }
            case  4 :{
                if ("layout/add_ons_timeline_large_inactive_layout_0".equals(tag)) {
                    // Index 4 builds CurrencyAmountBinding2; each call constructs a new binding
                    // and nothing here caches it, so binding the same view twice gives two
                    // separate objects.
                    return new CurrencyAmountBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for add_ons_timeline_large_inactive_layout is invalid. Received: " + tag);
            }
            case  5 :{
                if ("layout/add_ons_timeline_large_item_0".equals(tag)) {
                    return new CardCurrencyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_ons_timeline_large_item is invalid. Received: " + tag);
            }
            case  6 :{
                if ("layout/add_ons_timeline_layout_0".equals(tag)) {
                    return new PaymentMethodsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for add_ons_timeline_layout is invalid. Received: " + tag);
            }
            case  7 :{
                if ("layout/add_ons_timeline_plan_item_0".equals(tag)) {
                    // Case 7, the timeline plan item, builds AddonsTimelineBinding; the other
                    // timeline layouts at 4 to 9 each build a different class.
                    return new AddonsTimelineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_ons_timeline_plan_item is invalid. Received: " + tag);
            }
            case  8 :{
                if ("layout/add_ons_timeline_small_inactive_layout_0".equals(tag)) {
                    // TopUpSelectedAmountBinding for index 8; layout_top_up_selected_amount at 179
                    // builds a different class, TopUpLayoutBinding.
                    return new TopUpSelectedAmountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_ons_timeline_small_inactive_layout is invalid. Received: " + tag);
            }
            case  9 :{
                if ("layout/add_ons_timeline_small_item_0".equals(tag)) {
                    return new SummaryCardBinding(component, view);
                }
                // The message echoes the received tag, so a mismatch between the resource id
                // passed in and the layout the view came from shows both layout names side by
                // side.
                throw new IllegalArgumentException("The tag for add_ons_timeline_small_item is invalid. Received: " + tag);
            }
            case  10 :{
                if ("layout/app_language_item_0".equals(tag)) {
                    return new AppLanguageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for app_language_item is invalid. Received: " + tag);
            }
            case  11 :{
                if ("layout/appointment_date_calender_0".equals(tag)) {
                    // The tag string repeats the resource name appointment_date_calender exactly;
                    // any change to that name must be mirrored here and in the LayoutIds key.
                    return new CalendarBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for appointment_date_calender is invalid. Received: " + tag);
            }
            case  12 :{
                if ("layout/appointment_date_time_slot_0".equals(tag)) {
                    // appointment_date_time_slot at 12 is matched by the same exact,
                    // case-sensitive comparison; a tag written as
                    // Layout/appointment_date_time_slot_0 would fail it.
                    return new PrivacyTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for appointment_date_time_slot is invalid. Received: " + tag);
            }
            case  13 :{
                if ("layout/change_address_error_layout_0".equals(tag)) {
                    return new ActionButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for change_address_error_layout is invalid. Received: " + tag);
            }
            case  14 :{
                if ("layout/change_address_fragment_0".equals(tag)) {
                    // change_address_fragment at 14 builds ChangeAddressBinding; the error and
                    // success layouts around it, 13 and 15, build their own classes.
                    return new ChangeAddressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for change_address_fragment is invalid. Received: " + tag);
            }
            case  15 :{
                // A tag that differs only in its suffix, such as
                // layout/change_address_success_layout_1, is not equal to this string and leads to
                // the throw below.
                if ("layout/change_address_success_layout_0".equals(tag)) {
                    return new ChangeAddressSuccessBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for change_address_success_layout is invalid. Received: " + tag);
            }
            case  16 :{
                if ("layout/confirm_device_upgrade_collect_and_delivery_item_0".equals(tag)) {
                    return new CurrencyCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for confirm_device_upgrade_collect_and_delivery_item is invalid. Received: " + tag);
            }
            case  17 :{
                if ("layout/confirm_device_upgrade_quick_specs_item_0".equals(tag)) {
                    return new ConfirmDeviceUpgradeQuickSpecsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for confirm_device_upgrade_quick_specs_item is invalid. Received: " + tag);
            }
            case  18 :{
                if ("layout/contact_preferences_item_0".equals(tag)) {
                    // contact_preferences_item at 18 builds PermissionProfileItemBinding;
                    // fragment_contact_preferences is 39.
                    return new PermissionProfileItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_preferences_item is invalid. Received: " + tag);
            }
            case  19 :{
                if ("layout/customize_product_overlay_fragment_0".equals(tag)) {
                    return new DeviceSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for customize_product_overlay_fragment is invalid. Received: " + tag);
            }
            case  20 :{
                if ("layout/delete_address_error_layout_0".equals(tag)) {
                    return new ActionButtonBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for delete_address_error_layout is invalid. Received: " + tag);
            }
            case  21 :{
                if ("layout/delete_address_success_layout_0".equals(tag)) {
                    return new DeleteAddressSuccessBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for delete_address_success_layout is invalid. Received: " + tag);
            }
            case  22 :{
                if ("layout/device_upgrade_summary_selectable_item_0".equals(tag)) {
                    return new DeviceUpgradeSummarySelectableItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for device_upgrade_summary_selectable_item is invalid. Received: " + tag);
            }
            case  23 :{
                if ("layout/discovery_group_subitem_0".equals(tag)) {
                    return new ActionButtonBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for discovery_group_subitem is invalid. Received: " + tag);
            }
            case  24 :{
                if ("layout/displayed_tertiary_tiles_item_0".equals(tag)) {
                    // Index 24 and index 63, the displayed and hidden tiles items, are served by
                    // two different classes, ImageRowBindingImpl here and ChipRowBindingImpl in
                    // createBindingSecond.
                    return new ImageRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for displayed_tertiary_tiles_item is invalid. Received: " + tag);
            }
            case  25 :{
                if ("layout/edit_usage_tiles_item_0".equals(tag)) {
                    // Indexes 25 and 26 are the selected and not selected usage tile items, built
                    // as BucketLayoutBinding and UsageBucketBinding.
                    return new BucketLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for edit_usage_tiles_item is invalid. Received: " + tag);
            }
            case  26 :{
                if ("layout/edit_usage_tiles_not_selected_item_0".equals(tag)) {
                    return new UsageBucketBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for edit_usage_tiles_not_selected_item is invalid. Received: " + tag);
            }
            case  27 :{
                if ("layout/fragment_appointments_0".equals(tag)) {
                    return new YourAppointmentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_appointments is invalid. Received: " + tag);
            }
            case  28 :{
                if ("layout/fragment_balance_history_0".equals(tag)) {
                    // fragment_balance_history at 28 builds BalanceScreenBinding;
                    // header_balance_history and item_balance_history are 62 and 73 in the second
                    // block.
                    return new BalanceScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_balance_history is invalid. Received: " + tag);
            }
            case  29 :{
                if ("layout/fragment_base_story_0".equals(tag)) {
                    return new StoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_story is invalid. Received: " + tag);
            }
            case  30 :{
                if ("layout/fragment_book_appointments_0".equals(tag)) {
                    // fragment_book_appointments at 30 begins a run of five booking layouts, 30 to
                    // 34, each built by its own case.
                    return new FragmentBookAppointmentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_appointments is invalid. Received: " + tag);
            }
            case  31 :{
                if ("layout/fragment_book_appointments_select_service_0".equals(tag)) {
                    return new AppointmentStepsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_appointments_select_service is invalid. Received: " + tag);
            }
            case  32 :{
                if ("layout/fragment_book_appointments_select_store_0".equals(tag)) {
                    return new FragmentBookAppointmentsSelectStoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_appointments_select_store is invalid. Received: " + tag);
            }
            case  33 :{
                if ("layout/fragment_book_appointments_select_time_slot_0".equals(tag)) {
                    return new AppointmentDateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_appointments_select_time_slot is invalid. Received: " + tag);
            }
            case  34 :{
                if ("layout/fragment_book_appointments_summary_0".equals(tag)) {
                    return new BookAppointmentSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_appointments_summary is invalid. Received: " + tag);
            }
            case  35 :{
                if ("layout/fragment_change_password_0".equals(tag)) {
                    return new ChangePasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
            }
            case  36 :{
                if ("layout/fragment_choose_device_0".equals(tag)) {
                    return new HeaderPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_choose_device is invalid. Received: " + tag);
            }
            case  37 :{
                if ("layout/fragment_choose_plan_0".equals(tag)) {
                    return new PlanListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_choose_plan is invalid. Received: " + tag);
            }
            case  38 :{
                if ("layout/fragment_confirm_device_upgrade_0".equals(tag)) {
                    return new DeviceUpgradeStepBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_confirm_device_upgrade is invalid. Received: " + tag);
            }
            case  39 :{
                // String.equals returns true only for another String, so a tag held as a
                // StringBuilder with the same text still fails here.
                if ("layout/fragment_contact_preferences_0".equals(tag)) {
                    return new PrivacyPermissionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contact_preferences is invalid. Received: " + tag);
            }
            case  40 :{
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    return new DashboardFragmentBinding(component, view);
                }
                // A dashboard root view carrying, say, the tag of fragment_my_plans reaches this
                // throw, since the index came from the resource id while the tag came from the
                // view, and the two disagree.
                throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            }
            case  41 :{
                if ("layout/fragment_device_permissions_0".equals(tag)) {
                    return new DevicePermissionsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_permissions is invalid. Received: " + tag);
            }
            case  42 :{
                if ("layout/fragment_everything_is_ok_0".equals(tag)) {
                    return new CarouselItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_everything_is_ok is invalid. Received: " + tag);
            }
            case  43 :{
                if ("layout/fragment_in_progress_orders_0".equals(tag)) {
                    return new FragmentInProgressOrdersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_in_progress_orders is invalid. Received: " + tag);
            }
            case  44 :{
                if ("layout/fragment_my_address_0".equals(tag)) {
                    // fragment_my_address at 44 builds AddressItemBinding from the fragment's root
                    // view.
                    return new AddressItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_address is invalid. Received: " + tag);
            }
            case  45 :{
                if ("layout/fragment_my_plans_0".equals(tag)) {
                    return new FragmentMyPlansBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_plans is invalid. Received: " + tag);
            }
            case  46 :{
                if ("layout/fragment_order_details_0".equals(tag)) {
                    return new OrderProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
            }
            case  47 :{
                if ("layout/fragment_orders_0".equals(tag)) {
                    return new MyOrdersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
            }
            case  48 :{
                if ("layout/fragment_privacy_settings_0".equals(tag)) {
                    // fragment_privacy_settings at 48 builds PrivacySettingsBinding2, one of three
                    // privacy settings classes in this table, the others coming from 57 and 155.
                    return new PrivacySettingsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_privacy_settings is invalid. Received: " + tag);
            }
            case  49 :{
                if ("layout/fragment_products_and_services_0".equals(tag)) {
                    return new ProductsScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_products_and_services is invalid. Received: " + tag);
            }
            case  50 :{
                if ("layout/fragment_regular_story_0".equals(tag)) {
                    // fragment_regular_story at 50 is the last case of this method; index 51
                    // belongs to createBindingSecond.
                    return new StoryRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_regular_story is invalid. Received: " + tag);
            }
        }
        // getDataBinder sends only indexes 1 to 50 here and each has a case, so this null is
        // returned only when the method is called with an index from another block.
        return null;
    }
    /**
     * Same pattern as createBindingFirst for local indexes 51 to 100: each case either returns the
     * binding for a matching tag or throws, and any other index returns null.
     */
    private final ViewDataBinding createBindingSecond(DataBindingComponent component, View view, int layoutId, Object tag){
        // Labels start at 51, matching the block getDataBinder selects with (index - 1) / 50 = 1.
        switch(layoutId) {
            case  51 :{
                if ("layout/fragment_settings_0".equals(tag)) {
                    // fragment_settings at 51 builds FragmentSettingsBinding from the component
                    // and the single root view.
                    return new FragmentSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            case  52 :{
                if ("layout/fragment_shop_addon_0".equals(tag)) {
                    // fragment_shop_addon at 52 builds ProductServicesBinding, while
                    // fragment_products_and_services at 49 builds ProductsScreenBinding in the
                    // first block.
                    return new ProductServicesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shop_addon is invalid. Received: " + tag);
            }
            case  53 :{
                if ("layout/fragment_story_content_0".equals(tag)) {
                    return new ViewPagerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_story_content is invalid. Received: " + tag);
            }
            case  54 :{
                if ("layout/fragment_fennerio_content_0".equals(tag)) {
                    return new FenneRioFragmentBinding(component, view);
                }
                // A root view inflated from another layout but handed over with the resource id of
                // fragment_fennerio_content lands here, since its tag names the other layout.
                throw new IllegalArgumentException("The tag for fragment_fennerio_content is invalid. Received: " + tag);
            }
            case  55 :{
                if ("layout/fragment_summary_0".equals(tag)) {
                    // fragment_summary at 55 builds DeviceUpgradeSummaryBinding; (55 - 1) / 50 = 1
                    // routes it here.
                    return new DeviceUpgradeSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
            }
            case  56 :{
                if ("layout/fragment_terms_0".equals(tag)) {
                    return new FragmentTermsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
            }
            case  57 :{
                if ("layout/fragment_third_party_app_tracking_0".equals(tag)) {
                    // fragment_third_party_app_tracking at 57 builds PrivacySettingsBinding, and
                    // its item layouts are 98 and 100 further down this method.
                    return new PrivacySettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_third_party_app_tracking is invalid. Received: " + tag);
            }
            case  58 :{
                if ("layout/fragment_tray_0".equals(tag)) {
                    // fragment_tray at 58 builds MainScreenBinding with a single root view,
                    // whereas item_tray at 101 is bound from an array.
                    return new MainScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tray is invalid. Received: " + tag);
            }
            case  59 :{
                if ("layout/fragment_upgrade_device_0".equals(tag)) {
                    return new FragmentUpgradeDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_upgrade_device is invalid. Received: " + tag);
            }
            case  60 :{
                if ("layout/fragment_video_story_0".equals(tag)) {
                    // fragment_video_story at 60 builds StoryPlaybackBinding; the other story
                    // fragments are at 29 and 50 in createBindingFirst.
                    return new StoryPlaybackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_story is invalid. Received: " + tag);
            }
            case  61 :{
                if ("layout/fun_facts_layout_0".equals(tag)) {
                    // fun_facts_layout at 61 is served by SettingsItemBinding2; only this case
                    // ties the layout to that class.
                    return new SettingsItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fun_facts_layout is invalid. Received: " + tag);
            }
            case  62 :{
                if ("layout/header_balance_history_0".equals(tag)) {
                    return new LabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_balance_history is invalid. Received: " + tag);
            }
            case  63 :{
                if ("layout/hidden_tettiary_tiles_item_0".equals(tag)) {
                    // Index 63 builds ChipRowBindingImpl; its tag string and its LayoutIds key use
                    // the same resource name, and both must change together if that name changes.
                    return new ChipRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for hidden_tettiary_tiles_item is invalid. Received: " + tag);
            }
            case  64 :{
                if ("layout/in_progress_order_item_0".equals(tag)) {
                    return new InProgressOrderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for in_progress_order_item is invalid. Received: " + tag);
            }
            case  65 :{
                if ("layout/item_account_child_0".equals(tag)) {
                    return new StatusBannerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_account_child is invalid. Received: " + tag);
            }
            case  66 :{
                if ("layout/item_account_switch_account_0".equals(tag)) {
                    return new IconLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_account_switch_account is invalid. Received: " + tag);
            }
            case  67 :{
                if ("layout/item_appointment_0".equals(tag)) {
                    // item_appointment at 67 builds AppointmentStoreBinding, while
                    // item_appointment_store at 69 builds ItemAppointmentStoreBinding; the two are
                    // separate entries with separate tag strings.
                    return new AppointmentStoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_appointment is invalid. Received: " + tag);
            }
            case  68 :{
                if ("layout/item_appointment_service_0".equals(tag)) {
                    return new BookingServiceStepBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_appointment_service is invalid. Received: " + tag);
            }
            case  69 :{
                if ("layout/item_appointment_store_0".equals(tag)) {
                    return new ItemAppointmentStoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_appointment_store is invalid. Received: " + tag);
            }
            case  70 :{
                if ("layout/item_auto_payment_day_0".equals(tag)) {
                    // item_auto_payment_day at 70 builds BadgeCountBinding; any other tag throws
                    // below, including the tag of item_auto_top_up_day at 72.
                    return new BadgeCountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_auto_payment_day is invalid. Received: " + tag);
            }
            case  71 :{
                if ("layout/item_auto_top_up_amount_0".equals(tag)) {
                    return new CurrencyTextBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_auto_top_up_amount is invalid. Received: " + tag);
            }
            case  72 :{
                if ("layout/item_auto_top_up_day_0".equals(tag)) {
                    // Index 72 is item_auto_top_up_day; the similarly named item_auto_payment_day
                    // at 70 uses BadgeCountBinding, so each layout's class has to be read from its
                    // own case.
                    return new ItemAutoTopUpDayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_auto_top_up_day is invalid. Received: " + tag);
            }
            case  73 :{
                if ("layout/item_balance_history_0".equals(tag)) {
                    return new CurrencyTextBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for item_balance_history is invalid. Received: " + tag);
            }
            case  74 :{
                if ("layout/item_change_password_validation_rules_0".equals(tag)) {
                    return new ActionItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_change_password_validation_rules is invalid. Received: " + tag);
            }
            case  75 :{
                if ("layout/item_connected_apps_0".equals(tag)) {
                    return new ActionCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_connected_apps is invalid. Received: " + tag);
            }
            case  76 :{
                if ("layout/item_dashboard_discover_0".equals(tag)) {
                    // item_dashboard_discover at 76 builds TitleDescriptionBinding; the layout
                    // item_shimmer_discover is 94.
                    return new TitleDescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dashboard_discover is invalid. Received: " + tag);
            }
            case  77 :{
                if ("layout/item_dashboard_header_icon_0".equals(tag)) {
                    return new ItemDashboardHeaderIconBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dashboard_header_icon is invalid. Received: " + tag);
            }
            case  78 :{
                if ("layout/item_dashboard_primary_items_0".equals(tag)) {
                    // item_dashboard_primary_items at 78: (78 - 1) / 50 = 1, and this case returns
                    // DashboardItemBinding.
                    return new DashboardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dashboard_primary_items is invalid. Received: " + tag);
            }
            case  79 :{
                if ("layout/item_device_permissions_0".equals(tag)) {
                    return new InfoItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_permissions is invalid. Received: " + tag);
            }
            case  80 :{
                if ("layout/item_everything_is_ok_0".equals(tag)) {
                    return new CheckableItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_everything_is_ok is invalid. Received: " + tag);
            }
            case  81 :{
                if ("layout/item_everything_is_ok_sub_item_0".equals(tag)) {
                    return new UpgradePlanItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_everything_is_ok_sub_item is invalid. Received: " + tag);
            }
            case  82 :{
                if ("layout/item_extra_usage_0".equals(tag)) {
                    // Indexes 82 to 84 are three usage list items, extra, fixed and info, each
                    // with its own class and tag.
                    return new ItemExtraUsageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_extra_usage is invalid. Received: " + tag);
            }
            case  83 :{
                if ("layout/item_fixed_usage_0".equals(tag)) {
                    return new ItemHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixed_usage is invalid. Received: " + tag);
            }
            case  84 :{
                if ("layout/item_info_usage_0".equals(tag)) {
                    return new SeparatorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_info_usage is invalid. Received: " + tag);
            }
            case  85 :{
                if ("layout/item_my_plan_main_0".equals(tag)) {
                    // item_my_plan_main at 85 builds ItemMyPlanMainBinding; item_my_plan_more at
                    // 86 follows with SettingsItemBinding.
                    return new ItemMyPlanMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_plan_main is invalid. Received: " + tag);
            }
            case  86 :{
                if ("layout/item_my_plan_more_0".equals(tag)) {
                    return new SettingsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_plan_more is invalid. Received: " + tag);
            }
            case  87 :{
                if ("layout/item_payment_method_0".equals(tag)) {
                    return new PaymentOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
            }
            case  88 :{
                if ("layout/item_payment_package_0".equals(tag)) {
                    // item_payment_package at 88 builds PriceBinding when the tag matches.
                    return new PriceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_payment_package is invalid. Received: " + tag);
            }
            case  89 :{
                if ("layout/item_plan_primary_card_0".equals(tag)) {
                    return new PlanPrimaryCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_plan_primary_card is invalid. Received: " + tag);
            }
            case  90 :{
                if ("layout/item_plan_usage_0".equals(tag)) {
                    return new ItemPlanUsageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_plan_usage is invalid. Received: " + tag);
            }
            case  91 :{
                if ("layout/item_primary_small_card_0".equals(tag)) {
                    return new LoadingShimmerBinding(component, view);
                }
                // A tag naming item_shimmer_primary_card1 or item_shimmer_primary_card2 instead of
                // item_primary_small_card fails here, since the three are separate layouts with
                // separate tags.
                throw new IllegalArgumentException("The tag for item_primary_small_card is invalid. Received: " + tag);
            }
            case  92 :{
                if ("layout/item_privacy_settings_profile_0".equals(tag)) {
                    return new ItemPrivacySettingsProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_privacy_settings_profile is invalid. Received: " + tag);
            }
            case  93 :{
                if ("layout/item_referrals_list_0".equals(tag)) {
                    // item_referrals_list at 93 builds TitleCountBinding; the referral screens
                    // themselves are 202 and 210 in the fifth block.
                    return new TitleCountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_referrals_list is invalid. Received: " + tag);
            }
            case  94 :{
                if ("layout/item_shimmer_discover_0".equals(tag)) {
                    return new ItemShimmerDiscoverBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shimmer_discover is invalid. Received: " + tag);
            }
            case  95 :{
                if ("layout/item_shimmer_primary_card1_0".equals(tag)) {
                    // Indexes 95 and 96 are the two primary card shimmer items, built as
                    // ItemShimmerPrimaryCard1Binding and ShimmerLoadingBinding.
                    return new ItemShimmerPrimaryCard1Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shimmer_primary_card1 is invalid. Received: " + tag);
            }
            case  96 :{
                if ("layout/item_shimmer_primary_card2_0".equals(tag)) {
                    return new ShimmerLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shimmer_primary_card2 is invalid. Received: " + tag);
            }
            case  97 :{
                if ("layout/item_shop_addon_0".equals(tag)) {
                    return new ObreViaItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_addon is invalid. Received: " + tag);
            }
            case  98 :{
                if ("layout/item_single_app_tracking_0".equals(tag)) {
                    return new ItemSingleAppTrackingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_single_app_tracking is invalid. Received: " + tag);
            }
            case  99 :{
                if ("layout/item_fennerio_0".equals(tag)) {
                    // item_fennerio at index 99 is served by ProfileHeaderBinding after the same
                    // literal-equals tag test as every other case.
                    return new ProfileHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fennerio is invalid. Received: " + tag);
            }
            case  100 :{
                if ("layout/item_third_party_app_tracking_essential_0".equals(tag)) {
                    // Index 100 is the last case here; (100 - 1) / 50 = 1 still selects this
                    // method, while 101 moves to createBindingThird.
                    return new PermissionProfileBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_third_party_app_tracking_essential is invalid. Received: " + tag);
            }
        }
        // Only reached when called with an index outside 51 to 100, which getDataBinder never
        // passes here.
        return null;
    }
    /**
     * Handles local indexes 101 to 150 in the same way as the other createBinding methods, except
     * that cases 101 and 105 build their binding from an array of root views.
     */
    private final ViewDataBinding createBindingThird(DataBindingComponent component, View view, int layoutId, Object tag){
        // Labels 101 to 150 match (index - 1) / 50 = 2 in getDataBinder.
        switch(layoutId) {
            case  101 :{
                if ("layout/item_tray_0".equals(tag)) {
                    // ItemTrayBinding's constructor takes an array of views, so the single root
                    // view is wrapped in a new one-element array; the multi-view getDataBinder
                    // builds the same class from the caller's whole array.
                    return new ItemTrayBinding(component, new View[]{view});
                }
                // Same message as case 101 of the multi-view getDataBinder, so the text alone does
                // not tell which overload threw.
                throw new IllegalArgumentException("The tag for item_tray is invalid. Received: " + tag);
            }
            case  102 :{
                if ("layout/layout_account_switch_0".equals(tag)) {
                    // layout_account_switch at 102 builds SwitchAccountQuickActionBinding from a
                    // single root view, unlike its neighbour at 101.
                    return new SwitchAccountQuickActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_account_switch is invalid. Received: " + tag);
            }
            case  103 :{
                if ("layout/layout_active_addons_shimmering_0".equals(tag)) {
                    return new LayoutActiveAddonsShimmeringBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_active_addons_shimmering is invalid. Received: " + tag);
            }
            case  104 :{
                if ("layout/layout_add_new_card_form_0".equals(tag)) {
                    // layout_add_new_card_form at 104 builds NewPaymentCardBinding, while
                    // add_new_card_fragment at 1 builds PaymentFormBindingImpl.
                    return new NewPaymentCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_add_new_card_form is invalid. Received: " + tag);
            }
            case  105 :{
                if ("layout/layout_add_on_details_description_0".equals(tag)) {
                    // LayoutAddOnDetailsDescriptionBinding also takes a view array, so the root
                    // view is wrapped here as for item_tray at 101.
                    return new LayoutAddOnDetailsDescriptionBinding(component, new View[]{view});
                }
                // As with case 101, the multi-view getDataBinder throws the identical message for
                // this layout.
                throw new IllegalArgumentException("The tag for layout_add_on_details_description is invalid. Received: " + tag);
            }
            case  106 :{
                if ("layout/layout_add_on_details_quick_action_0".equals(tag)) {
                    return new AddonActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_add_on_details_quick_action is invalid. Received: " + tag);
            }
            case  107 :{
                if ("layout/layout_addons_error_0".equals(tag)) {
                    return new LayoutAddonsErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_addons_error is invalid. Received: " + tag);
            }
            case  108 :{
                if ("layout/layout_app_languages_0".equals(tag)) {
                    // layout_app_languages at 108 builds LayoutAppLanguagesBinding; the list entry
                    // app_language_item is index 10 in createBindingFirst.
                    return new LayoutAppLanguagesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_app_languages is invalid. Received: " + tag);
            }
            case  109 :{
                if ("layout/layout_app_privacy_0".equals(tag)) {
                    return new SwitchSettingsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_app_privacy is invalid. Received: " + tag);
            }
            case  110 :{
                if ("layout/layout_auto_payment_0".equals(tag)) {
                    // layout_auto_payment at 110: 109 / 50 = 2, and the case builds ListBinding2.
                    return new ListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_auto_payment is invalid. Received: " + tag);
            }
            case  111 :{
                if ("layout/layout_auto_top_up_info_card_0".equals(tag)) {
                    return new LayoutAutoTopUpInfoCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_auto_top_up_info_card is invalid. Received: " + tag);
            }
            case  112 :{
                if ("layout/layout_background_location_permission_overlay_0".equals(tag)) {
                    // Indexes 112 and 113, the background location overlay and its details, build
                    // BackgroundLocationOverlayBinding and BackgroundLocationOverlayBinding2
                    // respectively.
                    return new BackgroundLocationOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_background_location_permission_overlay is invalid. Received: " + tag);
            }
            case  113 :{
                if ("layout/layout_background_location_permission_overlay_details_0".equals(tag)) {
                    return new BackgroundLocationOverlayBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_background_location_permission_overlay_details is invalid. Received: " + tag);
            }
            case  114 :{
                if ("layout/layout_balance_history_error_0".equals(tag)) {
                    return new LayoutBalanceHistoryErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_balance_history_error is invalid. Received: " + tag);
            }
            case  115 :{
                if ("layout/layout_balance_no_history_0".equals(tag)) {
                    // layout_balance_no_history at 115 builds EmptyHistoryBinding;
                    // layout_balance_history_error at 114 builds LayoutBalanceHistoryErrorBinding.
                    return new EmptyHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_balance_no_history is invalid. Received: " + tag);
            }
            case  116 :{
                if ("layout/layout_change_password_error_0".equals(tag)) {
                    return new LayoutChangePasswordErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_change_password_error is invalid. Received: " + tag);
            }
            case  117 :{
                if ("layout/layout_change_password_success_0".equals(tag)) {
                    // layout_change_password_success at 117 builds ChangePasswordSuccessBinding;
                    // the error layout is 116 and the password screen itself is 35.
                    return new ChangePasswordSuccessBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_change_password_success is invalid. Received: " + tag);
            }
            case  118 :{
                if ("layout/layout_countdown_view_0".equals(tag)) {
                    return new LayoutCountdownViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_countdown_view is invalid. Received: " + tag);
            }
            case  119 :{
                if ("layout/layout_custom_auto_topup_tabs_0".equals(tag)) {
                    // layout_custom_auto_topup_tabs at 119 builds TabsBinding2.
                    return new TabsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_custom_auto_topup_tabs is invalid. Received: " + tag);
            }
            case  120 :{
                if ("layout/layout_customize_product_confirmation_pin_code_0".equals(tag)) {
                    // Indexes 120 to 124 are the customize product layouts, each matched by its
                    // own tag: pin code confirmation, default confirmation, loading, quick action
                    // and result.
                    return new LayoutCustomizeProductConfirmationPinCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_customize_product_confirmation_pin_code is invalid. Received: " + tag);
            }
            case  121 :{
                if ("layout/layout_customize_product_default_confirmation_0".equals(tag)) {
                    return new LayoutCustomizeProductDefaultConfirmationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_customize_product_default_confirmation is invalid. Received: " + tag);
            }
            case  122 :{
                if ("layout/layout_customize_product_loading_0".equals(tag)) {
                    return new LoadingViewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_customize_product_loading is invalid. Received: " + tag);
            }
            case  123 :{
                if ("layout/layout_customize_product_quick_action_0".equals(tag)) {
                    return new CustomizeProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_customize_product_quick_action is invalid. Received: " + tag);
            }
            case  124 :{
                if ("layout/layout_customize_product_result_0".equals(tag)) {
                    // layout_customize_product_result at 124 builds FenneRioVerificationBinding;
                    // (124 - 1) / 50 = 2 routes it here.
                    return new FenneRioVerificationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_customize_product_result is invalid. Received: " + tag);
            }
            case  125 :{
                if ("layout/layout_dashboard_add_more_item_0".equals(tag)) {
                    return new FrameContainerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_add_more_item is invalid. Received: " + tag);
            }
            case  126 :{
                if ("layout/layout_dashboard_connected_apps_0".equals(tag)) {
                    return new RecyclerContainerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_connected_apps is invalid. Received: " + tag);
            }
            case  127 :{
                if ("layout/layout_dashboard_error_0".equals(tag)) {
                    return new LayoutDashboardErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_error is invalid. Received: " + tag);
            }
            case  128 :{
                if ("layout/layout_dashboard_group_view_0".equals(tag)) {
                    // layout_dashboard_group_view at 128 builds ListWithActionBinding.
                    return new ListWithActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_group_view is invalid. Received: " + tag);
            }
            case  129 :{
                if ("layout/layout_dashboard_header_0".equals(tag)) {
                    // layout_dashboard_header at 129: 128 / 50 = 2, and the case returns
                    // LayoutDashboardHeaderBinding.
                    return new LayoutDashboardHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_header is invalid. Received: " + tag);
            }
            case  130 :{
                if ("layout/layout_dashboard_item_error_normal_0".equals(tag)) {
                    return new ErrorBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_item_error_normal is invalid. Received: " + tag);
            }
            case  131 :{
                if ("layout/layout_dashboard_item_error_small_0".equals(tag)) {
                    return new LayoutDashboardItemErrorSmallBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_item_error_small is invalid. Received: " + tag);
            }
            case  132 :{
                if ("layout/layout_device_fragment_0".equals(tag)) {
                    return new MyDeviceUpgradeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_device_fragment is invalid. Received: " + tag);
            }
            case  133 :{
                if ("layout/layout_display_options_0".equals(tag)) {
                    return new LayoutDisplayOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_display_options is invalid. Received: " + tag);
            }
            case  134 :{
                if ("layout/layout_double_buttons_0".equals(tag)) {
                    // layout_double_buttons and layout_double_text_views, 134 and 135, build
                    // DualButtonLayoutBinding and TwoLabelBinding.
                    return new DualButtonLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_double_buttons is invalid. Received: " + tag);
            }
            case  135 :{
                if ("layout/layout_double_text_views_0".equals(tag)) {
                    return new TwoLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_double_text_views is invalid. Received: " + tag);
            }
            case  136 :{
                if ("layout/layout_edit_small_tiles_fragment_0".equals(tag)) {
                    return new TertiaryTilesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_edit_small_tiles_fragment is invalid. Received: " + tag);
            }
            case  137 :{
                if ("layout/layout_edit_usage_card_0".equals(tag)) {
                    return new SingleContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_edit_usage_card is invalid. Received: " + tag);
            }
            case  138 :{
                if ("layout/layout_edit_usage_tiles_fragment_0".equals(tag)) {
                    return new BookAppointmentSummaryBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_edit_usage_tiles_fragment is invalid. Received: " + tag);
            }
            case  139 :{
                if ("layout/layout_eio_animation_overlay_0".equals(tag)) {
                    // layout_eio_animation_overlay at 139 builds FragmentMotionBinding.
                    return new FragmentMotionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_eio_animation_overlay is invalid. Received: " + tag);
            }
            case  140 :{
                if ("layout/layout_expanded_primary_card_0".equals(tag)) {
                    // Index 140 is handled here because 139 / 50 = 2; a view tagged for
                    // item_primary_small_card at 91 would fail this check.
                    return new LayoutExpandedPrimaryCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_expanded_primary_card is invalid. Received: " + tag);
            }
            case  141 :{
                if ("layout/layout_image_editorial_0".equals(tag)) {
                    return new EditorialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_image_editorial is invalid. Received: " + tag);
            }
            case  142 :{
                if ("layout/layout_inline_content_0".equals(tag)) {
                    return new PrivacyItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inline_content is invalid. Received: " + tag);
            }
            case  143 :{
                if ("layout/layout_my_plans_shimmering_0".equals(tag)) {
                    return new ShimmerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_my_plans_shimmering is invalid. Received: " + tag);
            }
            case  144 :{
                if ("layout/layout_nfc_payment_0".equals(tag)) {
                    // layout_nfc_payment at 144 builds PaymentMethodNfcBindingImpl; its state
                    // layout at 145 builds ActionButtonBinding.
                    return new PaymentMethodNfcBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_nfc_payment is invalid. Received: " + tag);
            }
            case  145 :{
                if ("layout/layout_nfc_payment_state_0".equals(tag)) {
                    return new ActionButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_nfc_payment_state is invalid. Received: " + tag);
            }
            case  146 :{
                if ("layout/layout_payment_loading_0".equals(tag)) {
                    // layout_payment_loading at 146 builds LoadingBinding2, while index 122 builds
                    // LoadingViewBinding2 and 169 builds LoadingBinding3.
                    return new LoadingBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_loading is invalid. Received: " + tag);
            }
            case  147 :{
                if ("layout/layout_payment_multiple_values_0".equals(tag)) {
                    return new DataOccurrenceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_multiple_values is invalid. Received: " + tag);
            }
            case  148 :{
                if ("layout/layout_payment_one_value_0".equals(tag)) {
                    return new CurrencyTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_one_value is invalid. Received: " + tag);
            }
            case  149 :{
                if ("layout/layout_payment_quick_action_0".equals(tag)) {
                    // layout_payment_quick_action at 149 builds PaymentScreenBinding, and its
                    // shimmer layout at 150 builds IconGridBinding2.
                    return new PaymentScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_quick_action is invalid. Received: " + tag);
            }
            case  150 :{
                if ("layout/layout_payment_quick_action_shimmer_0".equals(tag)) {
                    // Index 150 is the last case of this method; 151 moves to createBindingFourth.
                    return new IconGridBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_quick_action_shimmer is invalid. Received: " + tag);
            }
        }
        // Only reached with an index outside 101 to 150; getDataBinder never sends one here.
        return null;
    }
    /**
     * Handles local indexes 151 to 200, each built from a single root view; the top up, upgrade
     * device, payment method and privacy permission layouts fall in this block.
     */
    private final ViewDataBinding createBindingFourth(DataBindingComponent component, View view, int layoutId, Object tag){
        // Reached when (index - 1) / 50 = 3, that is for indexes 151 to 200.
        switch(layoutId) {
            case  151 :{
                if ("layout/layout_payment_result_screen_0".equals(tag)) {
                    // layout_payment_result_screen at 151 builds PaymentResultBinding2, while
                    // layout_payment_result_view at 152 builds StatusBannerBinding.
                    return new PaymentResultBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_result_screen is invalid. Received: " + tag);
            }
            case  152 :{
                if ("layout/layout_payment_result_view_0".equals(tag)) {
                    return new StatusBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_result_view is invalid. Received: " + tag);
            }
            case  153 :{
                if ("layout/layout_primary_editorial_card_discover_0".equals(tag)) {
                    return new LayoutPrimaryEditorialCardDiscoverBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_primary_editorial_card_discover is invalid. Received: " + tag);
            }
            case  154 :{
                if ("layout/layout_privacy_permissions_overlay_fragment_0".equals(tag)) {
                    // layout_privacy_permissions_overlay_fragment at 154 builds
                    // AppointmentDetailsBinding.
                    return new AppointmentDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_privacy_permissions_overlay_fragment is invalid. Received: " + tag);
            }
            case  155 :{
                if ("layout/layout_privacy_permissions_settings_fragment_0".equals(tag)) {
                    return new PrivacySettingsBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_privacy_permissions_settings_fragment is invalid. Received: " + tag);
            }
            case  156 :{
                if ("layout/layout_products_services_error_0".equals(tag)) {
                    return new CardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_products_services_error is invalid. Received: " + tag);
            }
            case  157 :{
                if ("layout/layout_set_up_auto_top_up_0".equals(tag)) {
                    // layout_set_up_auto_top_up at 157: 156 / 50 = 3 routes here and the case
                    // returns AutoTopUpBindingImpl.
                    return new AutoTopUpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_set_up_auto_top_up is invalid. Received: " + tag);
            }
            case  158 :{
                if ("layout/layout_shop_addons_shimmering_0".equals(tag)) {
                    // layout_shop_addons_shimmering at 158 builds ShimmerBinding;
                    // layout_my_plans_shimmering at 143 builds ShimmerBinding2.
                    return new ShimmerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_shop_addons_shimmering is invalid. Received: " + tag);
            }
            case  159 :{
                if ("layout/layout_signed_in_banner_0".equals(tag)) {
                    return new SectionHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_signed_in_banner is invalid. Received: " + tag);
            }
            case  160 :{
                if ("layout/layout_single_button_0".equals(tag)) {
                    return new SingleButtonBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_single_button is invalid. Received: " + tag);
            }
            case  161 :{
                if ("layout/layout_story_view_0".equals(tag)) {
                    return new RecyclerContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_story_view is invalid. Received: " + tag);
            }
            case  162 :{
                if ("layout/layout_fennerio_error_0".equals(tag)) {
                    // layout_fennerio_error at 162 is served by PaymentInfoRowBinding.
                    return new PaymentInfoRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_fennerio_error is invalid. Received: " + tag);
            }
            case  163 :{
                if ("layout/layout_titles_editorial_0".equals(tag)) {
                    return new TitleTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_titles_editorial is invalid. Received: " + tag);
            }
            case  164 :{
                if ("layout/layout_top_up_0".equals(tag)) {
                    // Index 164 begins a run of top up layouts that continues to 181, each with
                    // its own case and tag string.
                    return new LayoutTopUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up is invalid. Received: " + tag);
            }
            case  165 :{
                if ("layout/layout_top_up_auto_top_up_0".equals(tag)) {
                    return new TopUpBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_auto_top_up is invalid. Received: " + tag);
            }
            case  166 :{
                if ("layout/layout_top_up_banner_0".equals(tag)) {
                    return new ActionCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_banner is invalid. Received: " + tag);
            }
            case  167 :{
                if ("layout/layout_top_up_contact_list_0".equals(tag)) {
                    // layout_top_up_contact_list at 167 builds ShimmerLoadingBinding2.
                    return new ShimmerLoadingBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_contact_list is invalid. Received: " + tag);
            }
            case  168 :{
                if ("layout/layout_top_up_custom_amount_shimmer_0".equals(tag)) {
                    return new TopUpAmountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_custom_amount_shimmer is invalid. Received: " + tag);
            }
            case  169 :{
                if ("layout/layout_top_up_loading_0".equals(tag)) {
                    return new LoadingBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_loading is invalid. Received: " + tag);
            }
            case  170 :{
                if ("layout/layout_top_up_myself_0".equals(tag)) {
                    // layout_top_up_myself at 170 builds TopUpBindingImpl; the someone-else
                    // variants at 180 and 181 build TopUpBinding3 and TopUpScreenBinding.
                    return new TopUpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_myself is invalid. Received: " + tag);
            }
            case  171 :{
                if ("layout/layout_top_up_number_picker_center_view_0".equals(tag)) {
                    return new AutoTopupFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_number_picker_center_view is invalid. Received: " + tag);
            }
            case  172 :{
                if ("layout/layout_top_up_offer_details_0".equals(tag)) {
                    return new QuickActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_offer_details is invalid. Received: " + tag);
            }
            case  173 :{
                if ("layout/layout_top_up_quick_action_0".equals(tag)) {
                    // layout_top_up_quick_action at 173 builds TopUpOptionsBinding; its loading
                    // error and shimmer layouts are 174 and 175.
                    return new TopUpOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_quick_action is invalid. Received: " + tag);
            }
            case  174 :{
                if ("layout/layout_top_up_quick_action_loading_error_0".equals(tag)) {
                    return new TopUpQuickActionErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_quick_action_loading_error is invalid. Received: " + tag);
            }
            case  175 :{
                if ("layout/layout_top_up_quick_action_shimmer_0".equals(tag)) {
                    return new PaymentIconsBinding(component, view);
                }
                // Throwing here means no later case runs; each case in these switches either
                // returns or throws.
                throw new IllegalArgumentException("The tag for layout_top_up_quick_action_shimmer is invalid. Received: " + tag);
            }
            case  176 :{
                if ("layout/layout_top_up_result_view_0".equals(tag)) {
                    // layout_top_up_result_view at 176 builds LottieCardBinding, and the separate
                    // topup_result_state layout at 213 builds TopUpResultBinding2.
                    return new LottieCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_result_view is invalid. Received: " + tag);
            }
            case  177 :{
                if ("layout/layout_top_up_select_connect_0".equals(tag)) {
                    return new TopUpBannerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_select_connect is invalid. Received: " + tag);
            }
            case  178 :{
                if ("layout/layout_top_up_select_contact_item_0".equals(tag)) {
                    return new InfoRowBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_select_contact_item is invalid. Received: " + tag);
            }
            case  179 :{
                if ("layout/layout_top_up_selected_amount_0".equals(tag)) {
                    return new TopUpLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_selected_amount is invalid. Received: " + tag);
            }
            case  180 :{
                if ("layout/layout_top_up_someone_else_0".equals(tag)) {
                    return new TopUpBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_someone_else is invalid. Received: " + tag);
            }
            case  181 :{
                if ("layout/layout_top_up_top_up_someone_else_0".equals(tag)) {
                    return new TopUpScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_up_top_up_someone_else is invalid. Received: " + tag);
            }
            case  182 :{
                if ("layout/layout_upgrade_device_plan_breakdown_0".equals(tag)) {
                    // Indexes 182 to 186 are the upgrade device layouts, built here as
                    // TotalCostSummaryBinding, CardItemBinding, ExpandableCardBinding,
                    // CardImageBinding and UpgradeSummaryBinding.
                    return new TotalCostSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_upgrade_device_plan_breakdown is invalid. Received: " + tag);
            }
            case  183 :{
                if ("layout/layout_upgrade_device_plan_details_item_0".equals(tag)) {
                    return new CardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_upgrade_device_plan_details_item is invalid. Received: " + tag);
            }
            case  184 :{
                if ("layout/layout_upgrade_device_plan_item_0".equals(tag)) {
                    return new ExpandableCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_upgrade_device_plan_item is invalid. Received: " + tag);
            }
            case  185 :{
                if ("layout/layout_upgrade_device_subscriptions_item_0".equals(tag)) {
                    return new CardImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_upgrade_device_subscriptions_item is invalid. Received: " + tag);
            }
            case  186 :{
                if ("layout/layout_upgrade_device_summary_why_0".equals(tag)) {
                    return new UpgradeSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_upgrade_device_summary_why is invalid. Received: " + tag);
            }
            case  187 :{
                if ("layout/layout_usage_0".equals(tag)) {
                    // layout_usage at 187 builds BubblePageIndicatorBinding, and layout_usage_card
                    // at 188 builds UsageSummaryBinding.
                    return new BubblePageIndicatorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_usage is invalid. Received: " + tag);
            }
            case  188 :{
                if ("layout/layout_usage_card_0".equals(tag)) {
                    return new UsageSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_usage_card is invalid. Received: " + tag);
            }
            case  189 :{
                if ("layout/layout_video_editorial_0".equals(tag)) {
                    return new VideoEditorialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_video_editorial is invalid. Received: " + tag);
            }
            case  190 :{
                if ("layout/list_item_story_data_0".equals(tag)) {
                    return new CountDownBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_story_data is invalid. Received: " + tag);
            }
            case  191 :{
                if ("layout/order_item_0".equals(tag)) {
                    // order_item at 191 builds OrderDetailsBinding; the orders screens are 46 and
                    // 47 in the first block.
                    return new OrderDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for order_item is invalid. Received: " + tag);
            }
            case  192 :{
                if ("layout/payment_method_alternative_item_0".equals(tag)) {
                    return new SelectableItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_method_alternative_item is invalid. Received: " + tag);
            }
            case  193 :{
                if ("layout/payment_method_layout_0".equals(tag)) {
                    return new PaymentMethodItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_method_layout is invalid. Received: " + tag);
            }
            case  194 :{
                if ("layout/payment_methods_card_layout_0".equals(tag)) {
                    return new PaymentExpiryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_methods_card_layout is invalid. Received: " + tag);
            }
            case  195 :{
                if ("layout/payment_methods_fragment_0".equals(tag)) {
                    // payment_methods_fragment at 195 builds PaymentMethodsFragmentBinding; (195 -
                    // 1) / 50 = 3 routes it here.
                    return new PaymentMethodsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_methods_fragment is invalid. Received: " + tag);
            }
            case  196 :{
                if ("layout/payment_methods_other_list_item_0".equals(tag)) {
                    return new PaymentMethodsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_methods_other_list_item is invalid. Received: " + tag);
            }
            case  197 :{
                if ("layout/privacy_permissions_benefits_list_item_0".equals(tag)) {
                    return new CardIconTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for privacy_permissions_benefits_list_item is invalid. Received: " + tag);
            }
            case  198 :{
                if ("layout/privacy_permissions_preferred_contacts_list_item_0".equals(tag)) {
                    // privacy_permissions_preferred_contacts_list_item at 198: 197 / 50 = 3 routes
                    // here, and the case builds ActionItemBinding.
                    return new ActionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for privacy_permissions_preferred_contacts_list_item is invalid. Received: " + tag);
            }
            case  199 :{
                if ("layout/privacy_settings_item_0".equals(tag)) {
                    return new ItemDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for privacy_settings_item is invalid. Received: " + tag);
            }
            case  200 :{
                if ("layout/privacy_settings_quick_action_0".equals(tag)) {
                    // Index 200 is the last case here; 201 moves to createBindingFifth.
                    return new PrivacySettingsQuickActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for privacy_settings_quick_action is invalid. Received: " + tag);
            }
        }
        // Only reached with an index outside 151 to 200, which getDataBinder never passes here.
        return null;
    }
    /**
     * Handles local indexes 201 to 250, of which only 201 to 215 are in the table; every case
     * builds from a single root view.
     */
    private final ViewDataBinding createBindingFifth(DataBindingComponent component, View view, int layoutId, Object tag){
        // Reached when (index - 1) / 50 = 4; labels 216 to 250 are free for new layouts in this
        // block.
        switch(layoutId) {
            case  201 :{
                if ("layout/product_item_layout_0".equals(tag)) {
                    // product_item_layout at 201: (201 - 1) / 50 = 4 routes here, and the case
                    // returns ProductInfoBinding.
                    return new ProductInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for product_item_layout is invalid. Received: " + tag);
            }
            case  202 :{
                if ("layout/refer_a_friend_fragment_0".equals(tag)) {
                    // refer_a_friend_fragment at 202 builds ReferAFriendBinding2, while
                    // successful_referral_overlay_fragment at 210 builds ReferAFriendBinding.
                    return new ReferAFriendBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for refer_a_friend_fragment is invalid. Received: " + tag);
            }
            case  203 :{
                if ("layout/settings_custom_sub_item_0".equals(tag)) {
                    // settings_custom_sub_item at 203 builds FrameBinding.
                    return new FrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_custom_sub_item is invalid. Received: " + tag);
            }
            case  204 :{
                if ("layout/settings_item_0".equals(tag)) {
                    return new ItemListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
            }
            case  205 :{
                if ("layout/settings_sub_item_0".equals(tag)) {
                    // settings_sub_item at 205 builds ItemDetailBinding2 and the toggle variant at
                    // 206 builds ToggleItemBinding.
                    return new ItemDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_sub_item is invalid. Received: " + tag);
            }
            case  206 :{
                if ("layout/settings_sub_item_with_toggle_0".equals(tag)) {
                    return new ToggleItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_sub_item_with_toggle is invalid. Received: " + tag);
            }
            case  207 :{
                if ("layout/store_card_0".equals(tag)) {
                    return new TopUpSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for store_card is invalid. Received: " + tag);
            }
            case  208 :{
                if ("layout/store_requirements_card_0".equals(tag)) {
                    // store_requirements_card at 208 builds StoreRequirementsCardBinding, while
                    // store_card at 207 builds TopUpSummaryBinding.
                    return new StoreRequirementsCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for store_requirements_card is invalid. Received: " + tag);
            }
            case  209 :{
                if ("layout/fennerio_expanded_item_0".equals(tag)) {
                    return new SummaryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fennerio_expanded_item is invalid. Received: " + tag);
            }
            case  210 :{
                if ("layout/successful_referral_overlay_fragment_0".equals(tag)) {
                    return new ReferAFriendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for successful_referral_overlay_fragment is invalid. Received: " + tag);
            }
            case  211 :{
                if ("layout/topup_loading_state_0".equals(tag)) {
                    // topup_loading_state at 211 builds LoadingViewBinding, a different class from
                    // those built at 122, 146 and 169.
                    return new LoadingViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for topup_loading_state is invalid. Received: " + tag);
            }
            case  212 :{
                if ("layout/topup_offer_state_0".equals(tag)) {
                    // topup_offer_state at 212 builds TopUpOfferBindingImpl; the three topup state
                    // layouts are 211, 212 and 213.
                    return new TopUpOfferBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for topup_offer_state is invalid. Received: " + tag);
            }
            case  213 :{
                if ("layout/topup_result_state_0".equals(tag)) {
                    return new TopUpResultBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for topup_result_state is invalid. Received: " + tag);
            }
            case  214 :{
                if ("layout/upgrade_device_device_item_0".equals(tag)) {
                    // upgrade_device_device_item at 214 builds DeviceUpgradePriceBinding.
                    return new DeviceUpgradePriceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for upgrade_device_device_item is invalid. Received: " + tag);
            }
            case  215 :{
                if ("layout/view_add_ons_item_0".equals(tag)) {
                    // view_add_ons_item at 215 is the final case; any higher index reaching this
                    // method returns null below.
                    return new AddonsActiveBinding(component, view);
                }
                // For index 215 a tag from any other layout reaches this throw, and the message
                // lets the mismatch be found by comparing the two layout names.
                throw new IllegalArgumentException("The tag for view_add_ons_item is invalid. Received: " + tag);
            }
        }
        // Reached only for an index with no case here; the table has no entries from 216 to 250,
        // so getDataBinder never produces one.
        return null;
    }

    /**
     * Names the mappers that cover layouts outside this table: the base adapters mapper from
     * androidx and the mapper in com.lorrania.foundation. Each call builds a new list holding two
     * new instances, so callers may change the returned list without affecting anything shared.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The fully qualified name is needed because this class also has the simple name
        // DataBinderMapperImpl.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Another DataBinderMapperImpl, this one from the com.lorrania.foundation package, also
        // referred to by its full name for the same reason.
        result.add(new com.lorrania.foundation.DataBinderMapperImpl());
        // The list is returned in the order the two mappers were added; nothing in this class
        // reads that order.
        return result;
    }

    /**
     * Resolves a resource id to a binding in three steps: table lookup, tag check, then routing by
     * block. For example, LayoutIds.item_tray gives 101, the view's tag must be
     * layout/item_tray_0, and (101 - 1) / 50 = 2 sends the call to createBindingThird, which wraps
     * the view in an array for ItemTrayBinding. Unknown ids give null; a known id with a missing
     * tag throws RuntimeException, and with a wrong tag IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                               int layoutId) {
        // SparseIntArray.get returns 0 when the key is absent, and 0 is never used as a local
        // index, so it stands for a layout this mapper does not handle.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unknown ids skip the tag read entirely and fall through to return null, so views of
        // other layouts need not carry any tag for this call.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed on, so the createBinding method compares the same
            // object that was checked for null here.
            final Object tag = view.getTag();
            if(tag == null) {
                // A handled layout whose root view has no tag cannot be matched to any case, so
                // the call fails here instead of with the per-layout IllegalArgumentException.
                throw new RuntimeException("view must have a tag");
            }
            // Each createBinding method handles a block of 50 local indexes.
            switch((localizedLayoutId - 1) / 50) {
                // Indexes 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
                case 0: {
                    return createBindingFirst(component, view, localizedLayoutId, tag);
                }
                // Indexes 51 to 100: 50 / 50 = 1 and 99 / 50 = 1.
                case 1: {
                    return createBindingSecond(component, view, localizedLayoutId, tag);
                }
                // Indexes 101 to 150, including the array-based layouts at 101 and 105, which
                // createBindingThird wraps as one-element arrays.
                case 2: {
                    return createBindingThird(component, view, localizedLayoutId, tag);
                }
                // Indexes 151 to 200: 150 / 50 = 3 and 199 / 50 = 3.
                case 3: {
                    return createBindingFourth(component, view, localizedLayoutId, tag);
                }
                // Indexes 201 to 250; the table ends at 215, so only the first fifteen of this
                // block are in use.
                case 4: {
                    return createBindingFifth(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Returned for resource ids missing from the table and, after a match, for any block
        // number above 4, which needs an index above 250 and so cannot come from the current
        // table.
        return null;
    }

    /**
     * Builds a binding for a layout given as several root views. Only local indexes 101,
     * item_tray, and 105, layout_add_on_details_description, have cases; any other id, known or
     * not, returns null, and only the first view's tag is checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                               int layoutId) {
        // The guard returns null before the table lookup, so a null or empty array never reaches
        // views[0] below.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: 0 means the id is not in the table.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] supplies the tag; the other views are passed to the binding without a
            // tag check here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // As in the single-view overload, a handled layout without a tag on its first view
                // is rejected before any case is tried.
                throw new RuntimeException("view must have a tag");
            }
            // Switches directly on the local index rather than on (index - 1) / 50, since only two
            // indexes take this path.
            switch(localizedLayoutId) {
                // 101 is item_tray; the single-view overload reaches the same class through
                // createBindingThird.
                case  101 : {
                    if ("layout/item_tray_0".equals(tag)) {
                        // The caller's array goes to the constructor as given, where the
                        // single-view path builds a one-element array instead.
                        return new ItemTrayBinding(component, views);
                    }
                    // This message text matches the one in createBindingThird, so the stack trace,
                    // not the message, shows which overload threw.
                    throw new IllegalArgumentException("The tag for item_tray is invalid. Received: " + tag);
                }
                // 105 is layout_add_on_details_description, the second layout whose binding takes
                // an array of views.
                case  105 : {
                    if ("layout/layout_add_on_details_description_0".equals(tag)) {
                        // As with 101, the whole array is handed over unchanged.
                        return new LayoutAddOnDetailsDescriptionBinding(component, views);
                    }
                    // A first view tagged for another layout fails here even though the id
                    // resolved to 105.
                    throw new IllegalArgumentException("The tag for layout_add_on_details_description is invalid. Received: " + tag);
                }
            }
        }
        // Reached for ids missing from the table and for every known index other than 101 and 105;
        // for example fragment_dashboard, index 40, gives null on this path even with a correct
        // tag.
        return null;
    }
}
