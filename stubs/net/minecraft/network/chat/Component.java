package net.minecraft.network.chat;

/** Stand-in for the host's chat text. */
public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** The plain text of this part and all that is appended to it. */
    String getString();
}
