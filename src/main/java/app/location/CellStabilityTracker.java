/*
 * Takes a time-ordered map from sample timestamps to cell IDs and publishes one metadata string
 * listing the spans in which at least five distinct cells were seen within thirty minutes, each
 * with a quality score. report drives a fixed pipeline. groupSamples slides a window to find
 * minimal qualifying intervals, and mergeSpans joins overlapping intervals into numbered CellSpan
 * objects. assignCells then hands each span its samples, dropWeak discards spans with too few
 * cells for how many intervals they absorbed, and computeScores caches each score. Each step
 * relies on the CellSpan state left by the previous one.
 */
package app.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import app.monitor.Monitor;

public class CellStabilityTracker
{


    /**
     * Metadata key under which report publishes its string.
     */
    private String key;



    private int windowSize = 1800000;        // track changes in the last 30 minutes
    private int minCellCount = 5;            // interesting if user was in five or more cells during a reported interval

  public CellStabilityTracker(String key)
  {
    this.key=key;
  }



    /**
     * Returns a map from interval start to interval end, both sample timestamps. tempMap is the
     * current window and keeps its trimmed contents after a hit. Example with one sample per
     * minute, cells A to E at minutes 0 to 4: at minute 4 five cells are present, so the minute-0
     * sample is dropped, distinct cells fall to four, and the entry minute 0 -> minute 4 is
     * recorded.
     */
    private TreeMap groupSamples(TreeMap map, int windowSize, int minCellCount)
    {
        TreeMap result = new TreeMap();
        TreeMap tempMap = new TreeMap();
        HashSet cellSet = new HashSet(minCellCount);
        Iterator mapIt = map.keySet().iterator();
        long mKey = 0L;
        boolean removedSamples = false;
        /*
         * We iterate through the map, looking for intervals with enough unique cells.
         *
         */
        while (mapIt.hasNext()) {
            mKey = ((Long) mapIt.next()).longValue();
            tempMap.put(mKey, (Integer) map.get(mKey));
            cellSet.add((Integer) map.get(mKey));
            /*
             * Determine if we need to remove any items because they are now outside of the last windowSize milliseconds.
             */
            removedSamples = (mKey - ((Long) tempMap.firstKey()).longValue()) > windowSize;
            // Drops every sample more than windowSize ms older than the newest. removedSamples is
            // computed first so the distinct set is rebuilt only when something actually left.
            while ((mKey - ((Long) tempMap.firstKey()).longValue()) > windowSize) {
                  tempMap.remove((Long) tempMap.firstKey());
            }
            // Rebuilt from scratch because a removed sample's cell may still occur later in the
            // window, so cells cannot simply be subtracted.
            if (removedSamples) cellSet = distinctCells(tempMap);
            /*
             * Determine if we have gathered enough unique cell IDs
             */
            if (cellSet.size() >= minCellCount) {
                /*
                 * Now that we've identified a candidate interval, shorten the interval to find the point where
                 * we've internally dropped below min unique cell count.
                 */
                Long firstTime;
                // Removes the earliest sample at least once and stops as soon as distinct cells
                // fall below the minimum. firstTime then holds the latest start that still gave
                // enough cells. Each removal lowers the count by at most one, so at least
                // minCellCount-1 samples remain for lastKey.
                do {
                    firstTime = (Long) tempMap.firstKey();
                    tempMap.remove(firstTime);
                    cellSet = distinctCells(tempMap);
                } while (cellSet.size() >= minCellCount);
                /*
                 * Save the highest timestamp as the value in the result map, with the last removed
                 * timestamp (firstTime) as the key.
                 */
                result.put(firstTime, (Long) tempMap.lastKey());
            }
        }
        return result;
    }

    /**
     * Calls quality only to compute and cache each span's score before report reads it.
     */
    private void computeScores(TreeMap map)
    {
        if (map == null ) return;
        for (Integer i : (Set<Integer>) map.keySet()) {
            ((CellSpan) map.get(i)).quality();
        }
    }

    /**
     * subMap is half-open, so each span gets samples from its start up to but excluding its end,
     * and the end sample is passed separately. addCell keeps only the first set it receives.
     */
    private void assignCells(TreeMap cellSpanMap, TreeMap cellIdSampleMap)
    {
        Iterator cellSpanIt = cellSpanMap.keySet().iterator();
        while (cellSpanIt.hasNext()) {
            Integer key = (Integer) cellSpanIt.next();
            CellSpan cs = (CellSpan) cellSpanMap.get(key);
            Long spanEnd = cs.getEnd();
            cs.addCell(cellIdSampleMap.subMap(cs.getStart(), spanEnd), (Integer) cellIdSampleMap.get(spanEnd));
            // Re-puts the same object under an existing key, which leaves the TreeMap's structure
            // unchanged, so the key iterator stays valid.
            cellSpanMap.put(key, cs);
        }
    }

    /**
     * Removes spans whose distinct cell count is below a threshold that grows with the number of
     * merged intervals.
     */
    private void dropWeak(TreeMap cellSpanMap)
    {
        if (cellSpanMap == null) return;
        int threshold;
        List badKeys = new ArrayList();
        Iterator cellSpanIt = cellSpanMap.keySet().iterator();
        while (cellSpanIt.hasNext()) {
            Integer key = (Integer) cellSpanIt.next();
            /*
             * Determine if a cellSpan is worth keeping, or should be discarded because it is a relatively shallow interval
             */
            long tmp = Math.round((4 * (((CellSpan) cellSpanMap.get(key)).getCount() - 2)) / 7.0
                    + 6.0);
            // Threshold is round(4*(count-2)/7 + 6): count 1 gives 5, count 2 gives 6, count 3
            // gives 7 (6.57 rounded), count 9 gives 10.
            threshold = (int) tmp;
            if (((CellSpan) cellSpanMap.get(key)).getCellCount().intValue() < threshold) {
                /*
                 * if an interval has too few cells for its number of updates,
                 * then it looks like the samples were taken while traveling and not defensible
                 * as a member of the interest interval.
                 */
                badKeys.add(key);
            }
        }
        // Keys are collected first and removed afterwards, so the keySet iteration above is not
        // disturbed. Surviving keys can then have gaps.
        Iterator badKeyIt = badKeys.iterator();
        while (badKeyIt.hasNext())
        {
            Integer curKey = (Integer) badKeyIt.next();
            if (cellSpanMap.containsKey(curKey)) {
                cellSpanMap.remove(curKey);
            }
        }
    }

    /**
     * Turns start->end intervals into CellSpan objects keyed 0, 1, 2 in creation order; count
     * holds how many intervals each absorbed. Each interval joins the first existing span it
     * encloses, overlaps on either side, or lies inside; otherwise it starts a new span. Example:
     * (0,10), (5,15), (20,30) yield span 0 = (0,15) with count 2 and span 1 = (20,30) with count
     * 1.
     */
    private TreeMap mergeSpans(TreeMap input)
    {
        TreeMap currentSpans = new TreeMap();
        int cellSpanKey = -1;
        Iterator spanIt = input.keySet().iterator();
        while (spanIt.hasNext()) {
            Long entryStart = (Long) spanIt.next();
            Long entryEnd = (Long) input.get(entryStart);
            Iterator cellSpanIt = currentSpans.keySet().iterator();
            CellSpan currentCellSpan = null;
            while (cellSpanIt.hasNext()) {
                Integer curKey = (Integer) cellSpanIt.next();
                currentCellSpan = (CellSpan) currentSpans.get(curKey);
                if (entryStart < currentCellSpan.getStart() && currentCellSpan.getEnd() < entryEnd) {
                    cellSpanKey = curKey;
                    currentCellSpan.setStart(entryStart);
                    currentCellSpan.setEnd(entryEnd);
                    break;
                }
                if (currentCellSpan.getStart() < entryStart && entryStart <= currentCellSpan.getEnd()
                        && currentCellSpan.getEnd() < entryEnd) {
                    cellSpanKey = curKey;
                    currentCellSpan.setEnd(entryEnd);
                    break;
                }
                if (entryStart < currentCellSpan.getStart()
                        && currentCellSpan.getStart() <= entryEnd && entryEnd < currentCellSpan.getEnd()) {
                    cellSpanKey = curKey;
                    currentCellSpan.setStart(entryStart);
                    break;
                }
                if (currentCellSpan.getStart() <= entryStart && entryEnd <= currentCellSpan.getEnd()) {
                    cellSpanKey = curKey;
                    break;
                }
                // Cleared after a span fails all four tests, so the key is -1 unless the loop left
                // by a break.
                cellSpanKey = -1;
            }
            if (cellSpanKey >= 0) {
                if (currentCellSpan != null) {
                    currentCellSpan.setCount(currentCellSpan.getCount() + 1);
                    currentSpans.put(Integer.valueOf(cellSpanKey),
                            currentCellSpan);
                }
            } else if (cellSpanKey == -1) {
                // The new key equals the current size, which stays gap-free because spans are
                // never removed here.
                currentSpans.put(
                        Integer.valueOf(currentSpans.size()),
                        new CellSpan(entryStart.longValue(),
                                entryEnd.longValue(), 1));
            }
            cellSpanKey = -1;
        }
        return currentSpans;
    }

    private HashSet distinctCells(TreeMap map)
    {
        HashSet result = new HashSet();
        for (long ts : (Set<Long>) map.keySet())
        {
            result.add((Integer) map.get(ts));
        }
        return result;
    }

    /*
     * The report() method takes a mapping between timestamps and cell IDs, finds the intervals of time
     * with enough distinct cells and reports them with their quality scores as metadata under the key.
     */
    public void report(TreeMap map)
    {

         if (map == null) return;
        try {
            TreeMap cellSpanMap = mergeSpans(groupSamples(map, windowSize,
                    minCellCount));
            assignCells(cellSpanMap, map);
            dropWeak(cellSpanMap);
            computeScores(cellSpanMap);
            StringBuilder tmp = new StringBuilder();
            for (Integer i : (Set<Integer>) cellSpanMap.keySet()) {
                // Scales quality to a whole percentage, e.g. 0.8734 becomes 87.
                long q=Math.round(((CellSpan) cellSpanMap.get(i)).quality() * 100);
                tmp.append(app.time.DateUtils.toDebugString(((CellSpan) cellSpanMap.get(i)).getStart())).append(",");
                tmp.append(app.time.DateUtils.toDebugString(((CellSpan) cellSpanMap.get(i)).getEnd())).append(",");
                tmp.append(q);
                 tmp.append("|");
            }
            String mobStab = null;
            // Each span adds "start,end,percent|", leaving a trailing separator; with no surviving
            // span nothing is published.
            if (tmp.length() > 0) {
                mobStab ="mobC{" + tmp.toString() + "}";
            }
            if (mobStab!=null) Monitor.getInstance().addMetadata(key, mobStab);
        } catch (Exception x) {
          Monitor.logError(x);
        }


    }

    /**
     * One merged time span plus views of its samples built on first use and then cached: first and
     * last timestamp per cell, gap lists, medians and the score.
     */
    private class CellSpan {
        private long         start      = 0L;
        private long         end        = 0L;
        private TreeMap      cellTimes  = null;
        private Integer      cellCount  = null;
        private HashMap      firstSeen  = null;
        private HashMap      lastSeen   = null;
        private Double       firstMedian  = null;
        private Double       secondMedian  = null;
        private ArrayList    firstGaps  = null;
        private ArrayList    secondGaps = null;
        private Double       score      = null;
        private int          count      = 0;

        public CellSpan(long startTs, long endTs, int samples)
        {
            this.start = startTs;
            this.end = endTs;
            this.count = samples;
        }

        /**
         * Trapezoid weight of a median gap relative to the duration: 0 up to 10%, rising linearly
         * to 1 at 25%, 1 through 75%, falling to 0 at 90%, and 0 beyond. For duration 1000, a
         * median of 175 gives 0.5 and 800 gives about 0.67. A zero duration matches no branch, so
         * no division by zero occurs.
         */
        private double membership(double median)
        {
            double firstLimit = (10 / 100.0) * getDuration();
            double secondLimit = (25 / 100.0) * getDuration();
            double thirdLimit = (75 / 100.0) * getDuration();
            double fourthLimit = (90 / 100.0) * getDuration();
            double result = 0.0;
            if (firstLimit < median && median <= secondLimit) {
                result = (0 + ((1 / (secondLimit - firstLimit)) * (median - firstLimit)));
            } else if (secondLimit < median && median <= thirdLimit) {
                result = (1.0);
            } else if (thirdLimit <= median && median < fourthLimit) {
                result = (1 + (-1 / (fourthLimit - thirdLimit) * (median - thirdLimit)));
            }
            return result;
        }

        /**
         * Compares the summed first-seen gaps with the summed last-seen gaps, scaled by half the
         * first sum: sums 1000 and 800 give 1 - 200/500 = 0.6, and a difference of 500 or more
         * gives 0 or less. Relies on medianGap having filled both lists, and returns 0 when the
         * first sum is 0.
         */
        private double balance()
        {
            double result = 0.0;
            long sum1 = 0L;
            long sum2 = 0L;
            if (firstGaps != null) {
                for (Long i : (ArrayList<Long>) firstGaps) {
                    sum1 = sum1 + i;
                }
            }
            if (secondGaps != null) {
                for (Long j : (ArrayList<Long>) secondGaps) {
                    sum2 = sum2 + j;
                }
            }
            double denom = sum1 / 2.0;
            if (denom > 0.0) result = (1 - Math.abs(sum1 - sum2) / denom);
            return result;
        }

        public long getDuration()
        {
            return (end - start);
        }

        /**
         * timeGroup maps each cell to one timestamp, and gaps are measured back from the latest of
         * them. Example: timestamps 100, 400, 700 give gaps 600, 300, 0 and median 300; with an
         * even count the two middle gaps are averaged. A which of 1 or 2 stores the list for
         * balance; other values store nothing.
         */
        public Double medianGap(HashMap timeGroup, int which)
        {
            if (timeGroup == null) return null;
            ArrayList tmp = new ArrayList(timeGroup.size());
            for (Integer i : (Set<Integer>) timeGroup.keySet()) {
                tmp.add((Long) timeGroup.get(i));
            }
            Long last = (Long) Collections.max(tmp);
            ArrayList gaps = new ArrayList(timeGroup.size());
            for (Long item : (ArrayList<Long>) tmp) {
                gaps.add(last - item);
            }
            if (which == 1) this.firstGaps = gaps;
            if (which == 2) this.secondGaps = gaps;
            Collections.sort(gaps);
            int gapCount = gaps.size();
            int mid = gapCount / 2;
            if (gapCount % 2 == 1) {
                return Double.valueOf((Long) gaps.get(mid));
            } else {
                return ((Long) gaps.get(mid - 1) + (Long) gaps.get(mid)) / 2.0;
            }
        }

        public void setCount(int count)
        {
            this.count = count;
        }

        public void setStart(long start)
        {
            this.start = start;
        }

        /**
         * Accepts samples only once; later calls return false and change nothing. The end sample
         * is added separately because the update map excludes its upper bound.
         */
        public boolean addCell(SortedMap update, Integer latest)
        {
            if (update == null) return false;
            if (cellTimes == null) {
                cellTimes = new TreeMap();
                for (long ts : (Set<Long>) update.keySet()) {
                    cellTimes.put(ts, (Integer) update.get(ts));
                }
                cellTimes.put(end, latest);
                return true;
            } else {

                return false;
            }

        }

        /**
         * Walks samples in ascending timestamp order and keeps the first timestamp per cell;
         * buildLastSeen does the same walk but overwrites, keeping the last. Both return null
         * while no samples were added.
         */
        public HashMap buildFirstSeen()
        {
            if (firstSeen == null) {
                if (cellTimes != null) {
                    firstSeen = new HashMap();
                    for (long ts : (Set<Long>) cellTimes.keySet()) {
                        if (!firstSeen.containsKey(cellTimes.get(ts))) {
                            firstSeen.put(cellTimes.get(ts), ts);
                        }
                    }
                }
            }
            return firstSeen;
        }

        public void setEnd(long end)
        {
            this.end = end;
        }

        public HashMap buildLastSeen()
        {
            if (lastSeen == null) {
                if (cellTimes != null) {
                    lastSeen = new HashMap();
                    for (Long ts : (Set<Long>) cellTimes.keySet()) {
                        lastSeen.put(cellTimes.get(ts), ts);
                    }
                }
            }
            return lastSeen;
        }

        /**
         * Averages the two memberships and balance, then caches the result: memberships 1 and 0.5
         * with balance 0.6 give 0.7, reported as 70. The medians are computed before balance
         * because balance reads the gap lists they store.
         */
        public double quality()
        {
            if (score == null) {
                if (firstMedian == null || firstGaps == null)
                    firstMedian = medianGap(buildFirstSeen(), 1);
                if (secondMedian == null || secondGaps == null) {
                    secondMedian = medianGap(buildLastSeen(), 2);
                }
                score = ((membership(firstMedian) + membership(secondMedian) + balance()) / 3.0);
            }
            return (score);
        }

        public int getCount()
        {
            return count;
        }

        /**
         * Counted as the size of the last-seen map; stays null if no samples were added.
         */
        public Integer getCellCount()
        {
            if (cellCount == null) {
                if (buildLastSeen() != null) cellCount = lastSeen.size();
            }
            return cellCount;
        }

        public long getStart()
        {
            return start;
        }

        public long getEnd() {
            return end;
        }
  }

}
