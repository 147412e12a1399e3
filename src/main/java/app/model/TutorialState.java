/*
 * Keeps tutorials indexed by id, plus a per-id shown flag, both loaded from a preferences session
 * named after the class. The static block sets the session before reload because reload reads
 * tutorials and shown flags from it. markTutorialShown records an id, writes the whole flag map
 * back to the session and notifies observers. Lookups with a null or unknown id return null, false
 * or an empty list.
 */
package app.model;

import app.extensions.BooleanKt;
import app.preferences2.BwbPreferencesStrategy;
import it.vodafone.myVodafoneBusiness.data.api.entity.Tutorial;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TutorialState extends BaseModel {

    public static final TutorialState INSTANCE = new TutorialState();

    private static Map<String, Tutorial> tutorialsById = new HashMap<>();
    private static Map<String, List<Tutorial>> pendingTutorials = new HashMap<>();
    private static Map<String, Boolean> shownFlags = new HashMap<>();

    static {
        INSTANCE.setSession(new BwbPreferencesStrategy(INSTANCE.getClass().getSimpleName()));
        ModelRegistry.INSTANCE.register(INSTANCE);
        INSTANCE.reload();
    }

    private TutorialState(){
        // singleton
    }

    /**
     * Because the method is static, a call first triggers class initialization, so the maps are
     * loaded before they are read.
     */
    public static final List<Tutorial.TutorialImage> getTutorialImages(String tutorialId) {
        List<Tutorial.TutorialImage> images;
        if (tutorialId != null && tutorialsById.containsKey(tutorialId)) {
            Tutorial tutorial = (Tutorial) tutorialsById.get(tutorialId);
            images = tutorial != null ? tutorial.getImages() : null;
            // A tutorial with no images gives an empty list rather than null.
            if (images == null) {
                images = Collections.emptyList();
            }
        } else {
            images = Collections.emptyList();
        }

        return images;
    }

    @Override
    public void reload() {
        // pendingTutorials is only reset here.
        pendingTutorials = new HashMap<>();
        tutorialsById = new HashMap<>();

        // The map from the session is kept and later written into by markTutorialShown, so it must
        // be mutable.
        shownFlags = getSession().getTutorialsShown();

        List<Tutorial> tutorialsApi = getSession().getTutorials();
        // getTutorials must return a non-null list.
        Iterator iterator = tutorialsApi.iterator();

        while (iterator.hasNext()) {
            Tutorial tutorial = (Tutorial) iterator.next();
            Map byId = tutorialsById;
            String id = tutorial.getId();
            // If an id repeats, the later tutorial is kept.
            byId.put(id, tutorial);
        }
    }

    public final Tutorial getMainTutorial() {
        return (Tutorial)tutorialsById.get("main_tutorial");
    }

    public final Tutorial getTutorial(String ref) {
        return (Tutorial)tutorialsById.get(ref);
    }

    public final boolean isTutorialShown(String tutorialId) {
        if (tutorialId != null && shownFlags.containsKey(tutorialId)) {
            Boolean shown = shownFlags.get(tutorialId);
            return BooleanKt.orFalse(shown);
        } else {
            return false;
        }
    }

    public final void markTutorialShown(String tutorialId) {
        if (tutorialId != null) {
            shownFlags.put(tutorialId, true);
            getSession().setTutorialsShown(shownFlags);
            setChanged();
            notifyObservers();
        }
    }
}
