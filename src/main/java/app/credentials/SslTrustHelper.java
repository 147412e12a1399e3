/*
 * Builds an SSL socket factory that trusts the certificates in a BKS key store bundled as a raw
 * resource. createSslSocketFactory loads the store and asks createTrustManager for the platform's
 * default X509 trust manager initialised with it. It returns the socket factory and that trust
 * manager together in a Credentials object, or null if any step throws.
 */
package app.credentials;

import android.content.Context;

import app.util.pool.Credentials;

import it.vodafone.myVodafoneBusiness.R;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import timber.log.Timber;

public abstract class SslTrustHelper {
   // Accepts a server chain only if it verifies up to a certificate stored in the given key store.
   private static X509TrustManager createTrustManager(final KeyStore keyStore) {
      // Stays null if the factory provides no X509TrustManager or if init throws. A failure is
      // only logged.
      X509TrustManager trustManager = null;

      try {
         TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         factory.init(keyStore);
         for (TrustManager candidate : factory.getTrustManagers()) {
            if (candidate instanceof X509TrustManager) {
               trustManager = (X509TrustManager)candidate;
               break;
            }
         }
      } catch (Throwable e) {
         Timber.w(e.getLocalizedMessage());
      }

      return trustManager;
   }

   public static Credentials createSslSocketFactory(Context ctx) {
      SSLSocketFactory sf = null;

      try {
         KeyStore ks = KeyStore.getInstance("BKS");
         InputStream in = ctx.getResources().openRawResource(R.raw.myvfbiz);

         try {
            ks.load(in, "KEYSTORE_PASSWORD".toCharArray());
         } finally {
            // The stream is closed even when load throws, before the exception reaches the outer
            // catch and the method returns null.
            in.close();
         }

         SSLContext ctx2 = SSLContext.getInstance("SSL");
         X509TrustManager trustManager = createTrustManager(ks);
         // Passing null key managers and a null random source leaves both to the installed
         // providers' defaults.
         ctx2.init(null, new TrustManager[]{trustManager}, null);
         sf = ctx2.getSocketFactory();
         return new Credentials(sf, trustManager);
      } catch (Exception e) {
         Timber.e(e.getLocalizedMessage());
         return null;
      }
   }
}
