package net.minecraft.network.chat;

/** Stand-in for the host's chat hover text. */
public record HoverEvent(Action action, Object value) {
    public enum Action { f_130831_ }
}
