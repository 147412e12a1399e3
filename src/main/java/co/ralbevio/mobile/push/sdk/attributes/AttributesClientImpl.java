package co.ralbevio.mobile.push.sdk.attributes;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Sends attribute changes on its executor.
 */
public class AttributesClientImpl implements AttributesClient {

    private final Executor executor;

    public AttributesClientImpl(Executor executor) {
        this.executor = executor;
    }

    public AttributesClientImpl() {
        this(Executors.newSingleThreadExecutor());
    }
}
