package com.zenvafen.helper;

import android.content.Context;

import java.io.File;

/**
 * Names and places the cached sound files. A translation's sound is kept in the app's external
 * files folder (getExternalFilesDir(folder)) as "<fromId>_<languageCode>.mp3".
 */
public final class FilesUtil {

    private static final String SOUND_EXTENSION = ".mp3";

    private FilesUtil() {
    }

    /**
     * The file fileName inside getExternalFilesDir(folder); it need not exist yet.
     */
    public static File getFile(Context context, String folder, String fileName) {
        return new File(context.getExternalFilesDir(folder), fileName);
    }

    /**
     * With baseNameOnly false: the cached file's full name, "12_ar.mp3", which getFile looks up.
     * With baseNameOnly true: the same name without its extension, "12_ar", for a writer that adds
     * its own ".mp3" (the speech service), so that the file it writes is the one looked up.
     */
    public static String getFileName(Long fromId, String languageCode, boolean baseNameOnly) {
        String baseName = fromId + "_" + languageCode;
        return baseNameOnly ? baseName : baseName + SOUND_EXTENSION;
    }
}
