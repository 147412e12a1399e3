/*
 * Orders UsageRecord objects by one field chosen at construction: 0 compares by time, 1 by mobile,
 * 2 by wifi, and any other value treats every pair as equal; non-UsageRecord arguments throw
 * ClassCastException.
 */
package traffic;

import java.util.Comparator;

public class UsageComparator
implements Comparator{
	
	// comparison field (time or traffic)
	private int m_CompareField;
	/**
	 * Constructor
	 * @param compareField int
	 */
	public UsageComparator(int compareField) {
		m_CompareField = compareField;
	}

	public int compareItems(UsageRecord o1, UsageRecord o2) {
		switch(m_CompareField) {
		case 0:
			return o1.compareByTime(o2);
		case 1:
			return o1.compareByMobile(o2);
		case 2:
			return o1.compareByWifi(o2);
		}
		return 0;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareItems((UsageRecord)lhs, (UsageRecord)rhs);
	}
	
}
