package config

import app.core.TopologyUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    /** The app's start serves the remote configuration that ships with it (assets/remote_config.json). */
    @Test
    fun topologyIsMappedThroughTheShippedConfigurationAndFallsBackToTheRawValue() {
        assertEquals("Fibra misto rame", TopologyUtils.mapTopology("FTTC"))
        assertEquals("ADSL", TopologyUtils.mapTopology("ADSL"))
    }
}
