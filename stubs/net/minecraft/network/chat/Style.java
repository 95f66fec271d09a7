/*
 * Holds only colour and click; m_131144_ drops the hover and returns this style, whereas the
 * game's Style keeps it.
 */
package net.minecraft.network.chat;

import java.util.Locale;

import net.minecraft.ChatFormatting;

/** Stand-in for the host's text style: colour and click, as a console shows no hover. */
public record Style(ChatFormatting color, ClickEvent click) {
    public static final Style EMPTY = new Style(null, null);

    public Style m_131142_(ClickEvent click) {
        return new Style(color, click);
    }

    public Style m_131144_(HoverEvent hover) {
        return this;
    }

    @Override
    public String toString() {
        if (color == null && click == null) return "";
        String colorName = color == null ? "" : color.name().toLowerCase(Locale.ROOT);
        String clickText = click == null ? "" : click.action().name().toLowerCase(Locale.ROOT) + " " + click.value();
        return "{" + colorName + (color != null && click != null ? ", " : "") + clickText + "}";
    }
}
