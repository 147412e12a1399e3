/*
 * Keeps a list of Message2 entries with a running byte total. The constructor starts a background
 * thread that loads persisted entries from ro_extmeta.dat, and persistent entries are written back
 * to that file. appendSummary is the consumer: under the shared LOCK it appends all entries as one
 * MPSH block to the caller's builder, then drops every entry not marked TO_EACH_MESSAGE and
 * rewrites the file with what remains. Each stored record is a tag plus a payload whose first byte
 * is the delivery mode's ordinal.
 */
package com.ixnebex.util;

import android.content.Context;
import android.text.TextUtils;

import app.ixnebex.FeatureConfig;
import app.monitor.Monitor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExtMetaStore {
    /**
     * Static, so all instances synchronize on the same monitor. It guards entries and totalBytes
     * during loading and summary building.
     */
    private static final Object LOCK = new Object();
    List<Message2> entries = new ArrayList<>();
    private Context context;
    int totalBytes = 0;
    boolean enabled = false;

    public ExtMetaStore(Context context) {
        this.context = context;
        FeatureConfig config = Monitor.getPermissions();
        if (config != null) {
            this.enabled = config.isExtData();
        }

        this.startLoading();
    }

    private void loadEntries() {
        try {
            byte[] fileBytes = LinePackedStore.readDefault("ro_extmeta.dat");
            if (fileBytes != null && fileBytes.length > 0) {
                HashMap<String, ByteArrayOutputStream> loadedEntries = LinePackedStore.parseEntries(fileBytes);
                if (loadedEntries != null) {
                    Iterator iterator = loadedEntries.entrySet().iterator();

                    while(iterator.hasNext()) {
                        Map.Entry<String, ByteArrayOutputStream> entry = (Map.Entry)iterator.next();

                        try {
                            Message2 message = new Message2();
                            // Everything read from the file is marked persistent, because
                            // persistAll writes only persistent entries to it.
                            message.persistence = Message2.PersistenceMode.PERSISTENT;
                            message.tag = (String)entry.getKey();
                            byte[] data = ((ByteArrayOutputStream)entry.getValue()).toByteArray();
                            // A record with no bytes, or with an ordinal outside DeliveryMode,
                            // throws here. The per-entry catch logs it and the loop moves on to
                            // the next entry.
                            int ordinal = data[0];
                            message.delivery = Message2.DeliveryMode.values()[ordinal];
                            byte[] payloadBytes = new byte[data.length - 1];
                            System.arraycopy(data, 1, payloadBytes, 0, payloadBytes.length);
                            // Decoded with the platform default charset, the same one getBytes
                            // uses in saveEntry.
                            message.payload = new String(payloadBytes);
                            // Loading runs on its own thread, so each add takes LOCK to avoid
                            // racing appendSummary.
                            synchronized(LOCK) {
                                this.entries.add(message);
                                this.totalBytes += message.getSize();
                            }
                        } catch (Exception e) {
                            Monitor.logError(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }

    }

    private void saveEntry(Message2 msgEntry) {
        byte[] encodedTag = msgEntry.tag.getBytes();
        byte[] payloadBytes = msgEntry.payload.getBytes();
        byte ordinal = (byte)msgEntry.delivery.ordinal();
        // The first byte holds the delivery mode, followed by the payload
        byte[] payloadWithDeliveryMode = new byte[payloadBytes.length + 1];
        payloadWithDeliveryMode[0] = ordinal;
        System.arraycopy(payloadBytes, 0, payloadWithDeliveryMode, 1, payloadBytes.length);
        byte[] encoded = LinePackedStore.encodeEntry(encodedTag, payloadWithDeliveryMode);
        if (encoded != null) {
            Monitor.getInstance().writeFile(encoded, "ro_extmeta.dat");
        }

    }

    private void persistAll() {
        // The file is removed first, and then each persistent entry is encoded and written again
        // through Monitor.writeFile.
        this.deleteStoreFile();
        Iterator iterator = this.entries.iterator();

        while(iterator.hasNext()) {
            Message2 msgEntry = (Message2)iterator.next();
            if (msgEntry.persistence == Message2.PersistenceMode.PERSISTENT) {
                this.saveEntry(msgEntry);
            }
        }

    }

    /**
     * Loading happens off the calling thread, so entries may still be empty when the constructor
     * returns.
     */
    private void startLoading() {
        ExtMetaStore local = this;
        (new Thread(() -> {
            local.loadEntries();
        })).start();
    }

    /**
     * Example: the result is "MPSH{v{1}", then each entry's encode() output, then a closing "}".
     * With no entries the result is an empty string, so the caller appends nothing.
     */
    private String buildPayloadString() {
        if (!this.entries.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("MPSH{");
            stringBuilder.append("v{");
            stringBuilder.append(1);
            stringBuilder.append("}");
            Iterator iterator = this.entries.iterator();

            while(iterator.hasNext()) {
                Message2 msgEntry = (Message2)iterator.next();
                stringBuilder.append(msgEntry.encode());
            }

            stringBuilder.append("}");
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * Called with LOCK held from appendSummary. Entries with delivery TO_EACH_MESSAGE are kept,
     * and their sizes are summed into totalBytes; all others are dropped. The file is always
     * deleted and is rewritten only when at least one entry is kept.
     */
    void retainEachMessageEntries() {
        if (!this.entries.isEmpty()) {
            List<Message2> newEntries = new ArrayList<>();
            int newSize = 0;
            Iterator iterator = this.entries.iterator();

            while(iterator.hasNext()) {
                Message2 msgEntry = (Message2)iterator.next();
                if (msgEntry.delivery == Message2.DeliveryMode.TO_EACH_MESSAGE) {
                    newEntries.add(msgEntry);
                    newSize += msgEntry.getSize();
                }
            }

            this.deleteStoreFile();
            this.entries.clear();
            this.totalBytes = 0;
            if (!newEntries.isEmpty()) {
                this.entries = newEntries;
                this.totalBytes = newSize;
                this.persistAll();
            }
        }

    }

    public void appendSummary(StringBuilder summary) {
        synchronized(LOCK) {
            // With a null summary nothing is built and no entry is dropped.
            if (summary != null) {
                String payloadString = this.buildPayloadString();
                if (!TextUtils.isEmpty(payloadString)) {
                    summary.append(payloadString);
                }

                this.retainEachMessageEntries();
            }
        }

    }

    void deleteStoreFile() {
        this.context.deleteFile("ro_extmeta.dat");
    }
}
