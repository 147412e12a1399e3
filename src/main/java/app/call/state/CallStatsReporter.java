/*
 * Gathers IMS state for a call report: disconnect causes added by callers, plus registration and
 * capability events collected by callbacks registered on the IMS registry while listening. writeTo
 * reads the registry's current settings when it runs and adds each event list only when it is
 * non-empty. Because of the listening flag, repeated start or stop calls do nothing, and reset
 * clears collected data without unregistering.
 */
package app.call.state;

import android.telephony.ims.ImsReasonInfo;

import app.device.ServiceRegistry;

import app.ims.CapabilityEvents;
import app.ims.DisconnectCause;
import app.ims.RegistrationEvents;

import app.json.JsonBuilder;
import app.json.JsonSerializable;

import platform.bridge.ImsRegistry;

import scheduling.DirectExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects IMS settings, registration events, capability states and disconnect causes
 * and writes them into a report.
 *
 * @see CapabilityEvents
 * @see RegistrationEvents
 */
public final class CallStatsReporter implements JsonSerializable {
    public static final Companion Companion = new Companion();
    private boolean listening;
    private final List<DisconnectCause> disconnectCauses = new ArrayList<>();
    /**
     * Fetched once when the reporter is created; it serves both the settings reads and the
     * callback registration.
     */
    private final ImsRegistry settings = ServiceRegistry.Companion.getImsRegistry();
    private final RegistrationEvents registrationEvents = new RegistrationEvents();
    private final CapabilityEvents capabilityEvents = new CapabilityEvents();

    @Override
    public void writeTo(JsonBuilder message) {
        // Settings are read at the moment of writing, so they show the current state rather than
        // the state when the events were collected.
        message.putInt("v", 2)
                .putInt("voWifiModeSet", settings.getRegistrationTech())
                .putBoolean("vtSet", settings.isSmsAvailable())
                .putBoolean("advCallSet", settings.isVolteAvailable())
                .putBoolean("tty", settings.isUtAvailable())
                .putBoolean("voWifiEnabled", settings.isVoiceCapable())
                .putBoolean("voWifiRoamingEnabled", settings.isImsAvailable())
                .putBoolean("crossSimCalling", settings.isVowifiAvailable());

        if (!disconnectCauses.isEmpty()) {
            message.putObjectArray("disconCauses", "event", disconnectCauses);
        }
        if (!registrationEvents.getEvents().isEmpty()) {
            message.putObjectArray("regEvents", "event", registrationEvents.getEvents());
        }
        if (!capabilityEvents.getEvents().isEmpty()) {
            message.putObjectArray("capStates", "event", capabilityEvents.getEvents());
        }
    }

    /**
     * Clears collected data only; if listening, the callbacks stay registered and keep adding
     * events.
     */
    public void reset() {
        capabilityEvents.clear();
        registrationEvents.clear();
        disconnectCauses.clear();
    }

    public void addDisconnectCause(long timestamp, ImsReasonInfo imsReasonInfo, int callType) {
        DisconnectCause cause = new DisconnectCause(timestamp, imsReasonInfo, callType);
        // Duplicate detection relies on DisconnectCause equality; a cause equal to one already
        // held is dropped.
        if (!disconnectCauses.contains(cause)) {
            disconnectCauses.add(cause);
        }
    }

    public void startListening() {
        if (!listening) {
            listening = true;
            // Each registration gets its own DirectExecutor instance; stopListening unregisters
            // the same event collectors.
            settings.registerCapabilityCallback(new DirectExecutor(), capabilityEvents);
            settings.registerRegistrationCallback(new DirectExecutor(), registrationEvents);
        }
    }

    public void stopListening() {
        if (listening) {
            listening = false;
            settings.unregisterCapabilityCallback(capabilityEvents);
            settings.unregisterRegistrationCallback(registrationEvents);
        }
    }

    /**
     * Empty holder with a private constructor; its single instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {

        }
    }
}
