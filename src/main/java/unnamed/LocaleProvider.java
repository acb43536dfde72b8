/*
 * Supplies a language string and a time-zone id string.
 */
package unnamed;

public interface LocaleProvider {

    String getLanguage();

    String getTimeZoneId();
}
