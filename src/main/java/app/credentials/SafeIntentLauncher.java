/*
 * Decides which incoming intents the app accepts by tagging the intents it launches with
 * single-use random ids. launchIntent stores the intent's URI under a new 32-digit id in the
 * static extraIds map, puts the id into the rIDk extra and starts the activity. isAllowedIntent
 * later reads that extra and the data URI. isAllowedRequest then admits the intent if
 * UrlCommandParser's route code is exempt, or if the id maps to the same URI, in which case the id
 * is used up. extraIds is process-wide state shared by every launch and check.
 */
package app.credentials;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import app.navigation.UrlCommandParser;

import kotlin.collections.CollectionsKt;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;
import timber.log.Timber;

public final class SafeIntentLauncher {
   public static final SafeIntentLauncher INSTANCE = new SafeIntentLauncher();
   // Maps each generated request id to the URI of the intent it was attached to.
   private static final HashMap extraIds;

   private SafeIntentLauncher() {
   }

   /**
    * An empty URI string gets no id and returns an empty string, which attachExtraId then ignores.
    */
   private final String storeExtra(String extra) {
      if (extra.length() <= 0) {
         return "";
      } else {
         String randomId = this.generateId();
         extraIds.put(randomId, extra);
         return randomId;
      }
   }

   /**
    * Skips a null intent and a null or empty id. Otherwise it merges a bundle holding only rIDk
    * into the intent's existing extras.
    */
   private final void attachExtraId(Intent intent, String extraId) {
      if (intent != null && extraId != null && extraId.length() != 0) {
         Bundle bundle = new Bundle();
         bundle.putString("rIDk", extraId);
         intent.putExtras(bundle);
      }
   }

   /**
    * A null intent is rejected. With no data URI, the route is -1, which is not exempt, and the
    * logged URI is null, which fails the id check, so such an intent is never allowed.
    */
   public static final synchronized boolean isAllowedIntent(Intent intent) {
      String loggedUri = null;
      boolean allowed;
      if (intent != null) {
         BaseBundle extras = intent.getExtras();
         String extra = extras != null ? extras.getString("rIDk") : null;
         Uri data = intent.getData();
         int matchRoute;
         if (data != null) {
            matchRoute = UrlCommandParser.matchRoute(data);
            loggedUri = data.toString();
         } else {
            matchRoute = -1;
            loggedUri = null;
         }

         allowed = INSTANCE.isAllowedRequest(extra, matchRoute, loggedUri);
      } else {
         allowed = false;
      }

      Timber.Tree logger = Timber.asTree();
      logger.d("allowedIntent=[%s]", loggedUri);
      logger.d("allowed=[%s]", allowed);
      return allowed;
   }

   private final synchronized boolean isAllowedRequest(String extra, int matchRoute, String loggedUri) {
      boolean allowed = this.isExemptCode(matchRoute);
      // The id lookup needs both a non-empty id and a non-empty URI. Exempt routes skip the lookup
      // and leave any stored id in the map.
      if (!allowed && extra != null && extra.length() != 0 && loggedUri != null && loggedUri.length() != 0) {
         HashMap ids = extraIds;
         String storedUri = (String)ids.get(extra);
         if (storedUri != null) {
            allowed = StringsKt.equals(loggedUri, storedUri, true);
            // Each request id can be used only once.
            if (allowed) {
               ids.remove(extra);
            }
         }
      }

      return allowed;
   }

   /**
    * Appends 32 decimal digits, each from SecureRandom.nextInt(10), giving 10^32 possible ids. If
    * an id repeats, put replaces the earlier entry.
    */
   private final String generateId() {
      SecureRandom random = new SecureRandom();
      String id = "";

      for (int i = 0; i < 32; ++i) {
         id = id + random.nextInt(10);
      }

      Timber.d("randomId generated");
      return id;
   }

   // Route codes that are allowed without a request id.
   private final boolean isExemptCode(int matchRoute) {
      // The six codes are checked in order, and the first match returns true.
      for (Object code : (List<?>)CollectionsKt.listOf(new Integer[]{1, 26, 27, 33, 30, 10})) {
         if (matchRoute == ((Number)code).intValue()) {
            return true;
         }
      }

      return false;
   }

   /**
    * An intent without a data URI is neither tagged nor started. If startActivity throws
    * ActivityNotFoundException, it is logged, and the id already stored stays in extraIds.
    */
   public static final void launchIntent(Context context, Intent intent) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      if (intent != null) {
         Uri uri = intent.getData();
         if (uri != null) {
            Timber.d("launchIntent=[%s]", uri.toString());
            SafeIntentLauncher launcher = INSTANCE;
            String uriString = uri.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
            launcher.attachExtraId(intent, launcher.storeExtra(uriString));

            try {
               context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
               Timber.e(e.getLocalizedMessage());
            }
         }
      }

   }

   public static final void launchUri(Context context, Uri uri) {
      // Mask 12 sets bits 4 and 8, so launchUri$default resets both fallbackUri and intentFlags to
      // null.
      launchUri$default(context, uri, null, null, 12, null);
   }

   public static final void launchUri(Context context, Uri uri, Uri fallbackUri) {
      // Mask 8 resets only intentFlags, so the given fallbackUri is kept.
      launchUri$default(context, uri, fallbackUri, null, 8, null);
   }

   /**
    * Does nothing when context is null or both URIs are null. With uri set, the intent is
    * ACTION_VIEW on uri. With only fallbackUri set, the intent has no action.
    */
   public static final void launchUri(Context context, Uri uri, Uri fallbackUri, Integer intentFlags) {
      if (context != null) {
         if (uri != null || fallbackUri != null) {
            Intent intent = new Intent();
            if (uri != null) {
               intent = new Intent("android.intent.action.VIEW", uri);
            }

            if (uri == null && fallbackUri != null) {
               // A fallbackUri is used as the data only when uri is absent.
               intent.setData(fallbackUri);
            }

            if (intentFlags != null) {
               // addFlags ORs the bits into the intent's existing flags instead of replacing them.
               intent.addFlags(intentFlags);
            }

            launchIntent(context, intent);
         }
      }
   }

   public static void launchUri$default(Context context, Uri uri, Uri fallbackUri, Integer intentFlags, int mask, Object unused) {
      if ((mask & 4) != 0) {
         fallbackUri = null;
      }

      if ((mask & 8) != 0) {
         intentFlags = null;
      }

      launchUri(context, uri, fallbackUri, intentFlags);
   }

   static {
      extraIds = new HashMap();
   }
}
