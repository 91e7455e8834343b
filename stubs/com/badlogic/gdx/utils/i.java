// Stand-in for libGDX's I18NBundle (ProGuard name utils.i): reads <base>[_lang[_COUNTRY]].properties as UTF-8 with
// the fallback chain; a is the locale of the file found; formats with MessageFormat.
package com.badlogic.gdx.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

public class i {
    /** the locale of the most specific file found */
    public Locale a = Locale.ROOT;
    private final Properties texts = new Properties();

    /** createBundle for the default locale */
    public static i a(com.badlogic.gdx.c.a base) {
        return a(base, Locale.getDefault());
    }

    /** createBundle */
    public static i a(com.badlogic.gdx.c.a base, Locale locale) {
        i bundle = new i();
        bundle.read(base, Locale.ROOT);
        if (!bundle.readLocale(base, locale) && !locale.equals(Locale.getDefault())) {
            bundle.readLocale(base, Locale.getDefault());
        }
        // When no file is found at all, this returns an empty bundle, while libGDX's createBundle
        // throws MissingResourceException.
        return bundle;
    }

    /** reads the language file, then the language_COUNTRY file over it; true when one was found */
    private boolean readLocale(com.badlogic.gdx.c.a base, Locale locale) {
        boolean found = !locale.getLanguage().isEmpty() && read(base, new Locale(locale.getLanguage()));
        return (!locale.getCountry().isEmpty() && read(base, locale)) || found;
    }

    private boolean read(com.badlogic.gdx.c.a base, Locale locale) {
        com.badlogic.gdx.c.a file = new com.badlogic.gdx.c.a(base.path()
            + (locale.getLanguage().isEmpty() ? "" : "_" + locale) + ".properties");
        if (!file.exists()) return false;
        try (InputStream in = file.b()) {
            texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        a = locale;
        return true;
    }

    /** get; a missing key throws */
    public String a(String key) {
        String text = texts.getProperty(key);
        if (text == null) throw new MissingResourceException("Can't find bundle key " + key, getClass().getName(), key);
        return text;
    }

    /** format */
    public String a(String key, Object... args) {
        return new MessageFormat(a(key), a).format(args);
    }
}
