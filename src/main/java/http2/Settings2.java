package http2;

public final class Settings2 {

    /**
     * Bitfield of which ids have values.
     */
    public int setBits;

    /**
     * Values by id.
     */
    public final int[] values = new int[10];

    /**
     * Stores the value for id and records its flags. Ids beyond the value table are ignored.
     */
    public Settings2 set(int id, int idFlags, int value) {
        if (id >= values.length) {
            // Discard unknown settings
            return this;
        }

        // Example: id 4 is bit 0x10 in each bitfield. A flag bit that is clear removes the id from
        // that set.
        int bit = 1 << id;
        setBits |= bit;
        persistValue = (idFlags & 1) != 0 ? (persistValue | bit) : (persistValue & ~bit);
        persistedSet = (idFlags & 2) != 0 ? (persistedSet | bit) : (persistedSet & ~bit);

        values[id] = value;

        return this;
    }

    /**
     * Bitfield of ids stored with flag bit 0x2.
     */
    public int persistedSet;

    /**
     * Bitfield of ids stored with flag bit 0x1.
     */
    public int persistValue;

    /**
     * Returns true if this includes {@code id}.
     */
    public boolean isSet(int id) {
        // Ids above 9 are never stored, so they return false for any id below 32. Java masks the
        // shift count to 5 bits.
        int bit = 1 << id;
        return (setBits & bit) != 0;
    }
}
