/*
 * Decides whether a query parameter is allowed on a path, using rules loaded from configuration
 * DTOs. loadRules replaces the static path map with an include set and an exclude set for each
 * path, and isAllowed reads that map. Unknown paths deny. A non-empty include set acts as an allow
 * list; otherwise a non-empty exclude set acts as a deny list, and a path with neither allows
 * everything. The configured URL list is stored separately, and the checks do not read it.
 */
package app.model;

import android.util.Pair;

import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationTrustedUrlsDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Registro centralizzato degli URL "trusted".
 *
 * Per ogni path sono registrati i parametri ammessi (includes) ed esclusi (excludes).
 */
public final class TrustedUrlRegistry {

    public static final TrustedUrlRegistry INSTANCE = new TrustedUrlRegistry();

    /**
     * This map is static, so every caller shares it, and either set in a pair may be null.
     */
    private final static HashMap<String, Pair<HashSet<String>, HashSet<String>>> pathRules = new HashMap<>();

    private static List<String> configuredUrls;



    private TrustedUrlRegistry(){
        // singleton
    }

    public final List<String> getConfiguredUrls() {
        return configuredUrls;
    }

    public final List<String> getPaths(){
        // Returns a copy in HashMap order, so callers can change it without touching the rules.
        return new ArrayList<>(pathRules.keySet());
    }

    public final boolean isAllowed(String param, String path) {

        boolean isAllowed = true;

        if (!pathRules.containsKey(path)) {
            isAllowed = false;
        } else {
            // A null include or exclude set is replaced by an empty one, so the check below always
            // works with two sets.
            HashSet<String> includes = new HashSet<>();
            if (pathRules.get(path) != null && pathRules.get(path) != null && pathRules.get(path).first != null) {
                includes = pathRules.get(path).first;
            }

            HashSet<String> excludes = new HashSet<>();
            if (pathRules.get(path) != null && pathRules.get(path).second != null) {
                excludes = pathRules.get(path).second;
            }

            if(includes != null && excludes != null && (!includes.isEmpty() || !excludes.isEmpty())){
                // Includes take precedence over excludes: with includes {x} and excludes {x},
                // param x is allowed. With includes null and excludes {y}, y is denied and z is
                // allowed.
                if (includes != null && !includes.isEmpty()) {
                    if (includes.contains(param)) {
                        isAllowed = true;
                    }else{
                        isAllowed = false;
                    }
                } else {
                    if (excludes.contains(param)) {
                        isAllowed = false;
                    }else{
                        isAllowed = true;
                    }
                }
            }

        }
        return isAllowed;
    }


    public final void setConfiguredUrls(List<String> configuredUrls) {
        this.configuredUrls = configuredUrls;
    }

    public final void loadRules(List<ConfigurationTrustedUrlsDto> configuredUrls) {

        // The map is cleared first, so a null list leaves no paths, and isAllowed then returns
        // false for everything.
        pathRules.clear();
        if(configuredUrls != null){

            // Load valid path's configuration from the configuration data
            for (ConfigurationTrustedUrlsDto trustedUrlDto : configuredUrls) {
                if (trustedUrlDto.getPath() != null) {
                    HashSet<String> includes = (trustedUrlDto.getIncludes() != null ? new HashSet<>(trustedUrlDto.getIncludes()) : null);
                    HashSet<String> excludes = (trustedUrlDto.getExcludes() != null ? new HashSet<>(trustedUrlDto.getExcludes()) : null);
                    // A duplicate path replaces the earlier entry, and DTOs without a path are
                    // skipped.
                    pathRules.put(trustedUrlDto.getPath(), new Pair<>(includes, excludes));
                }
            }

        }
    }

}
