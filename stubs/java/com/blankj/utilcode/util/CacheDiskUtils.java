// Stand-in for com.blankj:utilcode (CacheDiskUtils), written from this app's callers: a small disk
// cache in <cacheDir>/cacheUtils, one file per key holding the Java-serialized value.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class CacheDiskUtils {
    private static final CacheDiskUtils INSTANCE = new CacheDiskUtils();

    private CacheDiskUtils() {
    }

    public static CacheDiskUtils getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        write(key, value);
    }

    public void put(String key, Serializable value) {
        write(key, value);
    }

    public Object getSerializable(String key) {
        return getSerializable(key, null);
    }

    public Object getSerializable(String key, Object defaultValue) {
        Object value = read(key);
        return value == null ? defaultValue : value;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Object value = read(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    private static File fileOf(String key) {
        File dir = new File(Utils.getApp().getCacheDir(), "cacheUtils");
        if (!dir.isDirectory())
            dir.mkdirs();
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private synchronized void write(String key, Serializable value) {
        File file = fileOf(key);
        if (value == null) {
            file.delete();
            return;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(value);
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            file.delete();
            tmp.renameTo(file);
        }
    }

    private synchronized Object read(String key) {
        File file = fileOf(key);
        if (!file.isFile())
            return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
