package speedtest;

import com.ixnebex.util.DataUtils;

import java.security.SecureRandom;
import java.util.Random;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IdGenerator {
	public static final Generator generator = new Generator(null);
	
	public static final String newId(long timestamp) {
		return generator.newId(timestamp);
	}
	
	public static final class Generator {
		private Generator() {
		}
		
		public Generator(DefaultConstructorMarker constructorMarker) {
			this();
		}


		/**
		 * Each call makes a new SecureRandom and fills Integer.BYTES (4) bytes. The timestamp is
		 * divided by 1000 with truncation, so 1500 becomes 1 and gives the hex suffix "1".
		 */
		public final String newId(long timestamp) {
			Random r = new SecureRandom();

			byte[] bytes = new byte[Integer.BYTES];
			r.nextBytes(bytes);

			return DataUtils.toHexString(bytes) + Long.toHexString(timestamp / 1000L);
		}
	}
}
