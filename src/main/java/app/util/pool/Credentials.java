package app.util.pool;

/**
 * The pair that SslTrustHelper builds for the HTTP clients: an SSL socket factory and the trust
 * manager behind it. Callers cast each field to the type they need.
 */
public class Credentials {

    public final Object socketFactory;
    public final Object trustManager;

    public Credentials(Object socketFactory, Object trustManager) {
        this.socketFactory = socketFactory;
        this.trustManager = trustManager;
    }
}
