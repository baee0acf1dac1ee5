// Stands in for the Bukkit API: colour and format codes in chat text.
package org.bukkit;

public final class ChatColor {

    // The given char before a colour or format code becomes the section sign.
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
    }
}
