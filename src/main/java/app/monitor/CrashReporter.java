/*
 * Records an uncaught exception as one brace-nested text record, stores it on Monitor.instance
 * under the key "Exception_UC", then passes the same thread and throwable to the handler that was
 * installed before. Device, app and configuration fields come from Monitor, AppSettings and
 * StorageUtils. The exception's class name, message and gzip-compressed stack trace are
 * Base64-encoded, and that alphabet holds no braces. Recording comes first and any failure in it
 * is swallowed, so the earlier handler is still called.
 */
package app.monitor;

import android.util.Base64;

import com.ixnebex.util.DataUtils;
import app.config.AppSettings;
import app.device4.StorageUtils;
import app.time.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

final class CrashReporter implements Thread.UncaughtExceptionHandler {
  /**
   * Handler that was in place before this one; when null, the crash is recorded and nothing
   * further runs.
   */
  private Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

  CrashReporter(Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler2) {
    defaultUncaughtExceptionHandler = defaultUncaughtExceptionHandler2;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable th) {
    String str;
    // A null throwable returns at once: nothing is recorded and the earlier handler is not called
    // either.
    if (th == null) {
      return;
    }
    try {
      String name = th.getClass()
          .getName();
      if (name.length() > 0) {
        // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks; getBytes uses the
        // platform default charset.
        name = Base64.encodeToString(name.getBytes(), 2);
      } else {
        name = "";
      }
      String message = th.getMessage();
      // A null or empty message becomes an empty msg{} field rather than the text null.
      if (message == null || message.length() <= 0) {
        message = "";
      } else {
        message = Base64.encodeToString(message.getBytes(), 2);
      }
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      th.printStackTrace(new PrintStream(byteArrayOutputStream, true));
      byte[] compressed;
      // An empty trace and a null result from gzipCompress both end up as an empty trace{} field.
      if (byteArrayOutputStream.size() > 0) {
        compressed = DataUtils.gzipCompress(byteArrayOutputStream.toByteArray());
      } else {
        compressed = null;
      }
      if (compressed == null) {
        str = "";
      } else {
        str = Base64.encodeToString(compressed, 2);
      }
      StringBuilder sb = new StringBuilder();
      // Each field is key{value} inside exuc{...}, in the order appended here; only name, msg and
      // trace are encoded, the other values go in as they are.
      StringBuilder append = sb.append("exuc{");
      StringBuilder append2 = append.append("ver{1}");
      StringBuilder append3 = append2.append("na{")
          .append(Monitor.getAppLabel())
          .append("}");
      StringBuilder append4 = append3.append("np{")
          .append(Monitor.getDeviceGroup())
          .append("}");
      StringBuilder append5 = append4.append("mfv{")
          .append(Monitor.getDeviceName())
          .append("}");
      StringBuilder append6 = append5.append("mfvc{")
          .append(Monitor.getDeviceCode())
          .append("}");
      AppSettings settings = Monitor.getConfig();
      // Without settings, the v, vc, vn, libv, libvc and cfgid fields are all left out, and dt
      // follows mfvc directly.
      if (settings != null) {
        StringBuilder append7 = append6.append("v{")
            .append(settings.getVersion())
            .append("}");
        StringBuilder append8 = append7.append("vc{")
            .append(Monitor.getDeviceCode())
            .append("}");
        String customName = settings.getModuleName();
        if (customName != null && customName.length() > 0) {
          append8.append("vn{")
              .append(customName)
              .append("}");
        }
        append8 = append8.append("libv{")
            .append(settings.getVersion())
            .append("}");
        append8.append("libvc{")
            .append(settings.getRevision())
            .append("}");
        // append8 and sb are the same StringBuilder, so appending to either continues the one
        // sequence.
        sb.append("cfgid{")
            .append(settings.getConfigId())
            .append("}");
      }
      sb.append("dt{")
          .append(DateUtils.toDebugString(StorageUtils.getCurrentTime()))
          .append("}");
      // Integer division by 1000, e.g. 1234567 becomes 1234.
      sb.append("ut{")
          .append(StorageUtils.getStartTime() / 1000)
          .append("}");
      sb.append("wt{")
          .append(StorageUtils.getLastSyncTime() / 1000)
          .append("}");
      sb.append("caut{")
          .append(Monitor.getAutoTestCount())
          .append("}");
      sb.append("name{")
          .append(name)
          .append("}");
      sb.append("msg{")
          .append(message)
          .append("}");
      sb.append("trace{")
          .append(str)
          .append("}");
      sb.append("}");
      Monitor.instance.addMetadata("Exception_UC", sb.toString());
    } catch (Exception unused) {
    }
    // Reached whether or not recording succeeded, so the earlier handler always sees a non-null
    // crash.
    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = defaultUncaughtExceptionHandler;
    if (uncaughtExceptionHandler != null) {
      uncaughtExceptionHandler.uncaughtException(thread, th);
    }
  }
}
