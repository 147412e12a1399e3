/*
 * Singleton that hands out the Class objects of IxneBexService and IxneBexJobService, so other
 * code reaches both service classes through one shared object.
 */
package app.device;

import android.app.Service;

import com.ixvoza.ixnebex.runtime.IxneBexJobService;
import com.ixvoza.ixnebex.runtime.IxneBexService;

public final class IxneBexClasses {
    public static final IxneBexClasses instance;
    private static final Class<?> jobServiceClass;
    private static final Class<? extends Service> serviceClass;

    private IxneBexClasses() {

    }

    public final Class<? extends Service> getServiceClass() {
        return IxneBexClasses.serviceClass;
    }

    public final Class<?> getJobServiceClass() {
        return IxneBexClasses.jobServiceClass;
    }

    static {
        // The static initializer sets the instance and both class fields at class load, so the
        // getters return the same non-null Class values on every call.
        instance = new IxneBexClasses();
        jobServiceClass = IxneBexJobService.class;
        serviceClass = IxneBexService.class;
    }
}
