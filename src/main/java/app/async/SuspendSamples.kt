/*
 * Two suspend functions each read appointmentsService from AppDependencies.instance, discard it,
 * and return null.
 */
package app.async

public class SuspendSamples {

    public suspend fun firstStep(): Any? {
        AppDependencies.instance.appointmentsService
        return null
    }
    
    public suspend fun secondStep(): Any? {
        AppDependencies.instance.appointmentsService
        return null
    }

}
