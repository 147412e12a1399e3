/*
 * Feeds a ViewPager2 with one page per element of the forward list, and getItemCount is the list
 * size. Each element is cast to AccountManagementAssetResponse.ForwardItem, and its tab id picks
 * which fragment factory builds the page. Most tab groups pass the item itself to their fragment.
 * SOLUZIONI_DIGITALI ignores the item and instead loads a web page whose address comes from the
 * app configuration. A null or unlisted tab id shows SpeedtestHistoryFragment.
 */
package companymanagement.detail;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.galrenia.detail.CompanyAssetDetailFragment;
import app.speedtest2.SpeedtestHistoryFragment;
import app.webview.WebViewHybridFragment;
import config.AppConfig;
import assetdetail.CompanyManagementDeviceFragment;
import ui.companymanagement.detail.FixedLineAssetDetailFragment;

import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationResourcesDto;
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse;
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.DetailTab;

import java.util.List;

public final class CompanyDetailPagerAdapter extends FragmentStateAdapter {
    /**
     * A raw List: every element must be a ForwardItem, or the cast in createFragment throws
     * ClassCastException.
     */
    private final List forwardList;

    public CompanyDetailPagerAdapter(CompanyManagementDetailFragment fragment, List forwardList) {
        super(fragment);
        this.forwardList = forwardList;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // ViewPager2 passes positions from 0 up to getItemCount() minus one, so the index always
        // lies inside the list.
        DetailTab tabId = ((AccountManagementAssetResponse.ForwardItem) this.forwardList.get(position)).getTabId();
        // The null case is handled before the switch because switching on a null enum throws
        // NullPointerException.
        if (tabId == null) {
            fragment = new SpeedtestHistoryFragment();
        } else {
            switch (tabId) {
                case VOCE:
                case DATI:
                    fragment = CompanyAssetDetailFragment.Factory.newInstance((AccountManagementAssetResponse.ForwardItem) this.forwardList.get(position));
                    break;
                case LINK_ACCOUNT:
                case LINK_WIRELESS:
                    // Fully qualified because this package has its own
                    // CompanyManagementDetailFragment, the host type taken by the constructor, and
                    // this tab uses the one from ui.companymanagement.detail.
                    fragment = ui.companymanagement.detail.CompanyManagementDetailFragment.Companion.newInstance((AccountManagementAssetResponse.ForwardItem) this.forwardList.get(position));
                    break;
                case ROUTER:
                case DEVICE:
                    fragment = CompanyManagementDeviceFragment.Companion.newInstance((AccountManagementAssetResponse.ForwardItem) this.forwardList.get(position));
                    break;
                case SOLUZIONI_DIGITALI: {
                    ConfigurationResourcesDto resources = AppConfig.instance.getConfigurationResources();
                    ConfigurationResourcesDto.UrlsDto urls;
                    String soluzioniDigitaliUrl;
                    // The assignment inside the condition stops at the first null, so missing
                    // configuration resources or a missing urls block both leave the address null.
                    if (resources != null && (urls = resources.getUrls()) != null) {
                        soluzioniDigitaliUrl = urls.getSoluzioniDigitali();
                    } else {
                        soluzioniDigitaliUrl = null;
                    }
                    // The address is passed even when null; what the fragment does with a null
                    // address is up to WebViewHybridFragment.
                    fragment = WebViewHybridFragment.newInstance(soluzioniDigitaliUrl, false, true, true, null).withNoLoading(true);
                    break;
                }
                case NUMERI_FISSI:
                    fragment = FixedLineAssetDetailFragment.Factory.newInstance((AccountManagementAssetResponse.ForwardItem) this.forwardList.get(position));
                    break;
                case VOCE_RICARICABILE:
                case VOCE_ABBONAMENTO:
                case DATI_RICARICABILE:
                case DATI_ABBONAMENTO:
                    // Also fully qualified, for the same clash of class names; the four prepaid
                    // and subscription tabs share this fragment.
                    fragment = companymanagement.detail2.CompanyManagementDetailFragment.Companion.newInstance((AccountManagementAssetResponse.ForwardItem) this.forwardList.get(position));
                    break;
                default:
                    // Reached by any DetailTab constant not listed above, so a new tab shows this
                    // page until it gets its own case.
                    fragment = new SpeedtestHistoryFragment();
                    break;
            }
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.forwardList.size();
    }
}
