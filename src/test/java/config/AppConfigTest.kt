package config

import android.app.Application
import app.config.ConfigurationReader
import app.core.TopologyUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppConfigTest {
    @Test
    fun topologyIsMappedThroughTheStoredConfigurationAndFallsBackToTheRawValue() {
        ConfigurationReader.update("""{"mappings":{"linkAccount":{"linkTopologyTerminazione":{"FTTC":"Fibra misto rame"}}}}""")
        assertEquals("Fibra misto rame", TopologyUtils.mapTopology("FTTC"))
        assertEquals("ADSL", TopologyUtils.mapTopology("ADSL"))
    }
}
