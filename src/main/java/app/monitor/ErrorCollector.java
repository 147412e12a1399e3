/*
 * Gathers caught exceptions into at most ten records, one per location, keyed by the first stack
 * frame whose class name contains one of the listed substrings, and turns them into JSON. record
 * adds a location or bumps its count, writeTo writes every entry with its location and message in
 * Base64, and appendTo wraps that output in an outer object, appends it to a StringBuilder and
 * empties the map. All three take the static LOCK, so recording and draining never interleave.
 */
package app.monitor;

import android.util.Base64;

import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.json.JsonSerializable;
import com.ixnebex.util.Logger2;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Exception data collector.
 */
public final class ErrorCollector implements JsonSerializable
{
	/**
	 * isMonitored treats any class name that contains one of these substrings as the one to
	 * record.
	 */
	private static final String[] IGNORED_PACKAGES = {"com.tm.", "com.ixvoza.ixnebex."};
	private static final Object LOCK = new Object();
	/**
	 * Maps a location string to a pair: the first message seen at that location, and its count
	 * record.
	 */
	private final HashMap<String, Map.Entry<String, ErrorRecord>> errors;
	private boolean obfuscatedNames;

	ErrorCollector()
	{
		this.errors = new HashMap<String, Map.Entry<String, ErrorRecord>>(10);
		Class<?> clazz = ErrorCollector.class;
		// True whenever this class's simple name is not "TMErrors"; appendTo uses it to choose the
		// outer JSON key.
		this.obfuscatedNames = !clazz.getSimpleName().equals("TMErrors");
	}
	
    // Присутствует ли класс в списке пакетов, для которых обрабатываются исключения.
	private boolean isMonitored(String className)
	{
        for (String packageName : IGNORED_PACKAGES)
		{
            // This is a substring test, not a prefix test, so "x.com.tm.Y" also matches.
            if (className.contains(packageName)) return true;
		}

		return false;
	}

    public JsonBuilder toJsonBuilder() {
        JsonBuilder json = new JsonBuilder();
        writeTo(json);
        return json;
    }

    // Сериализация объекта JSON
    @Override
    public void writeTo(JsonBuilder json) {
        // Version field, written before any entries.
        json.putInt("v", 4);

        synchronized (LOCK) {

        for (Map.Entry<String, Map.Entry<String, ErrorRecord>> entry : this.errors.entrySet()) {
            JsonBuilder subJson = new JsonBuilder();

            // NO_WRAP keeps the Base64 text free of line breaks; getBytes uses the platform
            // default charset.
            subJson.putString(
                    "loc",
                    Base64.encodeToString(((String) entry.getKey()).getBytes(), Base64.NO_WRAP));

            Map.Entry<String, ErrorRecord> errors = (Map.Entry<String, ErrorRecord>) entry.getValue();
            subJson.putString(
                    "msg",
                    Base64.encodeToString(((String) errors.getKey()).getBytes(), Base64.NO_WRAP));

            ErrorRecord record = (ErrorRecord) errors.getValue();
            record.writeTo(subJson);
            // Every entry is put under the same key, "e".
            json.putObject("e", subJson);
        }
        }
    }

    public void record(Exception p_Ex)
	{
		try
		{
			synchronized (LOCK)
			{
            // The size is read once, before the scan, and it gates both new and existing locations
            // below.
            int size = this.errors.size();

            StackTraceElement[] stack = p_Ex.getStackTrace();
			if (stack == null) return;

            for (StackTraceElement element : stack) {
                String className = element.getClassName();
				if (className != null && isMonitored(className))
				{
					String location = element.getFileName() + "#" + className + "#" + element.getMethodName() + "#"
							+ p_Ex.getClass().getName() + "#" + element.getLineNumber();
					String message = p_Ex.toString();

                    Map.Entry<String, ErrorRecord> errors = this.errors.get(location);
                    ErrorRecord err = errors != null
										  ? errors.getValue()
										  : new ErrorRecord();

                    // Once ten locations are stored, this returns even for a location already
                    // present, so no count grows until appendTo clears the map.
                    if (size >= 10) return;
					// A fresh ErrorRecord starts at zero, so the first occurrence is written as
					// cnt 1.
					err.increment();
					
					// An existing entry keeps the message it was first stored with; later messages
					// at the same location are not kept.
					Map.Entry<String, ErrorRecord> tempEntry = errors != null
															   ? errors
															   : new AbstractMap.SimpleEntry<String, ErrorRecord>(message, err);
					tempEntry.setValue(err);
					
					synchronized (LOCK)
					{
						this.errors.put(location, tempEntry);
					}

					// Only the first matching stack frame is recorded
					return;
				}
			}
			}
		}
		catch (Throwable t)
		{
			// The failure is recorded again as a new Exception carrying t's message, and it is
			// also logged; that new exception's frames go through the same substring filter.
			final String message = "Could not collect exception: ";
			record(new Exception(message + t.getMessage()));
            Logger2.logWithDetails("TMErrors", new Exception(t), "Could not collect error: ");
		}
	}
	
	public void appendTo(StringBuilder builder)
	{
		synchronized (LOCK)
		{
			// Nothing is appended while the map is empty.
			if (this.errors.size() > 0)
			{
				final JsonBuilder httpHeaderItems = new JsonBuilder();
                writeTo(httpHeaderItems);
                String errorType = this.obfuscatedNames
                                           ? "exception_obfuscated"
                                           : "exception";

				final JsonBuilder json = new JsonBuilder();
				json.putObject(errorType, httpHeaderItems);
				builder.append(json.toString());
				// Clearing inside the same lock means each stored record is appended only once.
				this.errors.clear();
			}
		}
	}
	
	/**
	 * Count and last-seen time for one location, written as "cnt" and "dt", with dt as a string.
	 */
	private class ErrorRecord implements JsonSerializable
	{
		int count;
		long timestamp;

		ErrorRecord()
		{
			this.count = 0;
            this.timestamp = StorageUtils.getCurrentTime();
        }

        @Override
        public void writeTo(JsonBuilder paramJsonBuilder) {
            paramJsonBuilder.putInt("cnt", this.count).putLongAsString("dt", this.timestamp);
        }

        public void increment()
		{
			this.count = (1 + this.count);
            // Each occurrence moves the timestamp to the latest time.
            this.timestamp = StorageUtils.getCurrentTime();
        }
    }
}
