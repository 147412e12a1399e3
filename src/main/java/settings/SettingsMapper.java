/*
 * Turns a SettingsConfigurationRoot into a SettingsModel of row and sub item UI models, and can
 * also be called as a Kotlin Function1. mapItems walks every configured item in order and produces
 * one SettingsItemUiModel for each, and mapSubItems converts that item's sub items by type. Only
 * DEFAULT_TYPE and CUSTOM_TYPE sub items are kept; sub items of any other type are dropped.
 */
package settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import settings2.SettingsConfigurationItem;
import settings2.SettingsConfigurationRoot;
import settings2.SettingsItemType;
import settings2.SettingsSubItem;

public final class SettingsMapper implements kotlin.jvm.functions.Function1 {

    public SettingsModel map(SettingsConfigurationRoot config) {
        // A null configuration maps to null, not to an empty model.
        return config == null ? null : new SettingsModel(this.mapItems(config));
    }

    private final ArrayList mapItems(SettingsConfigurationRoot config) {
        ArrayList items = new ArrayList();
        Iterator iterator = config.getItems().iterator();

        while (iterator.hasNext()) {
            SettingsConfigurationItem configurationItem = (SettingsConfigurationItem) iterator.next();
            items.add(
                new SettingsItemUiModel(
                    configurationItem.getTitle(),
                    configurationItem.getSubTitle(),
                    this.mapSubItems(configurationItem),
                    configurationItem.getMainImageKey()
                )
            );
        }

        return items;
    }

    private final ArrayList mapSubItems(SettingsConfigurationItem configurationItem) {
        ArrayList subItems = new ArrayList();
        List configuredSubItems = configurationItem.getSubItems();
        // A missing sub item list gives an empty list, so every SettingsItemUiModel built here has
        // a non-null sub item list.
        if (configuredSubItems != null) {
            Iterator iterator = configuredSubItems.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    SettingsSubItem item = (SettingsSubItem) iterator.next();
                    if (item.getType() == SettingsItemType.DEFAULT_TYPE) {
                        // The arguments go by position: the description fills the icon slot and
                        // the extra data fills the click handler slot; mask 32 sets only the view
                        // factory bit, and that slot is passed as null anyway.
                        subItems.add(
                            new SettingsSubItemUiModel(
                                item.getTitle(),
                                item.getSubTitle(),
                                item.getDescription(),
                                item.getSubItemId(),
                                item.getType(),
                                null,
                                item.getExtraData(),
                                32,
                                null
                            )
                        );
                    } else if (item.getType() == SettingsItemType.CUSTOM_TYPE) {
                        // Mask 71 is 64 + 4 + 2 + 1, which clears the click handler, icon, sub
                        // title and title while keeping the id, the type and the value from
                        // getIcon passed in the view factory slot.
                        subItems.add(
                            new SettingsSubItemUiModel(
                                null,
                                null,
                                null,
                                item.getSubItemId(),
                                item.getType(),
                                item.getIcon(),
                                null,
                                71,
                                null
                            )
                        );
                    }
                }
            }
        }

        return subItems;
    }

    @Override
    public Object invoke(Object config) {
        // Lets the mapper be passed wherever a Function1 is expected; an argument that is not a
        // SettingsConfigurationRoot fails the cast with ClassCastException.
        return this.map((SettingsConfigurationRoot) config);
    }
}
