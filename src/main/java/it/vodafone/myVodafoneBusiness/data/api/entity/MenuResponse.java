/*
 * Models a menu response read by Gson: a Section holds three lists of MenuEntry (main, top and
 * bottom), and each entry can nest more entries. getDefaultMenuEntry picks the first bottom
 * entry's id, or returns an empty string when there is none. Each MenuEntry also keeps display
 * flags that callers set through its setters. isSubItem differs from the rest: it is set only by
 * getSubMenu, which marks every child it returns.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuResponse {

	@SerializedName("sections")
	private Section section;

	/**
	 * Returns "" when section is missing, when its bottom list is null, or when that list is
	 * empty. Otherwise it returns the first bottom entry's id, which can itself be null.
	 */
	public String getDefaultMenuEntry() {
		String ret = "";
		if (section != null && section.bottom != null && section.bottom.size() > 0)
			ret = section.bottom.get(0).id;
		return ret;
	}

	public Section getSection() {
		return section;
	}

	/**
	 * One menu item. subItems nests more MenuEntry objects, while enabled, disabledMessage, icon
	 * and the texts come straight from the JSON keys.
	 */
	public static class MenuEntry {
		@SerializedName("actionURL")
		private String actionURL;

		@SerializedName("disabledMessage")
		private String disabledMessage;

		@SerializedName("enabled")
		private boolean enabled;

		@SerializedName("icon")
		private String icon;

		@SerializedName("id")
		private String id;

		@SerializedName("rendered")
		private boolean rendered;

		@SerializedName("subItems")
		private ArrayList<MenuEntry> subMenu;

		@SerializedName("subtitle")
		private String subtitle;

		@SerializedName("title")
		private String title;

		/**
		 * These flags are transient and carry no SerializedName. They hold list state set through
		 * the setters below.
		 */
		private transient boolean isChild;
		private transient boolean isGroup;
		private transient boolean isHeader;

		/**
		 * Unlike its transient neighbours, this flag stays in Gson's field set under the key
		 * isSubItem. It starts false and becomes true only after a parent's getSubMenu runs.
		 */
		private boolean isSubItem = false;
		private transient boolean isExpanded = false;
		private transient boolean isSelected;
		private transient boolean isHighlighter;

		public String getActionURL() {
			return actionURL;
		}

		public String getDisabledMessage() {
			return disabledMessage;
		}

		public String getIcon() {
			return icon;
		}

		public String getId() {
			return id;
		}

		/**
		 * Each call sets isSubItem on every child and then returns the same list object, or null
		 * when there is no list. Until some caller asks for the sub-menu, the children still
		 * report false from isSubItem.
		 */
		public List<MenuEntry> getSubMenu() {
			if (subMenu != null && !subMenu.isEmpty()) {
				for (int i = 0; i < subMenu.size(); i++)
					subMenu.get(i).isSubItem = true;
			}
			return subMenu;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public String getTitle() {
			return title;
		}

		/**
		 * Runs the same non-empty test that getSubMenu uses, but changes no flags.
		 */
		public boolean hasSubMenu() {
			return subMenu != null && subMenu.size() > 0;
		}

		public boolean isChild() {
			return isChild;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public boolean isExpanded() {
			return isExpanded;
		}

		public boolean isGroup() {
			return isGroup;
		}

		public boolean isHeader() {
			return isHeader;
		}

		public boolean isHighlighter() {
			return isHighlighter;
		}

		public boolean isSelected() {
			return isSelected;
		}

		public boolean isSubItem() {
			return isSubItem;
		}

		public void setActionURL(String actionURL) {
			this.actionURL = actionURL;
		}

		public void setChild(boolean child) {
			isChild = child;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		public void setExpanded(boolean expanded) {
			isExpanded = expanded;
		}

		public void setGroup(boolean group) {
			isGroup = group;
		}

		public void setHeader(boolean header) {
			isHeader = header;
		}

		public void setHighlighter(boolean highlighter) {
			isHighlighter = highlighter;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setSelected(boolean selected) {
			isSelected = selected;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * Groups the three entry lists. getDefaultMenuEntry reads only bottom.
	 */
	public static class Section {
		@SerializedName("main")
		private final ArrayList<MenuEntry> main;

		@SerializedName("bottom")
		private final ArrayList<MenuEntry> bottom;


		@SerializedName("top")
		private final ArrayList<MenuEntry> top;

		public ArrayList<MenuEntry> getBottom() {
			return bottom;
		}

		public ArrayList<MenuEntry> getMain() {
			return main;
		}

		public ArrayList<MenuEntry> getTop() {
			return top;
		}

		{
			// Each list starts out empty, so a Section built through its no-argument constructor
			// returns empty lists instead of null until another value is assigned.
			main = new ArrayList<>();
			top = new ArrayList<>();
			bottom = new ArrayList<>();
		}
	}





}
