/*
 * Server folders, and a hand-off of work to the main thread.
 */
package ru.raltenix.home.core;

import java.io.File;

public interface IServerAccess {
    File getConfigDirectory();

    File getWorldDirectory();

    void executeOnMainThread(Runnable runnable);
}
