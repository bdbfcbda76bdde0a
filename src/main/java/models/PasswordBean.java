/*
 * Plain holder of a saved network's SSID and password, built from one database row for the
 * saved-password list.
 */
package models;

/**
 * One saved row of the show_password table.
 */
public class PasswordBean {
    public String ssid;
    public String password;

    /**
     * Takes the row's columns in table order; the capabilities and the save time are not shown.
     */
    public PasswordBean(String ssid, String password, String capabilities, String savedAt) {
        this.ssid = ssid;
        this.password = password;
    }
}
