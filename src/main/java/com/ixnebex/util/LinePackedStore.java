/*
 * Keeps records in app-private files as newline-terminated lines, each line the unwrapped Base64
 * text of an encrypted key;payload byte string. The static methods only forward to one shared
 * FileStore. encodeEntry builds a line and writeEntry appends it with a newline. parseEntries
 * turns file bytes read back by readFile or readAndDelete into payloads grouped by key. Variants
 * without a Context use Monitor.getAppContext(), and read, write, encoding and decryption failures
 * become null results or skipped entries instead of exceptions.
 */
package com.ixnebex.util;

import android.content.Context;
import android.util.Base64;

import app.monitor.Monitor;
import app.report.MessageEncoder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class LinePackedStore {
    /**
     * Single instance behind every static method, so the synchronized writeFile serializes all
     * writes made through this class; reads take no lock.
     */
    static FileStore store = new FileStore();

    public static HashMap parseEntries(byte[] value) {
        return store.parseEntries(value);
    }

    public static void deleteFile(Context context, String fileName) {
        store.deleteFile(context, fileName);
    }

    public static void writeFile(Context context, byte[] value, String fileName, int mode) {
        store.writeFile(context, value, fileName, mode);
    }

    public static void writeEntry(byte[] value, String fileName) {
        store.writeEntry(value, fileName);
    }

    public static void writeEntryWithMode(byte[] value, String fileName, int mode) {
        store.writeEntryWithMode(value, fileName, mode);
    }

    public static boolean isFileEmpty(String fileName) {
        return store.isFileEmpty(fileName);
    }

    public static byte[] encodeEntry(byte[] value, byte[] mode) {
        return store.encodeEntry(value, mode);
    }

    public static byte[] readAndDeleteDefault(String fileName) {
        return store.readAndDeleteDefault(fileName);
    }

    public static byte[] readFile(Context context, String fileName) {
        return store.readFile(context, fileName);
    }

    public static byte[] readDefault(String fileName) {
        return store.readDefault(fileName);
    }

    static class FileStore {
        public void deleteFile(Context context, String fileName) {
            context.deleteFile(fileName);
        }
        /**
         * The mode goes straight to openFileOutput, so MODE_APPEND adds a line while a mode of 0
         * (MODE_PRIVATE) replaces the file. value must not contain a newline byte, because
         * parseEntries splits lines on it.
         */
        public synchronized void writeFile(Context context, byte[] value, String fileName, int mode) {
            FileOutputStream stream = null;
            try {
                stream = context.openFileOutput(fileName, mode);
                stream.write(value);
                // each entry ends with a newline
                stream.write(10);
                stream.flush();
            } catch (Exception e) {
                Monitor.logError(e);
            } finally {
                DataUtils.closeQuietly(stream);
            }

        }
        public void writeEntry(byte[] value, String fileName) {
            // 32768 is Context.MODE_APPEND
            this.writeEntryWithMode(value, fileName, 32768);
        }
        public void writeEntryWithMode(byte[] value, String fileName, int mode) {
            this.writeFile(Monitor.getAppContext(), value, fileName, mode);
        }
        public boolean isFileEmpty(String fileName) {
            return this.isFileEmpty(Monitor.getAppContext(), fileName);
        }
        public HashMap parseEntries(byte[] value) {
            int length = value.length;
            // The loop runs while indexOfByte gives a position above zero, so a newline at index 0
            // stops parsing at once. For 10 bytes with newlines at 4 and 9, lines [0,4) and [5,9)
            // are read, then start becomes 10 and the loop ends. A line that fails decoding or
            // decryption is logged and skipped without affecting the others.
            int lineEnd = ByteUtils.indexOfByte(value, 0, (byte) 10);
            ArrayList entries = new ArrayList();
            // split into newline-terminated lines, each Base64 encoded and encrypted
            for (int start = 0; lineEnd > 0 && start < length; start = lineEnd + 1, lineEnd = ByteUtils.indexOfByte(value, start, (byte) 10)) {
                int lineLength = lineEnd - start;
                byte[] line = new byte[lineLength];
                System.arraycopy(value, start, line, 0, lineLength);

                try {
                    entries.add(MessageEncoder.decrypt(Base64.decode(line, 2)));
                } catch (Exception e) {
                    Monitor.logError(e);
                }
            }

            // Input with no usable line yields null rather than an empty map, so callers must
            // check for null.
            if (entries.isEmpty()) {
                return null;
            } else {
                // Each entry is split at its first semicolon, and entries with an empty key or an
                // empty payload are dropped. Payloads sharing a key are appended in file order
                // into one ByteArrayOutputStream, which is what the map holds. Entries a;12, b;3,
                // a;45 give a holding 1245 and b holding 3, with keys decoded in the platform
                // default charset.
                HashMap result = new HashMap();

                for (byte[] entry : (ArrayList<byte[]>) entries) {
                    // entries are "key;payload"
                    int separator = ByteUtils.indexOfByte(entry, 0, (byte) 59);
                    if (separator > 0 && separator + 1 < entry.length) {
                        String key = new String(entry, 0, separator);
                        int payloadLength = entry.length - separator - 1;
                        ByteArrayOutputStream stream = (ByteArrayOutputStream)result.get(key);
                        if (stream == null) {
                            stream = new ByteArrayOutputStream();
                            result.put(key, stream);
                        }

                        try {
                            stream.write(entry, separator + 1, payloadLength);
                        } catch (Exception e) {
                            Monitor.logError(e);
                        } finally {
                            // Closing a ByteArrayOutputStream has no effect, so a later entry with
                            // the same key can still append to it.
                            DataUtils.closeQuietly(stream);
                        }
                    }
                }

                return result;
            }
        }
        /**
         * Builds value;mode, so value is read back as the key and mode as the payload. A semicolon
         * inside value moves that split. Returns the encrypted Base64 bytes, or null after logging
         * when encryption fails.
         */
        public byte[] encodeEntry(byte[] value, byte[] mode) {
            byte[] joined = new byte[value.length + mode.length + 1];
            System.arraycopy(value, 0, joined, 0, value.length);
            joined[value.length] = 59;
            System.arraycopy(mode, 0, joined, value.length + 1, mode.length);
            byte[] encoded = null;

            try {
                encoded = Base64.encode(MessageEncoder.encrypt(joined, false), 2);
            } catch (Exception e) {
                Monitor.logError(e);
            }

            return encoded;
        }
        /**
         * Reads 1024-byte chunks until read reports no more data and always closes the input; an
         * IOException leaves the result null without logging.
         */
        public byte[] readStream(InputStream value) {
            byte[] result = null;
            if (value == null) {
                return null;
            } else {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];

                try {
                    for(int read = value.read(buffer); read > 0; read = value.read(buffer)) {
                        output.write(buffer, 0, read);
                    }

                    output.flush();
                    result = output.toByteArray();
                } catch (IOException e) {
                } finally {
                    DataUtils.closeQuietly(value);
                    DataUtils.closeQuietly(output);
                }

                return result;
            }
        }
        public byte[] readAndDeleteDefault(String fileName) {
            return this.readAndDelete(Monitor.getAppContext(), fileName);
        }
        public byte[] readDefault(String fileName) {
            return this.readFile(Monitor.getAppContext(), fileName);
        }
        public byte[] readFile(Context context, String fileName) {
            // Returns null when the file does not exist or reading fails, and an empty array for
            // an existing empty file; isFileEmpty treats both as empty.
            byte[] content = null;

            try {
                if (context.getFileStreamPath(fileName).exists()) {
                    content = this.readStream(context.openFileInput(fileName));
                }
            } catch (Exception e) {
                Monitor.logError(e);
            }

            return content;
        }
        /**
         * The file is deleted whether or not the read produced content.
         */
        public byte[] readAndDelete(Context context, String fileName) {
            byte[] content = this.readFile(context, fileName);
            this.deleteFile(context, fileName);
            return content;
        }
        public boolean isFileEmpty(Context context, String fileName) {
            byte[] content = this.readFile(context, fileName);
            return content == null || content.length == 0;
        }
    }
}
