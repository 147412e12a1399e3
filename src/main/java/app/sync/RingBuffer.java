package app.sync;

/**
 * The sample buffer each SyncTask creates; SyncTask calls none of its members.
 */
final class RingBuffer {
}
