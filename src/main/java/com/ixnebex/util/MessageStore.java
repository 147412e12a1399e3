/*
 * Keeps Describable messages keyed by summary, with every public method synchronized on the store
 * so the private putMessageIfAbsent runs under that lock. The first message added for a summary
 * wins, and later ones with the same summary are ignored. Lookups for an unknown summary return
 * null details or an empty body.
 */
package com.ixnebex.util;

import app.monitor.Describable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageStore {
    private Map messages = new HashMap();

    private void putMessageIfAbsent(String summary, Describable info) {
        if (!this.messages.containsKey(summary)) {
            this.messages.put(summary, info);
        }

    }

    /**
     * Returns a snapshot copy in HashMap order, which is unspecified.
     */
    public synchronized List getMessages() {
        return new ArrayList(this.messages.values());
    }

    public synchronized Describable.TextBuilder getMessageType(String summary) {
        if (this.messages.containsKey(summary)) {
            return ((Describable)this.messages.get(summary)).getDetails();
        } else {
            return null;
        }
    }

    /**
     * Throws NullPointerException when info, its summary or its title is null.
     */
    public synchronized void addMessage(Describable info) {
        if (info != null && info.getSummary() != null) {
            if (info.getTitle() != null) {
                this.putMessageIfAbsent(info.getSummary(), info);
                return;
            }
        }

        throw new NullPointerException("Supplied message must be non-null and provide non-null tag and header!");
    }

    public synchronized String getMessageBody(String summary) {
        return this.messages.containsKey(summary) ? ((Describable)this.messages.get(summary)).getTitle() : "";
    }
}
