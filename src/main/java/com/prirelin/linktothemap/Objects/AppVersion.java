/*
 * Holds one version record read from JSON with Moshi, each public field bound to the key named in
 * its @Json annotation, so a field can be renamed without changing the expected JSON.
 */
package com.prirelin.linktothemap.Objects;

import com.squareup.moshi.Json;

public class AppVersion {
    @Json(name = "version")
    public String version;
    @Json(name = "versionCode")
    public int versionCode;
    @Json(name = "minVersionCode")
    public int minVersionCode;

    @Json(name = "applicationId")
    public String applicationId;
    @Json(name = "apkUrl")
    public String apkUrl;
    @Json(name = "webUrl")
    public String webUrl;

    /**
     * Title and message text come as separate fields per language (English, Japanese, Korean)
     * rather than as one localized value.
     */
    @Json(name = "title")
    public String title;
    @Json(name = "titleJp")
    public String titleJp;
    @Json(name = "titleKr")
    public String titleKr;
    @Json(name = "messageEnglish")
    public String messageEnglish;
    @Json(name = "messageJapanese")
    public String messageJapanese;
    @Json(name = "messageKorean")
    public String messageKorean;
    @Json(name = "imageUrl")
    public String imageUrl;
    /**
     * With Moshi's reflective Java adapter, a key absent from the JSON leaves these fields at
     * false.
     */
    @Json(name = "showApp")
    public boolean showApp;

    @Json(name = "forceUpdate")
    public boolean forceUpdate;
}
