package manager;

import app.model.MenuModel;
import app.model.TutorialState;
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.Tutorial;

/**
 * The activity's handle on the loaded menu: its home entry and the tutorial still to show.
 */
public class MenuManager {
    private static final MenuManager instance = new MenuManager();

    public static MenuManager getInstance() {
        return instance;
    }

    /** The menu's default entry, where the app starts; null before a menu is loaded. */
    public MenuResponse.MenuEntry getHomeEntry() {
        return MenuModel.getInstance().getDefaultEntry();
    }

    /** The main tutorial's id while the user has not seen it, else null. */
    public String getTutorialId() {
        Tutorial tutorial = TutorialState.INSTANCE.getMainTutorial();
        if (tutorial == null || TutorialState.INSTANCE.isTutorialShown(tutorial.getId())) {
            return null;
        }
        return tutorial.getId();
    }
}
