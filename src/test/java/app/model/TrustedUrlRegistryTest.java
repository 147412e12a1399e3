package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationTrustedUrlsDto;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trusted URLs of the configuration: which query parameters a trusted page may be given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrustedUrlRegistryTest {

    @Test
    public void includesAllowOnlyTheirParamsExcludesDenyTheirsAndUnknownPathsNothing() {
        TrustedUrlRegistry registry = TrustedUrlRegistry.INSTANCE;
        registry.loadRules(Arrays.asList(
                new ConfigurationTrustedUrlsDto("shop.example.it/offers", Collections.singletonList("cid"), Collections.singletonList("cid")),
                new ConfigurationTrustedUrlsDto("shop.example.it/help", null, Collections.singletonList("uid")),
                new ConfigurationTrustedUrlsDto("shop.example.it/open", null, null)));

        assertTrue(registry.isAllowed("cid", "shop.example.it/offers"));
        assertFalse(registry.isAllowed("uid", "shop.example.it/offers"));
        assertFalse(registry.isAllowed("uid", "shop.example.it/help"));
        assertTrue(registry.isAllowed("cid", "shop.example.it/help"));
        assertTrue(registry.isAllowed("uid", "shop.example.it/open"));
        assertFalse(registry.isAllowed("cid", "other.example.it"));

        // A new configuration replaces the rules of the old one.
        registry.loadRules(null);
        assertEquals(0, registry.getPaths().size());
        assertFalse(registry.isAllowed("uid", "shop.example.it/open"));
    }
}
