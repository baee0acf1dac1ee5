package me.xii69.xfreeze.Utils;

import me.xii69.xfreeze.Main;

import org.bukkit.ChatColor;

public class Utils {

    /**
     * Colorizar texto
     * @param str Texto a colorizar
     */
    public static String colorize(String str) {
        // Turns & codes into colour codes, so "&aHi" becomes a green "Hi".
        return ChatColor.translateAlternateColorCodes('&', str);
    }

    /**
     * Obtener el valor de un tag del config.yml
     * @param tag Tag del config.yml
     */
    public static String getConfig(String tag) {
        // Reads the live config, so values change after the reload command without a restart.
        return Main.getInstance().getConfig().getString(tag);
    }

    /**
     * Colorizar el valor de un tag del config.yml
     * @param tag Tag del config.yml
     */
    public static String getColorizedConfig(String tag) {
        return colorize(getConfig(tag));
    }
}
