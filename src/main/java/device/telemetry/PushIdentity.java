/*
 * Singleton holding three push-related identifiers as Base64-encoded preferences through
 * EncodedStringPreference, so the file stores encoded text and the getters return decoded text.
 * Each accessor reads or writes SharedPreferences directly through its delegate, paired with a
 * properties entry by position: 0 for the channel id, 1 for the named user, 2 for the instance id.
 * The delegates are built in the static initializer, which needs PreferencesHolder.initialize to
 * have run first.
 */
package device.telemetry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PushIdentity {
    static final KProperty[] properties;
    private static final EncodedStringPreference channelIdDelegate;
    public static final PushIdentity instance;
    private static final EncodedStringPreference instanceIdDelegate;
    private static final EncodedStringPreference namedUserDelegate;

    static {
        // the property references are built while instance is still unassigned (null)
        properties = new KProperty[]{Reflection.mutableProperty0(new MutablePropertyReference0Impl(PushIdentity.instance, PushIdentity.class, "channelId", "getChannelId()Ljava/lang/String;", 0)), Reflection.mutableProperty0(new MutablePropertyReference0Impl(PushIdentity.instance, PushIdentity.class, "namedUser", "getNamedUser()Ljava/lang/String;", 0)), Reflection.mutableProperty0(new MutablePropertyReference0Impl(PushIdentity.instance, PushIdentity.class, "instanceId", "getInstanceId()Ljava/lang/String;", 0))};
        PushIdentity pushIdentity = new PushIdentity();
        instance = pushIdentity;
        channelIdDelegate = new EncodedStringPreference("KEY_UA_CHANNEL_ID", "");
        namedUserDelegate = new EncodedStringPreference("KEY_UA_NAMED_USER", "");
        instanceIdDelegate = new EncodedStringPreference("KEY_FCM_INSTANCE_ID", "");
    }

    private PushIdentity() {
    }

    public static final String getChannelId() {
        return (String) channelIdDelegate.getValue(instance, properties[0]);
    }

    public static final void setChannelId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        // setEncoded and setValue end in the same encoded write, so either route stores Base64
        // text.
        channelIdDelegate.setEncoded(instance, properties[0], str);
    }

    public static final String getNamedUser() {
        return (String) namedUserDelegate.getValue(instance, properties[1]);
    }

    public static final void setNamedUser(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        namedUserDelegate.setEncoded(instance, properties[1], str);
    }

    public static final String getInstanceId() {
        return (String) instanceIdDelegate.getValue(instance, properties[2]);
    }

    /**
     * Clears the channel id and named user by storing encoded empty text; the instance id keeps
     * whatever value is stored.
     */
    public final void reset() {
        setChannelId("");
        setNamedUser("");
    }
}
