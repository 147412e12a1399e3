package app.histogram;

import cell.Cell;

/**
 * Buckets cells by their network type (the subtype code, e.g. LTE or NR).
 */
public class CellKeyImpl implements CellKey {
    private final int networkType;

    public CellKeyImpl(Cell cell) {
        this.networkType = cell.getNetworkType() != null ? cell.getNetworkType().getSubtype() : -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CellKeyImpl && ((CellKeyImpl) other).networkType == networkType;
    }

    @Override
    public int hashCode() {
        return networkType;
    }
}
