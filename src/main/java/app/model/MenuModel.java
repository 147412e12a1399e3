/*
 * Holds the app menu, grouped into main, top and bottom sections, along with the selected entry,
 * the screen title, a back-to-chat target and a refresh interval. loadMenu fills the section maps
 * from a MenuResponse, notifies observers, and then selects the entry that matches the default
 * entry's action URL. Entries are matched to a URI by comparing page names from UrlCommandParser,
 * and the bottom section is searched before the main one. Each state change notifies observers
 * with a string tag that names what changed.
 */
package app.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tealium.library.R;

import app.logging.Logger2;
import app.navigation.UrlCommandParser;
import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse;
import typetoken.TypeToken;

import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MenuModel extends BaseModel {
    /**
     * Each map is keyed by entry id. allEntries is the union of the three section maps.
     */
    private Map mainEntries;
    private Map topEntries;
    private Map bottomEntries;
    private Map allEntries;
    private String defaultEntryId;
    private String currentEntryId;
    private String titleOverride;
    private String backChatId;
    private String backChatLabel;
    private Integer backChatCount;
    private long refreshIntervalMs;
    private static MenuModel instance;
    private boolean menuLoaded = false;
    private boolean bottomMenuVisible = true;

    /**
     * Uses the app name for the default entry, for an unknown entry, or when nothing is selected.
     * The notifications id gets its own title, and any other known id uses its entry's title.
     */
    private String resolveTitle() {
        if (this.getDefaultEntryId() != null && this.getDefaultEntryId().equals(this.currentEntryId)) {
            return BusinessApplication.getResourceString(R.string.app_name);
        } else if (this.currentEntryId != null) {
            if (this.currentEntryId.equals("MENU_ENTRY_NOTIFICATIONS")) {
                return BusinessApplication.getResourceString(it.vodafone.myVodafoneBusiness.R.string.notifications_title);
            } else {
                return this.allEntries.containsKey(this.currentEntryId) ? ((MenuResponse.MenuEntry)this.allEntries.get(this.currentEntryId)).getTitle() : BusinessApplication.getResourceString(R.string.app_name);
            }
        } else {
            return BusinessApplication.getResourceString(R.string.app_name);
        }
    }

    /**
     * The first call also registers the model with ModelRegistry, so it is registered exactly
     * once.
     */
    public static MenuModel getInstance() {
        if (instance == null) {
            instance = new MenuModel();
            instance.reload();
            ModelRegistry.INSTANCE.register((BaseModel)instance);
        }

        return instance;
    }

    public void setBottomMenuVisible(boolean visible) {
        this.bottomMenuVisible = visible;
        this.setChanged();
        this.notifyObservers("CHANGED_BOTTOM_MENU_VISIBILITY");
    }

    /**
     * The title override is cleared first and then taken from the URI's "title" query parameter,
     * so a URI without one falls back to the resolved title.
     */
    public void setCurrentEntryFromUri(Uri uri) {
        this.titleOverride = null;
        String entryId = "";

        try {
            if (uri != null) {
                this.titleOverride = uri.getQueryParameter("title");
                // Bottom entries win over main ones. Top entries are never searched here.
                entryId = this.findEntryIdInSection(uri, "bottom");
                if (!TextUtils.isEmpty(entryId)) {
                    this.setCurrentEntry(entryId);
                    return;
                }

                entryId = this.findEntryIdInSection(uri, "main");
                if (!TextUtils.isEmpty(entryId)) {
                    this.setCurrentEntry(entryId);
                    return;
                }
            }
        } catch (Exception ex) {
            Logger2.error("MenuModel.setCurrentMenuEntry() failed with error: %s", new Object[]{ex.getLocalizedMessage()});
        }

        // Reached when nothing matched, when the URI is null, or after an exception. entryId is
        // still empty in each of these cases, so the selection becomes the empty id.
        this.setCurrentEntry(entryId);
    }

    /**
     * The section maps are cleared and refilled. If the response has no section, they are left
     * empty.
     */
    public void loadMenu(MenuResponse menu) {
        this.defaultEntryId = menu.getDefaultMenuEntry();
        this.allEntries.clear();
        this.mainEntries.clear();
        this.topEntries.clear();
        this.bottomEntries.clear();
        if (menu.getSection() != null) {
            Iterator iterator = menu.getSection().getMain().iterator();

            MenuResponse.MenuEntry entry;
            while(iterator.hasNext()) {
                entry = (MenuResponse.MenuEntry)iterator.next();
                // Entries are keyed by id. An id that repeats across sections keeps the last entry
                // in allEntries but stays at its first insertion position.
                this.mainEntries.put(entry.getId(), entry);
                this.allEntries.put(entry.getId(), entry);
            }

            iterator = menu.getSection().getTop().iterator();

            while(iterator.hasNext()) {
                entry = (MenuResponse.MenuEntry)iterator.next();
                this.topEntries.put(entry.getId(), entry);
                this.allEntries.put(entry.getId(), entry);
            }

            iterator = menu.getSection().getBottom().iterator();

            while(iterator.hasNext()) {
                entry = (MenuResponse.MenuEntry)iterator.next();
                this.bottomEntries.put(entry.getId(), entry);
                this.allEntries.put(entry.getId(), entry);
            }
        }

        // Observers learn of the new entries before the default entry is selected, which then
        // sends its own selection tag if the id changes.
        this.setChanged();
        this.notifyObservers("CHANGED_MENU_ENTRIES");
        MenuResponse.MenuEntry entry = this.getDefaultEntry();
        // The default entry is looked up in allEntries. With no default, null is passed and the
        // empty id is selected.
        this.setCurrentEntryFromUri(entry != null ? Uri.parse(entry.getActionURL()) : null);
    }

    public void setBackInChat(String id, String label, Integer count) {
        this.backChatId = id;
        this.backChatLabel = label;
        this.backChatCount = count;
        this.setChanged();
        this.notifyObservers("CHANGED_BACK_IN_CHAT");
    }

    @Override
    public void reload() {
        // New maps are created instead of clearing the old ones, so maps returned earlier by the
        // getters keep their contents. The title override and refresh interval are not reset here.
        this.mainEntries = new LinkedHashMap();
        this.bottomEntries = new LinkedHashMap();
        this.allEntries = new LinkedHashMap();
        this.topEntries = new LinkedHashMap();
        this.defaultEntryId = null;
        this.currentEntryId = null;
        this.backChatId = null;
        this.backChatLabel = null;
        this.backChatCount = null;
        this.bottomMenuVisible = true;
        this.setChanged();
        this.notifyObservers("CHANGED_BACK_IN_CHAT");
    }

    public void setCurrentEntry(String entry) {
        // A null current id always counts as a change. Otherwise observers are notified only when
        // the id differs.
        if (this.currentEntryId == null || !this.currentEntryId.equals(entry)) {
            this.currentEntryId = entry;
            this.setChanged();
            this.notifyObservers("CHANGED_MENU_SELECTED_ENTRY");
        }

    }

    public String getBackChatId() {
        return this.backChatId;
    }

    public Integer getBackChatCount() {
        return this.backChatCount;
    }

    public String getBackChatLabel() {
        return this.backChatLabel;
    }

    public long getRefreshIntervalMs() {
        return this.refreshIntervalMs;
    }

    public Map getBottomEntries() {
        return this.bottomEntries;
    }

    /**
     * Searches only the bottom entries, in insertion order, and returns the first entry whose
     * action URL has the same page name. It returns an empty string when nothing matches or the
     * URI has no page name.
     */
    public String findEntryIdByUri(Uri uri) {
        if (uri != null) {
            String pageName = UrlCommandParser.getPageName(uri);
            if (!TextUtils.isEmpty(pageName)) {
                Iterator iterator = this.getBottomEntries().values().iterator();

                while(iterator.hasNext()) {
                    MenuResponse.MenuEntry entry = (MenuResponse.MenuEntry)iterator.next();
                    if (entry.getActionURL() != null && pageName.equals(UrlCommandParser.getPageNameFromUrl(entry.getActionURL()))) {
                        return entry.getId();
                    }
                }
            }
        }

        return "";
    }

    public String getCurrentEntry() {
        return this.currentEntryId;
    }

    /**
     * A non-empty override from the last selected URI takes precedence over the entry-based title.
     */
    public String getTitle2() {
        return !TextUtils.isEmpty(this.titleOverride) ? this.titleOverride : this.resolveTitle();
    }

    /**
     * The default id is looked up only among the main entries, unlike getDefaultEntry, which
     * searches all sections.
     */
    public String getDefaultUrl() {
        MenuResponse.MenuEntry entry = (MenuResponse.MenuEntry)this.getMainEntries().get(this.defaultEntryId);
        return entry != null ? entry.getActionURL() : "sampleapp://empty";
    }

    public MenuResponse.MenuEntry getDefaultEntry() {
        return (MenuResponse.MenuEntry)this.allEntries.get(this.defaultEntryId);
    }

    public String getDefaultEntryId() {
        return this.defaultEntryId;
    }

    /**
     * Parses the bundled fallback menu asset with Gson and returns null if opening, reading or
     * parsing fails.
     */
    public MenuResponse loadFallbackMenu() {
        MenuResponse response = null;

        try {
            InputStream is = BusinessApplication.getAppContext().getAssets().open("fallback_menu_anonymous_user.json");
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String json = new String(buffer);
            Gson gson = new Gson();
            response = (MenuResponse)gson.fromJson(json, new TypeToken<MenuResponse>() {}.getType());
        } catch (Exception ex) {
            Logger2.error("loadJsonFromAssets error: %s", new Object[]{ex.getLocalizedMessage()});
        }

        return response;
    }

    public Map getMainEntries() {
        return this.mainEntries;
    }

    public Map getAllEntries() {
        return this.allEntries;
    }

    String findEntryIdInSection(Uri uri, String section) {
        if (uri != null) {
            String pageName = UrlCommandParser.getPageName(uri);
            if (!TextUtils.isEmpty(pageName)) {
                Collection<MenuResponse.MenuEntry> entryList = null;
                // The section name is matched with contains, so "bottom" is checked before "main".
                // Any other name yields no list and an empty result.
                if (section.contains("bottom")) {
                    entryList = this.getBottomEntries().values();
                } else if (section.contains("main")) {
                    entryList = this.getMainEntries().values();
                }

                if (entryList != null) {
                    Iterator iterator = entryList.iterator();

                    while(iterator.hasNext()) {
                        MenuResponse.MenuEntry entry = (MenuResponse.MenuEntry)iterator.next();
                        if (entry.getActionURL() != null && pageName.equals(UrlCommandParser.getPageNameFromUrl(entry.getActionURL()))) {
                            return entry.getId();
                        }
                    }
                }
            }
        }

        return "";
    }

    public Map getTopEntries() {
        return this.topEntries;
    }

    public void clearBackInChat() {
        this.backChatId = null;
        this.backChatLabel = null;
        this.backChatCount = null;
        this.setChanged();
        this.notifyObservers("CHANGED_BACK_IN_CHAT");
    }

    public boolean isBottomMenuVisible() {
        return this.bottomMenuVisible;
    }

    public boolean hasSingleTopEntry() {
        // True when there are zero or one top entries.
        return this.topEntries != null && this.topEntries.values().size() < 2;
    }

    public void setRefreshIntervalMs(Long refreshIntervalMs) {
        // A null interval falls back to 5000 ms.
        this.refreshIntervalMs = refreshIntervalMs != null ? refreshIntervalMs : 5000L;
    }
}
