package app.credentials;

public abstract class UrlValidator {
   public static boolean isDeveloperUrl(String url) {
      return url != null && url.matches("^https?://([0-9a-zA-Z-]+[.])*(devstudio[.]example)(:[0-9]+)?(/|/.*)?$");
   }

   public static boolean isOperatorUrl(String url) {
      // Same pattern shape as isDeveloperUrl for three host names; matching any one is enough.
      return url != null && (url.matches("^https?://([0-9a-zA-Z-]+[.])*(telco[.]example)(:[0-9]+)?(/|/.*)?$") || url.matches("^https?://([0-9a-zA-Z-]+[.])*(telco-short[.]example)(:[0-9]+)?(/|/.*)?$") || url.matches("^https?://([0-9a-zA-Z-]+[.])*(telco-global[.]example)(:[0-9]+)?(/|/.*)?$"));
   }
}
