/*
 * Turns layout ids into binding objects for the data-binding library. A static table maps each
 * registered R.layout value to a code from 1 to 131 with no gaps. getDataBinder uses that code to
 * pick one of three group methods. Each group is a switch that checks the root view's tag string
 * and constructs the matching binding class. A registered layout whose view has no tag throws
 * RuntimeException, a tag that matches no accepted path throws IllegalArgumentException, and an
 * unregistered id yields null. collectDependencies lists further mappers, loading one of them by
 * reflection and leaving it out when it cannot be created.
 */
package it.vodafone.myVodafoneBusiness;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.SingleTextBinding2;
import app.databinding.AdvWebViewBinding2;
import app.databinding.AssetDetailBinding;
import app.databinding.AssetDetailBinding3;
import app.databinding.AssetDetailBinding5;
import app.databinding.CompanyManagementDetailBinding;
import app.databinding.AssetDetailLinkAccountBinding2;
import app.databinding.HomeTm9Binding;
import app.databinding.DeviceDetailBinding;
import app.databinding.SingleTextBinding;
import app.databinding.ExpandableCardBinding;
import app.databinding.BottomNavigationBinding;
import app.databinding.BottomSheetInfoBindingImpl;
import app.databinding.BrivaNorBinding;
import app.databinding.BrivaNorBinding2;
import app.databinding.ListLoadingBinding;
import app.databinding.BrivaNorItemBinding;
import app.databinding.BrivaNorItemBinding2;
import app.databinding.CameraFragmentBindingImpl;
import app.databinding.CollapsingHeaderBinding;
import app.databinding.CompanyAssetDataItemBinding;
import app.databinding.CompanyAssetItemBinding;
import app.databinding.CompanyManagementActionBinding;
import app.databinding.CompanyManagementBinding;
import app.databinding.CompanyManagementDetailBinding2;
import app.databinding.CompanyManagementDetailBinding3;
import app.databinding.CompanyManagementDetailBinding4;
import app.databinding.CompanyManagementDetailBinding6;
import app.databinding.CompanyManagementDetailBindingImpl;
import app.databinding.CompanyManagementDetailBindingImpl2;
import app.databinding.ConsentsBinding;
import app.databinding.ConsentsPrivacyBinding2;
import app.databinding.ConsentsPrivacyItemBinding;
import app.databinding.FragmentSpeedTestStartBinding;
import app.databinding.DashboardListBinding;
import app.databinding.DeleteAccountConfirmationBinding2;
import app.databinding.AlertDialogBindingImpl;
import app.databinding.DiscoveryCardClassicBinding;
import app.databinding.DiscoveryCardNewBinding;
import app.databinding.DiscoverySlideCtaBinding;
import app.databinding.DiscoverySlideSeeAllBindingImpl;
import app.databinding.DownloadAppBinding;
import app.databinding.EnrichedMenuItemBinding;
import app.databinding.FaqCardBinding;
import app.databinding.FingerprintSettingsBinding;
import app.databinding.OnBoardingBinding;
import app.databinding.FixLineHeaderBinding;
import app.databinding.DeleteAccountBinding;
import app.databinding.FragmentSpeedTestBindingImpl;
import app.databinding.StoreLocatorSearchBindingImpl;
import app.databinding.GetFilePickerBinding;
import app.databinding.GuidelineTextBinding;
import app.databinding.HighlightCardBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.ActionCardBinding;
import app.databinding.HomeChildDiscoverySlideBinding;
import app.databinding.HomeChildHighlightBindingImpl;
import app.databinding.DiscoverySlideBinding;
import app.databinding.HomeGenericBinding;
import app.databinding.HomeHeaderBinding2;
import app.databinding.HomeNewsBinding;
import app.databinding.HomeNotificationsBinding;
import app.databinding.HomeParentListBinding;
import app.databinding.HomeShowMoreBinding;
import app.databinding.InvoiceDetailBinding;
import app.databinding.InvoiceItemBinding;
import app.databinding.TouchImageBinding2;
import app.databinding.InvoiceItemBinding3;
import app.databinding.InvoicesBinding2;
import app.databinding.SpeedTestBannerBinding;
import app.databinding.HeaderTitleBindingImpl;
import app.databinding.ItemLinkWirelessDetailBinding;
import app.databinding.LandlineItemBinding;
import app.databinding.LinkWirelessDetailBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginHubBinding;
import app.databinding.LoginPasswordBinding;
import app.databinding.LoginPasswordBindingImpl;
import app.databinding.MainLayoutBinding;
import app.databinding.ManageAccountBinding;
import app.databinding.MenuBinding3;
import app.databinding.MenuBinding4;
import app.databinding.MenuEntryBinding;
import app.databinding.MenuItemBinding;
import app.databinding.MenuViewModelBinding;
import app.databinding.MfaBiometryBindingImpl;
import app.databinding.MfaActivateBiometryBinding;
import app.databinding.MfaBiometryWelcomePageBindingImpl;
import app.databinding.MyProductBinding;
import app.databinding.IxneBexBinding;
import app.databinding.NewsItemBinding;
import app.databinding.NewsStoryBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.NotificationsBinding;
import app.databinding.NotificationsListBinding;
import app.databinding.BrivaNorCardBinding;
import app.databinding.OverlayDialogBinding2;
import app.databinding.PasswordFormBinding;
import app.databinding.PermissionsBinding;
import app.databinding.PrivacyBinding;
import app.databinding.ProductSelectorBinding2;
import app.databinding.ProductSelectorItemBindingImpl;
import app.databinding.QuickLinkBinding;
import app.databinding.ReferentCardBinding;
import app.databinding.SettingsItemBinding2;
import app.databinding.SnodoCardBinding;
import app.databinding.SnodoListBinding;
import app.databinding.SpaceBindingImpl;
import app.databinding.SpeedTestHistoryFooterBinding;
import app.databinding.SpeedTestHistoryItemBinding2;
import app.databinding.QualityItemBinding;
import app.databinding.SpeedTestStartBinding2;
import app.databinding.SpeedTestStartBinding4;
import app.databinding.SpeedTestTabBinding;
import app.databinding.SpeedTestStartBindingImpl;
import app.databinding.SpeedtestHistoryBinding;
import app.databinding.StoreItemBinding;
import app.databinding.StoreItemBindingImpl;
import app.databinding.StoreLocatorBinding2;
import app.databinding.StoreLocatorBinding6;
import app.databinding.StoreLocatorBinding7;
import app.databinding.StoreLocatorFragmentBinding;
import app.databinding.StoreLocatorSearchBinding2;
import app.databinding.StoryBinding;
import app.databinding.SingleTextBinding3;
import app.databinding.SurveyFragmentBinding;
import app.databinding.StatusBannerBinding;
import app.databinding.TitleContainerBindingImpl;
import app.databinding.Tm9CardBinding;
import app.databinding.ToggleVisibilityBinding;
import app.databinding.WebViewBinding2;
import app.databinding.OnboardingStepsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends DataBinderMapper, so the data-binding runtime calls its getDataBinder overloads with a
 * layout id plus the root view or views and gets back a binding or null. Instances hold no fields
 * of their own. All lookup state is the static, final layoutCodes table and the int codes below,
 * so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a key it does not hold. Both
   * getDataBinder overloads treat a code that is not above 0 as an unknown layout, so a layout
   * given code 0 would be indistinguishable from a miss and would never bind.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * The codes run without gaps from 1 to 131. getDataBinder groups them by (code - 1) / 50, and
   * each group method subtracts a fixed offset. Adding a layout in the middle therefore means
   * renumbering every later constant, moving cases between group switches where a code crosses 50
   * or 100, and adding the put in the static block.
   */
  private static final int LAYOUT_BOTTOMNAVIGATIONVIEW = 2;

  private static final int LAYOUT_BOTTOMNAVIGATIONVIEWITEM = 3;

  private static final int LAYOUT_BUSINESSSELECTORFOOTER = 4;

  private static final int LAYOUT_BUSINESSSELECTORHEADER = 5;

  private static final int LAYOUT_BUSINESSSELECTORITEM = 6;

  private static final int LAYOUT_BUSINESSSELECTORRECENTHEADER = 7;

  private static final int LAYOUT_BUSINESSSELECTORRECENTITEM = 8;

  private static final int LAYOUT_DIALOGFRAGMENTVODAFONE = 9;

  private static final int LAYOUT_DIALOGOVERLAY = 10;

  private static final int LAYOUT_FIXLINELISTHEADER = 11;

  private static final int LAYOUT_FIXLINELISTITEM = 12;

  private static final int LAYOUT_FRAGMENTBANNEROVERLAY = 13;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETINFO = 14;

  private static final int LAYOUT_FRAGMENTBUSINESSSELECTOR = 15;

  private static final int LAYOUT_FRAGMENTBUSINESSSELECTORASSOCIATED = 16;

  private static final int LAYOUT_FRAGMENTBUSINESSSELECTORRECENT = 17;

  private static final int LAYOUT_FRAGMENTCAMERA = 18;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 19;

  private static final int LAYOUT_FRAGMENTCOMPANYMANAGEMENT = 20;

  private static final int LAYOUT_FRAGMENTCOMPANYMANAGEMENTASSETDETAILDEVICE = 21;

  private static final int LAYOUT_FRAGMENTCOMPANYMANAGEMENTASSETDETAILLINKACCOUNT = 22;

  private static final int LAYOUT_FRAGMENTCOMPANYMANAGEMENTASSETDETAILNUMERIFISSI = 23;

  private static final int LAYOUT_FRAGMENTCOMPANYMANAGEMENTASSETDETAILTM9 = 24;

  private static final int LAYOUT_FRAGMENTCOMPANYMANAGEMENTASSETDETAILVOCEDATI = 25;

  private static final int LAYOUT_FRAGMENTCOMPANYMANAGEMENTDETAILCONTAINER = 26;

  private static final int LAYOUT_FRAGMENTCONSENT = 27;

  private static final int LAYOUT_FRAGMENTCONSENTSPRIVACY = 28;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 29;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTCONFIRMATION = 30;

  private static final int LAYOUT_FRAGMENTDISCOVERYSLIDESEEALL = 31;

  private static final int LAYOUT_FRAGMENTDOWNLOADAPPTIP = 32;

  private static final int LAYOUT_FRAGMENTFINGERPRINTPASSWORD = 33;

  private static final int LAYOUT_FRAGMENTFIRSTLAUNCH = 34;

  private static final int LAYOUT_FRAGMENTGENERALSELECTOR = 35;

  private static final int LAYOUT_FRAGMENTGETFILEPICKER = 36;

  private static final int LAYOUT_FRAGMENTHOME = 37;

  private static final int LAYOUT_FRAGMENTHOMEDASHBOARDITEMSCONTAINER = 38;

  private static final int LAYOUT_FRAGMENTHOMEHEADERCONTAINER = 39;

  private static final int LAYOUT_FRAGMENTHOMENEWSITEMCONTAINER = 40;

  private static final int LAYOUT_FRAGMENTINVOICEDETAIL = 41;

  private static final int LAYOUT_FRAGMENTINVOICES = 42;

  private static final int LAYOUT_FRAGMENTLANDLINEDETAIL = 43;

  private static final int LAYOUT_FRAGMENTLOGIN = 44;

  private static final int LAYOUT_FRAGMENTLOGINHUB = 45;

  private static final int LAYOUT_FRAGMENTMANAGEACCOUNT = 46;

  private static final int LAYOUT_FRAGMENTMENU = 47;

  private static final int LAYOUT_FRAGMENTMFABIOMETRYACTIVATION = 48;

  private static final int LAYOUT_FRAGMENTMFABIOMETRYINFO = 49;

  /**
   * 50 is the last code of the first group, because (50 - 1) / 50 = 0 still sends it to
   * bindLayoutsFirstGroup.
   */
  private static final int LAYOUT_FRAGMENTMFABIOMETRYWELCOMEPAGE = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 = 1, and bindLayoutsSecondGroup sees it as 51 - 50 =
   * 1.
   */
  private static final int LAYOUT_FRAGMENTNETPERFORMANCE = 51;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 52;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSLISTLAYOUT = 53;

  private static final int LAYOUT_FRAGMENTPERMISSIONS = 54;

  private static final int LAYOUT_FRAGMENTPRIVACY = 55;

  private static final int LAYOUT_FRAGMENTPRODUCTSELECTOR = 56;

  private static final int LAYOUT_FRAGMENTSNODO = 57;

  private static final int LAYOUT_FRAGMENTSPEEDTESTHIRSTORY = 58;

  private static final int LAYOUT_FRAGMENTSPEEDTESTINPROGRESS = 59;

  private static final int LAYOUT_FRAGMENTSPEEDTESTLAUNCHTEST = 60;

  private static final int LAYOUT_FRAGMENTSPEEDTESTRESULT = 61;

  private static final int LAYOUT_FRAGMENTSPEEDTESTSTART = 62;

  private static final int LAYOUT_FRAGMENTSTORELOCATORDETAIL = 63;

  private static final int LAYOUT_FRAGMENTSTORELOCATORLISTLAYOUT = 64;

  private static final int LAYOUT_FRAGMENTSTORELOCATORMAIN = 65;

  private static final int LAYOUT_FRAGMENTSTORELOCATORMAPLAYOUT = 66;

  private static final int LAYOUT_FRAGMENTSURVEY = 67;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 68;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 69;

  private static final int LAYOUT_FRAGMENTWEBVIEWHYBRID = 70;

  private static final int LAYOUT_FRAGMENTWELCOME = 71;

  private static final int LAYOUT_INVOICEITEMPDFPAGE = 72;

  private static final int LAYOUT_INVOICESFOOTER = 73;

  private static final int LAYOUT_INVOICESHEADER = 74;

  private static final int LAYOUT_INVOICESITEM = 75;

  private static final int LAYOUT_ITEMAPPSETTINGSBIOMETRICS = 76;

  private static final int LAYOUT_ITEMASSETDETAILCOUNTER = 77;

  private static final int LAYOUT_ITEMASSETDETAILDEVICEDATA = 78;

  private static final int LAYOUT_ITEMASSETDETAILDEVICEROUTER = 79;

  private static final int LAYOUT_ITEMASSETDETAILLINKACCOUNT = 80;

  private static final int LAYOUT_ITEMASSETDETAILNUMERIFISSI = 81;

  private static final int LAYOUT_ITEMASSETDETAILTM9 = 82;

  private static final int LAYOUT_ITEMASSETDETAILTM9PROPERTY = 83;

  private static final int LAYOUT_ITEMASSETDETAILVOCEDATI = 84;

  private static final int LAYOUT_ITEMBANNEROVERLAYBUTTON = 85;

  private static final int LAYOUT_ITEMBANNEROVERLAYCARD = 86;

  private static final int LAYOUT_ITEMBANNEROVERLAYSPACE = 87;

  private static final int LAYOUT_ITEMCOMPANYMANAGEMENTACTION = 88;

  private static final int LAYOUT_ITEMCOMPANYMANAGEMENTASSET = 89;

  private static final int LAYOUT_ITEMCOMPANYMANAGEMENTASSETDATA = 90;

  private static final int LAYOUT_ITEMCONSENTSPRIVACY = 91;

  private static final int LAYOUT_ITEMDELETEACCOUNTFAQ = 92;

  private static final int LAYOUT_ITEMHOMECHILDACTIONCARD = 93;

  private static final int LAYOUT_ITEMHOMECHILDDISCOVERYCARDCLASSIC = 94;

  private static final int LAYOUT_ITEMHOMECHILDDISCOVERYCARDNEW = 95;

  private static final int LAYOUT_ITEMHOMECHILDDISCOVERYSLIDEBIG = 96;

  private static final int LAYOUT_ITEMHOMECHILDDISCOVERYSLIDECTA = 97;

  private static final int LAYOUT_ITEMHOMECHILDDISCOVERYSLIDESLIM = 98;

  private static final int LAYOUT_ITEMHOMECHILDHIGHLIGHTSTRUCTURE = 99;

  /**
   * 100 is the last code of the second group, because (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMHOMECHILDHIGHLIGHTSROW = 100;

  /**
   * 101 opens the third group: (101 - 1) / 50 = 2, and bindLayoutsThirdGroup sees it as 101 - 100
   * = 1.
   */
  private static final int LAYOUT_ITEMHOMECHILDMYPRODUCT = 101;

  private static final int LAYOUT_ITEMHOMECHILDNEWS = 102;

  private static final int LAYOUT_ITEMHOMECHILDQUICKLINK = 103;

  private static final int LAYOUT_ITEMHOMEGENERICSHOWMORE = 104;

  private static final int LAYOUT_ITEMHOMEGENERICTITLE = 105;

  private static final int LAYOUT_ITEMHOMEPARENT = 106;

  private static final int LAYOUT_ITEMINVOICESHUBPAGE = 107;

  private static final int LAYOUT_ITEMLANDLINEDETAIL = 108;

  private static final int LAYOUT_ITEMMANAGEACCOUNTREFERENT = 109;

  private static final int LAYOUT_ITEMMENUHEADER = 110;

  private static final int LAYOUT_ITEMMENULIST = 111;

  private static final int LAYOUT_ITEMONECOMPANYALLSIMSLIST = 112;

  private static final int LAYOUT_ITEMPRODUCTSELECTORCARD = 113;

  private static final int LAYOUT_ITEMSETTINGS = 114;

  private static final int LAYOUT_ITEMSNODO = 115;

  private static final int LAYOUT_ITEMSPEEDTESTACTIONSLIST = 116;

  private static final int LAYOUT_ITEMSURVEYBUTTON = 117;

  private static final int LAYOUT_ITEMUSERSTORY = 118;

  private static final int LAYOUT_LAYOUTLOGGEDHEADERCONTAINER = 119;

  private static final int LAYOUT_LAYOUTNOTLOGGEDHEADERCONTAINER = 120;

  private static final int LAYOUT_LOGINERRORNOTIFICATIONBOX = 121;

  private static final int LAYOUT_NOTIFICATIONSTOPVIEW = 122;

  private static final int LAYOUT_NPFRAGMENTSPEEDTEST = 123;

  private static final int LAYOUT_SPEEDTESTHISTORYFOOTERLAYOUT = 124;

  private static final int LAYOUT_SPEEDTESTHISTORYLISTITEM = 125;

  private static final int LAYOUT_SPEEDTESTPROGRESSBARVIEW = 126;

  private static final int LAYOUT_STORELOCATORDETAILSBOTTOMLAYOUT = 127;

  private static final int LAYOUT_STORELOCATORLISTITEMVIEW = 128;

  private static final int LAYOUT_STORELOCATORSEARCHVIEW = 129;

  private static final int LAYOUT_VIEWNOTIFICATIONITEM = 130;

  /**
   * 131 is the highest code. It is the only code the View[] overload of getDataBinder recognises.
   * It is also the only one whose single-view path wraps its view in an array before constructing
   * the binding.
   */
  private static final int LAYOUT_VIEWPASSWORDEDITTEXT = 131;

  /**
   * Keyed by R.layout value, with the dense code above as the value, and sized for the 131 entries
   * put in the static block. A lookup for a key that was never put returns 0, which both
   * getDataBinder overloads read as "not a layout of this mapper".
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(131);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each R.layout value has to appear once, because SparseIntArray.put replaces the value stored
    // for an existing key. If two layouts shared an id, the later put would win and the earlier
    // layout would resolve to the wrong code and fail its tag check.
    layoutCodes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutCodes.put(R.layout.bottom_navigation_view, LAYOUT_BOTTOMNAVIGATIONVIEW);
    layoutCodes.put(R.layout.bottom_navigation_view_item, LAYOUT_BOTTOMNAVIGATIONVIEWITEM);
    layoutCodes.put(R.layout.business_selector_footer, LAYOUT_BUSINESSSELECTORFOOTER);
    layoutCodes.put(R.layout.business_selector_header, LAYOUT_BUSINESSSELECTORHEADER);
    layoutCodes.put(R.layout.business_selector_item, LAYOUT_BUSINESSSELECTORITEM);
    layoutCodes.put(R.layout.business_selector_recent_header, LAYOUT_BUSINESSSELECTORRECENTHEADER);
    layoutCodes.put(R.layout.business_selector_recent_item, LAYOUT_BUSINESSSELECTORRECENTITEM);
    layoutCodes.put(R.layout.dialog_fragment_vodafone, LAYOUT_DIALOGFRAGMENTVODAFONE);
    layoutCodes.put(R.layout.dialog_overlay, LAYOUT_DIALOGOVERLAY);
    layoutCodes.put(R.layout.fix_line_list_header, LAYOUT_FIXLINELISTHEADER);
    layoutCodes.put(R.layout.fix_line_list_item, LAYOUT_FIXLINELISTITEM);
    layoutCodes.put(R.layout.fragment_banner_overlay, LAYOUT_FRAGMENTBANNEROVERLAY);
    layoutCodes.put(R.layout.fragment_bottom_sheet_info, LAYOUT_FRAGMENTBOTTOMSHEETINFO);
    layoutCodes.put(R.layout.fragment_business_selector, LAYOUT_FRAGMENTBUSINESSSELECTOR);
    layoutCodes.put(R.layout.fragment_business_selector_associated, LAYOUT_FRAGMENTBUSINESSSELECTORASSOCIATED);
    layoutCodes.put(R.layout.fragment_business_selector_recent, LAYOUT_FRAGMENTBUSINESSSELECTORRECENT);
    layoutCodes.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    layoutCodes.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    layoutCodes.put(R.layout.fragment_company_management, LAYOUT_FRAGMENTCOMPANYMANAGEMENT);
    layoutCodes.put(R.layout.fragment_company_management_asset_detail_device, LAYOUT_FRAGMENTCOMPANYMANAGEMENTASSETDETAILDEVICE);
    layoutCodes.put(R.layout.fragment_company_management_asset_detail_link_account, LAYOUT_FRAGMENTCOMPANYMANAGEMENTASSETDETAILLINKACCOUNT);
    layoutCodes.put(R.layout.fragment_company_management_asset_detail_numeri_fissi, LAYOUT_FRAGMENTCOMPANYMANAGEMENTASSETDETAILNUMERIFISSI);
    layoutCodes.put(R.layout.fragment_company_management_asset_detail_tm9, LAYOUT_FRAGMENTCOMPANYMANAGEMENTASSETDETAILTM9);
    layoutCodes.put(R.layout.fragment_company_management_asset_detail_voce_dati, LAYOUT_FRAGMENTCOMPANYMANAGEMENTASSETDETAILVOCEDATI);
    layoutCodes.put(R.layout.fragment_company_management_detail_container, LAYOUT_FRAGMENTCOMPANYMANAGEMENTDETAILCONTAINER);
    layoutCodes.put(R.layout.fragment_consent, LAYOUT_FRAGMENTCONSENT);
    layoutCodes.put(R.layout.fragment_consents_privacy, LAYOUT_FRAGMENTCONSENTSPRIVACY);
    layoutCodes.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    layoutCodes.put(R.layout.fragment_delete_account_confirmation, LAYOUT_FRAGMENTDELETEACCOUNTCONFIRMATION);
    layoutCodes.put(R.layout.fragment_discovery_slide_see_all, LAYOUT_FRAGMENTDISCOVERYSLIDESEEALL);
    layoutCodes.put(R.layout.fragment_download_app_tip, LAYOUT_FRAGMENTDOWNLOADAPPTIP);
    layoutCodes.put(R.layout.fragment_fingerprint_password, LAYOUT_FRAGMENTFINGERPRINTPASSWORD);
    layoutCodes.put(R.layout.fragment_first_launch, LAYOUT_FRAGMENTFIRSTLAUNCH);
    layoutCodes.put(R.layout.fragment_general_selector, LAYOUT_FRAGMENTGENERALSELECTOR);
    layoutCodes.put(R.layout.fragment_get_file_picker, LAYOUT_FRAGMENTGETFILEPICKER);
    layoutCodes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutCodes.put(R.layout.fragment_home_dashboard_items_container, LAYOUT_FRAGMENTHOMEDASHBOARDITEMSCONTAINER);
    layoutCodes.put(R.layout.fragment_home_header_container, LAYOUT_FRAGMENTHOMEHEADERCONTAINER);
    layoutCodes.put(R.layout.fragment_home_news_item_container, LAYOUT_FRAGMENTHOMENEWSITEMCONTAINER);
    layoutCodes.put(R.layout.fragment_invoice_detail, LAYOUT_FRAGMENTINVOICEDETAIL);
    layoutCodes.put(R.layout.fragment_invoices, LAYOUT_FRAGMENTINVOICES);
    layoutCodes.put(R.layout.fragment_landline_detail, LAYOUT_FRAGMENTLANDLINEDETAIL);
    layoutCodes.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutCodes.put(R.layout.fragment_login_hub, LAYOUT_FRAGMENTLOGINHUB);
    layoutCodes.put(R.layout.fragment_manage_account, LAYOUT_FRAGMENTMANAGEACCOUNT);
    layoutCodes.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    layoutCodes.put(R.layout.fragment_mfa_biometry_activation, LAYOUT_FRAGMENTMFABIOMETRYACTIVATION);
    layoutCodes.put(R.layout.fragment_mfa_biometry_info, LAYOUT_FRAGMENTMFABIOMETRYINFO);
    layoutCodes.put(R.layout.fragment_mfa_biometry_welcome_page, LAYOUT_FRAGMENTMFABIOMETRYWELCOMEPAGE);
    layoutCodes.put(R.layout.fragment_net_performance, LAYOUT_FRAGMENTNETPERFORMANCE);
    layoutCodes.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    layoutCodes.put(R.layout.fragment_notifications_list_layout, LAYOUT_FRAGMENTNOTIFICATIONSLISTLAYOUT);
    layoutCodes.put(R.layout.fragment_permissions, LAYOUT_FRAGMENTPERMISSIONS);
    layoutCodes.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    layoutCodes.put(R.layout.fragment_product_selector, LAYOUT_FRAGMENTPRODUCTSELECTOR);
    layoutCodes.put(R.layout.fragment_snodo, LAYOUT_FRAGMENTSNODO);
    layoutCodes.put(R.layout.fragment_speed_test_hirstory, LAYOUT_FRAGMENTSPEEDTESTHIRSTORY);
    layoutCodes.put(R.layout.fragment_speed_test_in_progress, LAYOUT_FRAGMENTSPEEDTESTINPROGRESS);
    layoutCodes.put(R.layout.fragment_speed_test_launch_test, LAYOUT_FRAGMENTSPEEDTESTLAUNCHTEST);
    layoutCodes.put(R.layout.fragment_speed_test_result, LAYOUT_FRAGMENTSPEEDTESTRESULT);
    layoutCodes.put(R.layout.fragment_speed_test_start, LAYOUT_FRAGMENTSPEEDTESTSTART);
    layoutCodes.put(R.layout.fragment_store_locator_detail, LAYOUT_FRAGMENTSTORELOCATORDETAIL);
    layoutCodes.put(R.layout.fragment_store_locator_list_layout, LAYOUT_FRAGMENTSTORELOCATORLISTLAYOUT);
    layoutCodes.put(R.layout.fragment_store_locator_main, LAYOUT_FRAGMENTSTORELOCATORMAIN);
    layoutCodes.put(R.layout.fragment_store_locator_map_layout, LAYOUT_FRAGMENTSTORELOCATORMAPLAYOUT);
    layoutCodes.put(R.layout.fragment_survey, LAYOUT_FRAGMENTSURVEY);
    layoutCodes.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    layoutCodes.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    layoutCodes.put(R.layout.fragment_webview_hybrid, LAYOUT_FRAGMENTWEBVIEWHYBRID);
    layoutCodes.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    layoutCodes.put(R.layout.invoice_item_pdf_page, LAYOUT_INVOICEITEMPDFPAGE);
    layoutCodes.put(R.layout.invoices_footer, LAYOUT_INVOICESFOOTER);
    layoutCodes.put(R.layout.invoices_header, LAYOUT_INVOICESHEADER);
    layoutCodes.put(R.layout.invoices_item, LAYOUT_INVOICESITEM);
    layoutCodes.put(R.layout.item_app_settings_biometrics, LAYOUT_ITEMAPPSETTINGSBIOMETRICS);
    layoutCodes.put(R.layout.item_asset_detail_counter, LAYOUT_ITEMASSETDETAILCOUNTER);
    layoutCodes.put(R.layout.item_asset_detail_device_data, LAYOUT_ITEMASSETDETAILDEVICEDATA);
    layoutCodes.put(R.layout.item_asset_detail_device_router, LAYOUT_ITEMASSETDETAILDEVICEROUTER);
    layoutCodes.put(R.layout.item_asset_detail_link_account, LAYOUT_ITEMASSETDETAILLINKACCOUNT);
    layoutCodes.put(R.layout.item_asset_detail_numeri_fissi, LAYOUT_ITEMASSETDETAILNUMERIFISSI);
    layoutCodes.put(R.layout.item_asset_detail_tm9, LAYOUT_ITEMASSETDETAILTM9);
    layoutCodes.put(R.layout.item_asset_detail_tm9_property, LAYOUT_ITEMASSETDETAILTM9PROPERTY);
    layoutCodes.put(R.layout.item_asset_detail_voce_dati, LAYOUT_ITEMASSETDETAILVOCEDATI);
    layoutCodes.put(R.layout.item_banner_overlay_button, LAYOUT_ITEMBANNEROVERLAYBUTTON);
    layoutCodes.put(R.layout.item_banner_overlay_card, LAYOUT_ITEMBANNEROVERLAYCARD);
    layoutCodes.put(R.layout.item_banner_overlay_space, LAYOUT_ITEMBANNEROVERLAYSPACE);
    layoutCodes.put(R.layout.item_company_management_action, LAYOUT_ITEMCOMPANYMANAGEMENTACTION);
    layoutCodes.put(R.layout.item_company_management_asset, LAYOUT_ITEMCOMPANYMANAGEMENTASSET);
    layoutCodes.put(R.layout.item_company_management_asset_data, LAYOUT_ITEMCOMPANYMANAGEMENTASSETDATA);
    layoutCodes.put(R.layout.item_consents_privacy, LAYOUT_ITEMCONSENTSPRIVACY);
    layoutCodes.put(R.layout.item_delete_account_faq, LAYOUT_ITEMDELETEACCOUNTFAQ);
    layoutCodes.put(R.layout.item_home_child_action_card, LAYOUT_ITEMHOMECHILDACTIONCARD);
    layoutCodes.put(R.layout.item_home_child_discovery_card_classic, LAYOUT_ITEMHOMECHILDDISCOVERYCARDCLASSIC);
    layoutCodes.put(R.layout.item_home_child_discovery_card_new, LAYOUT_ITEMHOMECHILDDISCOVERYCARDNEW);
    layoutCodes.put(R.layout.item_home_child_discovery_slide_big, LAYOUT_ITEMHOMECHILDDISCOVERYSLIDEBIG);
    layoutCodes.put(R.layout.item_home_child_discovery_slide_cta, LAYOUT_ITEMHOMECHILDDISCOVERYSLIDECTA);
    layoutCodes.put(R.layout.item_home_child_discovery_slide_slim, LAYOUT_ITEMHOMECHILDDISCOVERYSLIDESLIM);
    layoutCodes.put(R.layout.item_home_child_highlight_structure, LAYOUT_ITEMHOMECHILDHIGHLIGHTSTRUCTURE);
    layoutCodes.put(R.layout.item_home_child_highlights_row, LAYOUT_ITEMHOMECHILDHIGHLIGHTSROW);
    layoutCodes.put(R.layout.item_home_child_my_product, LAYOUT_ITEMHOMECHILDMYPRODUCT);
    layoutCodes.put(R.layout.item_home_child_news, LAYOUT_ITEMHOMECHILDNEWS);
    layoutCodes.put(R.layout.item_home_child_quicklink, LAYOUT_ITEMHOMECHILDQUICKLINK);
    layoutCodes.put(R.layout.item_home_generic_showmore, LAYOUT_ITEMHOMEGENERICSHOWMORE);
    layoutCodes.put(R.layout.item_home_generic_title, LAYOUT_ITEMHOMEGENERICTITLE);
    layoutCodes.put(R.layout.item_home_parent, LAYOUT_ITEMHOMEPARENT);
    layoutCodes.put(R.layout.item_invoices_hub_page, LAYOUT_ITEMINVOICESHUBPAGE);
    layoutCodes.put(R.layout.item_landline_detail, LAYOUT_ITEMLANDLINEDETAIL);
    layoutCodes.put(R.layout.item_manage_account_referent, LAYOUT_ITEMMANAGEACCOUNTREFERENT);
    layoutCodes.put(R.layout.item_menu_header, LAYOUT_ITEMMENUHEADER);
    layoutCodes.put(R.layout.item_menu_list, LAYOUT_ITEMMENULIST);
    layoutCodes.put(R.layout.item_one_company_all_sims_list, LAYOUT_ITEMONECOMPANYALLSIMSLIST);
    layoutCodes.put(R.layout.item_product_selector_card, LAYOUT_ITEMPRODUCTSELECTORCARD);
    layoutCodes.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    layoutCodes.put(R.layout.item_snodo, LAYOUT_ITEMSNODO);
    layoutCodes.put(R.layout.item_speed_test_actions_list, LAYOUT_ITEMSPEEDTESTACTIONSLIST);
    layoutCodes.put(R.layout.item_survey_button, LAYOUT_ITEMSURVEYBUTTON);
    // One code serves every resource-folder variant of this layout. In the third group the tag,
    // not the code, tells the sw600dp variant from the default one.
    layoutCodes.put(R.layout.item_user_story, LAYOUT_ITEMUSERSTORY);
    layoutCodes.put(R.layout.layout_logged_header_container, LAYOUT_LAYOUTLOGGEDHEADERCONTAINER);
    layoutCodes.put(R.layout.layout_not_logged_header_container, LAYOUT_LAYOUTNOTLOGGEDHEADERCONTAINER);
    layoutCodes.put(R.layout.login_error_notification_box, LAYOUT_LOGINERRORNOTIFICATIONBOX);
    layoutCodes.put(R.layout.notifications_top_view, LAYOUT_NOTIFICATIONSTOPVIEW);
    layoutCodes.put(R.layout.np_fragment_speedtest, LAYOUT_NPFRAGMENTSPEEDTEST);
    layoutCodes.put(R.layout.speed_test_history_footer_layout, LAYOUT_SPEEDTESTHISTORYFOOTERLAYOUT);
    layoutCodes.put(R.layout.speed_test_history_list_item, LAYOUT_SPEEDTESTHISTORYLISTITEM);
    layoutCodes.put(R.layout.speed_test_progress_bar_view, LAYOUT_SPEEDTESTPROGRESSBARVIEW);
    layoutCodes.put(R.layout.store_locator_details_bottom_layout, LAYOUT_STORELOCATORDETAILSBOTTOMLAYOUT);
    layoutCodes.put(R.layout.store_locator_list_item_view, LAYOUT_STORELOCATORLISTITEMVIEW);
    layoutCodes.put(R.layout.store_locator_search_view, LAYOUT_STORELOCATORSEARCHVIEW);
    layoutCodes.put(R.layout.view_notification_item, LAYOUT_VIEWNOTIFICATIONITEM);
    // This is the last put. The table now holds 131 keys and uses each code from 1 to 131 exactly
    // once, so every case in the three group switches is reachable from one registered layout.
    layoutCodes.put(R.layout.view_password_edittext, LAYOUT_VIEWPASSWORDEDITTEXT);
  }

  /**
   * Returns a new list on each call holding the mappers this one defers to for layouts it does not
   * cover. The first two are constructed directly, so their classes must be present for this class
   * to compile. The third is located by name at run time, so when it cannot be created the list
   * simply has two entries instead of three.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // A capacity of 3 fits the largest number of entries this method adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The data-binding library's base-adapters mapper is always the first entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Constructed directly rather than by reflection, so an exception from this constructor is not
    // caught here and leaves the method.
    result.add(new com.lorrania.foundation.DataBinderMapperImpl());
    try {
      // Class.forName, getDeclaredConstructor and newInstance report a missing class, a missing
      // no-argument constructor, an access or instantiation failure, or an exception from the
      // constructor through subclasses of ReflectiveOperationException, and the catch below takes
      // all of them. A class that loads but is not a DataBinderMapper would fail the cast with
      // ClassCastException instead, and that exception is not caught.
      result.add((DataBinderMapper) Class.forName("com.lorrania.mva10.framework.DataBinderMapperImpl").getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      // The framework's mapper is left out of this build (see README); its layouts then have no binding.
    }
    // Order is base adapters, then the directly built mapper, then the reflectively loaded one
    // when present.
    return result;
  }

  /**
   * Resolves layoutId through layoutCodes, then passes the full code and the view's tag to the
   * group method that covers it. With the current table it returns null only for an id that is not
   * registered. Every code from 1 to 131 falls into group 0, 1 or 2, and each group switch has a
   * case for each code in its range that either returns a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layoutId that was never put in the static block comes back as 0 here.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Codes are never negative, so this test alone separates registered ids from unregistered
    // ones.
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so an unknown id returns null even when its
      // view carries no tag.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched against any accepted
      // path, so the call fails instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The full code is copied to localizedtId because localizedLayoutId is overwritten with the
      // group index on the next line, and the group methods need the full code.
      final int localizedtId = localizedLayoutId;
      // Layout codes are split into groups of 50, one binding method per group
      localizedLayoutId = (localizedLayoutId - 1) / 50;
      // Codes up to 131 can only produce indices 0, 1 and 2. A code of 151 or above would give 3,
      // match no case and fall through to return null.
      switch(localizedLayoutId) {
        case  0: {
          // The group method receives the undivided code, not the group index, and does its own
          // offset subtraction.
          return bindLayoutsFirstGroup(bindingComponent, view, localizedtId, tag);
        }
        case  1: {
          return bindLayoutsSecondGroup(bindingComponent, view, localizedtId, tag);
        }
        case  2: {
          return bindLayoutsThirdGroup(bindingComponent, view, localizedtId, tag);
        }
      }
    }
    // Reached for layout ids that are absent from layoutCodes.
    return null;
  }

  /**
   * Handles codes 1 to 50. Each case accepts one tag string, compared with String.equals against
   * the tag object. A tag that is not a String, or is the path of another layout, throws
   * IllegalArgumentException naming the expected layout and the received tag. For any code in 1 to
   * 50 the method either returns a binding or throws. Only a code outside that range reaches the
   * trailing null.
   */
  private final ViewDataBinding bindLayoutsFirstGroup(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object objTag) {
    final int localTag = localizedLayoutId;
      // An offset of 0 makes each case label equal to its code. The other groups use 50 and 100,
      // so all three switches start their labels at 1.
      final int switchOffset = 0;
      switch (localTag - switchOffset) {
        case (1 - switchOffset): {
          // The whole string must match, including the folder prefix and the _0 suffix, because
          // equals compares full contents.
          if ("layout/activity_main_0".equals(objTag)) {
            return new MainLayoutBinding(bindingComponent, view);
          }
          // Throwing here, rather than returning null, separates "id known but view from
          // elsewhere" from "id unknown". String concatenation calls objTag's toString, so a
          // non-String tag still shows in the message.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + objTag);
        }
        case (2 - switchOffset): {
          if ("layout/bottom_navigation_view_0".equals(objTag)) {
            return new BottomNavigationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_navigation_view is invalid. Received: " + objTag);
        }
        case (3 - switchOffset): {
          if ("layout/bottom_navigation_view_item_0".equals(objTag)) {
            // Binding class names do not follow layout names, as with this layout binding
            // MenuEntryBinding. To change which class a layout yields, find it in these switches
            // rather than inferring it from the layout name.
            return new MenuEntryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_navigation_view_item is invalid. Received: " + objTag);
        }
        case (4 - switchOffset): {
          if ("layout/business_selector_footer_0".equals(objTag)) {
            return new ToggleVisibilityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for business_selector_footer is invalid. Received: " + objTag);
        }
        case (5 - switchOffset): {
          if ("layout/business_selector_header_0".equals(objTag)) {
            return new SingleTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for business_selector_header is invalid. Received: " + objTag);
        }
        case (6 - switchOffset): {
          if ("layout/business_selector_item_0".equals(objTag)) {
            return new BrivaNorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for business_selector_item is invalid. Received: " + objTag);
        }
        case (7 - switchOffset): {
          if ("layout/business_selector_recent_header_0".equals(objTag)) {
            // Written with its full package name because SingleTextBinding4 is not among the
            // imports. Other single-text bindings are returned for codes 5, 85 and 117.
            return new app.databinding.SingleTextBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for business_selector_recent_header is invalid. Received: " + objTag);
        }
        case (8 - switchOffset): {
          if ("layout/business_selector_recent_item_0".equals(objTag)) {
            return new BrivaNorItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for business_selector_recent_item is invalid. Received: " + objTag);
        }
        case (9 - switchOffset): {
          if ("layout/dialog_fragment_vodafone_0".equals(objTag)) {
            return new AlertDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_vodafone is invalid. Received: " + objTag);
        }
        case (10 - switchOffset): {
          if ("layout/dialog_overlay_0".equals(objTag)) {
            return new OverlayDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_overlay is invalid. Received: " + objTag);
        }
        case (11 - switchOffset): {
          if ("layout/fix_line_list_header_0".equals(objTag)) {
            return new FixLineHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fix_line_list_header is invalid. Received: " + objTag);
        }
        case (12 - switchOffset): {
          if ("layout/fix_line_list_item_0".equals(objTag)) {
            // ItemLinkWirelessDetailBinding is also returned for item_landline_detail at code 108,
            // so one binding class serves two layouts, and a change to that class affects both.
            return new ItemLinkWirelessDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fix_line_list_item is invalid. Received: " + objTag);
        }
        case (13 - switchOffset): {
          if ("layout/fragment_banner_overlay_0".equals(objTag)) {
            return new CollapsingHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banner_overlay is invalid. Received: " + objTag);
        }
        case (14 - switchOffset): {
          if ("layout/fragment_bottom_sheet_info_0".equals(objTag)) {
            // Checks and constructs the same way as the plain binding classes, with
            // BottomSheetInfoBindingImpl as the result.
            return new BottomSheetInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_info is invalid. Received: " + objTag);
        }
        case (15 - switchOffset): {
          if ("layout/fragment_business_selector_0".equals(objTag)) {
            return new BrivaNorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_selector is invalid. Received: " + objTag);
        }
        case (16 - switchOffset): {
          if ("layout/fragment_business_selector_associated_0".equals(objTag)) {
            return new ListLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_selector_associated is invalid. Received: " + objTag);
        }
        case (17 - switchOffset): {
          if ("layout/fragment_business_selector_recent_0".equals(objTag)) {
            return new BrivaNorBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_selector_recent is invalid. Received: " + objTag);
        }
        case (18 - switchOffset): {
          if ("layout/fragment_camera_0".equals(objTag)) {
            return new CameraFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + objTag);
        }
        case (19 - switchOffset): {
          if ("layout/fragment_change_password_0".equals(objTag)) {
            return new PasswordFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + objTag);
        }
        case (20 - switchOffset): {
          if ("layout/fragment_company_management_0".equals(objTag)) {
            return new CompanyManagementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_management is invalid. Received: " + objTag);
        }
        case (21 - switchOffset): {
          if ("layout/fragment_company_management_asset_detail_device_0".equals(objTag)) {
            // Codes 21 to 26 each return a different company-management detail binding class. Keep
            // the code, the tag string and the class in step when renaming any of these layouts.
            return new CompanyManagementDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_management_asset_detail_device is invalid. Received: " + objTag);
        }
        case (22 - switchOffset): {
          if ("layout/fragment_company_management_asset_detail_link_account_0".equals(objTag)) {
            return new CompanyManagementDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_management_asset_detail_link_account is invalid. Received: " + objTag);
        }
        case (23 - switchOffset): {
          if ("layout/fragment_company_management_asset_detail_numeri_fissi_0".equals(objTag)) {
            return new CompanyManagementDetailBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_management_asset_detail_numeri_fissi is invalid. Received: " + objTag);
        }
        case (24 - switchOffset): {
          if ("layout/fragment_company_management_asset_detail_tm9_0".equals(objTag)) {
            return new CompanyManagementDetailBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_management_asset_detail_tm9 is invalid. Received: " + objTag);
        }
        case (25 - switchOffset): {
          if ("layout/fragment_company_management_asset_detail_voce_dati_0".equals(objTag)) {
            return new CompanyManagementDetailBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_management_asset_detail_voce_dati is invalid. Received: " + objTag);
        }
        case (26 - switchOffset): {
          if ("layout/fragment_company_management_detail_container_0".equals(objTag)) {
            return new CompanyManagementDetailBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_management_detail_container is invalid. Received: " + objTag);
        }
        case (27 - switchOffset): {
          if ("layout/fragment_consent_0".equals(objTag)) {
            return new ConsentsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consent is invalid. Received: " + objTag);
        }
        case (28 - switchOffset): {
          if ("layout/fragment_consents_privacy_0".equals(objTag)) {
            return new ConsentsPrivacyBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consents_privacy is invalid. Received: " + objTag);
        }
        case (29 - switchOffset): {
          if ("layout/fragment_delete_account_0".equals(objTag)) {
            return new DeleteAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + objTag);
        }
        case (30 - switchOffset): {
          if ("layout/fragment_delete_account_confirmation_0".equals(objTag)) {
            return new DeleteAccountConfirmationBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account_confirmation is invalid. Received: " + objTag);
        }
        case (31 - switchOffset): {
          if ("layout/fragment_discovery_slide_see_all_0".equals(objTag)) {
            return new DiscoverySlideSeeAllBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery_slide_see_all is invalid. Received: " + objTag);
        }
        case (32 - switchOffset): {
          if ("layout/fragment_download_app_tip_0".equals(objTag)) {
            return new DownloadAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_app_tip is invalid. Received: " + objTag);
        }
        case (33 - switchOffset): {
          if ("layout/fragment_fingerprint_password_0".equals(objTag)) {
            // This layout binds LoginPasswordBindingImpl, which is a separate class from the
            // LoginPasswordBinding that code 131 builds from a View array.
            return new LoginPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprint_password is invalid. Received: " + objTag);
        }
        case (34 - switchOffset): {
          if ("layout/fragment_first_launch_0".equals(objTag)) {
            return new OnBoardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_launch is invalid. Received: " + objTag);
        }
        case (35 - switchOffset): {
          if ("layout/fragment_general_selector_0".equals(objTag)) {
            // StoreLocatorSearchBindingImpl is returned for fragment_general_selector.
            // StoreLocatorSearchBinding2 is a separate class, returned at code 129.
            return new StoreLocatorSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_selector is invalid. Received: " + objTag);
        }
        case (36 - switchOffset): {
          if ("layout/fragment_get_file_picker_0".equals(objTag)) {
            return new GetFilePickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_file_picker is invalid. Received: " + objTag);
        }
        case (37 - switchOffset): {
          if ("layout/fragment_home_0".equals(objTag)) {
            return new HomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + objTag);
        }
        case (38 - switchOffset): {
          if ("layout/fragment_home_dashboard_items_container_0".equals(objTag)) {
            return new DashboardListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_dashboard_items_container is invalid. Received: " + objTag);
        }
        case (39 - switchOffset): {
          if ("layout/fragment_home_header_container_0".equals(objTag)) {
            return new HomeHeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_header_container is invalid. Received: " + objTag);
        }
        case (40 - switchOffset): {
          if ("layout/fragment_home_news_item_container_0".equals(objTag)) {
            return new HomeNewsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_news_item_container is invalid. Received: " + objTag);
        }
        case (41 - switchOffset): {
          if ("layout/fragment_invoice_detail_0".equals(objTag)) {
            return new InvoiceDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_detail is invalid. Received: " + objTag);
        }
        case (42 - switchOffset): {
          if ("layout/fragment_invoices_0".equals(objTag)) {
            return new InvoicesBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoices is invalid. Received: " + objTag);
        }
        case (43 - switchOffset): {
          if ("layout/fragment_landline_detail_0".equals(objTag)) {
            return new LinkWirelessDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landline_detail is invalid. Received: " + objTag);
        }
        case (44 - switchOffset): {
          if ("layout/fragment_login_0".equals(objTag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + objTag);
        }
        case (45 - switchOffset): {
          if ("layout/fragment_login_hub_0".equals(objTag)) {
            return new LoginHubBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_hub is invalid. Received: " + objTag);
        }
        case (46 - switchOffset): {
          if ("layout/fragment_manage_account_0".equals(objTag)) {
            return new ManageAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_account is invalid. Received: " + objTag);
        }
        case (47 - switchOffset): {
          if ("layout/fragment_menu_0".equals(objTag)) {
            return new MenuBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + objTag);
        }
        case (48 - switchOffset): {
          if ("layout/fragment_mfa_biometry_activation_0".equals(objTag)) {
            return new MfaBiometryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mfa_biometry_activation is invalid. Received: " + objTag);
        }
        case (49 - switchOffset): {
          if ("layout/fragment_mfa_biometry_info_0".equals(objTag)) {
            return new MfaActivateBiometryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mfa_biometry_info is invalid. Received: " + objTag);
        }
        case (50 - switchOffset): {
          if ("layout/fragment_mfa_biometry_welcome_page_0".equals(objTag)) {
            // Code 50 is the last label here (50 - 0), matching the group boundary computed in
            // getDataBinder.
            return new MfaBiometryWelcomePageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mfa_biometry_welcome_page is invalid. Received: " + objTag);
        }
    }
    // Only a code outside 1 to 50 would arrive here, and getDataBinder sends this method only
    // codes whose group index is 0.
    return null;
  }

  /**
   * Handles codes 51 to 100 by subtracting 50 before the switch. For example, code 75
   * (invoices_item) becomes 25 and matches the label 75 - 50. The labels keep the full code inside
   * their expression, so each case still reads as its code while the subtraction cancels on both
   * sides. Tag handling and exceptions follow the first group.
   */
  private final ViewDataBinding bindLayoutsSecondGroup(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object objTag) {
    final int localTag = localizedLayoutId;
      final int switchOffset = 50;
      // switch (code - 50): valid inputs here give values 1 to 50, one per case.
      switch (localTag - switchOffset) {
        // 51 - 50 = 1, the first label of this switch.
        case (51 - switchOffset): {
          if ("layout/fragment_net_performance_0".equals(objTag)) {
            return new IxneBexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_net_performance is invalid. Received: " + objTag);
        }
        case (52 - switchOffset): {
          if ("layout/fragment_notifications_0".equals(objTag)) {
            return new HomeNotificationsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + objTag);
        }
        case (53 - switchOffset): {
          if ("layout/fragment_notifications_list_layout_0".equals(objTag)) {
            return new NotificationsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications_list_layout is invalid. Received: " + objTag);
        }
        case (54 - switchOffset): {
          if ("layout/fragment_permissions_0".equals(objTag)) {
            return new PermissionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + objTag);
        }
        case (55 - switchOffset): {
          if ("layout/fragment_privacy_0".equals(objTag)) {
            return new PrivacyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + objTag);
        }
        case (56 - switchOffset): {
          if ("layout/fragment_product_selector_0".equals(objTag)) {
            return new ProductSelectorBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_selector is invalid. Received: " + objTag);
        }
        case (57 - switchOffset): {
          if ("layout/fragment_snodo_0".equals(objTag)) {
            return new SnodoListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_snodo is invalid. Received: " + objTag);
        }
        case (58 - switchOffset): {
          if ("layout/fragment_speed_test_hirstory_0".equals(objTag)) {
            return new SpeedtestHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_test_hirstory is invalid. Received: " + objTag);
        }
        case (59 - switchOffset): {
          if ("layout/fragment_speed_test_in_progress_0".equals(objTag)) {
            // The speed-test screens at codes 59 to 62 bind classes whose names do not line up
            // with their layouts. For example, fragment_speed_test_start binds SpeedTestTabBinding
            // and fragment_speed_test_result binds SpeedTestStartBindingImpl.
            return new SpeedTestStartBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_test_in_progress is invalid. Received: " + objTag);
        }
        case (60 - switchOffset): {
          if ("layout/fragment_speed_test_launch_test_0".equals(objTag)) {
            return new SpeedTestStartBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_test_launch_test is invalid. Received: " + objTag);
        }
        case (61 - switchOffset): {
          if ("layout/fragment_speed_test_result_0".equals(objTag)) {
            return new SpeedTestStartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_test_result is invalid. Received: " + objTag);
        }
        case (62 - switchOffset): {
          if ("layout/fragment_speed_test_start_0".equals(objTag)) {
            return new SpeedTestTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_test_start is invalid. Received: " + objTag);
        }
        case (63 - switchOffset): {
          if ("layout/fragment_store_locator_detail_0".equals(objTag)) {
            return new StoreLocatorFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_locator_detail is invalid. Received: " + objTag);
        }
        case (64 - switchOffset): {
          if ("layout/fragment_store_locator_list_layout_0".equals(objTag)) {
            return new StoreLocatorBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_locator_list_layout is invalid. Received: " + objTag);
        }
        case (65 - switchOffset): {
          if ("layout/fragment_store_locator_main_0".equals(objTag)) {
            return new StoreLocatorBinding7(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_locator_main is invalid. Received: " + objTag);
        }
        case (66 - switchOffset): {
          if ("layout/fragment_store_locator_map_layout_0".equals(objTag)) {
            return new StoreLocatorBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_locator_map_layout is invalid. Received: " + objTag);
        }
        case (67 - switchOffset): {
          if ("layout/fragment_survey_0".equals(objTag)) {
            return new SurveyFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + objTag);
        }
        case (68 - switchOffset): {
          if ("layout/fragment_terms_and_conditions_0".equals(objTag)) {
            return new StatusBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + objTag);
        }
        case (69 - switchOffset): {
          if ("layout/fragment_webview_0".equals(objTag)) {
            return new WebViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + objTag);
        }
        case (70 - switchOffset): {
          if ("layout/fragment_webview_hybrid_0".equals(objTag)) {
            return new AdvWebViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_hybrid is invalid. Received: " + objTag);
        }
        case (71 - switchOffset): {
          if ("layout/fragment_welcome_0".equals(objTag)) {
            return new OnboardingStepsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + objTag);
        }
        case (72 - switchOffset): {
          if ("layout/invoice_item_pdf_page_0".equals(objTag)) {
            return new TouchImageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invoice_item_pdf_page is invalid. Received: " + objTag);
        }
        case (73 - switchOffset): {
          if ("layout/invoices_footer_0".equals(objTag)) {
            // invoices_footer binds SpeedTestBannerBinding. As elsewhere in this file, the class
            // is taken as it is declared here.
            return new SpeedTestBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invoices_footer is invalid. Received: " + objTag);
        }
        case (74 - switchOffset): {
          if ("layout/invoices_header_0".equals(objTag)) {
            return new HeaderTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invoices_header is invalid. Received: " + objTag);
        }
        case (75 - switchOffset): {
          if ("layout/invoices_item_0".equals(objTag)) {
            return new InvoiceItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invoices_item is invalid. Received: " + objTag);
        }
        case (76 - switchOffset): {
          if ("layout/item_app_settings_biometrics_0".equals(objTag)) {
            return new FingerprintSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_app_settings_biometrics is invalid. Received: " + objTag);
        }
        case (77 - switchOffset): {
          if ("layout/item_asset_detail_counter_0".equals(objTag)) {
            return new AssetDetailBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_detail_counter is invalid. Received: " + objTag);
        }
        case (78 - switchOffset): {
          if ("layout/item_asset_detail_device_data_0".equals(objTag)) {
            return new DeviceDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_detail_device_data is invalid. Received: " + objTag);
        }
        case (79 - switchOffset): {
          if ("layout/item_asset_detail_device_router_0".equals(objTag)) {
            // item_asset_detail_device_router binds CompanyManagementDetailBinding, a separate
            // class from the CompanyManagementDetailBindingImpl returned at code 21.
            return new CompanyManagementDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_detail_device_router is invalid. Received: " + objTag);
        }
        case (80 - switchOffset): {
          if ("layout/item_asset_detail_link_account_0".equals(objTag)) {
            return new AssetDetailLinkAccountBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_detail_link_account is invalid. Received: " + objTag);
        }
        case (81 - switchOffset): {
          if ("layout/item_asset_detail_numeri_fissi_0".equals(objTag)) {
            return new AssetDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_detail_numeri_fissi is invalid. Received: " + objTag);
        }
        case (82 - switchOffset): {
          if ("layout/item_asset_detail_tm9_0".equals(objTag)) {
            return new Tm9CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_detail_tm9 is invalid. Received: " + objTag);
        }
        case (83 - switchOffset): {
          if ("layout/item_asset_detail_tm9_property_0".equals(objTag)) {
            return new HomeTm9Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_detail_tm9_property is invalid. Received: " + objTag);
        }
        case (84 - switchOffset): {
          if ("layout/item_asset_detail_voce_dati_0".equals(objTag)) {
            return new AssetDetailBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_detail_voce_dati is invalid. Received: " + objTag);
        }
        case (85 - switchOffset): {
          if ("layout/item_banner_overlay_button_0".equals(objTag)) {
            return new SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_overlay_button is invalid. Received: " + objTag);
        }
        case (86 - switchOffset): {
          if ("layout/item_banner_overlay_card_0".equals(objTag)) {
            return new ExpandableCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_overlay_card is invalid. Received: " + objTag);
        }
        case (87 - switchOffset): {
          if ("layout/item_banner_overlay_space_0".equals(objTag)) {
            // Checked and constructed the same way as the other cases. SpaceBindingImpl takes the
            // component and the single view.
            return new SpaceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_overlay_space is invalid. Received: " + objTag);
        }
        case (88 - switchOffset): {
          if ("layout/item_company_management_action_0".equals(objTag)) {
            return new CompanyManagementActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_company_management_action is invalid. Received: " + objTag);
        }
        case (89 - switchOffset): {
          if ("layout/item_company_management_asset_0".equals(objTag)) {
            return new CompanyAssetItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_company_management_asset is invalid. Received: " + objTag);
        }
        case (90 - switchOffset): {
          if ("layout/item_company_management_asset_data_0".equals(objTag)) {
            return new CompanyAssetDataItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_company_management_asset_data is invalid. Received: " + objTag);
        }
        case (91 - switchOffset): {
          if ("layout/item_consents_privacy_0".equals(objTag)) {
            return new ConsentsPrivacyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_consents_privacy is invalid. Received: " + objTag);
        }
        case (92 - switchOffset): {
          if ("layout/item_delete_account_faq_0".equals(objTag)) {
            return new FaqCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_delete_account_faq is invalid. Received: " + objTag);
        }
        case (93 - switchOffset): {
          if ("layout/item_home_child_action_card_0".equals(objTag)) {
            return new ActionCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_child_action_card is invalid. Received: " + objTag);
        }
        case (94 - switchOffset): {
          if ("layout/item_home_child_discovery_card_classic_0".equals(objTag)) {
            return new DiscoveryCardClassicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_child_discovery_card_classic is invalid. Received: " + objTag);
        }
        case (95 - switchOffset): {
          if ("layout/item_home_child_discovery_card_new_0".equals(objTag)) {
            return new DiscoveryCardNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_child_discovery_card_new is invalid. Received: " + objTag);
        }
        case (96 - switchOffset): {
          if ("layout/item_home_child_discovery_slide_big_0".equals(objTag)) {
            return new DiscoverySlideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_child_discovery_slide_big is invalid. Received: " + objTag);
        }
        case (97 - switchOffset): {
          if ("layout/item_home_child_discovery_slide_cta_0".equals(objTag)) {
            return new DiscoverySlideCtaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_child_discovery_slide_cta is invalid. Received: " + objTag);
        }
        case (98 - switchOffset): {
          if ("layout/item_home_child_discovery_slide_slim_0".equals(objTag)) {
            return new HomeChildDiscoverySlideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_child_discovery_slide_slim is invalid. Received: " + objTag);
        }
        case (99 - switchOffset): {
          if ("layout/item_home_child_highlight_structure_0".equals(objTag)) {
            return new HighlightCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_child_highlight_structure is invalid. Received: " + objTag);
        }
        // 100 - 50 = 50, the last label of this switch.
        case (100 - switchOffset): {
          if ("layout/item_home_child_highlights_row_0".equals(objTag)) {
            return new HomeChildHighlightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_child_highlights_row is invalid. Received: " + objTag);
        }
    }
    // Only a code outside 51 to 100 would arrive here. getDataBinder sends this method only codes
    // whose group index is 1.
    return null;
  }

  /**
   * Handles codes 101 to 131 with an offset of 100, so code 118 becomes switch value 18. This
   * group holds the one case that accepts two tags and the one case that wraps its view in an
   * array before constructing the binding.
   */
  private final ViewDataBinding bindLayoutsThirdGroup(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object objTag) {
    final int localTag = localizedLayoutId;
      final int switchOffset = 100;
      // Valid inputs here give values 1 to 31. Values 32 to 50 have no case and would fall through
      // to null.
      switch (localTag - switchOffset) {
        // 101 - 100 = 1, the first label of this switch.
        case (101 - switchOffset): {
          if ("layout/item_home_child_my_product_0".equals(objTag)) {
            return new MyProductBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_child_my_product is invalid. Received: " + objTag);
        }
        case (102 - switchOffset): {
          if ("layout/item_home_child_news_0".equals(objTag)) {
            return new NewsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_child_news is invalid. Received: " + objTag);
        }
        case (103 - switchOffset): {
          if ("layout/item_home_child_quicklink_0".equals(objTag)) {
            return new QuickLinkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_child_quicklink is invalid. Received: " + objTag);
        }
        case (104 - switchOffset): {
          if ("layout/item_home_generic_showmore_0".equals(objTag)) {
            return new HomeShowMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_generic_showmore is invalid. Received: " + objTag);
        }
        case (105 - switchOffset): {
          if ("layout/item_home_generic_title_0".equals(objTag)) {
            return new HomeGenericBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_generic_title is invalid. Received: " + objTag);
        }
        case (106 - switchOffset): {
          if ("layout/item_home_parent_0".equals(objTag)) {
            return new HomeParentListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_parent is invalid. Received: " + objTag);
        }
        case (107 - switchOffset): {
          if ("layout/item_invoices_hub_page_0".equals(objTag)) {
            return new InvoiceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_invoices_hub_page is invalid. Received: " + objTag);
        }
        case (108 - switchOffset): {
          if ("layout/item_landline_detail_0".equals(objTag)) {
            // Same binding class as fix_line_list_item at code 12.
            return new ItemLinkWirelessDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_landline_detail is invalid. Received: " + objTag);
        }
        case (109 - switchOffset): {
          if ("layout/item_manage_account_referent_0".equals(objTag)) {
            return new ReferentCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_account_referent is invalid. Received: " + objTag);
        }
        case (110 - switchOffset): {
          if ("layout/item_menu_header_0".equals(objTag)) {
            return new MenuBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_header is invalid. Received: " + objTag);
        }
        case (111 - switchOffset): {
          if ("layout/item_menu_list_0".equals(objTag)) {
            return new MenuItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_list is invalid. Received: " + objTag);
        }
        case (112 - switchOffset): {
          if ("layout/item_one_company_all_sims_list_0".equals(objTag)) {
            return new BrivaNorCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_one_company_all_sims_list is invalid. Received: " + objTag);
        }
        case (113 - switchOffset): {
          if ("layout/item_product_selector_card_0".equals(objTag)) {
            return new ProductSelectorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_selector_card is invalid. Received: " + objTag);
        }
        case (114 - switchOffset): {
          if ("layout/item_settings_0".equals(objTag)) {
            return new SettingsItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + objTag);
        }
        case (115 - switchOffset): {
          if ("layout/item_snodo_0".equals(objTag)) {
            return new SnodoCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_snodo is invalid. Received: " + objTag);
        }
        case (116 - switchOffset): {
          if ("layout/item_speed_test_actions_list_0".equals(objTag)) {
            return new QualityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_speed_test_actions_list is invalid. Received: " + objTag);
        }
        case (117 - switchOffset): {
          if ("layout/item_survey_button_0".equals(objTag)) {
            return new SingleTextBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_button is invalid. Received: " + objTag);
        }
        // The layout-sw600dp path is the variant Android picks from the sw600dp resource folder,
        // for screens whose smallest width is at least 600dp. It binds NewsStoryBinding, while the
        // default layout folder binds StoryBinding. Both arrive through code 118, so only the tag
        // tells them apart. The two strings differ, so the order of the checks does not change the
        // result.
        case (118 - switchOffset): {
          if ("layout-sw600dp/item_user_story_0".equals(objTag)) {
            return new NewsStoryBinding(bindingComponent, view);
          }
          if ("layout/item_user_story_0".equals(objTag)) {
            return new StoryBinding(bindingComponent, view);
          }
          // Any other tag falls through to this exception, including one from a resource folder
          // with no check of its own above.
          throw new IllegalArgumentException("The tag for item_user_story is invalid. Received: " + objTag);
        }
        case (119 - switchOffset): {
          if ("layout/layout_logged_header_container_0".equals(objTag)) {
            return new EnrichedMenuItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_logged_header_container is invalid. Received: " + objTag);
        }
        case (120 - switchOffset): {
          if ("layout/layout_not_logged_header_container_0".equals(objTag)) {
            return new MenuViewModelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_not_logged_header_container is invalid. Received: " + objTag);
        }
        case (121 - switchOffset): {
          if ("layout/login_error_notification_box_0".equals(objTag)) {
            return new TitleContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_error_notification_box is invalid. Received: " + objTag);
        }
        case (122 - switchOffset): {
          if ("layout/notifications_top_view_0".equals(objTag)) {
            return new GuidelineTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_top_view is invalid. Received: " + objTag);
        }
        case (123 - switchOffset): {
          if ("layout/np_fragment_speedtest_0".equals(objTag)) {
            return new FragmentSpeedTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for np_fragment_speedtest is invalid. Received: " + objTag);
        }
        case (124 - switchOffset): {
          if ("layout/speed_test_history_footer_layout_0".equals(objTag)) {
            return new SpeedTestHistoryFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for speed_test_history_footer_layout is invalid. Received: " + objTag);
        }
        case (125 - switchOffset): {
          if ("layout/speed_test_history_list_item_0".equals(objTag)) {
            return new SpeedTestHistoryItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for speed_test_history_list_item is invalid. Received: " + objTag);
        }
        case (126 - switchOffset): {
          if ("layout/speed_test_progress_bar_view_0".equals(objTag)) {
            return new FragmentSpeedTestStartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for speed_test_progress_bar_view is invalid. Received: " + objTag);
        }
        case (127 - switchOffset): {
          if ("layout/store_locator_details_bottom_layout_0".equals(objTag)) {
            // store_locator_details_bottom_layout binds StoreItemBindingImpl, while
            // store_locator_list_item_view at code 128 binds the separate StoreItemBinding.
            return new StoreItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for store_locator_details_bottom_layout is invalid. Received: " + objTag);
        }
        case (128 - switchOffset): {
          if ("layout/store_locator_list_item_view_0".equals(objTag)) {
            return new StoreItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for store_locator_list_item_view is invalid. Received: " + objTag);
        }
        case (129 - switchOffset): {
          if ("layout/store_locator_search_view_0".equals(objTag)) {
            return new StoreLocatorSearchBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for store_locator_search_view is invalid. Received: " + objTag);
        }
        case (130 - switchOffset): {
          if ("layout/view_notification_item_0".equals(objTag)) {
            return new NotificationItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_notification_item is invalid. Received: " + objTag);
        }
        // 131 - 100 = 31, the last label of this switch and the highest code in the table.
        case (131 - switchOffset): {
          if ("layout/view_password_edittext_0".equals(objTag)) {
            // This constructor takes a View array, so the single root view is wrapped in a
            // one-element array. The View[] overload passes its own array to the same constructor.
            return new LoginPasswordBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_password_edittext is invalid. Received: " + objTag);
        }
    }
    // Only a code outside 101 to 131 would arrive here. getDataBinder sends this method only codes
    // whose group index is 2.
    return null;
  }

  /**
   * Array form of the lookup, where the caller supplies the layout's root views as an array. Only
   * view_password_edittext (code 131) is handled. Every other registered layout leaves the switch
   * and returns null here, so it binds only through the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown ids come back as 0, as in the single-view overload.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array reach the binding
      // without any tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the full code, with no grouping, because a single layout is handled.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWPASSWORDEDITTEXT: {
          if ("layout/view_password_edittext_0".equals(tag)) {
            // The whole array goes to the constructor, not just views[0].
            return new LoginPasswordBinding(bindingComponent, views);
          }
          // A registered view_password_edittext id whose first view has a different tag ends here,
          // with the received tag in the message.
          throw new IllegalArgumentException("The tag for view_password_edittext is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for every registered layout other than view_password_edittext.
    return null;
  }
}
