package com.ralrolor.frokhn.utils;

import android.content.Context;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LuBanUtils {

    /** Compresses the picture at path into targetDir (the cache dir when null). */
    public static void luBan(Context context, String path, String targetDir, OnCompressListener listener) {
        Luban.with(context)
                .load(path)
                .setTargetDir(targetDir)
                .setCompressListener(listener)
                .launch();
    }
}
