package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellInfoLteBuilder;

import ixnebex.IxneBexContext;
import app.device.ServiceRegistry;
import ixnebex.SdkProcess;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelephonyMonitorTest {

    @Test
    public void theStartedSdkReportsOnlyTheRegisteredCellsTheTelephonyServiceGives() {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.reset();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        CellInfoLte serving = CellInfoLteBuilder.newBuilder().setRegistered(true).build();
        CellInfoLte neighbour = CellInfoLteBuilder.newBuilder().setRegistered(false).build();
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setAllCellInfo(Arrays.asList(neighbour, serving));
        new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION);

        List<CellInfo> cells = ServiceRegistry.getTelephonyInfo().getCellInfoList();

        assertEquals(1, cells.size());
        assertSame(serving, cells.get(0));
    }
}
