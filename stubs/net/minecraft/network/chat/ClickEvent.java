package net.minecraft.network.chat;

/** Stand-in for the host's chat click action. */
public record ClickEvent(Action action, String value) {
    public enum Action { RUN_COMMAND, SUGGEST_COMMAND, COPY_TO_CLIPBOARD }
}
