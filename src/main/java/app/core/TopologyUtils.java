/*
 * Translates raw codes into display values. Topologies go through a map held in the app
 * configuration, and call types follow a fixed rule.
 */
package app.core;

import config.AppConfig;

import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationMappingDto;

import java.util.Map;

public abstract class TopologyUtils {

    /**
     * Each level of the configuration is checked for null. Any missing level, or a key absent from
     * the map, returns the raw value unchanged.
     */
    public static String mapTopology(String rawTipology) {

        ConfigurationMappingDto configurationMappingDto = AppConfig.INSTANCE.getConfigurationMapping();
        if (configurationMappingDto != null) {
            ConfigurationMappingDto.LinkAccountDto linkAccount = configurationMappingDto.getLinkAccount();
            if (linkAccount != null) {
                Map<String, String> topologies = linkAccount.getLinkTopologyTerminazione();
                if (topologies != null) {
                    String mappedTipology = topologies.get(rawTipology);
                    if (mappedTipology != null) {
                        return mappedTipology;
                    }
                }
            }
        }

        return rawTipology;
    }

    public static String mapCallType(String rawType) {
        // Only the exact, case-sensitive "CLI" maps to "Interno", and anything else gives an empty
        // string. A null input throws.
        return rawType.equals("CLI") ? "Interno" : "";
    }
}
