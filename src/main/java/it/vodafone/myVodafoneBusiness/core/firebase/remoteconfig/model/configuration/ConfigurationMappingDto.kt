package it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration

/**
 * The "mappings" section of the remote configuration: for link accounts, the label shown for each
 * raw topology value.
 */
data class ConfigurationMappingDto(
    val linkAccount: LinkAccountDto? = null
) {
    data class LinkAccountDto(
        val linkTopologyTerminazione: Map<String, String>? = null
    )
}
