package com.prirelin.linktothemap.Objects;

import unnamed.JsonField;

/**
 * Version record read from JSON. Each field takes the key named in its annotation, and title and
 * message come in English, Japanese and Korean variants.
 */
public class AppVersion {
    @JsonField(name = "version")
    public String version;
    @JsonField(name = "versionCode")
    public int versionCode;
    @JsonField(name = "minVersionCode")
    public int minVersionCode;

    @JsonField(name = "applicationId")
    public String applicationId;
    @JsonField(name = "apkUrl")
    public String apkUrl;
    @JsonField(name = "webUrl")
    public String webUrl;

    @JsonField(name = "title")
    public String title;
    @JsonField(name = "titleJp")
    public String titleJp;
    @JsonField(name = "titleKr")
    public String titleKr;
    @JsonField(name = "messageEnglish")
    public String messageEnglish;
    @JsonField(name = "messageJapanese")
    public String messageJapanese;
    @JsonField(name = "messageKorean")
    public String messageKorean;
    @JsonField(name = "imageUrl")
    public String imageUrl;
    @JsonField(name = "showApp")
    public boolean showApp;

    @JsonField(name = "forceUpdate")
    public boolean forceUpdate;
}
